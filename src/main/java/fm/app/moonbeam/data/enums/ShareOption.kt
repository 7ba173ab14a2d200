/*
 * Share menu entries with label, icon and end icon resources exposed through BaseOption, plus a
 * factory that picks which entries apply to a given library item. Only SHARE has an end icon.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast

enum class ShareOption(
    @StringRes val label: Int,
    @DrawableRes val icon: Int,
    @DrawableRes val endIcon: Int
) : BaseOption {

    COPY_LINK(R.string.copy_link, R.drawable.ic_copy_link, 0),
    DOWNLOAD_VIDEO(R.string.download_video, R.drawable.ic_download_clip, 0),
    DOWNLOADING_VIDEO(R.string.downloading_video, R.drawable.ic_download_clip, 0),
    SHARE(R.string.share, R.drawable.ic_share_social, R.drawable.ic_tridot_end_chevron),
    REPORT_CLIP(R.string.report_clip, R.drawable.ic_report_clip, 0);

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

    companion object {
        fun getOptionsListFor(item: LibraryItem): List<ShareOption> {
            // Starts from every constant in declaration order on a new mutable list, so removals
            // leave values() untouched. A Clip keeps all five entries, while an Episode or Podcast
            // is left with COPY_LINK and SHARE.
            var list = values().toMutableList()

            when (item) {
                is Clip -> {}
                is Episode, is Podcast -> {
                    list.remove(DOWNLOAD_VIDEO)
                    list.remove(DOWNLOADING_VIDEO)
                    list.remove(REPORT_CLIP)
                }
                else -> {
                    // Any other LibraryItem type gets an empty list, so no share options are
                    // offered.
                    list = mutableListOf()
                }
            }
            return list
        }
    }
}
