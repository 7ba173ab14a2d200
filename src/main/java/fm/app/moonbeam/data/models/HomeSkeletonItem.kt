/*
 * Home item with no content, whose id and title getters return empty strings.
 */
package fm.app.moonbeam.data.models

class HomeSkeletonItem: HomeItem {
    override val homeItemId: String
        get() = ""
    override val homeItemTitle: String
        get() = ""
}
