/*
 * Lets the user pick a file with the system document picker and imports the podcasts listed in it.
 * openFile starts ACTION_OPEN_DOCUMENT with a request code. onActivityResult accepts only that
 * code, parses the chosen URI with OpmlParser, and then either shows a message or passes the
 * parsed list to SettingViewModel. The view model belongs to the host activity, so the import
 * outlives this fragment's view.
 */
package fm.app.moonbeam.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import fm.app.moonbeam.R
import fm.app.moonbeam.baseClasses.BaseFragment
import fm.app.moonbeam.data.viewmodels.SettingViewModel
import fm.app.moonbeam.databinding.FragmentImportBinding
import fm.app.moonbeam.extensions.showMessageDialog
import fm.app.moonbeam.utils.helpers.OpmlParser

class ImportFragment : BaseFragment() {

    private lateinit var binding: FragmentImportBinding
    val viewModel: SettingViewModel by activityViewModels()

    companion object {

        // Request code shared by openFile and onActivityResult; results with any other code are
        // ignored.
        const val PICK_OPML_XML_FILE = 2

        fun newInstance(): ImportFragment {
            return ImportFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {

        // A cancelled pick, or a result with no data or no URI, ends here without any message.
        if (requestCode == PICK_OPML_XML_FILE && resultCode == Activity.RESULT_OK) {

            resultData?.data?.also { uri ->
                try {
                    // Parsing runs on the calling thread inside the try, so any exception from it
                    // or from importPodcast leads to the error dialog.
                    val opmlContent = OpmlParser.parse(requireContext(), uri)

                    // A file that parses but lists no shows produces a message instead of an
                    // import call.
                    if (opmlContent.isEmpty()) {

                        activity?.showMessageDialog("No show available in opml file.")
                    } else
                        viewModel.importPodcast(opmlContent)


                } catch (e: Exception) {
                    activity?.showMessageDialog("Unable to parse OPML file. Please make sure that you have selected correct file.")
                }

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentImportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
        binding.btnImport.setOnClickListener { openFile() }
    }

    private fun openFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // Every MIME type is offered, so the parser is the only check that the chosen file is
        // OPML.
        intent.type = "*/*"
        startActivityForResult(intent, PICK_OPML_XML_FILE)
    }

    override fun getViewResourceId() = R.layout.fragment_import
}
