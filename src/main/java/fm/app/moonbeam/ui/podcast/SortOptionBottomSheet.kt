/*
 * Shows a bottom sheet that lists every SortOption value and checks the one currently chosen.
 * newInstance stores the chosen option and an optional heading in the fragment arguments.
 * onViewCreated expands the sheet, wires the adapter and close button, and then gives the adapter
 * the selected option before submitting the list. Tapping an option reports it to the host
 * activity when that is a LibraryContainerActivity and to the listener field, and then dismisses
 * the sheet.
 */
package fm.app.moonbeam.ui.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fm.app.moonbeam.baseClasses.BaseBottomSheetFragment
import fm.app.moonbeam.callbacks.ItemClickListener
import fm.app.moonbeam.callbacks.SortOptionBottomSheetClickListener
import fm.app.moonbeam.data.enums.BaseOption
import fm.app.moonbeam.data.enums.SortOption
import fm.app.moonbeam.databinding.BottomSheetSortOptionBinding
import fm.app.moonbeam.extensions.getEnum
import fm.app.moonbeam.extensions.putEnum
import fm.app.moonbeam.ui.library.LibraryContainerActivity

class SortOptionBottomSheet : BaseBottomSheetFragment() {
    companion object {
        private const val ARG_HEADING = "ARG_HEADING"
        private const val ARG_OPTION_TYPE = "ARG_SORT_OPTION"

        /**
         * The values go into fragment arguments rather than fields, so they are still there when
         * the system recreates the fragment.
         */
        fun newInstance(sortOption: SortOption, heading: String? = null): SortOptionBottomSheet {
            return SortOptionBottomSheet().apply {
                arguments = Bundle().apply {
                    putEnum(ARG_OPTION_TYPE, sortOption)
                    // A null heading is stored as null, so setViews leaves the layout's own title
                    // text in place.
                    putString(ARG_HEADING, heading)
                }
            }
        }
    }

    private lateinit var binding: BottomSheetSortOptionBinding

    private val sortOptionItemAdapter by lazy { SortOptionItemAdapter() }

    var listener: SortOptionBottomSheetClickListener? = null

    /**
     * Read once, on first access, from the arguments. It falls back to NEWEST_TO_OLDEST when there
     * are no arguments or the stored name gives no SortOption.
     */
    private val selectedSortOption by lazy {
        arguments?.getEnum(ARG_OPTION_TYPE) { SortOption.findByName(it) }
            ?: SortOption.NEWEST_TO_OLDEST
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetSortOptionBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)

        setViews()

        setListeners()

        // This is set before submitList so that the first bind of each row already knows which
        // option gets the checkmark.
        sortOptionItemAdapter.selectedOption = selectedSortOption
        sortOptionItemAdapter.submitList(SortOption.values().asList())
    }

    private fun setViews() {
        with(binding.rvSortOption) {
            adapter = sortOptionItemAdapter
            setHasFixedSize(true)
        }

        arguments?.getString(ARG_HEADING)?.let { binding.txtTitle.text = it }
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener { dismiss() }

        sortOptionItemAdapter.listener = object : ItemClickListener<BaseOption> {
            // The adapter is typed to BaseOption, so the item is cast. A non-SortOption item
            // notifies nobody.
            override fun onClickItem(item: BaseOption) {
                (item as? SortOption)?.let {
                    (activity as? LibraryContainerActivity)?.onSortedOptionSelected(it)
                    listener?.onSortOptionClicked(it)
                }
                // The sheet dismisses on every click, whether or not a SortOption was reported.
                dismiss()
            }
        }
    }
}
