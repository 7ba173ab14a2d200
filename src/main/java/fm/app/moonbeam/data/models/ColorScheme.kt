/*
 * Resolves the optional background and contrast color strings into color ints, caching each result
 * in its matching int field on first use. getBackgroundColor resolves first, and getContrastColor
 * relies on it when contrast is null. getEpisodeDetailTextColor then picks white or black against
 * the contrast. The getters are synchronized on the instance, so a color is resolved once per
 * object. Only the two strings pass through a Parcel, so cached ints are resolved again after
 * unparceling.
 */
package fm.app.moonbeam.data.models

import android.content.Context
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.afollestad.materialdialogs.utils.MDUtil.isColorDark
import fm.app.moonbeam.R
import fm.app.moonbeam.extensions.getColorInt

data class ColorScheme (
        var background: String? = null,
        var contrast: String? = null,

        var backgroundColorInt: Int? = null,

        var contrastColorInt: Int? = null,

        var episodeDetailTextColorInt: Int? = null
        ) : Parcelable {

    @Synchronized fun getBackgroundColor(context: Context) : Int {
        if (backgroundColorInt == null)
            // getColorInt receives the default player background resource as its fallback color.
            backgroundColorInt = background.getColorInt(context, R.color.colorDefaultPlayerBackground)

        return backgroundColorInt!!
    }

    @Synchronized fun getContrastColor(context: Context) : Int {
        if (contrastColorInt == null) {
            contrastColorInt = when (contrast) {
                null -> {
                    // With no contrast string, a dark background gets white and a light one black,
                    // so the contrast color stays readable.
                    if (getBackgroundColor(context).isColorDark())
                        Color.WHITE
                    else
                        Color.BLACK
                }
                else -> contrast.getColorInt(context, R.color.colorDefaultPlayerContrast)
            }
        }

        return contrastColorInt!!
    }

    @Synchronized fun getEpisodeDetailTextColor(context: Context) : Int {
        // Not cached; computed on each call. A dark contrast color yields white and a light one
        // yields black.
        return when (getContrastColor(context).isColorDark()) {
            true -> Color.WHITE
            false -> Color.BLACK
        }
    }

    companion object CREATOR : Parcelable.Creator<ColorScheme> {
        override fun createFromParcel(source: Parcel) = ColorScheme(source)
        override fun newArray(size: Int) = arrayOfNulls<ColorScheme>(size)
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; all three int fields keep
     * their null defaults.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(background)
        dest.writeString(contrast)
    }
}
