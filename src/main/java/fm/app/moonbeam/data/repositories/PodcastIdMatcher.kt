/*
 * Predicate that is true only for podcasts whose id equals the given podcastId.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Podcast

internal class PodcastIdMatcher(val podcastId: String) : (Podcast) -> Boolean {
    override fun invoke(it: Podcast): Boolean {
        return it.id == podcastId
    }
}
