/*
 * A bottom sheet that lets the user close it, retry the connection, or switch to downloaded
 * episodes. newInstance creates it and stores the listener that receives the retry and downloaded
 * taps. The binding is inflated in onCreateView and then read in onViewCreated to wire the click
 * handlers, so the views exist before any listener is attached.
 */
package fm.app.moonbeam.connectivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.callbacks.NoInternetDialogClickListener
import fm.app.moonbeam.databinding.BottomSheetNoInternetBinding
import fm.app.moonbeam.extensions.getCompatDrawable

class NoInternetBottomSheet: BaseBottomSheetFragment() {
    private lateinit var binding: BottomSheetNoInternetBinding
    /**
     * Set only by newInstance; while it is null, the retry and downloaded-episodes taps do nothing
     * because of the safe calls.
     */
    private var listener: NoInternetDialogClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNoInternetBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the expanded state so the sheet opens at full height rather than partly shown.
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
        view.background = getCompatDrawable(R.drawable.bg_episode_detail)
        setListeners()
    }

    private fun setListeners(){
        // Closing only dismisses the sheet and does not notify the listener.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnReconnect.setOnClickListener {
            listener?.onRetryClicked()
        }
        binding.tvListenDownloaded.setOnClickListener {
            listener?.onListenDownloadedEpisodesClicked()
        }
    }

    companion object{
        fun newInstance(listener: NoInternetDialogClickListener): NoInternetBottomSheet{
            val fragment = NoInternetBottomSheet()
            fragment.listener = listener
            return fragment
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
