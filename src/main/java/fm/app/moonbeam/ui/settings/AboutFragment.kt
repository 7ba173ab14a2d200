/*
 * Shows the about screen. setViews builds a paragraph from a formatted string resource with two
 * names filled in, then makes each name a link that opens a web page. The back button returns
 * through the activity.
 */
package fm.app.moonbeam.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.databinding.FragmentAboutBinding
import fm.app.moonbeam.extensions.getString
import fm.app.moonbeam.extensions.getWebOpeningClickListener
import fm.app.moonbeam.extensions.makeLinks

class AboutFragment : BaseFragment() {

    /**
     * Set in onCreateView, so setViews, which reads it, can only run after the view is inflated.
     */
    private lateinit var binding: FragmentAboutBinding

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAboutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()

        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setViews() {
        // The same strings are passed to makeLinks below, so the text that gets linked is exactly
        // the text placed in the paragraph.
        val partnerName = context.getString(R.string.paul_english)
        val consultantName = context.getString(R.string.arbisoft)

        binding.txtAboutDetail.text = context?.getString(R.string.text_about, partnerName, consultantName)
        // This runs after the text is set, because the links are placed within the paragraph that
        // is already shown.
        binding.txtAboutDetail.makeLinks(
                partnerName to activity.getWebOpeningClickListener("http://www.partner.example"),
                consultantName to activity.getWebOpeningClickListener("http://consultant.example")
        )
    }

    override fun getViewResourceId() = R.layout.fragment_about
}
