package fm.app.moonbeam.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.tabs.TabLayout
import fm.app.moonbeam.R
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
        val files = File("src/main/res/layout").listFiles()!!.sortedBy { it.name }
        assertEquals(95, files.size)
        // The one layout without a binding class (not a data-binding layout), inflated plainly.
        val plain = listOf("item_clip_player_skeleton")
        val failures = mutableListOf<String>()
        for (file in files) {
            val name = file.name.removeSuffix(".xml")
            val id = R.layout::class.java.getField(name).getInt(null)
            val merge = file.readText().contains("<merge")
            try {
                if (name in plain) {
                    inflater.inflate(id, FrameLayout(context), false)
                    continue
                }
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), merge)
                    ?: throw AssertionError("no binding")
                val expected = "fm.app.moonbeam.databinding." +
                    name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                if (!Class.forName(expected).isInstance(binding)) throw AssertionError("is ${binding.javaClass.name}")
                unlabelled(binding.root).forEach { failures += "$name: $it has no text" }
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
                failures += "$name: $e ${generateSequence(e.cause) { it.cause }.lastOrNull() ?: ""}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    /** Plain buttons and tabs show a word. */
    private fun unlabelled(view: View): List<String> = when (view) {
        is TabLayout -> (0 until view.tabCount).filter { view.getTabAt(it)!!.text.isNullOrEmpty() }.map { "tab $it" }
        is Button -> if (view !is CompoundButton && view.text.isNullOrEmpty()) listOf(view.resources.getResourceEntryName(view.id)) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { unlabelled(view.getChildAt(it)) }
        else -> emptyList()
    }
}
