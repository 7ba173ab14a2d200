/*
 * Lets the user pick subtopics of one main topic, whose name and any already selected subtopics
 * arrive as intent extras. The main Topic is looked up lazily, once, from TopicRepository by that
 * name, and then builds one checkable chip per subtopic, pre-checked when its text is in the
 * passed array. The close button and back press both return RESULT_OK with the main name and the
 * texts of the checked chips, in chip order. mainTopicName must be set before mainTopic is first
 * read, which onCreate ensures by reading extras before calling setViews.
 */
package fm.app.moonbeam.ui.beamControls

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import com.google.android.material.chip.Chip
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.data.models.ColorScheme
import fm.app.moonbeam.data.models.Topic
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.databinding.ActivitySubTopicBinding
import fm.app.moonbeam.extensions.capitalizeWords
import fm.app.moonbeam.extensions.colorText
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.utils.Constants

class SubTopicActivity : BaseActivity() {
    /**
     * The lookup runs on first access and is cached, so reading this before mainTopicName is
     * assigned would fix it to the result for an empty name.
     */
    private val mainTopic: Topic? by lazy { TopicRepository.getInstance().topicMap[mainTopicName] }
    private var mainTopicName = ""
    private var selectedSubTopics = arrayOf<String>()
    private lateinit var binding: ActivitySubTopicBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubTopicBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The launching intent must carry this extra as a String.
        mainTopicName = intent.extras?.get(Constants.TOPIC_MAIN_NAME) as String
        // Any exception here, such as a missing extra or a different type, leaves the array empty,
        // so no chip starts checked.
        selectedSubTopics = try {
            intent.extras?.get(Constants.TOPIC_SELECTED) as Array<String>
        }catch (e:Exception){
            emptyArray()
        }
        setViews()

        binding.btnClose.setOnClickListener {
            setDataAndNavigateBack()
        }
    }

    /**
     * Back returns the same result as the close button, so the current choice is always sent back.
     */
    override fun onBackPressed() {
        setDataAndNavigateBack()
    }

    private fun setDataAndNavigateBack(){
        val returnIntent = Intent()
        returnIntent.putExtra(Constants.TOPIC_MAIN_NAME, mainTopicName)
        returnIntent.putExtra(Constants.TOPIC_SELECTED, checkItems.toTypedArray())
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Recomputed on each access by walking the chip group's children in order; every child is cast
     * to Chip.
     */
    private val checkItems: List<String>
        get() {
            return binding.chipGroupTopic
                    .children
                    .filter { (it as Chip).isChecked }
                    .map { (it as Chip).text.toString() }
                    .toList()
        }

    private fun setViews() {
        val title = mainTopicName.capitalizeWords()
        binding.txtTitle.text = getString(R.string.sub_topic_title, title)
        binding.txtDescription.text = getString(R.string.sub_topic_description, title)
        // The title words inside the description are coloured with the topic's background colour;
        // with no topic found the colour passed is null.
        binding.txtDescription.colorText(title, color = mainTopic?.color_scheme?.getBackgroundColor(this@SubTopicActivity))

        setTopicsChips()
    }

    private fun setTopicsChips() {
        // If no topic matched the name, no chips are added.
        mainTopic?.subtopics?.forEach {
            binding.chipGroupTopic.addView(createChip(it))
        }
    }

    private fun createChip(topic: String): Chip {
        // A default ColorScheme is used when the topic is missing.
        val scheme: ColorScheme = mainTopic?.color_scheme ?: ColorScheme()
        return Chip(this)
                .also {
                    it.typeface = ResourcesCompat.getFont(this, R.font.font_markot_bold)
                    it.textSize = 14f
                    it.isCheckable = true
                    it.setTextColor(
                            getColorStateList(
                                    uncheckedColor = it.getCompatColor(R.color.white),
                                    checkedColor = scheme.getContrastColor(it.context)
                            )
                    )
                    it.isCheckedIconVisible = false
                    it.chipBackgroundColor = getColorStateList(
                            uncheckedColor = it.getCompatColor(R.color.colorUnselectedTopic),
                            checkedColor = scheme.getBackgroundColor(it.context))
                    it.setEnsureMinTouchTargetSize(false)
                    it.text = topic
                    // Exact string match: a passed "Jazz" checks only a chip whose text is exactly
                    // "Jazz".
                    it.isChecked = selectedSubTopics.find { it == topic } != null
                }
    }

    private fun getColorStateList(uncheckedColor: Int, checkedColor: Int): ColorStateList {

        // ColorStateList uses the first state set that matches, in order. An unchecked chip
        // matches the first entry and gets uncheckedColor. A checked chip fails the first entry
        // and matches the second, so it gets checkedColor.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked))

        val colors = intArrayOf(
                uncheckedColor,
                checkedColor)

        return ColorStateList(states, colors)
    }

}
