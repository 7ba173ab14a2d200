/*
 * Maps topic names to Topic entries, and turns each known topic name into a drawable resource for
 * its selected or unselected state. The two lookups live in the companion object, so they need no
 * map instance. They match the same sixteen uppercase names exactly. A name resolves in one lookup
 * exactly when it resolves in the other, and both give 0 for anything else.
 */
package fm.app.moonbeam.data.models

import fm.app.moonbeam.R

/**
 * As a HashMap subclass with no members of its own, an instance behaves as a plain map from topic
 * name to Topic.
 */
class TopicMap : HashMap<String, Topic>() {
    companion object {
        /**
         * Matching is exact and case-sensitive: "SPORTS" gives R.drawable.ic_selected_sports,
         * while "Sports" or "SPORTS " falls to else and gives 0. Zero never names a real Android
         * resource, so it marks an unknown topic.
         */
        fun getSelectedImageFor(key: String): Int {
            return when (key) {
                "SPORTS" -> R.drawable.ic_selected_sports
                "EDUCATION" -> R.drawable.ic_selected_education
                "SCIENCE" -> R.drawable.ic_selected_science
                "TRUE CRIME" -> R.drawable.ic_selected_true_crime
                "HEALTH & FITNESS" -> R.drawable.ic_selected_health_fitness
                "RELIGION & SPIRITUALITY" -> R.drawable.ic_selected_religion_spirituality
                "KIDS & FAMILY" -> R.drawable.ic_selected_kid_family
                "BUSINESS" -> R.drawable.ic_selected_business
                "ARTS" -> R.drawable.ic_selected_art
                "NEWS" -> R.drawable.ic_selected_news
                "MUSIC" -> R.drawable.ic_selected_music
                "LEISURE" -> R.drawable.ic_selected_leisure
                "SOCIETY & CULTURE" -> R.drawable.ic_selected_society_culture
                "HISTORY" -> R.drawable.ic_selected_history
                "TV & FILM" -> R.drawable.ic_selected_tv_film
                "COMEDY" -> R.drawable.ic_selected_comedy
                else -> 0
            }
        }

        /**
         * Mirrors getSelectedImageFor with the same keys and the same 0 fallback; "TV & FILM", for
         * example, gives R.drawable.ic_unselected_tv_film. A topic added to only one lookup gets a
         * 0 image in its other state.
         */
        fun getUnselectedImageFor(key: String): Int {
            return when (key) {
                "SPORTS" -> R.drawable.ic_unselected_sports
                "EDUCATION" -> R.drawable.ic_unselected_education
                "SCIENCE" -> R.drawable.ic_unselected_science
                "TRUE CRIME" -> R.drawable.ic_unselected_true_crime
                "HEALTH & FITNESS" -> R.drawable.ic_unselected_health_fitness
                "RELIGION & SPIRITUALITY" -> R.drawable.ic_unselected_religion_spirituality
                "KIDS & FAMILY" -> R.drawable.ic_unselected_kid_family
                "BUSINESS" -> R.drawable.ic_unselected_business
                "ARTS" -> R.drawable.ic_unselected_art
                "NEWS" -> R.drawable.ic_unselected_news
                "MUSIC" -> R.drawable.ic_unselected_music
                "LEISURE" -> R.drawable.ic_unselected_leisure
                "SOCIETY & CULTURE" -> R.drawable.ic_unselected_society_culture
                "HISTORY" -> R.drawable.ic_unselected_history
                "TV & FILM" -> R.drawable.ic_unselected_tv_film
                "COMEDY" -> R.drawable.ic_unselected_comedy
                else -> 0
            }
        }
    }
}
