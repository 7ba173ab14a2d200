/*
 * Builds media session metadata from PlayerRepository's current audio source, and uses the player
 * only to check whether its timeline is empty. An empty timeline yields empty metadata. Otherwise
 * the title fills both title keys, the podcast name is the artist and the image URL is the display
 * icon, with missing fields put as null.
 */
package fm.app.moonbeam.playerUtils

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import fm.app.moonbeam.data.repositories.PlayerRepository

class MBMediaMetadataProvider : MediaSessionConnector.MediaMetadataProvider {

    override fun getMetadata(player: Player): MediaMetadataCompat {
        if (player.currentTimeline.isEmpty) {
            return MediaMetadataCompat.Builder().build()
        }
        return MediaMetadataCompat.Builder()
            .apply {
                val value = PlayerRepository.getInstance().currentAudioSrc.value
                val title = value?.itemTitle
                val description = value?.itemDescription
                val podcastName = value?.itemPodcastTitle
                val imageUrl: String? = value?.itemImageUrl
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, podcastName)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, imageUrl)
            }
            .build()
    }
}
