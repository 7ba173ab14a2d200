/*
 * Lists the podcasts found for import and lets the user subscribe to them. The fragment takes
 * SettingViewModel from its host activity, so it reads the import list and the subscription result
 * from the same instance that SettingContainerActivity owns. The view is inflated in onCreateView,
 * then views, listeners and observers are set up in that order. Tapping import checks the session
 * and asks the view model to subscribe. A message that comes back is shown in a dialog whose OK
 * button closes the activity.
 */
package fm.app.moonbeam.ui.settings

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.afollestad.materialdialogs.MaterialDialog
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.data.repositories.SessionRepository
import fm.app.moonbeam.data.viewmodels.SettingViewModel
import fm.app.moonbeam.databinding.FragmentImportPodcastBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.showMessageDialog

class ImportPodcastFragment : BaseFragment() {
    companion object {
        fun newInstance() = ImportPodcastFragment()
    }

    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentImportPodcastBinding

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with the host
     * activity's viewModels() instance.
     */
    val viewModel: SettingViewModel by activityViewModels()

    /**
     * Built on first access in setViews and kept for the fragment's lifetime, even if its view is
     * recreated.
     */
    private val podcastAdapter: ImportItemAdapter by lazy { ImportItemAdapter() }

    override fun getViewResourceId() = R.layout.fragment_import_podcast

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImportPodcastBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setViews attaches the adapter before setObservers can submit a list to it.
        setViews()
        setListeners()
        setObservers()
    }

    private fun setViews() {
        binding.screenInfo.init(viewLifecycleOwner, viewModel.podcastLoadingState)
        binding.rvPodcast.run {
            adapter = podcastAdapter
            // Changes to the items do not change the RecyclerView's own size.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(getCompatColor(R.color.colorSeparator)))
            })
        }
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnImport.setOnClickListener {
            // Without a session nothing is sent to the view model; only the message dialog
            // appears.
            if (SessionRepository.getInstance().isUserLoggedIn()) {
                viewModel.subscribeToImports()
            } else {
                context?.showMessageDialog("You are not logged in. Please log in to import the podcasts.")
            }
        }
    }

    private fun setObservers() {
        viewModel.importResult.observe(viewLifecycleOwner) {
            // The button is enabled only for a non-null, non-empty list. A null or empty list
            // disables it, and that list still goes to the adapter.
            binding.btnImport.isEnabled = !it.isNullOrEmpty()
            podcastAdapter.submitList(it)
        }

        viewModel.subscriptionMessage.observe(viewLifecycleOwner) {
            // A null message is ignored. OK finishes the whole host activity, not just this
            // fragment.
            it?.run {
                context?.let { context ->
                    MaterialDialog(context)
                        .message(text = it)
                        .positiveButton(R.string.ok)
                        .positiveButton { activity?.finish() }
                        .show()
                }
            }
        }
    }
}
