/*
 * Fills one intro page with an image and a title picked by its position. newInstance stores the
 * position in the fragment's arguments, and onCreateView inflates the binding and then applies the
 * matching pair of resources.
 */
package fm.app.moonbeam.ui.beam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.databinding.PageBeamIntroBinding

class BeamIntroPage : BaseFragment() {
    private lateinit var binding: PageBeamIntroBinding
    /**
     * Lazy, so it is read after the arguments are attached. A page with no arguments falls back to
     * 0, the first page.
     */
    private val position: Int by lazy { arguments?.getInt(ARG_POSITION) ?: 0 }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PageBeamIntroBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // This must run after the binding is assigned, because setViews writes straight into it.
        setViews()
        return binding.root
    }

    private fun setViews() {
        // Any position other than 0, 1 or 2 leaves the image and title as the layout sets them.
        when (position) {
            0 -> {
                binding.ivOnboard.setImageResource(R.drawable.ic_beam_intro)
                binding.ivOnboardTitle.text = getString(R.string.beam_intro)
            }
            1 -> {
                binding.ivOnboard.setImageResource(R.drawable.ic_beam_up)
                binding.ivOnboardTitle.text = getString(R.string.beam_up)
            }
            2 -> {
                binding.ivOnboard.setImageResource(R.drawable.ic_beam_down)
                binding.ivOnboardTitle.text = getString(R.string.beam_down)
            }
        }
    }

    override fun getViewResourceId(): Int = R.layout.page_beam_intro

    companion object {

        private const val ARG_POSITION = "ARG_POSITION"

        /**
         * Create a new instance of fragment
         *
         * @return the new instance
         */
        fun newInstance(position: Int): BeamIntroPage {
            val page = BeamIntroPage()

            // provide arguments
            val args = Bundle()
            // Keeping the position in the arguments bundle lets it survive when the fragment
            // manager recreates the page.
            args.putInt(ARG_POSITION, position)
            page.arguments = args

            return page
        }
    }
}
