/*
 * Pairs a show's description text with an author that may be null.
 */
package fm.app.moonbeam.data.models

data class ShowDescription(
        val author: Author?,
        val description: String
)
