/*
 * Runs a search screen: every edit in the input box is trimmed and sent to SearchViewModel, and
 * the view model's result and recent-search lists both feed one shared adapter. A radio group
 * switches the search scope and re-runs the current text from page 1, and Paginate fetches further
 * pages through the view model's callbacks. Tapping a podcast or episode records it as a recent
 * search and opens a detail screen. If that screen returns navigate_to_beam true, this activity
 * passes the same flag to its own caller and finishes; the mini player does the same while
 * beaming.
 */
package fm.app.moonbeam.ui.search

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration

import com.paginate.Paginate

import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseActivity
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.data.enums.LoadingState
import fm.app.moonbeam.data.enums.SearchType
import fm.app.moonbeam.data.models.Episode
import fm.app.moonbeam.data.models.LibraryItem
import fm.app.moonbeam.data.models.Podcast
import fm.app.moonbeam.data.repositories.PlayerRepository
import fm.app.moonbeam.data.repositories.PodcastRepository
import fm.app.moonbeam.data.viewmodels.SearchViewModel
import fm.app.moonbeam.databinding.ActivitySearchBinding
import fm.app.moonbeam.extensions.getCompatColor
import fm.app.moonbeam.extensions.hideKeyboard
import fm.app.moonbeam.extensions.launchForResult
import fm.app.moonbeam.extensions.setSearchQueryFilters
import fm.app.moonbeam.ui.podcast.ShowEpisodeDetailActivity
import fm.app.moonbeam.ui.podcast.ShowPodcastActivity
import fm.app.moonbeam.utils.Constants

class SearchActivity : BaseActivity(), ItemClickListener<LibraryItem> {

    private lateinit var binding: ActivitySearchBinding
    private var paginate: Paginate? = null

    private val viewModel: SearchViewModel by viewModels()

    private val searchResultAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter()
    }

    /**
     * Fires on every edit, including the clear button's setText(""), which submits an empty query.
     * It reads the field rather than s, so "  ab " is submitted as "ab", and whitespace-only text
     * hides the clear button.
     */
    private val searchQueryTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val searchQuery = binding.searchInputText.text.toString().trim()

            binding.clearSearchTextButton.visibility = if (searchQuery.isNotEmpty()) View.VISIBLE else View.GONE

            viewModel.submitQuery(searchQuery)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Comparing with == true makes a missing or non-boolean extra count
     * as false, and any other result leaves the user on this screen.
     */
    private val activityCallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val shouldNavigateToBeam = result.data?.extras?.get("navigate_to_beam") == true
        if (shouldNavigateToBeam) {
            val resultIntent = Intent().apply {
                putExtra("navigate_to_beam", true)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setViews()
        setListeners()
        setObservers()
    }

    private fun setViews() {
        binding.searchInputText.apply {

            // Returning true consumes every editor action, but only the search action hides the
            // keyboard.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.searchInputText.hideKeyboard()
                }
                true
            }
        }

        binding.searchInputText.addTextChangedListener(searchQueryTextWatcher)
        binding.searchInputText.setSearchQueryFilters()

        binding.rvSearchResult.apply {
            adapter = searchResultAdapter
            setHasFixedSize(true)

            val itemDecoration = DividerItemDecoration(this@SearchActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(binding.rvSearchResult.getCompatColor(R.color.colorSeparator)))
            }
            addItemDecoration(itemDecoration)

            // Returning false lets the list still scroll and take item taps, while any touch on it
            // also hides the keyboard.
            setOnTouchListener { v, _ ->
                v.performClick()
                v.hideKeyboard()
                false
            }
        }

        binding.miniPlayer.init(this) {}

        // Asks for the next page once scrolling comes within 2 items of the end, and adds no
        // loading row.
        paginate = Paginate.with(binding.rvSearchResult, viewModel.paginationCallbacks)
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()

        // The view model outlives recreation, so if every page was already loaded, Paginate is
        // told here not to request more.
        if (viewModel.hasLoadedAllItems) paginate?.setHasMoreDataToLoad(false)

    }

    private fun setObservers() {

        binding.screenInfo.init(this, viewModel.loadingState)

        // This and recentSearchList share one adapter, so whichever emits last decides what is
        // shown. queryText is set before the list is submitted.
        viewModel.searchResultList.observe(this) {
            binding.txtRecentSearches.visibility = View.GONE
            searchResultAdapter.queryText = viewModel.queryText
            searchResultAdapter.submitList(it?.toList())
        }

        viewModel.recentSearchList.observe(this) {
            binding.txtRecentSearches.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            searchResultAdapter.submitList(it)
        }

        viewModel.loadingState.observe(this) {
            // Blocks scope changes while a search is still loading or has failed.
            binding.rgSearchContext.isClickable = (it == LoadingState.COMPLETED || it == LoadingState.EMPTY)
        }
    }

    private fun setListeners() {

        binding.rgSearchContext.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all_pod -> {
                    viewModel.searchType = SearchType.ALL_PODCASTS
                }
                R.id.rb_your_lib -> {
                    viewModel.searchType = SearchType.YOUR_LIBRARY
                }
            }

            // Without text, only searchType changes and takes effect on the next query; with text,
            // the search restarts at page 1 in the new scope.
            val searchQuery = binding.searchInputText.text.toString().trim()
            if (searchQuery.isNotEmpty()) {
                viewModel.searchQuery(searchQuery, 1)
            }
        }

        searchResultAdapter.listener = this

        binding.clearSearchTextButton.setOnClickListener {
            binding.searchInputText.setText("")
            // queryText is reset as well as the text field, and clearData empties the view model's
            // data.
            viewModel.queryText = ""
            viewModel.clearData()
        }

        binding.miniPlayer.setOnClickListener {
            // While beaming, this leaves with the same navigate_to_beam result that
            // activityCallback forwards; otherwise the player opens from here.
            if (PlayerRepository.getInstance().isBeaming) {
                val resultIntent = Intent().apply {
                    putExtra("navigate_to_beam", true)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                openPlayerActivity()
            }
        }
    }

    /**
     * Only Podcast and Episode react to a tap; other LibraryItem types are ignored.
     */
    override fun onClickItem(item: LibraryItem) {
        when (item) {
            is Podcast -> {
                viewModel.addToRecentSearch(item)
                navigateToPodcast(item)
            }
            is Episode -> {
                viewModel.addToRecentSearch(item)
                navigateToEpisode(item)
            }
        }
    }

    private fun navigateToPodcast(podcast: Podcast) {
        // The podcast is handed over through the repository before launch, while an episode
        // travels in the intent extras.
        PodcastRepository.getInstance().setCurrentPodcast(podcast)
        launchForResult(activityCallback, ShowPodcastActivity::class.java, mapOf(Constants.FROM_SEARCH to true))
    }

    private fun navigateToEpisode(episode: Episode) {
        launchForResult(activityCallback, ShowEpisodeDetailActivity::class.java, mapOf(Constants.EPISODE to episode))
    }

}
