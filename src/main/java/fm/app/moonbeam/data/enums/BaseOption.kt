/*
 * Contract for option enums: a required label string resource, plus start and end icon resources
 * that default to 0.
 */
package fm.app.moonbeam.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface BaseOption {
    @StringRes
    fun getLabelRes(): Int

    @DrawableRes
    fun getIconRes(): Int = 0

    @DrawableRes
    fun getEndIconRes(): Int = 0
}
