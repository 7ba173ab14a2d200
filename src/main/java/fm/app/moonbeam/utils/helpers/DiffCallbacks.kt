/*
 * Supplies DiffUtil item callbacks for the app's list adapters. Each value pairs a key lambda,
 * which decides whether two items are the same row, with equals, which decides whether that row
 * changed. All of them come from the one generic builder.
 */
package fm.app.moonbeam.utils.helpers

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.models.DiscoverCategory
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.HomeItem
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Playlist
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.models.Topic

/**
 * Builds a callback that matches items by key and compares contents with equals.
 */
private fun <T : Any, K> diffCallback(key: (T) -> K): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
    // A key match makes DiffUtil keep the row and compare its contents; a mismatch makes it a
    // removal plus an insert.
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

    // For a class that does not override equals this compares references, so every new instance
    // counts as changed.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}

val audioSrcItemDiffCallback = diffCallback<AudioSourceObject, String> { it.itemId }
/**
 * An option is its own key, so both checks compare the whole value.
 */
val baseOptionDiffCallback = diffCallback<BaseOption, BaseOption> { it }
val clipSrcItemDiffCallback = diffCallback<Clip, String> { it.itemId }
val discoverCategoryItemDiffCallback = diffCallback<DiscoverCategory, Int> { it.id }
val episodeItemDiffCallback = diffCallback<Episode, String> { it.id }
val homeItemDiffCallback = diffCallback<HomeItem, String> { it.homeItemId }
val libraryItemDiffCallback = diffCallback<LibraryItem, String> { it.itemId }
val playlistItemDiffCallback = diffCallback<Playlist, String> { it.id }
val podcastItemDiffCallback = diffCallback<Podcast, String> { it.id }
val stringDiffCallback = diffCallback<String, String> { it }

/**
 * Topics are matched by name.
 */
fun getBeamTopicDiffCallback() = diffCallback<Pair<String, Topic>, String> { it.first }
