package fm.app.moonbeam.data.repositories

import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.room.UpdateType

/**
 * Copies the podcast subscription state of [item] onto the matching liked clip or episode
 * and stores the change in the database. Does nothing when no liked item matches.
 */
internal suspend fun updateSubscribedAudioSource(it: LibraryRepository, item: AudioSourceObject) {
    if (item is Clip) {
        // The stored object is the liked-list entry, not item, so the liked list and database stay
        // in step.
        it._likedClipList.find { audioSrc -> audioSrc.clip_id == item.clip_id }
            ?.let { clip -> clip.setItemSubscribed(item.getIsPodcastSubscribed()); AppDatabase.instance.clipDao().insertOrUpdateClip(clip, UpdateType.SUBSCRIBE); clip }

    } else if (item is Episode) {
        // Only the first liked episode with this id is changed and saved; later duplicates keep
        // their old state.
        it._likedEpisodeList.find { audioSrc -> audioSrc.id == item.id }
            ?.let { episode -> episode.setItemSubscribed(item.getIsPodcastSubscribed()); AppDatabase.instance.episodeDao().insertOrUpdateEpisode(episode, UpdateType.SUBSCRIBE); episode }

    }
}
