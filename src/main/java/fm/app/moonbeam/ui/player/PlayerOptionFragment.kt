/*
 * Shows a full-screen, title-less dialog of player options taken from MoreOption, trims that list
 * by an argument and by the current audio source's download state, and acts on taps. newInstance
 * stores the mark-as-played flag in the arguments, and onViewCreated then builds the list and
 * wires the listeners. Taps come back through onClickItem, which either opens a selector bottom
 * sheet or acts on the current source and dismisses. The view model is shared with the hosting
 * activity, so currentAudioSrc is whatever that activity's player holds.
 */
package fm.app.moonbeam.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.data.enums.MoreOption
import fm.app.moonbeam.data.enums.PlayerOptionType
import fm.app.moonbeam.data.models.AudioSourceObject
import fm.app.moonbeam.data.models.Clip
import fm.app.moonbeam.data.repositories.LibraryRepository
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.FragmentPlayerOptionBinding
import fm.app.moonbeam.playerUtils.AudioUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerOptionFragment : DialogFragment(), ItemClickListener<BaseOption> {

    // region Variables
    private lateinit var binding: FragmentPlayerOptionBinding
    /**
     * Scoped to the activity, so the dialog sees the same current source as the player screen.
     */
    private val viewModel: PlayerViewModel by activityViewModels()
    private val playerOptionAdapter: MoreOptionsAdapter by lazy { MoreOptionsAdapter() }
    /**
     * Read lazily from the arguments; it is false when the fragment was built without arguments.
     */
    private val shouldShowMarkAsPlayed: Boolean by lazy {
        arguments?.getBoolean(ARG_SHOW_MARK_AS_PLAYED) ?: false
    }
    // endregion

    // region Companion
    companion object {
        /**
         * The same key is used for writing in newInstance and reading in shouldShowMarkAsPlayed,
         * so both must keep using this constant.
         */
        private const val ARG_SHOW_MARK_AS_PLAYED = "ARG_SORT_OPTION"
        fun newInstance(showMarkAsPlayed: Boolean = false): PlayerOptionFragment {
            val fragment = PlayerOptionFragment()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_MARK_AS_PLAYED, showMarkAsPlayed)
            fragment.arguments = args
            return fragment
        }
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a no-title theme, so the dialog covers the screen instead of floating.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerOptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setData()
        setListeners()
    }
    // endregion

    // region Private Helpers
    private fun setViews() {
        binding.rvMoreOption.apply {
            adapter = playerOptionAdapter
            setHasFixedSize(true)
        }
    }

    private fun setData() {
        // Starts from every enum value and removes the ones that don't apply.
        val playerOption = MoreOption.values().toMutableList()
        if (shouldShowMarkAsPlayed.not()) {
            playerOption.remove(MoreOption.MARK_AS_PLAYED)
        }

        // DOWNLOAD_EPISODE stays only for an AudioSourceObject that is neither downloaded nor
        // downloading. A null or other source drops it through the else branch.
        when (viewModel.currentAudioSrc.value) {
            is AudioSourceObject -> {
                val audioSrc = viewModel.currentAudioSrc.value as AudioSourceObject
                if (AudioUtil.getDownloadTracker(requireContext()).isDownloaded(audioSrc)) {
                    playerOption.remove(MoreOption.DOWNLOAD_EPISODE)
                } else if (AudioUtil.getDownloadTracker(requireContext()).isDownloading(audioSrc)) {
                    playerOption.remove(MoreOption.DOWNLOAD_EPISODE)
                }
            }
            else -> {
                playerOption.remove(MoreOption.DOWNLOAD_EPISODE)
            }
        }

        // A read-only copy is submitted, so the adapter doesn't hold the list edited above.
        playerOptionAdapter.submitList(playerOption.toList())
    }

    private fun setListeners() {
        // Set after the list is submitted. From here on, taps reach onClickItem.
        playerOptionAdapter.listener = this
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
    // endregion

    // region ItemClickListener
    override fun onClickItem(item: BaseOption) {
        when (item) {
            // Speed and sleep leave this dialog open. If the activity isn't a BaseActivity,
            // nothing opens.
            MoreOption.PLAYS_SPEED -> {
                (activity as? BaseActivity)?.openBottomSheet(
                    PlayerOptionSelectorBottomSheet.newInstance(
                        PlayerOptionType.SPEED
                    )
                )
            }
            MoreOption.SLEEP_TIMER -> {
                (activity as? BaseActivity)?.openBottomSheet(
                    PlayerOptionSelectorBottomSheet.newInstance(
                        PlayerOptionType.SLEEP
                    )
                )
            }
            MoreOption.MARK_AS_PLAYED -> {
                when (viewModel.currentAudioSrc.value) {
                    is AudioSourceObject -> {
                        val audioSrc = viewModel.currentAudioSrc.value as AudioSourceObject
                        // The flag is set in memory first. The write then runs on IO in a scope
                        // not tied to this fragment, so it continues after dismiss.
                        audioSrc.setItemFinished(true)
                        CoroutineScope(Dispatchers.IO).launch {
                            LibraryRepository.getInstance().updateFinishedAudioSrc(audioSrc)
                        }
                    }
                }
                // Dismisses even when there was no AudioSourceObject to mark.
                dismiss()
            }
            MoreOption.DOWNLOAD_EPISODE -> {
                when (viewModel.currentAudioSrc.value) {
                    is AudioSourceObject -> {
                        val audioSrc = viewModel.currentAudioSrc.value as AudioSourceObject
                        // A non-clip source is downloaded as itself.
                        if (audioSrc is Clip)
                            // A clip downloads its whole episode, if it has one
                            audioSrc.episode?.let {
                                AudioUtil.getDownloadTracker(requireContext()).startDownload(it)
                            }
                        else
                            AudioUtil.getDownloadTracker(requireContext()).startDownload(audioSrc)

                    }
                }
                dismiss()
            }
        }
    }
    // endregion
}
