/*
 * Sets the contract for playable library items. Implementers supply an audio URL and duration,
 * podcast and episode metadata, and setters for liked, saved, played, finished and downloaded
 * state. Default getters derive the rest: a download request and URI from the audio URL, a playing
 * check against the player repository's current source, and a Podcast built from the item's own
 * fields.
 */
package fm.app.moonbeam.data.models

import android.net.Uri
import com.google.android.exoplayer2.offline.DownloadRequest
import fm.app.moonbeam.data.repositories.PlayerRepository
import java.util.Date

interface AudioSourceObject : LibraryItem {
    val audioSrcUrl: String
    val audioDuration: Double

    /* Episode/Podcast properties */
    val pubDate: Date?
    val pubDateString: String
    val totalEpisodeNum: Int? // For podcasts
    val episodeNum: Int? // For episodes
    val totalClipsNum: Int? // For episodes
    val itemPodcastId: String?
    val itemPodcastTitle: String?

    /* Library & download properties */
    fun getIsPodcastSubscribed(): Boolean
    val likedDate: Date?
    var itemDownloadDate: Date?

    var podcast: Podcast?

    // Download methods
    fun setAudioPlayDate(date: Date)
    fun setItemDownloaded(downloaded: Boolean)
    fun setItemFinished(isFinished: Boolean)

    // Library methods
    fun setItemLiked(isLiked: Boolean?)
    fun setItemSaved(isSaved: Boolean?, setForEpisode: Boolean = false)
    fun setItemSubscribed(isSubscribed: Boolean)
    fun setItemPlayed(isPlayed: Boolean)
    fun getItemSaved(getFromEpisode: Boolean = false): Boolean

    val downloadRequest: DownloadRequest
        get() {
            // Uses itemId as the request id and the parsed audioSrcUrl as the URI; a new request
            // is built on every read.
            return DownloadRequest.Builder(this.itemId, this.uri).build()
        }

    /**
     * Computed properties
     */

    val uri: Uri
        get() {
            return Uri.parse(this.audioSrcUrl)
        }

    val isPlaying: Boolean
        get() {
            val currentAudioSrc = PlayerRepository.getInstance().currentAudioSrc.value
            // With nothing loaded the current source is null, which never equals itemId, so the
            // result is false.
            return currentAudioSrc?.itemId == this.itemId
        }

    val isPlayingClipEpisode: Boolean
        get() {
            return this is Clip && this.playEpisodeAudio
        }

    val itemPodcast: Podcast
        get() {
            // Missing id, title and counts fall back to empty strings and zero, so a Podcast is
            // always returned even when the item has no podcast data.
            return Podcast(
                id = this.itemPodcastId ?: "",
                title = this.itemPodcastTitle ?: "",
                imageUrl = this.itemImageUrl,
                totalEpisodes = this.totalEpisodeNum ?: 0,
                totalClips = this.totalClipsNum ?: 0,
                primaryGenre = this.itemGenre,
                colorScheme = this.itemColorScheme
            )
        }
}
