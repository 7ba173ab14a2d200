/*
 * Shows the beam history list next to the beam settings, and writes each setting change from the
 * list's callbacks straight into the shared beam and player repositories. Each time the view
 * model's history emits, a new adapter is built and this activity becomes its click listener.
 * Changes that alter what gets beamed set boolean flags. Both the close button and back press
 * return those flags to the caller in a RESULT_OK intent before finishing. Topic editing runs in a
 * separate activity launched for a result.
 */
package fm.app.moonbeam.ui.beamControls

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.BeamControlsRecyclerClickListener
import fm.app.moonbeam.data.enums.PlayerOptionType
import fm.app.moonbeam.data.enums.PlayingState
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.BeamRepository
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.viewmodels.BeamHistoryViewModel
import fm.app.moonbeam.databinding.ActivityBeamControlsBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.ui.player.PlayerOptionSelectorBottomSheet
import fm.app.moonbeam.utils.Constants

class BeamControlsActivity : BaseActivity(), BeamControlsRecyclerClickListener {

    private lateinit var binding: ActivityBeamControlsBinding
    /**
     * These flags only ever turn true while the screen is open, and are sent back on exit so the
     * caller knows what changed.
     */
    private var isTopicUpdated = false
    private var isContentFilterUpdated = false
    private var isExcludePopularUpdated = false
    private var isBeamHistoryClipPlayed = false
    private val playerRepository = PlayerRepository.getInstance()
    private val beamRepository = BeamRepository.getInstance()
    private val viewModel: BeamHistoryViewModel by viewModels()

    // Refreshes the topics row after returning from topic editing
    private val editTopicCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // If the edit is cancelled, neither the row nor the flag changes.
                binding.rvBeamHistory.adapter?.notifyItemChanged(0)
                isTopicUpdated = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setObservers and setListeners run, because both of their
        // callbacks use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_beam_controls)
        registerConnectivityBroadcastReceiver()
        setObservers()
        setListeners()
    }

    /**
     * Super is not called here, so the result intent is always set before the activity finishes.
     */
    override fun onBackPressed() {
        setDataAndNavigateBack()
    }

    private fun setObservers() {

        // Null emissions are skipped, and each non-null list is copied into a new mutable list for
        // a new adapter.
        viewModel.beamHistory.observe(this) { beamClipList ->
            beamClipList?.let {
                setBeamHistoryRecyclerView(it.toMutableList())
            }
        }
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            setDataAndNavigateBack()
        }
    }

    private fun setDataAndNavigateBack() {
        val intent = Intent()
        intent.putExtra(Constants.IS_TOPIC_UPDATED, isTopicUpdated)
        intent.putExtra(Constants.IS_CONTENT_FILTER_UPDATED, isContentFilterUpdated)
        intent.putExtra(Constants.IS_EXCLUDE_POPULAR_UPDATED, isExcludePopularUpdated)
        intent.putExtra(Constants.IS_BEAM_HISTORY_CLIP_PLAYED, isBeamHistoryClipPlayed)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun setBeamHistoryRecyclerView(list: MutableList<Clip>) {
        binding.rvBeamHistory.apply {
            val beamHistoryAdapter = BeamControlsAdapter(list)
            beamHistoryAdapter.listener = this@BeamControlsActivity
            this.adapter = beamHistoryAdapter

            val dividerItemDecoration =
                DividerItemDecoration(this@apply.context, DividerItemDecoration.VERTICAL)
            val drawable = ColorDrawable(this.getCompatColor(R.color.colorSeparator))
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
        }

    }


    // * Beam History Clip Interactions
    override fun onBeamHistoryItemClicked(clip: AudioSourceObject) {
        // The whole current history is passed as the queue along with the clicked clip, labelled
        // with the beam history string. The playing state is set before the player activity opens.
        PlayerRepository.getInstance().updateCurrentData(
            false, clip,
            viewModel.beamHistory.value, false,
            getString(R.string.beam_history)
        )

        PlayerRepository.getInstance().setPlayingState(PlayingState.PLAYING)
        startClipPlayerActivity()
        // This tells the caller on return that playback moved to a history clip.
        isBeamHistoryClipPlayed = true
    }

    override fun onEditTopicsClicked() {
        val intent = Intent(this, SelectTopicActivity::class.java)
        intent.putExtra(Constants.IS_EDIT_TOPIC, true)
        editTopicCallback.launch(intent)
    }

    override fun onBeamPlaySpeedChanged(speed: Float) {
        // The new speed is stored before updateDefaultPlaybackSpeed is called.
        beamRepository.beamSpeed = speed
        playerRepository.updateDefaultPlaybackSpeed()
    }

    override fun onExplicitContentStateChanged(enable: Boolean) {
        beamRepository.filterExplicitContent = enable
        // Player data is cleared only while it is beaming, so a non-beam session is left alone.
        // Beam data is cleared in every case.
        if (playerRepository.isBeaming) playerRepository.clearData()
        beamRepository.clearData()
        isContentFilterUpdated = true
    }

    override fun onAutoplayStateChanged(enable: Boolean) {
        // Autoplay only changes the stored preference. It clears no data and sets no result flag.
        beamRepository.beamAutoplay = enable
    }

    override fun onExcludePopularShowsStateChanged(enable: Boolean) {
        beamRepository.excludePopularShows = enable
        // This follows the same clearing rule as the explicit-content filter.
        if (playerRepository.isBeaming) playerRepository.clearData()
        beamRepository.clearData()
        isExcludePopularUpdated = true
    }

    override fun onSleepTimerClickListener() {
        val bottomSheet = PlayerOptionSelectorBottomSheet.newInstance(
            PlayerOptionType.SLEEP,
            true
        )
        openBottomSheet(bottomSheet)
    }

    override fun onListenDownloadedEpisodesClicked() {
        // The inherited handler runs first, and the dashboard navigation follows.
        super.onListenDownloadedEpisodesClicked()
        navigateToDownloadedEpisodesFragment()
    }

    override fun navigateToDownloadedEpisodesFragment() {
        // Downloaded episodes are reached through the dashboard activity, with true passed to it.
        navigateToDashboardActivity(true)
    }
}
