/*
 * Shows a bottom-sheet menu for downloaded episodes: a switch for the "auto_delete_played"
 * preference and two bulk-delete actions that report to the listener. onCreateView inflates the
 * layout, expands the sheet, seeds the switch from preferences and wires the click handlers.
 * onViewCreated then applies the delete-option visibility. The visibility flag can be set before
 * or after the view exists, because setShouldShowDeleteOptions only stores it until a binding is
 * available.
 */
package fm.app.moonbeam.ui.library.episodeTab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.callbacks.EpisodeDownloadedMenuListener
import fm.app.moonbeam.databinding.BottomSheetEpisodeDownloadMenuBinding
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.utils.PreferencesManager

class EpisodeDownloadedMenuBottomSheet(
    private val listener: EpisodeDownloadedMenuListener,
    private var shouldShowDeleteOptions: Boolean = true,
) : BaseBottomSheetFragment() {

    companion object {
        fun newInstance(listener: EpisodeDownloadedMenuListener): EpisodeDownloadedMenuBottomSheet {
            return EpisodeDownloadedMenuBottomSheet(
                listener = listener,
            )
        }
    }

    private lateinit var binding: BottomSheetEpisodeDownloadMenuBinding

    /**
     * Stores the flag and reapplies visibility only once binding exists. Before onCreateView,
     * onViewCreated applies the stored value instead, since calling setViews earlier would throw
     * on the uninitialized lateinit binding.
     */
    fun setShouldShowDeleteOptions(shouldShowDeleteOptions: Boolean) {
        this.shouldShowDeleteOptions = shouldShowDeleteOptions

        if (::binding.isInitialized) {
            setViews()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_episode_download_menu,
            container,
            false
        )

        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)

        // The switch is seeded before setListeners attaches its change listener, so this initial
        // assignment does not write the preference back.
        binding.switchAutoPlay.isChecked = PreferencesManager.getBoolean("auto_delete_played")

        binding.parent.background = getCompatDrawable(R.drawable.bg_episode_detail)

        setListeners()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setViews()
    }

    /**
     * Toggles both delete rows together with separators 2 and 3, so the separators never remain
     * without their rows. It needs binding to be initialized.
     */
    private fun setViews() {
        if (shouldShowDeleteOptions) {
            binding.tvDeleteAllPlayedEpisodes.visibility = View.VISIBLE
            binding.tvDeleteAllDownloadedEpisodes.visibility = View.VISIBLE
            binding.separator2.visibility = View.VISIBLE
            binding.separator3.visibility = View.VISIBLE
        } else {
            binding.tvDeleteAllPlayedEpisodes.visibility = View.GONE
            binding.tvDeleteAllDownloadedEpisodes.visibility = View.GONE
            binding.separator2.visibility = View.GONE
            binding.separator3.visibility = View.GONE
        }
    }

    private fun setListeners() {
        // Each toggle is written straight to the same key that onCreateView reads, so the switch
        // shows the stored value the next time the sheet opens.
        binding.switchAutoPlay.setOnCheckedChangeListener { _, isChecked ->
            PreferencesManager.setBoolean("auto_delete_played", isChecked)
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Both delete actions call the listener first and then dismiss, so the sheet itself
        // performs no deletion.
        binding.tvDeleteAllPlayedEpisodes.setOnClickListener {
            listener.onDeleteAllPlayedEpisodesClicked()
            dismiss()
        }

        binding.tvDeleteAllDownloadedEpisodes.setOnClickListener {
            listener.onDeleteAllDownloadedEpisodesClicked()
            dismiss()
        }
    }


    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
