/*
 * Shows a bottom sheet listing either playback speed or sleep timer choices and hands the tapped
 * choice to the shared player repository. The option type and a clip-player flag travel in the
 * fragment arguments built by newInstance and are read lazily on first use. In onViewCreated the
 * sheet expands, the list is wired to the adapter, the repository's current value becomes the
 * checked row and the option list is submitted. A tap calls back into playerOptionListener, which
 * updates the repository and dismisses the sheet.
 */
package fm.app.moonbeam.ui.player

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.data.enums.PlayerOptionType
import fm.app.moonbeam.data.enums.SleepOption
import fm.app.moonbeam.data.enums.SpeedOption
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.databinding.BottomSheetPlayerOptionSelectorBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.getEnum
import fm.app.moonbeam.extensions.putEnum

/**
 * Used to display user selectable player options - playback speed and sleep timer
 */
class PlayerOptionSelectorBottomSheet : BaseBottomSheetFragment() {

    //region Variables

    private lateinit var binding: BottomSheetPlayerOptionSelectorBinding

    /**
     * The same shared instance supplies the current speed and sleep timer for the checkmark and
     * receives the user's new choice.
     */
    private val playerRepository: PlayerRepository by lazy {
        PlayerRepository.getInstance()
    }
    /**
     * Falls back to SPEED when there are no arguments or the name lookup returns null, so a sheet
     * created without newInstance still shows speeds.
     */
    private val optionType: PlayerOptionType by lazy {
        arguments?.getEnum(ARG_OPTION_TYPE) {
            PlayerOptionType.findByName(it)
        } ?: PlayerOptionType.SPEED
    }
    /**
     * Defaults to false when absent, which gives the episode-player variant of the sleep list.
     */
    private val isCLipPlayer: Boolean by lazy {
        arguments?.getBoolean(ARG_IS_CLIP_PLAYER, false) ?: false
    }

    private val playerOptionAdapter: PlayerOptionsAdapter by lazy { PlayerOptionsAdapter() }
    /**
     * Dispatches on the option's concrete type to the matching repository setter. Any other
     * BaseOption only dismisses. Every tap closes the sheet, so one choice is made per opening.
     */
    private val playerOptionListener = object : ItemClickListener<BaseOption> {
        override fun onClickItem(item: BaseOption) {
            when (item) {
                is SpeedOption -> {
                    playerRepository.setPlaybackSpeed(item)
                }
                is SleepOption -> {
                    playerRepository.setSleepTimer(item)
                }
            }

            dismiss()
        }
    }

    //endregion Variables

    //region Overridden Methods

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetPlayerOptionSelectorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opening fully expanded shows the whole list without the user having to drag the sheet
        // up.
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        setViews()
        setData()

        // Rows take this listener when they are bound. Rows bound while it is still null ignore
        // taps until they are bound again.
        playerOptionAdapter.listener = playerOptionListener
    }

    //endregion Overridden Methods

    //region Private Methods

    private fun setData() {
        // selectedOption is set before submitList so the first bind already draws the checkmark.
        // Setting it does not rebind rows, so later repository changes do not show while the sheet
        // is open. Any other option type leaves the list empty.
        when (optionType) {
            PlayerOptionType.SPEED -> {
                playerOptionAdapter.selectedOption = playerRepository.currentSpeed.value
                playerOptionAdapter.submitList(SpeedOption.values().toList())
            }
            PlayerOptionType.SLEEP -> {
                playerOptionAdapter.selectedOption = playerRepository.currentSleepTimer.value

                // Exactly one "ends" entry is kept. A clip player drops WHEN_CURRENT_EPISODE_ENDS
                // and keeps WHEN_CURRENT_CLIP_ENDS. An episode player does the reverse.
                val options = SleepOption.values().toMutableList().apply {
                    if (isCLipPlayer) {
                        remove(SleepOption.WHEN_CURRENT_EPISODE_ENDS)
                    } else {
                        remove(SleepOption.WHEN_CURRENT_CLIP_ENDS)
                    }
                }

                playerOptionAdapter.submitList(options.toList())
            }
            else -> {
            }
        }
    }

    private fun setViews() = binding.run {
        rvOption.apply {
            adapter = playerOptionAdapter
            // The list's own size does not depend on its contents, so item changes skip a full
            // relayout of the RecyclerView.
            setHasFixedSize(true)

            // A vertical list gets horizontal divider lines between rows, painted light grey
            // instead of the theme default.
            addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(
                                ColorDrawable(getCompatColor(R.color.colorLightGrey))
                        )
                    }
            )
        }
    }

    //endregion Private Methods

    //region Public Methods

    companion object {

        private const val ARG_OPTION_TYPE = "ARG_OPTION_TYPE"
        private const val ARG_IS_CLIP_PLAYER = "ARG_IS_CLIP_PLAYER"

        /**
         * Stores both values in the arguments Bundle, which Android restores when it recreates the
         * fragment.
         */
        fun newInstance(
                type: PlayerOptionType,
                isClipPlayer: Boolean = false
        ): PlayerOptionSelectorBottomSheet =
                PlayerOptionSelectorBottomSheet().apply {
                    arguments = Bundle().apply {
                        putEnum(ARG_OPTION_TYPE, type)
                        putBoolean(ARG_IS_CLIP_PLAYER, isClipPlayer)
                    }
                }
    }

    //endregion Public Methods
}
