/*
 * Keeps the checklist's id and name as fragment arguments, copies them into the view model once
 * the view exists, and draws the screen from the view model's flows: the title, the search text,
 * the paged learners and the selection. Ticking a row goes to setLearnerChecked. The Assign button
 * is enabled once the selection holds an entry and starts assign, which collects assignChecklist's
 * results: success shows a toast and closes the screen, and an error shows a message.
 */
package app.composables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.CheckboxWithText
import app.compose.searchBar
import app.compose.setContentAsLifecycleAware
import app.core.SabaViewModelProviders
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.fendaRio.assignChecklist.data.AssignChecklistViewModel
import com.garrinix.spc.R
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Assigns a checklist to learners (opened from a checklist's learner list): the people found by
 * the search, each with a check box; Assign posts the checked ones for the checklist and closes.
 */
class AssignChecklistFragment : Fragment(), ScreenContract {

    /**
     * Must be set before viewModel is first read in onViewCreated, because reading a lateinit
     * property before it is set throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access, so the factory only has to be set by that point.
     */
    private val viewModel: AssignChecklistViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, AssignChecklistViewModel::class.java)
    }

    companion object {
        fun newInstance(checklistId: String, checklistName: String?) = AssignChecklistFragment().apply {
            arguments = Bundle().apply {
                // These keys must match the ones onViewCreated reads; a null name is stored as is
                // and later read back as an empty title.
                putString("CHECKLIST_ID", checklistId)
                putString("CHECKLIST_NAME", checklistName)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty turns missing arguments into empty strings, so the view model never receives
        // null here.
        viewModel.checklistId.value = arguments?.getString("CHECKLIST_ID").orEmpty()
        viewModel.checklistName.value = arguments?.getString("CHECKLIST_NAME").orEmpty()
        (view as ComposeView).setContentAsLifecycleAware {
            val searchText = viewModel.searchText.collectAsState().value
            val selected = viewModel.getSelectedLearnerList().collectAsState().value
            val learners = viewModel.learnersPagingFlow.collectAsLazyPagingItems()
            Column(Modifier.fillMaxSize()) {
                Text(viewModel.checklistName.collectAsState().value, Modifier.padding(16.dp))
                // Tapping the search icon clears the query, and the trailing lambda stores each
                // edited text.
                searchBar(searchText, onSearchClick = { viewModel.searchText.value = "" }) {
                    viewModel.searchText.value = it
                }
                // weight(1f) gives the list only the height left over, which keeps the button
                // below it on screen.
                LazyColumn(Modifier.weight(1f)) {
                    // A slot whose item is not loaded yet is null and draws nothing; a box is
                    // ticked when the selection's keys hold the learner's id.
                    items(learners.itemCount) { index ->
                        learners[index]?.let { learner ->
                            CheckboxWithText(learner, selected?.containsKey(learner.id) == true, learner.name) { item, checked ->
                                viewModel.setLearnerChecked(item, checked)
                            }
                        }
                    }
                }
                // Disabled while the selection is null or empty.
                Button(
                    onClick = { assign() },
                    enabled = !selected.isNullOrEmpty(),
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                ) { Text(stringResource(R.string.assign_checklist_action)) }
            }
        }
    }

    private fun assign() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle's scope, so collection stops with the view; results whose
            // status is neither SUCCESS nor ERROR, such as loading, are ignored.
            viewModel.assignChecklist(SecurePrefs.getInstance().getString("userId")).collectLatest { result ->
                if (result.status == Status.SUCCESS) {
                    Toast.makeText(requireContext(), R.string.assign_checklist_done, Toast.LENGTH_SHORT).show()
                    FragmentUtils.popBackStack(parentFragmentManager)
                } else if (result.status == Status.ERROR) {
                    // Falls back to the generic assign_checklist text when ErrorParser returns
                    // null.
                    Toast.makeText(requireContext(), ErrorParser.getErrorMessage(result.message) ?: getString(R.string.assign_checklist),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
