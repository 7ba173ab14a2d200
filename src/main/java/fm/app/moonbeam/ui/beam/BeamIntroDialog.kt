/*
 * Shows an untitled full-screen dialog holding a three-page swipeable intro built from
 * BeamIntroPage fragments, with tab indicators that follow the pager. Creating the dialog calls
 * onShowIntroDialog on the activity-scoped PlayerViewModel, and every dismissal calls
 * onHideIntroDialog, so the view model learns both when it opens and when it closes. Close is
 * shown on the earlier pages and Continue on the last, and both simply dismiss.
 */
package fm.app.moonbeam.ui.beam

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import fm.app.moonbeam.data.viewmodels.PlayerViewModel
import fm.app.moonbeam.databinding.DialogBeamIntroBinding

/**
 * Beaming introduction dialog
 */
class BeamIntroDialog : DialogFragment() {
    private lateinit var binding: DialogBeamIntroBinding
    /**
     * Scoped to the activity, so the show and hide calls reach the same instance that other users
     * of PlayerViewModel in that activity see.
     */
    private val viewModel: PlayerViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar)
        viewModel.onShowIntroDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBeamIntroBinding.inflate(inflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, whether from either button or a back press, so the hide call
        // pairs with the show call made in onCreate.
        viewModel.onHideIntroDialog()
    }

    fun setViews() {
        // The child fragment manager makes the dialog own the pages, so they are removed along
        // with it.
        val adapter = SmartPlayerIntroAdapter(childFragmentManager)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnContinue.setOnClickListener { dismiss() }

        // Until a page is selected, the buttons keep the visibility that the layout gives them.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Position 2 is the last of the ONBOARDING_SCREENS_COUNT (3) pages, so this
                // literal must change whenever the count changes.
                val isLast = (position == 2)
                // INVISIBLE rather than GONE keeps each button's space, so the layout does not
                // shift when the two buttons swap.
                binding.btnContinue.visibility = if(isLast) View.VISIBLE else View.INVISIBLE
                binding.btnClose.visibility = if(isLast) View.INVISIBLE else View.VISIBLE
            }
        })
    }

    /**
     * Fragment adapter for intro fragments [BeamIntroPage]
     */
    private class SmartPlayerIntroAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // A state pager adapter may destroy pages that are off screen and call this again, so
            // each call builds a fresh page for that index.
            return BeamIntroPage.newInstance(position)
        }

        override fun getCount(): Int {
            return ONBOARDING_SCREENS_COUNT
        }

        companion object {
            const val ONBOARDING_SCREENS_COUNT = 3
        }
    }
}
