/*
 * Wraps an episode as an AudioSourceObject for clip creation, pairing it with an audio URL, the
 * source being clipped and a playback position. Nearly every read-only member is delegated to the
 * episode, while audioSrcUrl comes from audioUrl instead. The setter functions and property
 * setters do nothing, so likes, saves, downloads, play state, download date and podcast set
 * through this wrapper never reach the episode.
 */
package fm.app.moonbeam.data.models

import java.util.Date

data class CreateClipData (
    val audioUrl: String,
    val source: AudioSourceObject,
    val episode: Episode,
    val currentProgress: Long
) : AudioSourceObject {
    /**
     * Reports the episode's duration.
     */
    override val audioDuration: Double get() = episode.duration

    override val audioSrcUrl get() = audioUrl

    override val itemPodcastId get() = episode.itemPodcastId

    /**
     * getFromEpisode is ignored, and the saved state always comes from the episode.
     */
    override fun getItemSaved(getFromEpisode: Boolean) = episode.getItemSaved()

    override val pubDateString get() = episode.pubDateString

    // The setters below are no-ops for clip data.
    override fun setItemLiked(liked: Boolean?) {
    }

    override fun setItemSaved(saved: Boolean?, setForEpisode: Boolean) {
    }

    override fun setItemFinished(finished: Boolean) {
    }

    override fun setItemDownloaded(it: Boolean) {
    }

    override fun setItemPlayed(played: Boolean) {
    }

    override fun setItemSubscribed(value: Boolean) {
    }

    override val itemColorScheme get() = episode.itemColorScheme

    override val itemGenre get() = episode.itemGenre

    override fun getIsPodcastSubscribed() = episode.getIsPodcastSubscribed()

    /**
     * Reads the episode's download date, but assigned values are discarded.
     */
    override var itemDownloadDate: Date?
        get() = episode.itemDownloadDate
        set(it) {}

    override fun setAudioPlayDate(date: Date) {
    }

    override val itemPodcastTitle get() = episode.itemPodcastTitle

    /**
     * Reads the episode's podcast, but assignments are dropped.
     */
    override var podcast: Podcast?
        get() = episode.podcast
        set(value) {}

    override val episodeNum get() = episode.episodeNum

    override val itemTitle get() = episode.itemTitle

    override val itemId get() = episode.itemId

    override val totalClipsNum get() = episode.totalClipsNum

    override val thumbnailUrl get() = episode.thumbnailUrl

    override val itemDescription get() = episode.itemDescription

    override val totalEpisodeNum get() = episode.totalEpisodeNum

    override val itemImageUrl get() = episode.itemImageUrl

    override val pubDate get() = episode.pubDate

    override val likedDate get() = episode.likedDate

    override val itemUrl get() = episode.itemUrl

    override val shareText get() = episode.shareText
}
