/*
 * Sleep timer choices pairing a label with a duration in seconds; for example, IN_15_MIN is 15 *
 * 60 = 900.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.StringRes
import fm.app.moonbeam.R

enum class SleepOption(
    @StringRes val label: Int,
    val seconds: Long,
): BaseOption {

    OFF(R.string.off, 0),
    IN_5_MIN(R.string.in_5_minutes, 5 * 60),
    IN_10_MIN(R.string.in_10_minutes, 10 * 60),
    IN_15_MIN(R.string.in_15_minutes, 15 * 60),
    IN_30_MIN(R.string.in_30_minutes, 30 * 60),
    IN_45_MIN(R.string.in_45_minutes, 45 * 60),
    IN_ONE_HOUR(R.string.in_one_hour, 60 * 60),
    /**
     * OFF uses 0, and the two end-of-playback choices share -1 rather than a fixed duration.
     */
    WHEN_CURRENT_EPISODE_ENDS(R.string.when_current_episode_ends, -1),
    WHEN_CURRENT_CLIP_ENDS(R.string.when_current_clip_ends, -1);

    @StringRes
    override fun getLabelRes(): Int {
        return label
    }
}
