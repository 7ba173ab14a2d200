/*
 * Keeps one process-wide stopwatch for the audio source that is currently playing. A new source
 * restarts the count, player state updates pause or resume it, and getElapsedTime adds any running
 * stretch to the stored total.
 */
package fm.app.moonbeam.playerUtils

import com.google.android.exoplayer2.Player

import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.AudioSourceObject

object TimeTracker
{
    private var currentElapsedTime: Long = 0L
    private var startTime: Long = 0L
    private var isInProgress = false
    private var currentPlayingAudioSrc : AudioSourceObject? = null

    private fun start(){
        isInProgress = true
        startTime = System.currentTimeMillis()
        currentElapsedTime = 0
    }

    private fun pause(){
        if(!isInProgress) return

        isInProgress = false
        currentElapsedTime += System.currentTimeMillis().minus(startTime)
        startTime = 0L
    }

    private fun resume(){
        if(isInProgress) return

        isInProgress = true
        startTime = System.currentTimeMillis()
    }

    fun getElapsedTime(audioSrcId: String) : Long
    {
        // Any other item id reads as zero, so callers only see time for the current source.
        if(currentPlayingAudioSrc?.itemId != audioSrcId)
            return 0L

        return if(isInProgress)
            // For example, 10 s stored plus a run that started 5 s ago returns 15000 ms.
            currentElapsedTime + (System.currentTimeMillis() - startTime)
        else
            currentElapsedTime
    }

    fun onStatesUpdated(playingState: PlayingState?, playbackState: Int)
    {
        if(playbackState == Player.STATE_READY && playingState == PlayingState.PLAYING)
        {
            resume()
        }
        else
        {
            pause()
        }
    }

    fun onAudioSrcChange(audioSrc: AudioSourceObject)
    {
        if(currentPlayingAudioSrc?.itemId != audioSrc.itemId)
        {
            // start also marks the clock as running, so time counts from the source change until a
            // state update pauses it.
            start()
        }
        currentPlayingAudioSrc = audioSrc
    }
}
