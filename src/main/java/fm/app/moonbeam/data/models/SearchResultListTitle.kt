/*
 * Adapts a bare title string to the LibraryItem interface for a search result list.
 */
package fm.app.moonbeam.data.models

class SearchResultListTitle(private val title: String) : LibraryItem {
    /**
     * All properties except itemTitle return empty strings or a newly created default ColorScheme.
     */
    override val itemId: String
        get() = ""
    override val itemTitle: String
        get() = title
    override val itemUrl: String
        get() = ""
    override val itemImageUrl: String
        get() = ""
    override val itemDescription: String
        get() = ""
    override val itemGenre: String
        get() = ""
    override val itemColorScheme: ColorScheme
        get() = ColorScheme()
    override val shareText: String
        get() = ""

    override val thumbnailUrl: String
        get() = ""
}
