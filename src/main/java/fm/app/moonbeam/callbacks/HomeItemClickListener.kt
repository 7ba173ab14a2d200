/*
 * Taps on home screen items, passed with their HomeItemType, plus marking an episode as read.
 */
package fm.app.moonbeam.callbacks

import fm.app.moonbeam.data.enums.HomeItemType
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.HomeItem

interface HomeItemClickListener {
    fun onClickItem(item: HomeItem, type: HomeItemType)
    fun onClickMarkAsRead(item: Episode)
}
