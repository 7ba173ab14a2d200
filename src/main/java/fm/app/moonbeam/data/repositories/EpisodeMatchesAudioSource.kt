/*
 * Predicate that matches episodes by the id of audioSrc.
 */
package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Episode

internal class EpisodeMatchesAudioSource(val audioSrc: AudioSourceObject) : (Episode) -> Boolean {
    override fun invoke(it: Episode): Boolean {
        // The cast runs on every call and throws ClassCastException unless audioSrc is an Episode.
        return it.id == (audioSrc as Episode).id
    }
}
