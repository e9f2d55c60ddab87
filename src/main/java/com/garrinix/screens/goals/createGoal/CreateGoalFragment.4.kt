package com.garrinix.screens.goals.createGoal

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.core.Resource2
import app.core.SnackbarHelper
import app.core.Resource
import app.core.Success
import app.core.Error
import app.core.Loading
import app.goal.GoalConfigBean
import app.binding2.CreateGoalBinding
import app.model2.CategoryList
import app.model2.LocalizedDate
import app.model2.StatusInfo
import app.tracking.ScreenContract
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.PickerDialog2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import registerdrop.ui.lov.SingleChoiceLovAdapter

class CreateGoalFragment : Fragment(), ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener, PickerDialog2.PickerListener,
    SingleChoiceLovAdapter.LovSelectionListener {

    // Constants
    private companion object {
        const val GOAL_ID = "item_Id"
        const val GOAL_NAME = "item_displayName"

        const val PICKER_DIALOG = "datePicker"
        const val PROGRESS_MESSAGE = 2132019182

        /**
         * These keys are passed to showDetailOptionsSheet to say which option list the sheet
         * offers.
         */
        const val CASE_CATEGORY = "category"
        const val CASE_VISIBILITY = "visibility"

        // Visibility id that is cleared when a delegated user is set
        const val DEFAULT_VISIBILITY_ID = "gvizr000000000001001"
    }

    private lateinit var binding: CreateGoalBinding
    private lateinit var mBaseActivity: SPCActivity

    // Data holders
    private var goalType: String? = null
    private var categoryBean: StatusInfo? = null
    private var isCategoryEnabled: Boolean = false

    /**
     * Returns an empty string when the key is absent, and null only when the fragment has no
     * arguments.
     */
    private val goalIdArg: String? by lazy { arguments?.getString(GOAL_ID, "") }
    private val goalNameArg: String? by lazy { arguments?.getString(GOAL_NAME) }

    private var saveMenuItem: MenuItem? = null
    // Selected start and end dates
    private var minDate: LocalizedDate? = null
    private var currentDate: LocalizedDate? = null
    private lateinit var categoriesBean: CategoryList
    private var isEditing: Boolean = false

    private var filteredCategories: ArrayList<GoalConfigBean.VisibilityPolicy> = ArrayList()


    private lateinit var bottomSheetDialog: BottomSheetDialog

    private fun handleCategoriesResult(result: Resource<CategoryList>) {
        when (result) {
            is Success -> {
                categoriesBean = result.data
                // default category label
                binding.label.text = categoriesBean.categories[0].label
                // Marks the first category as the chosen one by copying its id into selectedId; an
                // empty category list throws here.
                categoriesBean.categories[0].selectedId = categoriesBean.categories[0].id

                updateInputLayout(
                    binding.textInputLayout3,
                    binding.label.text.toString(),
                    binding.label.hint.toString()
                )

                // Both the hint and the enabled state of the weight field follow the first
                // category's isVisible flag.
                setWeightHint(categoriesBean.categories[0].isVisible)
                setWeightEnabled(categoriesBean.categories[0].isVisible)
                categoryBean = categoriesBean.categories[0]
                setupCategories(categoriesBean)
            }
            is Error, is Loading -> {}
        }

    }

    private fun handleCustomListResult(result: Resource2<GoalConfigBean>) {
        when (result.state) {
            Status.SUCCESS -> {
                result.value?.let { config ->
                    if (!config.description) {
                        binding.inputLayout2.visibility = View.GONE
                        binding.descriptionLabel.visibility = View.GONE
                    }
                    // The whole list is replaced by the config's policies each time a success
                    // arrives.
                    filteredCategories = config.goalVisibilityPoliciesList

                    // defaultVisibilitySeq is used directly as an index into the policy list, so
                    // it must be within range.
                    val position = config.defaultVisibilitySeq
                    binding.input2.setText(filteredCategories[position].vizName)
                    filteredCategories[position].setSelectedId(filteredCategories[position].vizId)
                    updateInputLayout(
                        binding.textInputLayout7,
                        binding.input2.text.toString(),
                        binding.input2.hint.toString()
                    )
                    goalType = filteredCategories[position].vizId

                    // With a delegated user id present, the default visibility policy is never
                    // kept as preselected: its text is cleared and goalType becomes null, so no
                    // visibility is selected.
                    if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().getDelegatedUserId())
                        && goalType.equals(DEFAULT_VISIBILITY_ID)
                    ) {
                        binding.input2.text?.clear()
                        goalType = null
                    }

                    // Suggestions are built from the full policy list, not only the selected
                    // entry.
                    setupSuggestions(config.goalVisibilityPoliciesList)
                }
                // Progress is dismissed even when the success result carries no value.
                mBaseActivity.dismissProgress()
            }
            Status.ERROR -> {
                mBaseActivity.showMessage(result.info)
                mBaseActivity.dismissProgress()
            }
            Status.LOADING -> mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
        }
    }

    private fun handleCustomValuesResult(result: Resource2<CustomValueModel>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                val models = result.value?.attributes
                valueListAdapter.submitList(models)
                // A full refresh is posted one second after submitList; Handler() binds to the
                // looper of the calling thread.
                Handler().postDelayed({ valueListAdapter.notifyDataSetChanged() }, 1000L)
            }
            Status.ERROR -> {
                mBaseActivity.dismissProgress()
            }
            Status.LOADING -> {
                mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
            }
        }
    }

    private fun handleGoalResponseForEdit(result: Resource2<GoalResponse>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                result.value?.let {
                    // Custom fields are normalized before the form is filled from the response.
                    normalizeCustomFields(it)
                    populateFields(it)
                }
            }
            Status.ERROR -> {
                mBaseActivity.dismissProgress()
                mBaseActivity.handleServiceError(result.info, null, true, null)
            }
            Status.LOADING -> {
                mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
            }
        }
    }

    private fun handleSaveResult(result: Resource2<String>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                // Re-enable button for tablet menu or phone button
                if (AppshellConfiguration.getInstance().isTablet) {
                    saveMenuItem?.isEnabled = true
                } else {
                    binding.button1?.isEnabled = true
                }
                showFlowMessage()
                finishWithResult()
            }
            Status.ERROR -> {
                mBaseActivity.dismissProgress()
                showErrorMessage(result)
                if (AppshellConfiguration.getInstance().isTablet) {
                    saveMenuItem?.isEnabled = true
                } else {
                    binding.button1?.isEnabled = true
                }
            }
            Status.LOADING -> mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
        }
    }

    private fun handleGoalLoadResult(result: Resource2<GoalResponse>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                result.value?.let {
                    normalizeCustomFields(it)
                    populateFields(it)
                }
            }
            Status.ERROR -> {
                mBaseActivity.dismissProgress()
                mBaseActivity.handleServiceError(result.info, null, true, null)
            }
            Status.LOADING -> {
                mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
            }
        }
    }

    private fun handleGoalDetailResult(result: Resource2<GoalResponse>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                result.value?.let {
                    normalizeCustomFields(it)
                    populateFields(it)
                }
            }
            Status.ERROR -> {
                mBaseActivity.dismissProgress()
                mBaseActivity.handleServiceError(result.info, null, true, null)
            }
            Status.LOADING -> {
                mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
            }
        }
    }

    private fun showEndDatePicker() {
        val picker = PickerDialog2(
            PickerDialog2.PickerListener {
                currentDate = it
                binding.input6.setText(
                    SimpleDateFormat(LocalizedDate.getDisplayPattern(), Locale.getDefault())
                        .format(Date(it.getTime()))
                )
                validateDateRange()
            }, binding.input6, false
        )
        val args = Bundle()
        val cal = Calendar.getInstance()
        // Use currentDate to set initial selection, not minDate
        currentDate?.let { cal.time = Date(it.getTime()) }
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH is zero-based, so one is added to pass months as 1–12; March is 2 and
        // goes out as 3.
        args.putInt("month", cal.get(Calendar.MONTH) + 1)
        args.putInt("year", cal.get(Calendar.YEAR))
        picker.arguments = args
        picker.show(mBaseActivity.fragmentManager, PICKER_DIALOG)
    }

    private fun showFlowMessage() {
        val flow = goalFlow
        // ALIGN and any other flow share one message, and EDIT shares its message with CREATE when
        // there is no submit-for-approval action.
        val message = when (flow) {
            CreateGoalViewModel.GoalFlow.ALIGN -> AppContext.getContext().getString(2132018963)
            CreateGoalViewModel.GoalFlow.CREATE -> if (viewModel.hasSubmitForApprovalAction())
                AppContext.getContext().getString(2132018784)
            else
                AppContext.getContext().getString(2132018783)
            CreateGoalViewModel.GoalFlow.EDIT -> AppContext.getContext().getString(2132018783)
			else -> AppContext.getContext().getString(2132018963)
        }
        val root = mBaseActivity.binding.root
        SnackbarHelper.showSnackbar(root, message, 0, true)
    }

    private fun updateWeightVisibility() {
        // The weight input takes no space unless a category enables it.
        if (isCategoryEnabled) binding.amountInput.visibility =  View.VISIBLE else binding.amountInput.visibility =  View.GONE
    }

    // Date pickers inside CreateGoalFragment
    private fun showStartDatePicker() {
        // This picker reports back through the fragment's own PickerListener, unlike the end
        // picker, whose lambda stores currentDate and validates the range.
        val picker = PickerDialog2(
            this@CreateGoalFragment, binding.input5, false
        )
        val args = Bundle()
        val cal = Calendar.getInstance()
        // The start picker opens on minDate when it is set, else on today.
        minDate?.let { cal.time = Date(it.getTime()) }
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH))
        args.putInt("month", cal.get(Calendar.MONTH) + 1)
        args.putInt("year", cal.get(Calendar.YEAR))
        picker.arguments = args
        picker.show(mBaseActivity.fragmentManager, PICKER_DIALOG)
    }

    private fun onCategoryClicked(detail: GoalResponse.GoalMap.GoalBasic.ObjectDetail, view: View) {
        val title = AppContext.getContext().getString(2132018503)
        showDetailOptionsSheet(detail, title, CASE_CATEGORY)
    }

    private fun onVisibilityClicked(detail: GoalResponse.GoalMap.GoalBasic.ObjectDetail, view: View) {
        val title = AppContext.getContext().getString(2132020331)
        showDetailOptionsSheet(detail, title, CASE_VISIBILITY)
    }

    private fun showBottomSheet() {
        // Expanded state and peek height are set before the dialog is shown.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.peekHeight = getBottomSheetHeight()
        bottomSheetDialog.show()
    }

    private fun updateCustomField(
        currentCustomFieldItem: GoalResponse.GoalMap.GoalBasic.ObjectDetail,
        questionListPosition: Int,
        displayName: String,
        id: String
    ) {
        // Both value and displayName receive the display text, while valueId keeps the id.
        currentCustomFieldItem.value = displayName
        currentCustomFieldItem.displayName = displayName
        currentCustomFieldItem.valueId = id
        // Phones redraw the whole list; tablets update only the changed position and pass the item
        // as the payload.
        if (!AppshellConfiguration.getInstance().isTablet) {
            customFieldsAdapter.notifyDataSetChanged()
        } else {
            customFieldsAdapter.notifyItemChanged(questionListPosition, currentCustomFieldItem)
        }
    }

}
