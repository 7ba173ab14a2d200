/*
 * Filter choices for podcast lists, each exposing its label string resource through BaseOption so
 * the shared option UI can show it.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.StringRes
import fm.app.moonbeam.R

enum class FilterOption(@StringRes val label: Int) : BaseOption {
    ALL_PODCAST(R.string.all_podcast),
    PLAYED(R.string.played),
    UN_PLAYED(R.string.unplayed),
    DOWNLOADED(R.string.downloaded);

    @StringRes
    override fun getLabelRes(): Int {
        return label
    }
}
