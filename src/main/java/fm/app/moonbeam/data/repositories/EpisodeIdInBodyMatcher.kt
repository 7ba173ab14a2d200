/*
 * Predicate that is true when an episode's id equals the value stored under "episode" in body.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Episode

internal class EpisodeIdInBodyMatcher(val body: Map<String, Any>) : (Episode) -> Boolean {
    override fun invoke(it: Episode): Boolean {
        return it.id == body["episode"]
    }
}
