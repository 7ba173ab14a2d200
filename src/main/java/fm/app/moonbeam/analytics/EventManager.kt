/*
 * Builds a Bundle of parameters for each user action or screen view and sends it under an
 * analytics event name. Every public log method fills its own parameters from AnalyticsKeys and
 * then hands off to the private logEvent. logEvent adds the user id when a session is logged in,
 * then either sends to Firebase Analytics or writes to Timber depending on the build flag. A
 * single shared instance is kept in the companion object, and setInstance must run before any
 * getInstance call.
 */
package fm.app.moonbeam.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import fm.app.moonbeam.BuildConfig
import fm.app.moonbeam.analytics.AnalyticsKeys.CategoryNames
import fm.app.moonbeam.analytics.AnalyticsKeys.EventName
import fm.app.moonbeam.analytics.AnalyticsKeys.ParamNames
import fm.app.moonbeam.analytics.AnalyticsKeys.TypeNames
import fm.app.moonbeam.data.repositories.SessionRepository

import timber.log.Timber

class EventManager(private val appContext: Context) {
    /**
     * Created lazily on first use. Only the analytics branch of logEvent reads it, so builds with
     * the flag off never obtain a FirebaseAnalytics instance.
     */
    private val firebase: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(
            appContext
        )
    }

    /**
     * Common sink for every log method. The user id is added after the caller's parameters, so it
     * is the last value written under user_id in the Bundle.
     */
    private fun logEvent(key: String, data: Bundle) {
        if (BuildConfig.ANALYTICS) {
            // When logged in but getUser() returns null, the id falls back to -1, so events carry
            // -1 rather than omitting the parameter. When not logged in, the key is left out
            // entirely.
            if (SessionRepository.getInstance().isUserLoggedIn()) {
                val sessionRepository = SessionRepository.getInstance()
                data.putInt(AnalyticsKeys.ParamNames.USER_ID.key,
                    sessionRepository.getUser()?.id ?: -1
                )
            }
            firebase.logEvent(key, data)
        } else {
            // With the flag off, events are only written to the log, including the Bundle
            // contents, and nothing is sent.
            Timber.i("Event: $key $data")
        }
    }

    /**
     * Sends the screen key as the event name with an empty Bundle, which gains only user_id when a
     * session is logged in.
     */
    fun logScreenViewEvent(screenName: AnalyticsKeys.ScreenName) {
        val data = Bundle()
        logEvent(screenName.key, data)
    }

    fun logClipScrollingEvent(clipId: String, title: String, playTime: Long) {
        val data = Bundle()
        data.putString(ParamNames.CLIP_ID.key, clipId)
        data.putString(ParamNames.TITLE.key, title)

        // Play time is sent as a string rather than a numeric parameter; for example, 125000L
        // becomes "125000".
        data.putString(ParamNames.PLAY_TIME.key, playTime.toString())
        data.putString(ParamNames.CATEGORY.key, CategoryNames.CLIP_PLAYER.key)
        logEvent(EventName.CLIP_SCROLLING.key, data)
    }

    /**
     * Reports CONTINUE_LISTENING_CLICKED under CLIP_PLAYER with a clip id and title. Unlike the
     * clip like and unlike methods, the category is fixed here.
     */
    fun logContinueListeningEvent(clipId: String, title: String) {
        val data = Bundle()
        data.putString(ParamNames.CLIP_ID.key, clipId)
        data.putString(ParamNames.TITLE.key, title)

        data.putString(ParamNames.CATEGORY.key, CategoryNames.CLIP_PLAYER.key)
        logEvent(EventName.CONTINUE_LISTENING_CLICKED.key, data)
    }

    fun logTopicChangeEvent(topicName: String) {
        val data = Bundle()
        data.putString(ParamNames.TOPIC_NAME.key, topicName)
        data.putString(ParamNames.CATEGORY.key, CategoryNames.CLIP_PLAYER.key)
        logEvent(EventName.TOPIC_BUTTON_CLICKED.key, data)
    }

    /**
     * The caller supplies the category, so the same event name can be reported from different
     * screens. Like and unlike differ only in the event name.
     */
    fun logClipLikeEvent(clipId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.CLIP_ID.key, clipId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.CLIP_LIKE_BUTTON_CLICKED.key, data)
    }

    fun logClipUnlikeEvent(clipId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.CLIP_ID.key, clipId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.CLIP_UNLIKE_BUTTON_CLICKED.key, data)
    }

    /**
     * The podcast id goes under podcast_id. Subscribe and unsubscribe send the same parameters and
     * differ only in the event name.
     */
    fun logPodcastSubscribeEvent(podcastId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.PODCAST_ID.key, podcastId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.SUBSCRIBED_BUTTON_CLICKED.key, data)
    }

    fun logPodcastUnsubscribeEvent(podcastId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.PODCAST_ID.key, podcastId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.UNSUBSCRIBED_BUTTON_CLICKED.key, data)
    }

    /**
     * Uses the generic item_id key because the item may be a clip, episode or podcast. The type
     * parameter, for example from AnalyticsKeys.getTypeNme, tells them apart.
     */
    fun logShareEvent(itemId: String, title: String, category: CategoryNames, type: TypeNames) {
        val data = Bundle()
        data.putString(ParamNames.ITEM_ID.key, itemId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        data.putString(ParamNames.TYPE.key, type.key)
        logEvent(EventName.SHARE_BUTTON_CLICKED.key, data)
    }

    fun logShowArtClickEvent(itemId: String, title: String, category: CategoryNames, type: TypeNames) {
        val data = Bundle()
        data.putString(ParamNames.ITEM_ID.key, itemId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        data.putString(ParamNames.TYPE.key, type.key)
        logEvent(EventName.SHOW_ART_CLICKED.key, data)
    }

    /**
     * Next and previous always report under EPISODE_PLAYER, with the episode's play time converted
     * to a string.
     */
    fun logPlayNextEvent(episodeId: String, title: String, playTime: Long) {
        val data = Bundle()
        data.putString(ParamNames.EPISODE_ID.key, episodeId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.PLAY_TIME.key, playTime.toString())
        data.putString(ParamNames.CATEGORY.key, CategoryNames.EPISODE_PLAYER.key)
        logEvent(EventName.PLAYER_NEXT_BUTTON_CLICKED.key, data)
    }

    fun logPlayPreviousEvent(episodeId: String, title: String, playTime: Long) {
        val data = Bundle()
        data.putString(ParamNames.EPISODE_ID.key, episodeId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.PLAY_TIME.key, playTime.toString())
        data.putString(ParamNames.CATEGORY.key, CategoryNames.EPISODE_PLAYER.key)
        logEvent(EventName.PLAYER_PREVIOUS_BUTTON_CLICKED.key, data)
    }

    /**
     * The category comes from the caller; only the episode id, title and category are sent.
     */
    fun logEpisodeDetailClick(episodeId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.EPISODE_ID.key, episodeId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.EPISODE_DETAIL_BUTTON_CLICKED.key, data)
    }

    fun logEpisodeLikeEvent(episodeId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.EPISODE_ID.key, episodeId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.EPISODE_LIKE_BUTTON_CLICKED.key, data)
    }

    fun logEpisodeUnlikeEvent(episodeId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.EPISODE_ID.key, episodeId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.EPISODE_UNLIKE_BUTTON_CLICKED.key, data)
    }

    /**
     * Sends item_id without a type parameter, so the reported data does not say which kind of item
     * it was.
     */
    fun logMoreOptionEvent(itemId: String, title: String, category: CategoryNames) {
        val data = Bundle()
        data.putString(ParamNames.ITEM_ID.key, itemId)
        data.putString(ParamNames.TITLE.key, title)
        data.putString(ParamNames.CATEGORY.key, category.key)
        logEvent(EventName.MORE_OPTIONS_BUTTON_CLICKED.key, data)
    }

    /**
     * Any EventName is accepted without checking that it is a see-all constant. The Bundle is
     * empty apart from user_id.
     */
    fun logHomeSeeAllEvent(eventName: EventName) {
        val data = Bundle()
        logEvent(eventName.key, data)

    }

    /**
     * The event name chosen by the caller identifies which home section was tapped; no category is
     * added.
     */
    fun logHomeItemClickEvent(itemId: String, title: String, eventName: EventName) {
        val data = Bundle()
        data.putString(ParamNames.ITEM_ID.key, itemId)
        data.putString(ParamNames.TITLE.key, title)
        logEvent(eventName.key, data)

    }
    companion object {
        /**
         * Holds the one shared manager; it stays null until setInstance runs.
         */
        private var instance: EventManager? = null
        /**
         * Each call replaces the previous instance, so a second call drops the earlier manager
         * along with its lazy Firebase handle.
         */
        fun setInstance(context: Context) {
            instance = EventManager(context)
        }
        /**
         * Throws IllegalStateException if called before setInstance, so setInstance must run
         * during app start before any screen logs events.
         */
        fun getInstance(): EventManager {
            return instance ?: throw IllegalStateException("EventManager must be initialized on app start")
        }
    }
}
