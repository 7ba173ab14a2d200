/*
 * Taps on a show's episode rows, each carrying the Episode the action applies to.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.models.Episode

interface ShowEpisodeClickListener {
    fun onClickItem(item: Episode)

    fun onClickDetail(item: Episode)

    fun onClickDownload(item: Episode)
}
