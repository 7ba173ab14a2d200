/*
 * Hosts a podcast's review list by feeding the activity-scoped ShowReviewsViewModel's LiveData
 * into a ShowReviewsAdapter. The show's colour scheme, the review response (for the rating header)
 * and each review list all flow into the adapter. Paginate asks the view model's callbacks for
 * further pages, and screenInfo covers the list while it loads.
 */
package fm.app.moonbeam.ui.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.afollestad.materialdialogs.utils.MDUtil.isColorDark
import com.paginate.Paginate

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowReviewsViewModel
import fm.app.moonbeam.databinding.FragmentShowReviewsBinding
import fm.app.moonbeam.utils.MiscUtils

class ShowReviewsFragment : BaseFragment() {
  override fun getViewResourceId(): Int = R.layout.fragment_show_reviews
  companion object {
    fun newInstance() = ShowReviewsFragment()
  }

  /**
   * Because it is shared with the activity, loaded reviews and paging state outlive this
   * fragment's view.
   */
  private val viewModel: ShowReviewsViewModel by activityViewModels()
  private val showReviewsAdapter: ShowReviewsAdapter by lazy {
    ShowReviewsAdapter()
  }
  private var paginate: Paginate? = null
  private lateinit var binding: FragmentShowReviewsBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentShowReviewsBinding.inflate(inflater)
    setupObservers()
    setViews()
    return binding.root
  }

  private fun setupObservers() {
    viewModel.errorMessage.observe(viewLifecycleOwner) {
      // Errors are ignored on this screen
    }
    viewModel.podcastShow.observe(viewLifecycleOwner) { show ->
      show ?: return@observe
      // Only rows inflated after this point get the scheme's colours.
      showReviewsAdapter.colorScheme = show.colorScheme
    }
    viewModel.showReviewsResponse.observe(viewLifecycleOwner) {
      if (it == null) return@observe
      // A zero average is treated as having no ratings, so no header is set.
      if (it.data.podcast.ratingAverage != 0f) {
        showReviewsAdapter.podcastDetails = it.data.podcast
      }
    }
    viewModel.podcastReviewList.observe(viewLifecycleOwner) {
      if (it == null) return@observe
      showReviewsAdapter.submitList(it)
    }
  }

  private fun setViews() {
    binding.rvReviews.adapter = showReviewsAdapter
    setScreenInfo()
    // A threshold of 2 triggers the next page load when the list is within two rows of its end. No
    // loading row is appended, so the row count stays what the adapter reports.
    paginate = Paginate.with(binding.rvReviews, viewModel.paginationCallbacks)
      .setLoadingTriggerThreshold(2)
      .addLoadingListItem(false)
      .build()
    // Each rebuilt view creates a new Paginate, so a finished feed has to be marked again here.
    if (viewModel.hasLoadedAllItems) paginate?.setHasMoreDataToLoad(false)
  }

  private fun setScreenInfo() {
    // This is null until the show has loaded, and null is then passed to both the empty-text
    // colour and the skeleton config.
    val contrastColor =
      viewModel.podcastShow.value?.colorScheme?.getContrastColor(requireContext())
    binding.screenInfo.setEmptyTextColor(contrastColor)
    binding.screenInfo.init(
      viewLifecycleOwner,
      viewModel.loadingState,
      binding.rvReviews to R.layout.item_rating_header,
      MiscUtils.getShowPageSkeletonConfig(
        requireContext(),
        contrastColor?.let { it.isColorDark() }
      )
    )
  }
}
