/*
 * Robolectric tests that build UpdateAlertActivity and check two things: that its theme resolves
 * as a Material theme with no action bar, and that RatingBar, HorizontalItemIndicator and
 * ScreenInfo apply the XML attributes handed to them in attribute sets. Each test builds its own
 * activity with setup(), so views are inspected only after create, start and resume.
 */
package fm.app.moonbeam.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import fm.app.moonbeam.R
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.ui.activities.UpdateAlertActivity
import fm.app.moonbeam.ui.widgets.HorizontalItemIndicator
import fm.app.moonbeam.ui.widgets.RatingBar
import fm.app.moonbeam.ui.widgets.ScreenInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeAndWidgetsTest {
    companion object {
        // The app's network layer points at the stand-in only when it is set before the first App starts.
        @org.junit.BeforeClass @JvmStatic fun backend() { fm.app.moonbeam.AppHarness.server }
    }
    @Test
    fun manifestAppThemeMakesActivitiesMaterialWithoutActionBar() {
        val activity = Robolectric.buildActivity(UpdateAlertActivity::class.java).setup().get()
        // themeResource comes from the package manager's activity info, so this checks the theme
        // declared in the manifest, not one applied later in code.
        assertEquals(R.style.AppTheme, activity.packageManager.getActivityInfo(activity.componentName, 0).themeResource)
        val value = TypedValue()
        // With resolveRefs true a boolean attribute resolves to its data word, and any nonzero
        // value means true.
        assertTrue(activity.theme.resolveAttribute(R.attr.isMaterialTheme, value, true) && value.data != 0)
        assertNull(activity.supportActionBar)
        // A plain <Button> becomes a MaterialButton only under a MaterialComponents theme.
        assertTrue(activity.binding.btnUpdate is MaterialButton)
    }

    @Test
    fun widgetsReadTheirXmlAttributes() {
        val activity = Robolectric.buildActivity(UpdateAlertActivity::class.java).setup().get()
        // The sizes are given in px so the expected layout params below need no density scaling.
        val rating = RatingBar(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.gap, "3px").addAttribute(R.attr.starSize, "10px")
            .addAttribute(R.attr.rating, "2").addAttribute(R.attr.tint, "#ff112233").build())
        assertEquals(5, rating.childCount)
        val stars = (0 until 5).map { rating.getChildAt(it) as ImageView }
        // A rating of 2 out of 5 stars leaves the first two stars fully opaque and dims the other
        // three to 0.4.
        assertEquals(listOf(1f, 1f, 0.4f, 0.4f, 0.4f), stars.map { it.alpha })
        assertEquals(listOf(10, 10), stars[0].layoutParams.let { listOf(it.width, it.height) })
        // The gap becomes each star's end margin, except on the last star, so the row ends flush:
        // 3, 3, 3, 3, 0.
        assertEquals(listOf(3, 3, 3, 3, 0), stars.map { (it.layoutParams as ViewGroup.MarginLayoutParams).marginEnd })
        assertEquals(PorterDuffColorFilter(0xff112233.toInt(), PorterDuff.Mode.SRC_ATOP), stars[4].colorFilter)
        // Without a tint attribute the stars are white.
        val plain = RatingBar(activity, Robolectric.buildAttributeSet().build()).getChildAt(0) as ImageView
        assertEquals(PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), plain.colorFilter)

        val indicator = HorizontalItemIndicator(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.dotColor, "#ff0000ff").addAttribute(R.attr.dotSelectedColor, "#ff00ff00").build())
        // The two colour attributes land in separate properties, unselected first.
        assertEquals(listOf(0xff0000ff.toInt(), 0xff00ff00.toInt()), listOf(indicator.dotColor, indicator.selectedDotColor))

        // Loading shows the one progress bar and nothing of the empty state.
        val info = ScreenInfo(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.message, "Nothing here").build())
        info.init(activity, MutableLiveData(LoadingState.LOADING))
        // Only direct children whose visibility is VISIBLE are collected, so a hidden empty-state
        // view or message does not count.
        assertEquals(listOf(R.id.progress_bar),
            (0 until info.childCount).map { info.getChildAt(it) }.filter { it.visibility == View.VISIBLE }.map { it.id })
    }
}
