/*
 * Reports a see-all tap identified only by the section's HomeItemType.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.enums.HomeItemType

interface HomeSeeAllListener {
    fun onClickItem(type:HomeItemType)
}
