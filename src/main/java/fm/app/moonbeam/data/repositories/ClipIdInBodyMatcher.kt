/*
 * Predicate that is true when a clip's clip_id equals the value stored under "clip" in body.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.Clip

internal class ClipIdInBodyMatcher(val body: Map<String, Any>) : (Clip) -> Boolean {
    override fun invoke(it: Clip): Boolean {
        return it.clip_id == body["clip"]
    }
}
