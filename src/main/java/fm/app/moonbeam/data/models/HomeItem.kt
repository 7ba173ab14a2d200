/*
 * Common contract for home screen entries, each exposing a string id and title.
 */
package fm.app.moonbeam.data.models

interface HomeItem {
    val homeItemId: String
    val homeItemTitle: String
}
