package fm.app.moonbeam

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Audio output that plays at the pace of the clock, as a device does: Robolectric's AudioTrack
 * counts every written frame as played at once, so a player would race through its media.
 * Use with `@Config(shadows = [RealTimeAudioTrack::class])`.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedMs = 0L
    /**
     * A value of -1 means no reading yet, so the first call adds no time.
     */
    private var lastMs = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        // Only time spent playing counts; a paused gap still moves lastMs on without adding to
        // playedMs.
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && lastMs >= 0) playedMs += now - lastMs
        lastMs = now
        // The result is capped by the written frames. For example, 500 ms at 44100 Hz gives 22050
        // frames.
        return minOf(super.getPlaybackHeadPosition().toLong(), playedMs * track.sampleRate / 1000).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        // lastMs is kept, so counting carries on from the last reading.
        playedMs = 0
    }
}
