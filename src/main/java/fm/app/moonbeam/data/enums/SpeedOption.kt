/*
 * Playback speed choices from 2.0x down to 0.5x, each with its label and its float multiplier.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.StringRes
import fm.app.moonbeam.R

enum class SpeedOption(
    @StringRes val label: Int,
    val speed: Float
): BaseOption {

    X_2_0(R.string.x_2_0, 2.0f),
    X_1_75(R.string.x_1_75, 1.75f),
    X_1_5(R.string.x_1_5, 1.5f),
    X_1_25(R.string.x_1_25, 1.25f),
    X_1_0(R.string.x_1_0, 1.0f),
    X_0_75(R.string.x_0_75, 0.75f),
    X_0_5(R.string.x_0_5, 0.5f);

    @StringRes
    override fun getLabelRes(): Int {
        return label
    }

    companion object {
        /**
         * Picks the option by exact float equality; a speed not in the list, such as 1.1f, falls
         * back to X_1_0 rather than null.
         */
        fun getSpeedOption(speed: Float): SpeedOption {
            for (option in values()) {
                if (option.speed == speed) {
                    return option
                }
            }
            return X_1_0
        }
    }
}
