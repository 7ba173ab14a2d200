/*
 * Inflates every XML file in src/main/res/layout with the app theme and checks each one. It must
 * inflate through DataBindingUtil into the binding class named after the file. Its plain buttons
 * and tabs must have text, the views listed in labels must show text, and every public final View
 * or binding field of the binding must be non-null. Errors are collected per layout instead of
 * thrown, so one run reports every broken layout. The final comparison with an empty string puts
 * that whole list into the failure message.
 */
package fm.app.moonbeam.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import fm.app.moonbeam.R
import fm.app.moonbeam.ui.widgets.ScreenInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/** Every layout inflates through the app's DataBinderMapperImpl into its binding, all views bound and labelled. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {
    companion object {
        // The app's network layer points at the stand-in only when it is set before the first App starts.
        @org.junit.BeforeClass @JvmStatic fun backend() { fm.app.moonbeam.AppHarness.server }
    }
    @Test
    fun everyLayoutInflatesToItsBindingWithAllViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // A relative path, so the test must run with the module directory as its working
        // directory.
        val files = File("src/main/res/layout").listFiles()!!.sortedBy { it.name }
        // The count is pinned, so adding or removing a layout fails here until it is updated.
        assertEquals(95, files.size)
        // The one layout without a binding class (not a data-binding layout), inflated plainly.
        val plain = listOf("item_clip_player_skeleton")
        // One entry per problem, as "layout: detail".
        val failures = mutableListOf<String>()
        for (file in files) {
            val name = file.name.removeSuffix(".xml")
            // The resource id is read by reflection from the R.layout field named after the file.
            val id = R.layout::class.java.getField(name).getInt(null)
            // A merge root must be attached to a parent, so merge becomes the attachToParent
            // argument below.
            val merge = file.readText().contains("<merge")
            try {
                if (name in plain) {
                    inflater.inflate(id, FrameLayout(context), false)
                    continue
                }
                // A null binding means the layout is not a data-binding layout.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), merge)
                    ?: throw AssertionError("no binding")
                // Converts snake_case to PascalCase, for example activity_search to
                // ActivitySearchBinding.
                val expected = "fm.app.moonbeam.databinding." +
                    name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                if (!Class.forName(expected).isInstance(binding)) throw AssertionError("is ${binding.javaClass.name}")
                unlabelled(binding.root).forEach { failures += "$name: $it has no text" }
                // labels maps a layout name to space-separated view id names; a layout without an
                // entry is skipped. Each id is looked up by reflection on R.id.
                labels[name]?.split(' ')?.forEach { v ->
                    val view = binding.root.findViewById<View>(R.id::class.java.getField(v).getInt(null))!!
                        .let { if (it is ScreenInfo) it.findViewById<TextView>(R.id.empty_view_txt)!! else it }
                    // allViews includes the view itself and all its descendants, so a card passes
                    // when any TextView inside it has text.
                    if (view.allViews.none { it is TextView && !it.text.isNullOrEmpty() }) failures += "$name: $v has no text"
                }
                // Checks the fields declared in the binding class and each superclass below
                // ViewDataBinding.
                var cls: Class<*> = binding.javaClass
                while (cls != ViewDataBinding::class.java) {
                    for (f in cls.declaredFields) {
                        if (!Modifier.isPublic(f.modifiers) || !Modifier.isFinal(f.modifiers)) continue
                        if (!View::class.java.isAssignableFrom(f.type) && !ViewDataBinding::class.java.isAssignableFrom(f.type)) continue
                        if (f.get(binding) == null) failures += "$name: ${f.name} is null"
                    }
                    cls = cls.superclass
                }
            } catch (e: Throwable) {
                // Adds the last cause in the exception's chain, which is usually the root failure
                // of an inflation error.
                failures += "$name: $e ${generateSequence(e.cause) { it.cause }.lastOrNull() ?: ""}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
        // Pushes are posted on the channel the notification settings check.
        assertEquals(context.getString(R.string.default_notification_channel_id), context.getString(R.string.new_episode_notifications))
    }

    /** Views whose text no code sets show one from the layout (a card: its caption; a ScreenInfo: its empty-list message). */
    private val labels = mapOf(
        "activity_account_information" to "txt_account_information", "activity_discover" to "screen_info",
        "activity_forgot_password" to "txt_title txt_desc", "activity_playlist_detail" to "txt_description screen_info",
        "activity_podcast_show" to "txt_podchaser", "activity_search" to "screen_info", "activity_select_topic" to "txt_hint",
        "activity_show_episode_detail" to "txt_description", "activity_update_alert" to "text_view2 text_view3",
        "activity_welcome" to "tv_title", "bottom_sheet_create_clip" to "tv_title", "bottom_sheet_episode_detail" to "txt_title",
        "bottom_sheet_no_internet" to "text_view", "dialog_discover_intro" to "tv_title tv_subtitle",
        "fragment_beam_clip_player" to "tv_title screen_info", "fragment_feedback" to "tv_description",
        "fragment_import_podcast" to "screen_info", "fragment_library_episodes" to "screen_info",
        "fragment_profile" to "txt_title materialCardView materialCardView2 materialCardView3 materialCardView4",
        "fragment_show_about" to "txt_description", "fragment_show_clips" to "screen_info", "fragment_show_episodes" to "screen_info",
        "fragment_show_reviews" to "screen_info", "fragment_shows" to "screen_info", "item_discover_skeleton" to "tv_category_name",
        "item_home_recommended_skeleon" to "tv_podcast_name tv_episode_name", "item_library_audio_src" to "tv_detail",
        "item_liked_playlist" to "tv_duration", "item_rating_header" to "txt_out_of_five",
    )

    /** Plain buttons and tabs show a word. */
    private fun unlabelled(view: View): List<String> = when (view) {
        is TabLayout -> (0 until view.tabCount).filter { view.getTabAt(it)!!.text.isNullOrEmpty() }.map { "tab $it" }
        is Button -> if (view !is CompoundButton && view.text.isNullOrEmpty()) listOf(view.resources.getResourceEntryName(view.id)) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { unlabelled(view.getChildAt(it)) }
        else -> emptyList()
    }
}
