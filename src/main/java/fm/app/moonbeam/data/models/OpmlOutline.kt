/*
 * Holds the attributes of one OPML outline element, with every field nullable.
 */
package fm.app.moonbeam.data.models

data class OpmlOutline(
    val type: String?,
    val text: String?,
    val title: String?,
    val dateCreated: String?,
    val dateModified: String?,
    val xmlUrl: String?,
    val htmlUrl: String?
)
