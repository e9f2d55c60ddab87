/*
 * Bottom sheet that shows the Filters composable and returns the chosen filters to its caller.
 * newInstance packs the title, module key, request code, prior filters and extras into arguments.
 * onViewCreated hands the extras and prior filters to the view model before composing. Apply reads
 * the filters back and posts them under the request code, then the sheet dismisses. Reset clears
 * the view model's filters, but only after the user confirms.
 */
package filter.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.base.ComposeBottomSheetFragment
import app.base.DialogConstraint
import com.garrinix.screens.filter.newFilter.data.AppliedFilterData
import com.garrinix.screens.filter.newFilter.data.ExtraValue
import com.garrinix.spc.R
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.DialogHelper
import app.compose.setContentAsLifecycleAware
import app.core.SabaViewModelProviders
import app.filter2.FilterViewModel
import fendario.learnerfilter.FendaRioLearnerFilterViewModel

class GenericFilterBottomSheetFragment : ComposeBottomSheetFragment(
    DialogConstraint(
        setupDialogWindowConfigInAllCase = true,
        isExpandedState = true,
        isDraggable = false,
        tabletLandscapeWidthPercentage = 50.0
    )
) {

    companion object {
        /**
         * Only moduleKey is required. The request code defaults to the same value that
         * applyFilters falls back to.
         */
        fun newInstance(
            title: String = AppContext.getContext().getString(R.string.filter),
            moduleKey: String,
            filterRequestCode: String = "GENERIC_FILTER_REQUEST_CODE",
            appliedFilterData: AppliedFilterData? = null,
            extras: HashMap<String, ExtraValue>? = null
        ): GenericFilterBottomSheetFragment {
            val fragment = GenericFilterBottomSheetFragment()
            val bundle = Bundle().apply {
                putString("TOOLBAR_TITLE", title)
                putString("MODULE_NAME", moduleKey)
                putString("REQUEST_CODE", filterRequestCode)
                // Null values are left out of the bundle, so onViewCreated can use containsKey to
                // tell missing filters from empty ones.
                appliedFilterData?.let { putParcelable("APPLIED_FILTERS", it) }
                extras?.let { putSerializable("EXTRA", it) }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val toolbarTitle: String by lazy {
        arguments?.getString("TOOLBAR_TITLE") ?: AppContext.getContext().getString(R.string.filter)
    }

    /**
     * The module key picks the class, and the unchecked cast lets CHECKLIST_FILTERS yield
     * FendaRioLearnerFilterViewModel typed as FilterViewModel. It is lazy, so it is built on first
     * use in onViewCreated, once arguments exist.
     */
    private val filterViewModel: FilterViewModel by lazy {
        @Suppress("UNCHECKED_CAST")
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            if (arguments?.getString("MODULE_NAME") == "CHECKLIST_FILTERS") {
                FendaRioLearnerFilterViewModel::class.java
            } else {
                FilterViewModel::class.java
            } as Class<FilterViewModel>
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extras =
            arguments?.getSerializable("EXTRA") as? HashMap<String, ExtraValue>
        // Earlier applied filters reach the view model whether or not extras were passed.
        if (extras != null || arguments?.containsKey("APPLIED_FILTERS") == true) {
            extras?.let { filterViewModel.updateExtraValues(it) }

            val appliedFilters = arguments?.let { bundle ->
                if (bundle.containsKey("APPLIED_FILTERS")) {
                    // The typed getParcelable overload exists from API 33; older versions use the
                    // untyped call with a safe cast, so a wrong type yields null.
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        bundle.getParcelable(
                            "APPLIED_FILTERS",
                            AppliedFilterData::class.java
                        )
                    } else {
                        bundle.getParcelable<Parcelable>("APPLIED_FILTERS") as? AppliedFilterData
                    }
                } else null
            }
            // An empty list is passed when no filters were stored.
            filterViewModel.applyFilterData(appliedFilters ?: AppliedFilterData(emptyList()))
        }

        // Apply posts the result before dismissing, and reset leaves the sheet open.
        composeView.setContentAsLifecycleAware {
            Filters(
                toolbarTitle = toolbarTitle,
                onCloseClick = { dismiss() },
                onResetClick = { showClearConfirmation() },
                filterApplyCallBack = { applyFilters(); dismiss() },
                viewModel = filterViewModel
            )
        }
    }

    /**
     * The filters are read at click time, so any edits or resets made in the sheet are included.
     * The result goes to the activity's fragment manager, so listeners must register there under
     * the same code; if there is no activity, no result is sent.
     */
    private fun applyFilters() {
        val data = filterViewModel.getAppliedFilterData()
        val bundle = Bundle().apply {
            putParcelable("APPLIED_FILTERS", data)
        }
        val requestCode = arguments?.getString("REQUEST_CODE")
            ?: "GENERIC_FILTER_REQUEST_CODE"
        activity?.supportFragmentManager?.setFragmentResult(requestCode, bundle)
    }

    /**
     * Only the positive button resets; cancel closes the dialog and keeps the current selections.
     */
    private fun showClearConfirmation() {
        DialogHelper.showDialog(
            requireContext(),
            message = AppContext.getContext().getString(R.string.clear_filter_description),
            positiveButtonTitle = AppContext.getContext().getString(R.string.clear),
            positiveButtonCallback = { _, _ -> filterViewModel.resetFilters() },
            negativeButtonTitle = AppContext.getContext().getString(R.string.cancel),
            negativeButtonCallback = { dialog, _ -> dialog.cancel() }
        )
    }
}
