/*
 * Holds three required strings, Status, Comment and DownloadURL, none with a default.
 */
package fm.app.moonbeam.data.network

data class RenderResponse(
    val Status: String,
    val Comment: String,
    val DownloadURL: String
)
