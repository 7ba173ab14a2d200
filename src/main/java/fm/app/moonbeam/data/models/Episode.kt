/*
 * Episode is one podcast episode that is read from server JSON through the Gson names, stored as a
 * Room row and passed between Android components as a Parcelable, while exposing itself through
 * the AudioSourceObject and HomeItem accessors. The published and liked dates arrive as strings
 * and are parsed only when first asked for, then cached in fields that Room ignores. The saved,
 * subscribed and played checks trust the local flag first and only then consult LibraryRepository
 * or AppDatabase. The two list extensions at the end append episodes without repeating an itemId.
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
import fm.app.moonbeam.extensions.getString
import fm.app.moonbeam.room.AppDatabase
import fm.app.moonbeam.utils.Constants
import java.util.Date

@Entity
data class Episode(
    @PrimaryKey var id: String = "",
    var title: String = "",
    var description: String? = "",
    var duration: Double = 0.0,

    var thumbnail: String? = "",
    var size: Long = 0,
    var type: String? = "",
    var playingProgress: Long? = 0,
    @SerializedName("podcast_id")
    var podcastId: String? = null,
    @SerializedName("podcast_title")
    var podcastTitle: String? = null,
    @SerializedName("published_date")
    var publishedDateStr: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = "",
    @SerializedName("audio_url")
    var audioUrl: String = "",
    @SerializedName("episode_number")
    var episodeNumber: Int = 0,
    @SerializedName("is_explicit")
    var isExplicit: Boolean = false,
    @SerializedName("primary_genre")
    var primaryGenre: String? = null,
    @SerializedName("is_liked")
    var isSaved: Boolean? = false,
    @SerializedName("liked_at")
    var likedAtDateStr: String? = null,
    @SerializedName("total_episodes")
    var totalEpisodes: Int? = 0,
    @Ignore @SerializedName("total_clips")
    var totalClips: Int? = 0,
    @SerializedName("is_subscribed")
    var isSubscribed: Boolean? = false,
    @SerializedName("color_scheme")
    var colorScheme: ColorScheme? = null,
    var isBeam: Boolean? = false,
    var isFinished: Boolean? = false,
    var isPlayed: Boolean? = false,
    var playDate: Date? = null,
    var isDownloaded: Boolean? = false,
    var downloadDate: Date? = null,
    var isHistory: Boolean? = null,
    var shouldCuratedEpisode: Boolean = false,
    @Ignore var publishedDate: Date? = null,
    @Ignore var publishedDateString: String? = null,
    @Ignore var likedAtDate: Date? = null,
    @Ignore var playedTime: Long? = 0

): AudioSourceObject, HomeItem, Parcelable {
    // Set only through the podcast property and neither stored nor parcelled, so it is null after
    // a database load or a Parcel round-trip until someone assigns it again.
    @Ignore private var podcastObject: Podcast? = null

    // Fields are read in exactly the order writeToParcel writes them; adding, removing or
    // reordering a field on one side without the other shifts every later read. Fields not written
    // (playingProgress, isBeam, isHistory, dates, playedTime, podcastObject) come
    // back as their defaults or null.
    constructor(parcel: Parcel) : this(
        id = parcel.readString()?:"",
        title = parcel.readString()?:"",
        description = parcel.readString()?:"",
        duration = parcel.readDouble(),
        thumbnail = parcel.readString()?:"",
        size = parcel.readLong(),
        type = parcel.readString()?:"",
        podcastId = parcel.readString()?:"",
        podcastTitle = parcel.readString(),
        publishedDateStr = parcel.readString()?:"",
        imageUrl = parcel.readString()?:"",
        audioUrl = parcel.readString()?:"",
        episodeNumber = parcel.readInt(),
        isExplicit = parcel.readByte().toInt() != 0,
        primaryGenre = parcel.readString(),
        likedAtDateStr = parcel.readString(),
        totalEpisodes = parcel.readValue(Int::class.java.classLoader) as? Int,
        totalClips = parcel.readValue(Int::class.java.classLoader) as? Int,
        isSaved = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        isSubscribed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        isPlayed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        isFinished = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        isDownloaded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        colorScheme = parcel.readParcelable<ColorScheme>(ColorScheme::class.java.classLoader) ?: null
    )

    override val audioSrcUrl: String get() {
        return audioUrl
    }

    override val audioDuration: Double get() {
        return duration
    }

    override val itemPodcastId: String? get() {
        return podcastId
    }

    override val itemPodcastTitle: String? get() {
        return podcastTitle
    }

    // getFromEpisode is not used; a null or false isSaved still yields true when the repository
    // reports this id as liked.
    override fun getItemSaved(getFromEpisode: Boolean): Boolean {
        return this.isSaved == true || LibraryRepository.getInstance().isEpisodeLiked(this.id)
    }

    override fun setItemLiked(isLiked: Boolean?) {}

    // setForEpisode is not used, and a null passed in is stored as is, which getItemSaved treats
    // the same as false before asking the repository.
    override fun setItemSaved(isSaved: Boolean?, setForEpisode: Boolean) {
        this.isSaved = isSaved
    }

    // Because of short-circuiting, the repository is queried only when neither the episode's own
    // flag nor the attached podcast (if any) says subscribed.
    override fun getIsPodcastSubscribed(): Boolean {
        return this.isSubscribed == true || podcast?.isSubscribed == true || LibraryRepository.getInstance().isPodcastSubscribed(this.podcastId)
    }

    override var itemDownloadDate: Date?
        get() = this.downloadDate
        set(date) {
            this.downloadDate = date
        }

    override fun setItemSubscribed(isSubscribed: Boolean) {
        this.isSubscribed = isSubscribed
    }

    override fun setItemFinished(isFinished: Boolean) {
        this.isFinished = isFinished
    }

    override fun setItemPlayed(isPlayed: Boolean) {
        this.isPlayed = isPlayed
    }

    override fun setAudioPlayDate(date: Date) {
        this.playDate = date
    }

    override fun setItemDownloaded(downloaded: Boolean) {
        this.isDownloaded = downloaded
    }

    override val homeItemId: String get() {
        return this.id
    }

    override val homeItemTitle: String get() {
        return this.title
    }

    override val itemId: String get() {
        return this.id
    }

    // A null thumbnail becomes an empty string, so callers always receive a non-null value.
    override val thumbnailUrl: String get() {
        return this.thumbnail ?: ""
    }

    override val itemImageUrl: String get() {
        return this.imageUrl ?: ""
    }

    override val itemTitle: String get() {
        return this.title
    }

    // Both a null and an empty description fall back to the attached podcast's description, and
    // then to an empty string when there is no podcast.
    override val itemDescription: String get() {
        return this.description.orEmpty().ifEmpty { this.podcastObject?.description ?: "" }
    }

    override val itemGenre: String get() {
        return this.primaryGenre ?: ""
    }

    // When colorScheme is null, each call builds a new default ColorScheme rather than caching
    // one.
    override val itemColorScheme: ColorScheme get() {
        return this.colorScheme ?: ColorScheme()
    }

    // Built only from id, so an episode with the default empty id yields a link ending in
    // "/episode/".
    override val itemUrl: String get() {
        return "https://play.nightcast.example/episode/$id"
    }

    override val shareText: String get() {
        return "Check out this episode from $itemPodcastTitle on Nightcast\n\n$itemUrl"
    }

    override fun describeContents(): Int {
        return 0
    }

    // Nullable Int and Boolean fields go through writeValue so that a null survives the
    // round-trip, while the non-null isExplicit is packed as a single byte of 1 or 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(description)
            writeDouble(duration)
            writeString(thumbnail)
            writeLong(size)
            writeString(type)
            writeString(podcastId)
            writeString(podcastTitle)
            writeString(publishedDateStr)
            writeString(imageUrl)
            writeString(audioUrl)
            writeInt(episodeNumber)
            writeByte(if (isExplicit) 1 else 0)
            writeString(primaryGenre)
            writeString(likedAtDateStr)
            writeValue(totalEpisodes)
            writeValue(totalClips)
            writeValue(isSaved)
            writeValue(isSubscribed)
            writeValue(isPlayed)
            writeValue(isFinished)
            writeValue(isDownloaded)
            // A null colorScheme is written as a null parcelable, which the reading constructor
            // turns back into null.
            writeParcelable(colorScheme, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Episode> {
        override fun createFromParcel(parcel: Parcel): Episode {
            return Episode(parcel)
        }

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }

    // When the local flag is null or false, the result comes from the first episode in
    // AppDatabase.instance.allEpisode with the same id; if no such episode exists, the answer is
    // false.
    fun isEpisodePlayed(): Boolean {
        if (this.isPlayed != true) {
            return AppDatabase.instance.allEpisode.find { it.id == this.id}?.isPlayed == true
        }
        return true
    }

    // The lock is this Episode instance. If publishedDateStr is null or does not parse, the cache
    // stays null and the next call tries to parse again.
    override val pubDate: Date? @Synchronized get() {
        if (this.publishedDate == null) {
            this.publishedDate = publishedDateStr?.getDate(Constants.SERVER_DATE_FORMAT)
        }
        return this.publishedDate
    }

    // Caches in the same way as pubDate but takes no lock, so two threads may both parse the
    // string on a first call.
    override val likedDate: Date? get() {
        if (this.likedAtDate == null) {
            this.likedAtDate = likedAtDateStr?.getDate(Constants.SERVER_DATE_FORMAT)
        }
        return this.likedAtDate
    }

    // Never null despite the nullable type, and an episode without a number reports 0.
    override val episodeNum: Int? get() {
        return this.episodeNumber
    }

    override val totalEpisodeNum: Int? get() {
        return this.totalEpisodes
    }

    override val totalClipsNum: Int? get() {
        return this.totalClips
    }

    override var podcast: Podcast?
        get() = this.podcastObject
        set(value) {
            this.podcastObject = value
        }

    // Takes the same instance lock as pubDate, which it calls from inside, so re-entering that
    // lock is allowed. A missing date caches an empty string, and an empty cache is recomputed on
    // every call.
    override val pubDateString: String @Synchronized get() {
        if (this.publishedDateString.isNullOrEmpty()) {
            this.publishedDateString =  pubDate?.getString(Constants.EPISODE_VIEW_FORMAT) ?: ""
        }
        return this.publishedDateString ?: ""
    }

}

@Synchronized
fun MutableList<Episode>.addDistinct(list: List<Episode>) {
    // Each candidate is checked against the list as it grows, so duplicates inside the incoming
    // list are dropped too: [a] plus [a, b, b] gives [a, b]. The scan costs one full pass of the
    // list per candidate.
    for (e in list) {
        if (none { it.itemId == e.itemId }) {
            this.add(e)
        }
    }
}

@Synchronized
fun MutableList<Episode>.addDistinctAtStart(item: Episode) {
    // An episode already present keeps its current position; it is not moved to the front.
    if (none { it.itemId == item.itemId }) {
        this.add(0, item)
    }
}
