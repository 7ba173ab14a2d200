/*
 * States a library refresh passes through, including whether more data remains to fetch.
 */
package fm.app.moonbeam.data.enums

enum class LibraryUpdateState {
    NOT_UPDATED,
    LOADING_DATA,
    LOADED_ALL_DATA,
    HAS_MORE_DATA,
    ERROR,
}
