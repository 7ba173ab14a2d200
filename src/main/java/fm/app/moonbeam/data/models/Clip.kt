/*
 * Models a short audio clip cut from an episode. Room stores it, Gson fills it from server JSON,
 * and it is written to and read from Parcels. Most display and podcast data is not kept on the
 * clip but read through its optional episode, with empty or default fallbacks when no episode is
 * attached. The playEpisodeAudio flag switches playback between the clip's own audio and the full
 * episode audio. The extension functions at the end merge clip lists while keeping ids unique.
 */
package fm.app.moonbeam.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.extensions.getDate
import fm.app.moonbeam.extensions.secToMs
import fm.app.moonbeam.utils.Constants
import java.util.Date

@Entity
data class Clip(
        @PrimaryKey var clip_id: String = "",

        @SerializedName("clip_title")
        var clipTitle: String? = null,

        @SerializedName("clip_audio_url")
        var clipAudioUrl: String = "",

        @SerializedName("clip_video_url")
        var clipVideoUrl: String? = "",

        @SerializedName("clip_duration")
        var clipDuration: Double = 0.0,

        @SerializedName("start_mark")
        var startMark: Double = 0.0,

        @SerializedName("end_mark")
        var endMark: Double = 0.0,

        @SerializedName("is_liked")
        var isSaved: Boolean? = false,

        @SerializedName("clips_likes_dislikes")
        var clipsLikesDislikes: Boolean? = null,

        @SerializedName("is_subscribed")
        var isSubscribed: Boolean? = false,

        @SerializedName("liked_at")
        var likedAtDateStr: String? = null,

        var episode: Episode? = null,

        @SerializedName("updated_at")
        var updatedAtDateStr : String? = "",
        @SerializedName("created_at")
        var createdAtDateStr : String? = "",

        @Ignore @SerializedName("is_uploaded") var isUploaded: Boolean? = true,
        var isHistoryBeam: Boolean? = false,
        var isFinished: Boolean? = false,
        var isPlayed: Boolean? = false,
        var playDate: Date? = null,
        var isDownloaded: Boolean? = false,
        var downloadDate: Date? = null,
        var playingProgress: Long? = 0,
        @Ignore var savedTimeMarkInMs: Long = 0,
        @Ignore var shouldSeekToCuratedPosition: Boolean = true,
        @Ignore var playEpisodeAudio: Boolean = false,
        @Ignore var dateCreatedAt: Date? = null,
        @Ignore var likedAtDate: Date? = null): AudioSourceObject, Parcelable {

    // With playEpisodeAudio set, this plays the episode's audio, falling back to clipAudioUrl when
    // no episode is attached; otherwise it uses the clip's own URL, and audioDuration follows the
    // same choice.
    override val audioSrcUrl get() = if (playEpisodeAudio) episode?.audioSrcUrl ?: clipAudioUrl else clipAudioUrl
    override val audioDuration get() = if (playEpisodeAudio) episode?.audioDuration ?: clipDuration else clipDuration

    override val itemPodcastId get() = episode?.podcastId
    override val itemPodcastTitle get() = episode?.podcastTitle

    // Checks in order: the episode's saved state when getFromEpisode is set (false with no
    // episode), then the local isSaved flag, and only when that is false or null the repository's
    // liked lookup by clip_id; for example, isSaved null falls through to the repository.
    override fun getItemSaved(getFromEpisode: Boolean): Boolean {
        return when {
            getFromEpisode -> episode?.getItemSaved() ?: false
            isSaved == true -> true
            else -> LibraryRepository.getInstance().isClipLiked(clip_id)
        }
    }

    override fun setItemLiked(isLiked: Boolean?) { this.clipsLikesDislikes = isLiked }
    // With setForEpisode true the change goes to the episode and is dropped when episode is null;
    // the clip's own isSaved is left as it was.
    override fun setItemSaved(isSaved: Boolean?, setForEpisode: Boolean) { if (setForEpisode) episode?.setItemSaved(isSaved) else this.isSaved = isSaved }
    override fun setItemSubscribed(isSubscribed: Boolean) { this.isSubscribed = isSubscribed }
    override fun setItemFinished(isFinished: Boolean) { this.isFinished = isFinished }
    override fun setItemPlayed(isPlayed: Boolean) { this.isPlayed = isPlayed }
    override fun setAudioPlayDate(date: Date) { this.playDate = date }
    override fun setItemDownloaded(downloaded: Boolean) { this.isDownloaded = downloaded }

    override val pubDateString get() = episode?.pubDateString ?: ""
    override val pubDate get() = episode?.pubDate


    // Parses createdAtDateStr on first read and caches the result in the ignored dateCreatedAt; a
    // null result is parsed again on the next read. @Synchronized keeps concurrent first reads on
    // one instance from racing on the cache.
    val createdAtDate: Date? @Synchronized get() {
        if (dateCreatedAt == null) dateCreatedAt = createdAtDateStr?.getDate(Constants.SERVER_DATE_FORMAT)
        return dateCreatedAt
    }

    // Same lazy parse and cache as createdAtDate, held in likedAtDate.
    override val likedDate: Date? get() {
        if (likedAtDate == null) likedAtDate = likedAtDateStr?.getDate(Constants.SERVER_DATE_FORMAT)
        return likedAtDate
    }

    override val episodeNum: Int? get() = episode?.episodeNumber
    override val totalEpisodeNum: Int? get() = episode?.totalEpisodes
    override val totalClipsNum: Int? get() = episode?.totalClips

    // The clip keeps no podcast of its own: reads and writes go to the episode, so setting this
    // with no episode attached has no effect.
    override var podcast: Podcast?
        get() = episode?.podcast
        set(value) { this.episode?.podcast = value }

    // True when the clip's own flag is true or its episode reports a subscription; a null on
    // either side counts as false.
    override fun getIsPodcastSubscribed() = isSubscribed == true || episode?.getIsPodcastSubscribed() == true

    override var itemDownloadDate: Date?
        get() = downloadDate
        set(date) { this.downloadDate = date }

    override val itemId: String get() = clip_id

    override val thumbnailUrl get() = episode?.thumbnailUrl ?: itemImageUrl

    override val itemImageUrl get() = episode?.itemImageUrl ?: ""
    // The clip's own title comes first, then the episode title, then an empty string.
    override val itemTitle: String get() = clipTitle ?: episode?.itemTitle ?: ""
    override val itemDescription get() = episode?.itemDescription ?: ""
    override val itemGenre get() = episode?.itemGenre ?: ""
    override val itemColorScheme: ColorScheme get() = episode?.itemColorScheme ?: ColorScheme()
    override val itemUrl get() =  "https://play.nightglow.example/clip/$clip_id"
    override val shareText get() = "Check out this moment from $itemPodcastTitle on Nightglow\n\n$itemUrl"

    // The resume point is startMark in seconds, converted by secToMs, plus the millisecond offset
    // held in savedTimeMarkInMs.
    val continueListeningPosInMS get() =  startMark.secToMs() + savedTimeMarkInMs
    // True whenever the chosen source equals the episode's audio, as it does when playEpisodeAudio
    // is set and an episode is attached; with no episode the comparison is against null, which is
    // false because audioSrcUrl is non-null.
    val isPlayingEpisodeUrl get() = audioSrcUrl == (episode?.audioSrcUrl)

    // The write order must match the Parcel constructor's read order exactly, so a field added to
    // one needs the same position in the other. Nullable Booleans go through writeValue so a null
    // survives the round trip, while the two plain Booleans are written as single bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clip_id)
        parcel.writeString(clipTitle)
        parcel.writeString(clipAudioUrl)
        parcel.writeString(clipVideoUrl)
        parcel.writeDouble(clipDuration)
        parcel.writeDouble(startMark)
        parcel.writeDouble(endMark)
        parcel.writeValue(isSaved)
        parcel.writeValue(isSubscribed)
        parcel.writeString(likedAtDateStr)
        parcel.writeParcelable(episode, flags)
        parcel.writeValue(isHistoryBeam)
        parcel.writeValue(isFinished)
        parcel.writeValue(isPlayed)
        parcel.writeValue(isDownloaded)
        parcel.writeLong(savedTimeMarkInMs)
        parcel.writeByte(if (shouldSeekToCuratedPosition) 1 else 0)
        parcel.writeByte(if (playEpisodeAudio) 1 else 0)
        parcel.writeString(createdAtDateStr)
        parcel.writeString(updatedAtDateStr)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Clip> {
        override fun createFromParcel(parcel: Parcel): Clip = Clip(parcel)

        override fun newArray(size: Int): Array<Clip?> = arrayOfNulls(size)
    }

    // Named arguments keep the read order; fields not listed fall back to their defaults.
    constructor(parcel: Parcel) : this(
            clip_id = parcel.readString() ?: "",
            clipTitle = parcel.readString(),
            clipAudioUrl = parcel.readString() ?: "",
            clipVideoUrl = parcel.readString() ?: "",
            clipDuration = parcel.readDouble(),
            startMark = parcel.readDouble(),
            endMark = parcel.readDouble(),
            isSaved = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            isSubscribed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            likedAtDateStr = parcel.readString(),
            episode = parcel.readParcelable<Episode>(Episode::class.java.classLoader),
            isHistoryBeam = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            isFinished = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            isPlayed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            isDownloaded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            savedTimeMarkInMs = parcel.readLong(),
            shouldSeekToCuratedPosition = parcel.readByte() != 0.toByte(),
            playEpisodeAudio = parcel.readByte() != 0.toByte(),
            createdAtDateStr = parcel.readString() ?: "",
            updatedAtDateStr = parcel.readString() ?: ""
    )
}

/**
 * Extension Functions
 */

/**
 * Adds unique [list] items to this list.
 * @param list List of clips to add to this list.
 */
fun MutableList<Clip>.addDistinct(list: List<Clip>) {
    // Each lookup scans this list. Since added clips join this list, an id repeated inside list
    // keeps only its first occurrence.
    for (clip in list) {
        val existingClip = this.find { it.itemId == clip.itemId }
        if (existingClip == null) {
            this.add(clip)
        }
    }
}

/**
 * Adds [item] at index 0 if it doesn't exist in this list
 * @param item Clip object to add to this list.
 */
fun MutableList<Clip>.addDistinctAtStart(item: Clip) {
    // A clip that already has the same id stays where it is; the new item is neither moved nor
    // inserted.
    val existingClip = this.find { it.itemId == item.itemId }
    if (existingClip == null) {
        this.add(0, item)
    }
}

/**
 * Adds unique [list] items to this list.
 * If a clip in [list] already exists in this list, the existing item is replaced with it.
 * @param list List of clips to add to this list.
 */
fun MutableList<Clip>.addDistinctOrReplaceExisting(list: List<Clip>) {
    // A replacement keeps the existing index; if list holds the same id twice, the later clip
    // overwrites the one just added.
    for (clip in list) {
        val existingClipIndex = this.indexOfFirst { it.itemId == clip.itemId }
        if (existingClipIndex == -1) this.add(clip) else this[existingClipIndex] = clip
    }
}
