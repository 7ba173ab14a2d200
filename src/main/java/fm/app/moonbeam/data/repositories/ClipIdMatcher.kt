/*
 * Predicate that is true only for clips whose clip_id equals the given clipId.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Clip

internal class ClipIdMatcher(val clipId: String) : (Clip) -> Boolean {
    override fun invoke(it: Clip): Boolean {
        return it.clip_id == clipId
    }
}
