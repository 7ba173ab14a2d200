/*
 * Keeps the topic catalogue and the user's favourite topics. The catalogue is cached in memory and
 * filled either from a bundled raw JSON resource or from the network. Favourites are stored as
 * JSON in preferences. Network calls run on the injected dispatcher, and only a successful
 * response with a body replaces the cached catalogue or the stored favourites. A single instance
 * lives in the companion object, and setInstance must run before getInstance.
 */
package fm.app.moonbeam.data.repositories

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import fm.app.moonbeam.R
import fm.app.moonbeam.data.models.TopicMap
import fm.app.moonbeam.data.network.NetworkManager
import fm.app.moonbeam.data.network.NetworkResponse
import fm.app.moonbeam.data.network.parseNetworkResponse
import fm.app.moonbeam.utils.PreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopicRepository constructor(
    private val appContext: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val networkManager: NetworkManager = NetworkManager.getInstance(),
) {

    /**
     * Catalogue cache shared by topicMap and fetchTopicMap; it stays null until one of them fills
     * it.
     */
    private var _topicMap: TopicMap? = null

    // Backed by preferences; the stored JSON is the source of truth.
    var favouriteTopicMap: Map<String, List<String>> = HashMap()
        get() {
            // Each read parses the stored JSON afresh, so missing or unparseable data yields an
            // empty map rather than an exception.
            val topicMapType = object : TypeToken<Map<String, List<String>>>() {}.type
            return try {
                GsonBuilder().create()
                    .fromJson(
                        PreferencesManager.getString("favourite_topics"),
                        topicMapType
                    ) ?: HashMap()
            } catch (ex: Exception) {
                HashMap()
            }
        }
        set(value) {
            // The getter reads preferences, not this field, so writing through preferences is what
            // makes the new value visible.
            field = value
            PreferencesManager.setString(
                "favourite_topics",
                GsonBuilder().create().toJson(value)
            )
        }

    val topicMap: TopicMap get() {
        // If fetchTopicMap has already succeeded, its result is returned and the raw resource is
        // never read.
        return _topicMap ?: getTopicsLocally().also { _topicMap = it }
    }

    private fun getTopicsLocally(): TopicMap {
        return appContext.resources.openRawResource(R.raw.topics)
            .bufferedReader(Charsets.UTF_8)
            .use { it.readText() }
            .let {
                // The whole resource is read as UTF-8 text before being parsed into a TopicMap.
                GsonBuilder().create().fromJson(it, object : TypeToken<TopicMap>() {}.type)
            }

    }

    suspend fun fetchTopicMap(): NetworkResponse<TopicMap> {
        return withContext(dispatcher) {
            val response = networkManager.execute(networkManager.fetchTopicMap())
            val topics = response.body()
            // A failed call or an empty body leaves the previous cache in place.
            if (response.isSuccessful && topics != null) {
                _topicMap = topics
            }
            parseNetworkResponse(response, topics)
        }
    }

    suspend fun saveTopics(selectedTopicList: Map<String, List<String>>): NetworkResponse<Map<String, List<String>>> {
        return withContext(dispatcher) {
            // Falls back to user id 0 when no session user exists. The grouped selection is
            // flattened, so {"a":["x","y"],"b":["z"]} is sent as genres ["x","y","z"].
            val response = networkManager.execute(
                networkManager.saveTopics(
                    mapOf(
                        "user" to (SessionRepository.getInstance().getUser()?.id ?: 0),
                        "genres" to selectedTopicList.values.flatMap { it })
                )
            )
            val topics = response.body()
            if (response.isSuccessful && topics != null) {
                // The server's reply, not the local selection, becomes the stored favourites.
                favouriteTopicMap = topics
            }
            parseNetworkResponse(response, topics)
        }
    }

    suspend fun fetchUserTopics(): NetworkResponse<Map<String, List<String>>> {
        return withContext(dispatcher) {
            val response = networkManager.execute(
                networkManager.fetchUserTopics(
                    SessionRepository.getInstance().getUser()?.id ?: 0
                )
            )
            val topics = response.body()
            if (response.isSuccessful && topics != null) {
                // Local favourites are overwritten only when the call succeeds with a body.
                favouriteTopicMap = topics
            }
            parseNetworkResponse(response, topics)
        }
    }

    fun logout() {
        // Stores an empty JSON object, so later reads return an empty map.
        favouriteTopicMap = HashMap()
    }

    companion object {

        private var instance: TopicRepository? = null

        fun setInstance(context: Context) {
            instance = TopicRepository(context)
        }

        fun getInstance(): TopicRepository {
            // Throws if setInstance was not called first.
            val repository =
                instance ?: throw IllegalStateException("Topic Repository must be initialized on app start")
            return repository
        }

       }

}
