package fm.app.moonbeam.data.models

import java.util.Date

/**
 * Reads are delegated to the wrapped episode; the source and currentProgress properties are not
 * used by these overrides.
 */
data class CreateClipData (
    val audioUrl: String,
    val source: AudioSourceObject,
    val episode: Episode,
    val currentProgress: Long
) : AudioSourceObject {
    /**
     * The full episode duration is reported, not the length of a clip starting at currentProgress.
     */
    override fun getAudioDuration(): Double = episode.duration

    /**
     * The audio URL comes from this object rather than the episode, so it may differ from the
     * episode's own URL.
     */
    override fun getAudioSrcUrl() = audioUrl

    override fun getItemPodcastId() = episode.itemPodcastId

    /**
     * The flag is ignored; the saved state always comes from the episode.
     */
    override fun getItemSaved(getFromEpisode: Boolean) = episode.getItemSaved()

    override fun getPubDateString() = episode.pubDateString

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

    override fun setItemDownloadDate(it: Date?) {
    }

    override fun setPodcast(value: Podcast?) {
    }

    override fun setItemSubscribed(value: Boolean) {
    }

    override fun getItemColorScheme() = episode.itemColorScheme

    override fun getItemGenre() = episode.itemGenre

    override fun getIsPodcastSubscribed() = episode.isPodcastSubscribed

    override fun getItemDownloadDate() = episode.itemDownloadDate

    override fun setAudioPlayDate(date: Date) {
    }

    override fun getItemPodcastTitle() = episode.itemPodcastTitle

    override fun getPodcast() = episode.podcast

    override fun getEpisodeNum() = episode.episodeNum

    override fun getItemTitle() = episode.itemTitle

    override fun getItemId() = episode.itemId

    override fun getTotalClipsNum() = episode.totalClipsNum

    override fun getThumbnailUrl() = episode.thumbnailUrl

    override fun getItemDescription() = episode.itemDescription

    override fun getTotalEpisodeNum() = episode.totalEpisodeNum

    override fun getItemImageUrl() = episode.itemImageUrl

    override fun getPubDate() = episode.pubDate

    override fun getLikedDate() = episode.likedDate

    override fun getItemUrl() = episode.itemUrl

    override fun getShareText() = episode.shareText
}
