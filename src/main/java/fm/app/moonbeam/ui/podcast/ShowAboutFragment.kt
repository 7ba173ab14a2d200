/*
 * Inflates the data-bound about layout and gives it the show view model scoped to the host
 * activity, so this screen reads the same show state as any other part of that activity that asks
 * for the same view model type.
 */
package fm.app.moonbeam.ui.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.data.viewmodels.showViewModels.ShowPodcastViewModel
import fm.app.moonbeam.databinding.FragmentShowAboutBinding

class ShowAboutFragment : BaseFragment(){
    private var binding: FragmentShowAboutBinding?= null
    private val viewModel: ShowPodcastViewModel by activityViewModels()

    override fun getViewResourceId(): Int = R.layout.fragment_show_about

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowAboutBinding.inflate(inflater)
        binding?.run {
            viewModel = this@ShowAboutFragment.viewModel
            // Data binding needs a lifecycle owner to observe LiveData used in layout expressions;
            // without it those views would not update when the data changes.
            lifecycleOwner = this@ShowAboutFragment
        }
        // The binding was assigned just above, so the non-null assertion cannot fail here.
        return binding?.root!!
    }

    companion object{
        fun newInstance(): ShowAboutFragment = ShowAboutFragment()
    }
}
