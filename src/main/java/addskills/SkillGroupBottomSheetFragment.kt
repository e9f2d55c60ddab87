/*
 * A skill-group picker sheet that starts from the groups passed to it and hands the chosen groups
 * back through the activity's fragment manager. newInstance stores the caller's list in the
 * arguments, and on first creation it is copied into the view model, which then holds the
 * selection. The Compose content sends checkbox, reset and close events straight on. Apply
 * publishes the view model's selection before dismissing.
 */
package addskills

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.accessibility.AccessibilityUtil
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import app.compose.CommonComposeViewUtil
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.skills.composeview.BottomSheetView
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import com.garrinix.util.AndroidVersionChecks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import skills.addskills.viewmodel.SkillGroupViewModel

class SkillGroupBottomSheetFragment :
    ComposeBottomSheetFragment(DialogConstraint(isExpandedState = true, isDraggable = false)) {

    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this, viewModelFactory, SkillGroupViewModel::class.java
        )
    }

    /**
     * Uses the typed getParcelableArrayList on Android 13 and later and the deprecated untyped
     * call below that; a missing bundle or key gives an empty list.
     */
    private val selectedGroups: List<SkillGroupListBean.Group> by lazy {
        val bundle = arguments
        if (AndroidVersionChecks.isAndroid13OrLater()) {
            bundle?.getParcelableArrayList("selectedGroupList", SkillGroupListBean.Group::class.java)
        } else {
            @Suppress("DEPRECATION") bundle?.getParcelableArrayList("selectedGroupList")
        } ?: emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeded only on first creation, so a recreated sheet keeps the view model's selection
        // rather than resetting it to the passed-in list.
        if (savedInstanceState == null) {
            viewModel.selectedGroups.value = selectedGroups.toMutableList()
        }
        // Announced once the sheet has opened.
        AccessibilityUtil.announceDelayed(composeView, getString(R.string.select_skill_groups), 1000L)
        setupObserver()
        CommonComposeViewUtil.setComposeContent(composeView) {
            BottomSheetView(
                viewModel = viewModel,
                onApplyClick = {
                    sendFilterResult()
                    dismiss()
                },
                onResetClick = { viewModel.clearSelection() },
                onCloseClick = { dismiss() },
                onCheckBoxClick = { group, isChecked -> viewModel.toggleGroup(group, isChecked) },
                announceSearchItemForAccessibility = { text -> composeView.announceForAccessibility(text) })
        }
    }

    private fun sendFilterResult() {
        val result = Bundle().apply {
            // The view model's current selection is copied into a new ArrayList, the type the
            // bundle call takes.
            putParcelableArrayList("SKILLS_GROUP_FILTER_RESULT", ArrayList(viewModel.selectedGroups.value))
        }
        activity?.supportFragmentManager?.setFragmentResult(
            "skills_group_filter_request", result
        )
    }

    private fun setupObserver() {
        // Launched in the view's lifecycle scope, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.groupsResult.collectLatest { data ->
                when (data?.state) {
                    // On success a null search query becomes an empty string, and a non-null one
                    // is written back unchanged.
                    Status.SUCCESS -> viewModel.searchQuery.value = viewModel.searchQuery.value ?: ""
                    // An error shows the result's own message, or the failed-to-fetch string when
                    // it has none.
                    Status.ERROR -> SnackbarHelper.showSnackbar(
                        composeView.rootView, data.info ?: getString(R.string.failed_to_fetch_groups), duration = -1
                    )

                    else -> {}
                }
            }
        }
    }

    companion object {
        fun newInstance(selectedGroupList: List<SkillGroupListBean.Group>): SkillGroupBottomSheetFragment {
            val fragment = SkillGroupBottomSheetFragment()
            val args = Bundle().apply {
                putParcelableArrayList("selectedGroupList", ArrayList(selectedGroupList))
            }
            fragment.arguments = args
            return fragment
        }
    }
}
