/*
 * A bottom sheet that shows the description of the audio item currently held in
 * PlayerRepository.currentAudioSrc. It opens fully expanded and is tinted with that item's color
 * scheme. onCreateView inflates the binding, and onViewCreated then expands the sheet, sets its
 * background, fills the views and wires the close button. If the repository holds no current item,
 * setViews does nothing, so the text and colors stay as the layout defines them.
 */
package fm.app.moonbeam.ui.player

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.databinding.BottomSheetEpisodeDetailBinding
import fm.app.moonbeam.extensions.getCompatDrawable
import fm.app.moonbeam.extensions.setColorFilter
import fm.app.moonbeam.utils.MiscUtils

class DescriptionBottomSheet : BaseBottomSheetFragment() {

    companion object {
        /**
         * Takes no arguments, because the content is read from the repository when the view is
         * created rather than passed in.
         */
        fun newInstance(): DescriptionBottomSheet {
            return DescriptionBottomSheet()
        }
    }

    private lateinit var binding: BottomSheetEpisodeDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetEpisodeDetailBinding.inflate(inflater)
        // Lets the data-binding layout observe LiveData against this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        // Set before setViews, because setViews tints view.background with the item's contrast
        // color.
        view.background = getCompatDrawable(R.drawable.bg_episode_detail)
        setViews(view)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Applies the app's bottom-sheet dialog style to this sheet.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    private fun setViews(view: View) {
        PlayerRepository.getInstance().currentAudioSrc.value?.let {
            binding.apply {
                // Caps the text box at half the screen height so a long description scrolls inside
                // it instead of growing the sheet.
                tvDescription.height = MiscUtils.screenHeight/2
                tvDescription.text = it.itemDescription
                tvDescription.movementMethod = ScrollingMovementMethod()
            }

            // The same color scheme supplies both the text and icon color and the contrast color
            // used to tint the background.
            val colorScheme = it.itemColorScheme
            val episodeDetailTextColors = colorScheme.getEpisodeDetailTextColor(requireContext())
            updateColor(episodeDetailTextColors)

            view.background?.let { background ->
                val contrastColor = colorScheme.getContrastColor(requireContext())
                background.setColorFilter(contrastColor)
            }

            // This replaces the ScrollingMovementMethod set above. LinkMovementMethod extends
            // ScrollingMovementMethod, so the text still scrolls and its links become tappable.
            binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Gives the close icon, the title and the description one shared color.
     */
    private fun updateColor(color: Int) {
        binding.apply {
            btnClose.setColorFilter(color)
            txtTitle.setTextColor(color)
            tvDescription.setTextColor(color)
        }
    }

}
