/*
 * Shows every topic from the repository and lets the user pick favourites, starting from a copy of
 * the saved favourites held in a mutable map. The adapter holds that same map, draws rows from it
 * and reports row taps back through the click listener. Subtopic edits come back from a second
 * screen as an activity result. Saving goes through the view model, and once its topic list emits
 * a non-null value the screen closes, opening the loading screen unless in edit mode.
 */
package fm.app.moonbeam.ui.beamControls

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.SelectTopicClickListener
import fm.app.moonbeam.data.models.Topic
import fm.app.moonbeam.data.repositories.TopicRepository
import fm.app.moonbeam.data.viewmodels.TopicViewModel
import fm.app.moonbeam.databinding.ActivitySelectTopicBinding
import fm.app.moonbeam.extensions.isSame
import fm.app.moonbeam.extensions.startActivity
import fm.app.moonbeam.extensions.updateScreenTouchAbility
import fm.app.moonbeam.ui.activities.LoadingActivity
import fm.app.moonbeam.utils.Constants
import kotlin.comparisons.compareBy

class SelectTopicActivity : BaseActivity(), SelectTopicClickListener {

    private lateinit var binding: ActivitySelectTopicBinding

    private var isEditTopic = false

    /**
     * Built with the same map instance this activity mutates, so after a selection change the row
     * only needs a notifyItemChanged to redraw.
     */
    private val beamTopicAdapter by lazy {
        SelectTopicAdapter(selectedTopicListMap)
    }

    private val viewModel: TopicViewModel by viewModels()

    /**
     * A copy of the saved favourites, so selections stay local until saved and
     * isSelectedTopicUpdated can compare them with the originals.
     */
    private val selectedTopicListMap: HashMap<String, List<String>> by lazy {
        HashMap(viewModel.getFavouriteTopicsMap())
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts. If the subtopic
     * array cannot be read it becomes empty, and the topic is then deselected.
     */
    private val editSubTopicCallback =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val topicName = result.data?.extras?.get(Constants.TOPIC_MAIN_NAME) as String
                val selectedSubTopics = try {
                    (result.data?.extras?.get(Constants.TOPIC_SELECTED) as Array<String>)
                } catch (e: Exception) {
                    emptyArray()
                }
                updateItem(topicName, selectedSubTopics)
                updateContinueButton()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only a Boolean true turns on edit mode; a missing extra means first-time selection.
        isEditTopic = intent.extras?.get(Constants.IS_EDIT_TOPIC) == true
        setObservers()
        setViews()
        setListeners()
        updateContinueButton()
    }

    /**
     * An empty result removes the topic and redraws its row as unselected. A non-empty result only
     * replaces that topic's subtopic list and does not redraw the row.
     */
    private fun updateItem(topicName: String, selectedSubTopics: Array<String>) {
        if (selectedSubTopics.isEmpty()) {
            selectedTopicListMap.remove(topicName)
            val index =
                beamTopicAdapter.currentList.indexOfFirst { it.first == topicName }
            beamTopicAdapter.notifyItemChanged(index)
        } else {
            selectedTopicListMap[topicName] = selectedSubTopics.toList()
        }
    }

    private fun setObservers() {
        setMessageObserver(viewModel)
        viewModel.showLoader.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
            updateScreenTouchAbility(it)
        }
        // Any non-null emission is treated as a completed save.
        viewModel.topicList.observe(this) {
            if (it == null) return@observe
            if (!isEditTopic) {
                startActivity(LoadingActivity::class.java)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            }
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setViews() {
        binding.apply {
            btnClose.visibility = if (isEditTopic) View.VISIBLE else View.INVISIBLE
            btnContinue.setText(if (isEditTopic) R.string.save else R.string.continue_)
            txtTitle.setText(if (isEditTopic) R.string.edit_topics else R.string.select_topics)
            txtDescription.setText(
                if (isEditTopic) R.string.edit_topics_description
                else R.string.select_topic_description
            )
            rvTopics.adapter = beamTopicAdapter
            beamTopicAdapter.isEditTopic = isEditTopic
            // Selected topics first, then alphabetically by name
            beamTopicAdapter.submitList(TopicRepository.getInstance().topicMap.map {
                it.toPair()
            }.sortedWith(compareBy({
                // False sorts before true, so topics already in the map come first.
                isAbsentFromFavoriteList(it.first)
            }, {
                it.first
            })))
        }
    }

    private fun setListeners() {
        binding.apply {
            btnClose.setOnClickListener {
                finish()
            }
            btnContinue.setOnClickListener {
                viewModel.saveTopics(selectedTopicListMap)
            }
        }
        // Set after the adapter is attached, so taps reach onClickItem and onClickEdit.
        beamTopicAdapter.listener = this
    }

    private fun updateContinueButton() {
        binding.apply {
            // At least three topics must be selected, and the selection must differ from the saved one
            val isEnabled = selectedTopicListMap.size >= Constants.BEAM_TOPIC_MIN_LIMIT
            btnContinue.isEnabled = isEnabled && isSelectedTopicUpdated()
            // The hint depends only on the minimum count, not on whether the selection changed.
            txtHint.visibility = if (isEnabled) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun isSelectedTopicUpdated(): Boolean {
        // Sizes are checked first, then key sets, then values. Example: saved {A, B, C} and
        // selected {A, B, D} have equal sizes but different keys, so the result is true.
        return (selectedTopicListMap.size != viewModel.getFavouriteTopicsMap().size
                || selectedTopicListMap.keys != viewModel.getFavouriteTopicsMap().keys
                || !(selectedTopicListMap.values.isSame(viewModel.getFavouriteTopicsMap().values)))
    }

    private fun isAbsentFromFavoriteList(item: String): Boolean {
        return !selectedTopicListMap.containsKey(item)
    }

    /**
     * Toggles the topic. Selecting it stores all of its subtopics, and deselecting it removes the
     * entry.
     */
    override fun onClickItem(item: Pair<String, Topic>) {
        if (isAbsentFromFavoriteList(item.first)) {
            selectedTopicListMap[item.first] = item.second.subtopics.toList()
        } else {
            selectedTopicListMap.remove(item.first)
        }
        // indexOf finds the row by Pair equality with the submitted list item. The Unit payload
        // asks the adapter for a partial rebind of that row.
        beamTopicAdapter.notifyItemChanged(beamTopicAdapter.currentList.indexOf(item), Unit)
        updateContinueButton()
    }

    override fun onClickEdit(item: Pair<String, Topic>) {
        val intent = Intent(this, SubTopicActivity::class.java)
        intent.putExtra(Constants.TOPIC_MAIN_NAME, item.first)
        // Sends the topic's current subtopics, or null if the topic is not selected.
        intent.putExtra(Constants.TOPIC_SELECTED, selectedTopicListMap[item.first]?.toTypedArray())
        editSubTopicCallback.launch(intent)
    }
}
