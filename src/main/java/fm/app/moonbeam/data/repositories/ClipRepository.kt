/*
 * Runs clip network calls (report, fetching an episode's S3 audio URL, create, delete) on the
 * injected dispatcher, IO by default. Each call executes the request through NetworkManager and
 * passes the response and its body to parseNetworkResponse. A successful delete also removes the
 * clip from the shared LibraryRepository. The repository is a single instance set with
 * setInstance() and read with getInstance().
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.network.EpisodeS3UrlResponse
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ClipRepository(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
) {
    suspend fun reportClip(body: Map<String, Any>): NetworkResponse<JSONObject> =
        withContext(dispatcher) {
            val response = networkManager.execute(
                networkManager.reportClip(body = body)
            )
            return@withContext parseNetworkResponse(response = response, data = response.body())
    }

    /**
     * Both episodeId and audioUrl are forwarded unchanged; the body is parsed as
     * EpisodeS3UrlResponse.
     */
    suspend fun fetchEpisodeS3AudioUrlForCreateClip(episodeId: String, audioUrl: String): NetworkResponse<EpisodeS3UrlResponse> =
        withContext(dispatcher) {
           val response = networkManager.execute(
               networkManager.fetchEpisodeS3AudioUrl(
                   episodeId = episodeId,
                   audioUrl = audioUrl
               )
           )
            return@withContext parseNetworkResponse(response = response, data = response.body())
    }

    /**
     * The result body is parsed as the created Clip.
     */
    suspend fun createNewClip(token: String, body: Map<String, Any>): NetworkResponse<Clip> =
        withContext(dispatcher) {
            val response = networkManager.execute(networkManager.createNewClip(token, body))
            return@withContext parseNetworkResponse(response, data = response.body())
        }

    suspend fun deleteClip(
        token: String,
        clipId: String,
        body: Map<String, Any?>
    ): NetworkResponse<JSONObject> =
        withContext(dispatcher) {
            // The token is sent as the token argument of deleteClip.
            val response = networkManager.execute(
                networkManager.deleteClip(token= token, clipId = clipId, body = body)
            )
            // Shadows the body parameter; from here body is the response body, not the request
            // map.
            val body = response.body()
            // The local library copy is removed only after the server reports success, and before
            // parsing, so a failed delete leaves it in place.
            if(response.isSuccessful){
                LibraryRepository.getInstance().removeMyClip(clipId)
            }
            return@withContext parseNetworkResponse(response, body)
        }

    companion object {
        private var instance: ClipRepository? = null
        fun setInstance() {
            instance = ClipRepository()
        }
        /**
         * Throws IllegalStateException if setInstance() has not run first.
         */
        fun getInstance(): ClipRepository = instance
            ?: error("ClipRepository must be initialized on app start")
    }
}
