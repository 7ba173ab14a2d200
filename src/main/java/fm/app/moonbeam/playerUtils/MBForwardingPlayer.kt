/*
 * Wraps a player so that previous, next, play and pause go to PlayerRepository instead of the
 * wrapped player, while other calls pass through. Every command is reported as available.
 */
package fm.app.moonbeam.playerUtils

import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.repositories.PlayerRepository

class MBForwardingPlayer(
    val playerRepository: PlayerRepository,
    player: Player
) : ForwardingPlayer(player) {

    override fun seekToPrevious() {
        playerRepository.playPrevious()
    }

    override fun seekToNext() {
        playerRepository.playNext()
    }

    override fun play() {
        playerRepository.setPlayingState(PlayingState.PLAYING)
    }

    override fun pause() {
        playerRepository.setPlayingState(PlayingState.PAUSED)
    }

    /**
     * Reports every command as available, whatever the wrapped player supports.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        return true
    }
}
