/*
 * Turns media button intents from the media session into player actions. The key event is read
 * from the intent, and only key-down presses are acted on. Play and pause keys change the playing
 * state in the repository, while the next and previous keys seek within the current audio instead
 * of changing track.
 */
package fm.app.moonbeam.playerUtils

import android.content.Intent
import android.os.Parcelable
import android.view.KeyEvent

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.enums.SeekType
import fm.app.moonbeam.data.repositories.PlayerRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MBMediaSessionCallback(
    val playerRepository: PlayerRepository,
) : MediaSessionConnector.MediaButtonEventHandler
{
    override fun onMediaButtonEvent(player: Player, mediaButtonEvent: Intent): Boolean
    {
        (mediaButtonEvent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as KeyEvent?)?.let { keyEvent ->
            if(keyEvent.action == KeyEvent.ACTION_DOWN)
            {
                // Key-up events are skipped, so one physical press triggers one action.
                when (keyEvent.keyCode) {
                    KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> playerRepository.togglePlayingState()
                    KeyEvent.KEYCODE_MEDIA_PLAY -> playerRepository.setPlayingState(PlayingState.PLAYING)
                    KeyEvent.KEYCODE_MEDIA_PAUSE -> playerRepository.setPlayingState(PlayingState.PAUSED)
                    KeyEvent.KEYCODE_MEDIA_NEXT -> {
                        // The seek runs in a new coroutine on the main dispatcher, so this handler
                        // returns without waiting for the seek to finish.
                        CoroutineScope(Dispatchers.Main).launch {
                            playerRepository.seekTo(SeekType.FORWARD_30)
                        }
                    }
                    KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                        CoroutineScope(Dispatchers.Main).launch {
                            playerRepository.seekTo(SeekType.REWIND_15)
                        }
                    }
                }
            }
        }
        // True is returned for every intent, including key-up events, unhandled keys and a missing
        // key event, so all of them are reported as consumed.
        return true
    }
}
