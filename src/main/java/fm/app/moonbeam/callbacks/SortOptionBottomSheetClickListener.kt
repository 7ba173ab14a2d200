/*
 * Reports the SortOption the user picked in a bottom sheet.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.enums.SortOption

interface SortOptionBottomSheetClickListener {
    fun onSortOptionClicked(sortOption: SortOption)
}
