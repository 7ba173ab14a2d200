/*
 * Screen with a single feedback button. It inflates its data-binding layout in onCreateView and,
 * once the view exists, wires the button to MiscUtils.sendFeedback with the fragment's context.
 * BaseFragment receives the analytics screen name, title resource and layout resource through the
 * overridden getters.
 */
package fm.app.moonbeam.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fm.app.moonbeam.R
import fm.app.moonbeam.analytics.AnalyticsKeys
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.databinding.FragmentFeedbackBinding
import fm.app.moonbeam.utils.MiscUtils

class FeedbackFragment : BaseFragment() {

    private lateinit var binding: FragmentFeedbackBinding

    companion object {

        fun newInstance(): FeedbackFragment {
            val fragment = FeedbackFragment()
            return fragment
        }
    }

    override fun getScreenName(): AnalyticsKeys.ScreenName {
        return AnalyticsKeys.ScreenName.FEEDBACK_VIEW
    }

    override fun getTitleResId(): Int? {
        return R.string.library
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentFeedbackBinding.inflate(inflater)
        // Lets LiveData-backed expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFeedback.setOnClickListener {
            // context is null once the fragment is detached, so a late click does nothing.
            context?.let { it1 -> MiscUtils.sendFeedback(it1) }
        }
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_feedback
    }
}
