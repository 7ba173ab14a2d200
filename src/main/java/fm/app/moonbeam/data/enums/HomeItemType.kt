/*
 * Describes each home screen section: its heading string resource, the analytics event logged when
 * an item in that section is clicked, and the event logged for its see-all action. A section can
 * be kept as an Int ordinal and turned back into the enum with getItemType.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.StringRes
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys

enum class HomeItemType(
    @StringRes val headingRes: Int,
    val itemClickEventName: AnalyticsKeys.EventName,
    val seeAllEventName: AnalyticsKeys.EventName
) {
    TYPE_CONTINUE_LISTENING(
        R.string.continue_listening,
        AnalyticsKeys.EventName.HOME_ITEM_RECENTLY_PLAYED_CLICKED,
        AnalyticsKeys.EventName.SEE_ALL_RECENTLY_PLAYED_EPISODES
    ),
    TYPE_NEW_EPISODE(
        R.string.new_episodes,
        AnalyticsKeys.EventName.HOME_ITEM_NEW_EPISODE_CLICKED,
        AnalyticsKeys.EventName.SEE_ALL_NEW_EPISODE
    ),
    TYPE_FROM_MOONBEAM(
        R.string.from_moonbeam,
        AnalyticsKeys.EventName.HOME_ITEM_FROM_MOONBEAM_CLICKED,
        AnalyticsKeys.EventName.SEE_ALL_FROM_MOONBEAM_PLAYLIST
    ),
    TYPE_RECOMMENDED(
        R.string.recommended,
        AnalyticsKeys.EventName.HOME_ITEM_RECOMMENDED_EPISODE_CLICKED,
        AnalyticsKeys.EventName.SEE_ALL_RECOMMENDED_EPISODES
    ),
    TYPE_TRENDING(
        R.string.trending,
        AnalyticsKeys.EventName.HOME_ITEM_TRENDING_EPISODE_CLICKED,
        AnalyticsKeys.EventName.SEE_ALL_TRENDING_EPISODES
    );

    companion object {
        /**
         * Maps an ordinal back to its constant. Ordinals 0 to 3 match explicitly, and every other
         * value falls to TYPE_TRENDING, including 4 but also negatives or out-of-range numbers
         * such as 7. A constant added after TYPE_TRENDING needs its own branch here, or it will
         * read back as trending.
         */
        fun getItemType(type: Int) = when (type) {
            TYPE_CONTINUE_LISTENING.ordinal -> {
                TYPE_CONTINUE_LISTENING
            }
            TYPE_NEW_EPISODE.ordinal -> {
                TYPE_NEW_EPISODE
            }
            TYPE_FROM_MOONBEAM.ordinal -> {
                TYPE_FROM_MOONBEAM
            }
            TYPE_RECOMMENDED.ordinal -> {
                TYPE_RECOMMENDED
            }
            else -> {
                TYPE_TRENDING
            }
        }
    }
}
