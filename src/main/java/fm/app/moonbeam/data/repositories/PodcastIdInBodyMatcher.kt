/*
 * Predicate that is true when a podcast's id equals the value stored under "podcast" in body.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Podcast

internal class PodcastIdInBodyMatcher(val body: Map<String, Any>) : (Podcast) -> Boolean {
    override fun invoke(it: Podcast): Boolean {
        return it.id == body["podcast"]
    }
}
