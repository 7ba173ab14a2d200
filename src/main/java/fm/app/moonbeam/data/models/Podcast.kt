/*
 * Podcast is the model stored by Room, filled from JSON by Gson and shown on library and home
 * screens. The interface getters turn null fields into empty strings or a default ColorScheme. It
 * can be passed between Android components as a Parcelable. Reads from a parcel are positional, so
 * writeToParcel and the parcel constructor must handle fields in the same order. An extension
 * merges podcast lists without repeating an itemId.
 */
package fm.app.moonbeam.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import fm.app.moonbeam.data.repositories.LibraryRepository

@Entity
data class Podcast(
    @PrimaryKey var id: String = "",
    var title: String = "",
    var thumbnail: String? = "",
    var description: String? = "",
    var publisher: String? = "",
    var episodes: MutableList<Episode>? = mutableListOf<Episode>(),
    @SerializedName("image_url") var imageUrl: String? = "",
    @SerializedName("feed_url") var feedUrl: String? = "",
    @SerializedName("primary_genre") var primaryGenre: String? = "",
    @SerializedName("latest_pub_date") var latestPubDate: String? = "",
    @SerializedName("earliest_pub_date") var earliestPubDate: String? = "",
    @SerializedName("total_episodes") var totalEpisodes: Int = 0,
    @SerializedName("is_popular") var isPopular: Boolean = false,
    @SerializedName("is_joined") var isJoined: Boolean = false,
    @SerializedName("is_subscribed") var isSubscribed: Boolean = false,
    @SerializedName("total_clips") var totalClips: Int? = 0,
    @SerializedName("has_next") var hasNext: Boolean? = null,
    @SerializedName("color_scheme") var colorScheme: ColorScheme? = null,
    var notification: Boolean? = true,
    var isLiked: Boolean = false,
    @Ignore var new_episodes: Int? = null
): LibraryItem, HomeItem, Parcelable {
    
    fun isPodcastSubscribed(): Boolean {
        // The local flag is checked first, so the repository is only asked about this id when
        // isSubscribed is false.
        return this.isSubscribed || LibraryRepository.getInstance().isPodcastSubscribed(this.id)
    }

    override val itemId: String get() = id

    override val itemTitle: String get() = title

    override val thumbnailUrl: String get() = thumbnail ?: ""

    override val itemImageUrl: String get() = imageUrl ?: ""

    override val itemDescription: String get() = description ?: ""

    override val itemGenre: String get() = primaryGenre ?: ""

    /**
     * A null colorScheme yields a new default ColorScheme on every call, so callers never receive
     * null.
     */
    override val itemColorScheme: ColorScheme get() = colorScheme ?: ColorScheme()

    override val homeItemId: String get() = id

    override val homeItemTitle: String get() = title

    override val itemUrl: String get() = "https://play.podwave.example/podcast/${id}"

    override val shareText: String get() = "Check out $title on Podwave\n\n$itemUrl"

    override fun describeContents(): Int = 0

    // Episodes, total clips and new episode count are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(thumbnail)
            writeString(description)
            writeString(publisher)
            writeString(imageUrl)
            writeString(feedUrl)
            writeString(primaryGenre)
            writeString(latestPubDate)
            writeString(earliestPubDate)
            writeInt(totalEpisodes)
            writeByte(if (isPopular) 1 else 0)
            writeByte(if (isJoined) 1 else 0)
            writeByte(if (isSubscribed) 1 else 0)
            // hasNext is a nullable Boolean, so writeValue is used instead of a byte, which lets a
            // null survive the round trip.
            writeValue(hasNext)
            writeParcelable(colorScheme, flags)
            writeByte(if (isLiked) 1 else 0)
            // Both null and false are written as 0, so a null notification reads back as false.
            writeByte(if (notification == true) 1 else 0)
        }
    }

    /**
     * Each read must follow the order of writeToParcel. A null string is restored as an empty
     * string. Episodes, totalClips and new_episodes are not read, so they fall back to their
     * constructor defaults: an empty list, 0 and null.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        thumbnail = parcel.readString() ?: "",
        description = parcel.readString() ?: "",
        publisher = parcel.readString() ?: "",
        imageUrl = parcel.readString() ?: "",
        feedUrl = parcel.readString() ?: "",
        primaryGenre = parcel.readString() ?: "",
        latestPubDate = parcel.readString() ?: "",
        earliestPubDate = parcel.readString() ?: "",
        totalEpisodes = parcel.readInt(),
        isPopular = parcel.readByte() != 0.toByte(),
        isJoined = parcel.readByte() != 0.toByte(),
        isSubscribed = parcel.readByte() != 0.toByte(),
        hasNext = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        colorScheme = parcel.readParcelable<ColorScheme>(ColorScheme::class.java.classLoader),
        isLiked = parcel.readByte() != 0.toByte(),
        notification = parcel.readByte() != 0.toByte()
    )

    /**
     * The framework looks for a static CREATOR to rebuild instances, which is why the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<Podcast> {
        override fun createFromParcel(parcel: Parcel): Podcast = Podcast(parcel)
        override fun newArray(size: Int): Array<Podcast?> = arrayOfNulls(size)
    }
}

// Adds only the podcasts whose itemId is not already in this list.
fun MutableList<Podcast>.addDistinct(list: List<Podcast>) {
    // Each candidate is compared against the list as it grows, so repeats inside the incoming list
    // are dropped too. For example, existing [a] merged with [b, a, b] gives [a, b].
    list.forEach { episodeToAdd ->
        val item = this.find { it.itemId == episodeToAdd.itemId }
        if (item == null) {
            this.add(episodeToAdd)
        }
    }
}
