/*
 * Search scope: all podcasts or only the user's library.
 */
package fm.app.moonbeam.data.enums

enum class SearchType() {
    ALL_PODCASTS,
    YOUR_LIBRARY
}
