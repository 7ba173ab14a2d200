/*
 * Carries an audio URL, a status and a progress value; only progress has no default.
 */
package fm.app.moonbeam.data.network

data class EpisodeS3UrlResponse(
    val audio_url: String? = null,
    val status: String? = null,
    val progress: Double
)
