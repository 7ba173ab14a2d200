/*
 * Collects the app's shared keys, date patterns and fixed values in one object, so that code
 * writing a value (an intent extra, bundle argument or preference) and code reading it use the
 * same string. Nested objects group tab indexes, tip identifiers and web links. The DeepLinks enum
 * maps incoming link type strings to a fixed set of cases.
 */
package fm.app.moonbeam.utils

object Constants {

    const val REVIEW_FORMAT = "dd/MM/yyyy"
    const val EPISODE_VIEW_FORMAT = "MMM dd, yyyy"
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val AUTH_TOKEN = "auth_token"
    const val FROM_PODCAST_ACTIVITY = "from_podcast"
    const val DEFAULT_PAGE_SIZE = 10
    const val DEFAULT_SKELETON_ITEM_COUNT_LINEAR = 3
    const val DEFAULT_SKELETON_ITEM_COUNT_GRID = 6
    const val TITLE = "title"
    const val KEY_FRAGMENT_NAME = "fragment_name"
    const val BEAM_AUTOPLAY = "BEAM_AUTOPLAY"
    const val EPISODE = "EPISODE"
    const val CLIP = "CLIP"
    const val FAVOURITE_TOPICS = "favourite_topics"
    const val TOPIC_MAIN_NAME = "topic_main_name"
    const val BEAM_PLAY_SPEED = "beam_play_speed"
    const val USER = "user"
    const val AUTO_DELETE_PLAYED = "auto_delete_played"
    const val EXCLUDE_POPULAR_SHOWS = "exclude_popular_shows"
    const val FILTER_EXPLICIT_CONTENT = "filter_explicit_content"
    const val TOPIC_SELECTED = "topic_selected"
    const val IS_CONTENT_FILTER_UPDATED = "is_content_filter"
    const val IS_EXCLUDE_POPULAR_UPDATED = "is_exclude_popular"
    const val IS_EDIT_TOPIC = "is_edit_topic"
    const val IS_BEAM_HISTORY_CLIP_PLAYED = "is_beam_history_clip_played"
    const val KEY_RECENT_SEARCHES = "key_recent_searches"
    const val SHOW_CLOSE_ICON = "show_close_icon"
    const val FROM_SEARCH = "from_search"
    const val FROM_BEAM = "from_beam"
    const val FROM_LIBRARY_ALL_EPISODE = "from_library_all_episode"
    const val DEVICE_ID = "device_id"
    const val IS_TOPIC_UPDATED = "is_topic_updated"
    /**
     * These equal Android's View.VISIBLE, View.INVISIBLE and View.GONE values, so they can be
     * passed wherever a view visibility flag is expected.
     */
    const val visible = 0
    const val invisible = 4
    const val gone = 8
    /**
     * The notification ids are distinct, so the player, download progress and download success
     * notifications can be posted or replaced independently; reusing one id would overwrite
     * another notification.
     */
    const val PLAYER_NOTIFICATION_ID = 1
    const val DOWNLOADS_NOTIFICATION_ID = 2
    const val DOWNLOAD_SUCCESS_NOTIFICATION_ID = 3
    const val SHOULD_OPEN_DOWNLOADED_EPISODES_FRAGMENT = "should_open_downloaded_episodes_fragment"
    const val BEAM_TOPIC_MIN_LIMIT = 3

    object Tips {
        const val USD_1 = "1_usd"
        const val USD_5 = "5_usd"
        const val USD_10 = "10_usd"
    }


    /**
     * Each value is a zero-based tab position, so the numbering has to match the order in which
     * the tabs are laid out on screen.
     */
    object DashboardTabs {
        const val HOME_TAB = 0
        const val BEAM_TAB = 1
        const val LIBRARY_TAB = 2
        const val SETTINGS_TAB = 3
        const val FEEDBACK_TAB = 4
    }

    object LibraryTabs {
        const val SHOWS_TAB = 0
        const val EPISODES_TAB = 1
        const val CLIPS_TAB = 2
        const val LIKED_TAB = 3
    }

    object PodcastShowTabs {
        const val EPISODES_TAB = 0
        const val CLIPS_TAB = 1
        const val ABOUT_TAB = 2
        const val REVIEW_TAB = 3
    }

    object Urls {
        const val TERMS_AND_CONDITION = "https://app.example/terms-and-conditions/"
        const val PRIVACY_POLICY = "https://app.example/privacy-policy/"
        const val ARBISOFT = "http://developer.example"
        const val PAUL_ENGLISH = "http://founder.example"
    }

    enum class DeepLinks(val value: String) {
        CLIP("clip"),
        EPISODE("episode"),
        PODCAST("podcast"),
        GENERIC_DISCOVERY("Generic_Discovery"),
        CLIP_CREATION_NOTIFICATION("Clip_Creation_Notification"),
        NONE("");

        companion object {
            /**
             * Matching is exact and case-sensitive against each case's value, so "Episode" or
             * "EPISODE" yields NONE rather than EPISODE. Any unrecognised type also falls back to
             * NONE instead of throwing.
             */
            fun getDeepLinkType(type: String): DeepLinks {
                return values().firstOrNull { it.value == type } ?: NONE
            }
        }
    }

}
