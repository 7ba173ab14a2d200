/*
 * Entries of the more-options menu, each carrying a label, a start icon and an end icon as
 * resource IDs returned through BaseOption.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fm.app.moonbeam.R

enum class MoreOption(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val endIcon: Int
) : BaseOption {

    /**
     * Download and mark-as-played pass 0 for the end icon, while play speed and sleep timer carry
     * a chevron.
     */
    DOWNLOAD_EPISODE(R.string.download_episode, R.drawable.ic_tridot_download, 0),
    MARK_AS_PLAYED(R.string.mark_as_played, R.drawable.ic_tridot_mark_as_played, 0),
    PLAYS_SPEED(R.string.play_speed, R.drawable.ic_tridot_speed, R.drawable.ic_tridot_end_chevron),
    SLEEP_TIMER(R.string.sleep_timer, R.drawable.ic_tridot_sleep_timer, R.drawable.ic_tridot_end_chevron);

    @StringRes
    override fun getLabelRes(): Int {
        return label
    }

    @DrawableRes
    override fun getIconRes(): Int {
        return icon
    }

    @DrawableRes
    override fun getEndIconRes(): Int {
        return endIcon
    }

}
