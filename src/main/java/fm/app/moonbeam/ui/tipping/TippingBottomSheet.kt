/*
 * Shows a bottom sheet offering three fixed tip amounts. It reads the podcast from a TipViewModel
 * shared with the host activity to fill the prompt text. Each tip button passes an option key to
 * that view model's tipping flow and then dismisses the sheet.
 */
package fm.app.moonbeam.ui.tipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.data.viewmodels.TipViewModel
import fm.app.moonbeam.databinding.BottomSheetTippingBinding
import fm.app.moonbeam.extensions.getCompatDrawable

class TippingBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: BottomSheetTippingBinding
    /**
     * activityViewModels scopes the view model to the activity, so the podcast read here and the
     * flow started here are on the instance the activity uses.
     */
    private val viewModel: TipViewModel by activityViewModels()

    companion object {
        fun newInstance(): TippingBottomSheet = TippingBottomSheet()
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here and read by onViewCreated and setListeners, so both must run
        // after onCreateView.
        binding = BottomSheetTippingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the sheet fully expanded rather than at a peek height.
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        view.background = getCompatDrawable(R.drawable.bg_episode_detail)
        setListeners()

        // Provide a safe fallback if podcast or title is somehow null
        val podcastTitle = viewModel.podcast?.title ?: "This Podcast"
        binding.tvTipPrompt.text = getString(R.string.tip_description, podcastTitle)
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The key strings "1_usd", "5_usd" and "10_usd" are the only thing that tells the three
        // options apart; dismiss runs once startTippingFlow returns.
        binding.btnTipOpt1Usd.setOnClickListener {
            viewModel.startTippingFlow("1_usd")
            dismiss()
        }

        binding.btnTipOpt5Usd.setOnClickListener {
            viewModel.startTippingFlow("5_usd")
            dismiss()
        }

        binding.btnTipOpt10Usd.setOnClickListener {
            viewModel.startTippingFlow("10_usd")
            dismiss()
        }
    }
}
