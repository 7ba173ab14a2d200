/*
 * Read-only properties that every library entry type must supply: identity, links, artwork, colour
 * scheme, genre and share text.
 */
package fm.app.moonbeam.data.models

/**
 * Shared view of library entries.
 */
interface LibraryItem {
    val itemId: String
    val itemUrl: String
    val itemTitle: String
    val itemDescription: String
    val itemImageUrl: String
    val thumbnailUrl: String
    val itemColorScheme: ColorScheme
    val itemGenre: String
    val shareText: String
}
