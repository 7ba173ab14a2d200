/*
 * Defines the fixed string keys used when reporting analytics: screen names, event names,
 * parameter names, and the category and type values that are sent as parameter values. Each enum
 * pairs a constant with the exact string that gets reported, so code refers to constants while
 * only the string is sent. getTypeNme maps a library item onto the matching type value.
 */
package fm.app.moonbeam.analytics

import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast

object AnalyticsKeys {

    /**
     * EventManager.logScreenViewEvent passes each of these keys as the event name itself, so a
     * screen view is logged as its own event rather than as a parameter. Changing a key string
     * changes the event name that is reported.
     */
    enum class ScreenName(val key: String) {
        HOME_VIEW("Home_View"),
        RECOMMEND_VIEW("Recommend_List_View"),
        TRENDING_VIEW("Trending_List_View"),
        BEAM_VIEW("Beam_View"),
        SEARCH_VIEW("Search_View"),
        LIBRARY_VIEW("Library_View"),
        ALL_EPISODE_VIEW("All_Episode_View"),
        DOWNLOADED_EPISODE_VIEW("Downloaded_Episode_View"),
        LIKED_EPISODE_VIEW("Liked_Episode_View"),
        LIKED_CLIP_VIEW("Liked_Clip_View"),
        SETTINGS_VIEW("Settings_View"),
        FEEDBACK_VIEW("Feedback_View"),
        REGISTER_VIEW("Register_View"),
        LOGIN_VIEW("Login_View"),
        SHOWS_VIEW("Shows_View"),
        EPISODES_VIEW("Episodes_View"),
        CLIPS_VIEW("Clips_View"),
        LIKED_VIEW("Liked_View"),
        LIKED_PLAYLISTS_VIEW("Liked_Playlist_View"),
        MY_CLIPS_VIEW("My_Clips_View")
    }

    /**
     * These keys become the event name handed to logEvent. The constant name and the key string do
     * not always match word for word (MORE_OPTIONS_BUTTON_CLICKED sends "More_Options_Clicked"),
     * so search by constant when tracing an event.
     */
    enum class EventName(val key: String) {
        CLIP_SCROLLING("Clip_Scrolling"),
        CLIP_LIKE_BUTTON_CLICKED("Clip_Like_Button_Clicked"),
        CLIP_UNLIKE_BUTTON_CLICKED("CLip_Unlike_Button_Clicked"),
        EPISODE_LIKE_BUTTON_CLICKED("Episode_Like_Button_Clicked"),
        EPISODE_UNLIKE_BUTTON_CLICKED("Episode_Unlike_Button_Clicked"),
        SUBSCRIBED_BUTTON_CLICKED("Subscribe_Button_Clicked"),
        UNSUBSCRIBED_BUTTON_CLICKED("Unsubscribe_Button_Clicked"),
        SHARE_BUTTON_CLICKED("Share_Button_Clicked"),
        SHOW_ART_CLICKED("Show_Art_Clicked"),

        // Current Screen
        CONTINUE_LISTENING_CLICKED("Continue_Listening_Clicked"),
        TOPIC_BUTTON_CLICKED("Topic_Button_Clicked"),
        PLAYER_NEXT_BUTTON_CLICKED("Player_Next_Button_Clicked"),
        PLAYER_PREVIOUS_BUTTON_CLICKED("Player_Previous_Button_Clicked"),
        EPISODE_DETAIL_BUTTON_CLICKED("Episode_Detail_Button_Clicked"),
        MORE_OPTIONS_BUTTON_CLICKED("More_Options_Clicked"),

        // Home
        HOME_ITEM_RECENTLY_PLAYED_CLICKED("Recently_Played_item_Selection_For_Play"),
        HOME_ITEM_NEW_EPISODE_CLICKED("New_Episodes_Podcast_Click_Action"),
        HOME_ITEM_FROM_MOONBEAM_CLICKED("From_Moonbeam_Playlist_Click_Action"),
        HOME_ITEM_RECOMMENDED_EPISODE_CLICKED("Recommended_Episodes_Selection_For_Play"),
        HOME_ITEM_TRENDING_EPISODE_CLICKED("Trending_Episode_Selection_For"),

        SEE_ALL_RECENTLY_PLAYED_EPISODES("See_All_Recently_Played_Episodes_Action"),
        SEE_ALL_NEW_EPISODE("See_All_New_Episodes_Podcasts_Action"),
        SEE_ALL_FROM_MOONBEAM_PLAYLIST("See_All_From_Moonbeam_Playlists_Action"),
        SEE_ALL_RECOMMENDED_EPISODES("See_All_Recommended_Episodes_Action"),
        SEE_ALL_TRENDING_EPISODES("See_All_Trending_Episodes_Action"),
    }

    /**
     * Category keys are sent as the value of the category parameter, not as names. Some
     * EventManager methods fix the category themselves, while others take it from the caller.
     */
    enum class CategoryNames(val key: String) {
        CLIP_PLAYER("Clip_Player"),
        SOCIAL_SHARING("Social_Sharing"),
        EPISODE_PLAYER("Episode_Player"),
        SHOW_PAGE("Show_Page")
    }

    /**
     * These are sent as the value of the type parameter on share and show-art events.
     */
    enum class TypeNames(val key: String) {
        CLIP("Clip"),
        EPISODE("Episode"),
        PODCAST("Podcast"),
        NONE("")
    }

    /**
     * These are the Bundle keys for event parameters. user_id is stored as an Int, while every
     * other parameter is written as a string.
     */
    enum class ParamNames(val key: String) {
        USER_ID("user_id"),
        CLIP_ID("clip_id"),
        EPISODE_ID("episode_id"),
        PODCAST_ID("podcast_id"),
        ITEM_ID("item_id"),
        PLAY_TIME("play_time"),
        TITLE("title"),
        TOPIC_NAME("topic_name"),
        CATEGORY("category"),
        TYPE("type")
    }

    /**
     * Picks the type by runtime class with is checks in the order Clip, Episode, Podcast, so a
     * LibraryItem that is none of them yields NONE instead of failing. For example, an Episode
     * instance returns EPISODE.
     */
    fun getTypeNme(item: LibraryItem): TypeNames {
        return when (item) {
            is Clip -> TypeNames.CLIP
            is Episode -> TypeNames.EPISODE
            is Podcast -> TypeNames.PODCAST
            else -> TypeNames.NONE
        }

    }
}
