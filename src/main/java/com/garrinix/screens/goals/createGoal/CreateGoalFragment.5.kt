package com.garrinix.screens.goals.createGoal

import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CreateGoalBinding
import app.core.SnackbarHelper
import core.ValidationHelper
import app.goal.ReviewListBean
import app.model2.LocalizedDate
import app.model2.StatusInfo
import app.tracking.ScreenContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrinix.screens.goals.createGoal.adapter.GoalCustomFieldsAdapter
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registerdrop.ui.lov.SingleChoiceLovAdapter
import java.text.DateFormat
import java.util.Date

class CreateGoalFragment : DialogFragment(), ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener, DatePickerDialog2.DatePickerListener,
    SingleChoiceLovAdapter.LovSelectionListener {
    private lateinit var mBaseActivity: SPCActivity
    private lateinit var binding: CreateGoalBinding
    private val viewModel: CreateGoalViewModel by viewModels()
    private val valueListAdapter: CustomValueListAdapter by lazy { CustomValueListAdapter(customFieldViewModel) }
    private var goalType: String? = null
    private var categoryBean: StatusInfo? = null

    private var currentDate: LocalizedDate? = null
    private var minDate: LocalizedDate? = null

    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var bottomSheetList: RecyclerView
    private lateinit var emptyStateView: AppCompatTextView
    private lateinit var bottomSheetTitle: AppCompatTextView
    private lateinit var bottomSheetListAdapter: SingleChoiceLovAdapter
    private var goalDefinitionId: String? = null
    private var goalAssignmentId: String? = null

    // Category id passed in the arguments, null when missing or empty
    private val categoryId: String? by lazy {
        arguments?.let { bundle ->
            bundle.getString("category_id")?.takeIf { it.isNotEmpty() }
        }
    }

    private fun showGoalReviewSheet(list: ArrayList<ReviewListBean>) {
        // Both ids must be set before this is called; either one being null throws here.
        val goalReviewFragment =
            CreateGoalFragment2.newInstance(list, goalDefinitionId!!, goalAssignmentId!!)
        // Results from the review fragment come back to this fragment under request code 98.
        goalReviewFragment.setTargetFragment(this, 98)
        // Tablets push the review screen onto the back stack, while phones show it as a dialog
        // tagged "addGoalToReviewFragment".
        if (AppshellConfiguration.getInstance().isTablet) {
            activity?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    it.supportFragmentManager,
                    goalReviewFragment
                )
            }
        } else {
            activity?.let {
                FragmentUtils.showDialogFragment(
                    it.supportFragmentManager,
                    goalReviewFragment,
                    "addGoalToReviewFragment"
                )
            }
        }
    }


    private fun updateCustomValue(
        currentCustomValueItem: CustomValueModel.Attribute,
        questionListPosition: Int,
        displayName: String,
        id: String
    ) {
        currentCustomValueItem.apply {
            uiStringValue = displayName
            // The display name also becomes the API value, and the choice id is kept separately in
            // choiceId.
            defaultApiValue = displayName
            choiceId = id
        }
        // Passing the item as payload allows a partial rebind of just this row.
        valueListAdapter.notifyItemChanged(questionListPosition, currentCustomValueItem)

    }

    private fun showSelectionSheet(
        questionNameTitle: String,
        visibleToAdapter: GoalItemAdapter,
        categoryAdapter: GoalCategoryAdapter,
        isCategory: Boolean = true,
        isItemClicked: Boolean = true
    ) {
        mBaseActivity.hideKeyboard()
        bottomSheetTitle.text = questionNameTitle
        bottomSheetList.layoutManager = LinearLayoutManager(context)
        emptyStateView.visibility = View.GONE
        bottomSheetList.visibility = View.VISIBLE
        if (isCategory) {
            bottomSheetList.adapter = categoryAdapter
        } else {
            bottomSheetList.adapter = visibleToAdapter
        }
        // With isItemClicked false, the sheet content is prepared but not shown.
        if (isItemClicked) {
            showBottomSheet()
        }
    }

    private fun validateDateRange(): Boolean {
        // This needs setupDatePicker to have run first, since a null currentDate throws here. The
        // check only applies when minDate is set and earlier than today. The range is then
        // rejected whenever the input6 text and the due date text differ.
        if (minDate != null && Date(minDate!!.date).before(Date(currentDate!!.date))) {
            val startDateText = binding.txtDueDate.text.toString()
            val endDateText = binding.input6.text.toString()
            if (startDateText != endDateText) {
                // Resetting first makes the message show again even when the same error is already
                // displayed.
                ValidationHelper.resetError(binding.textInputLayout4)
                val message = getString(R.string.date_validation_message_txt)
                ValidationHelper.showError(binding.textInputLayout4, message)
                return false
            }
        }
        // Both the layout error and the field's own error are cleared, so a past failure leaves no
        // mark.
        ValidationHelper.clearError(binding.textInputLayout4)
        binding.txtDueDate.error = null
        return true
    }

    private fun addAndObserveFutureGoal(goalData: String) {
        // This runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // Each state is handled on Main because it touches views and dismisses the dialog.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.addFutureGoal(
                goalDefinitionId.toString(),
                goalAssignmentId.toString(),
                goalData
            ).collectLatest { state ->
                withContext(Dispatchers.Main) {
                    when (state) {
                        is UiState.Loading -> {
                            //noop
                        }

                        is UiState.Success -> {
                            dismiss()
                        }

                        is UiState.Error -> {
                            LogUtil.logLong("Error", "updateGoalAssignment: error ==> ${state.message}")
                            SnackbarHelper.showSnackbar(binding.root, state.message)
                        }
                    }
                }
            }
        }
    }

    private fun validateForm(): Boolean {
        mBaseActivity.hideSoftKeyboard()
        // When offline, the form fails without marking any field.
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            return false
        }
        // Every check runs instead of returning at the first failure, so all errors show at once.
        var isValidForm = true
        val isM = AppshellConfiguration.getInstance().isM
        val text = binding.edtGoalTitle
        // The amount field is checked only when isM is set, and a disabled amount is never
        // required.
        val amount = if (isM) binding.amountInput else null

        // Trimming chars <= ' ' removes spaces and control characters, so whitespace-only text
        // counts as empty.
        if (text.text.toString().trim { it <= ' ' } == "") {
            text.error = AppContext.getInstance().getString(R.string.description_required_txt)
            isValidForm = false
        } else {
            text.error = null
        }

        amount?.let {
            if (it.text.toString().trim { char -> char <= ' ' } == "" && it.isEnabled) {
                it.error = AppContext.getInstance().getString(R.string.amount_required_txt)
                isValidForm = false
            } else {
                it.error = null
            }
        }

        val dueDate = binding.txtDueDate
        if (dueDate.text?.isEmpty() == true) {
            dueDate.error = getString(R.string.due_date_required_txt)
            isValidForm = false
        } else {
            dueDate.error = null
        }

        // Create uses the fragment's own category, visibility and valueListAdapter. The edit and
        // future flows read the view model and customFieldsAdapter instead. Any other flow skips
        // these checks.
        if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_GOAL) {
            if (categoryBean == null) {
                SnackbarHelper.showSnackbar(binding.root, getString(R.string.category_required_txt))
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }
            if (goalType == null) {
                ValidationHelper.showError(
                    binding.textInputLayout7,
                    getString(R.string.visible_to_message_txt)
                )
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }

            // defaultApiValue is overwritten from uiStringValue for every item, optional ones
            // included. Boolean fields are never flagged as missing.
            valueListAdapter.currentList.forEachIndexed { index, item ->
                item.defaultApiValue = item.uiStringValue
                if (item.isRequired == true
                    && item.type != "boolean"
                ) {
                    if (item.uiStringValue.isNullOrBlank()) {
                        item.errorString = getString(R.string.field_required_error)
                        valueListAdapter.notifyItemChanged(index, item)
                        LogUtil.logLong("CreateGoalFrag", "notifyItemChanged: $index - $item")
                        isValidForm = false
                    }
                }
            }
        } else if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL ||
            goalFlow == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL ||
            goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL
        ) {
            if (viewModel.selectedCategory.value.isNullOrBlank()) {
                SnackbarHelper.showSnackbar(binding.root, getString(R.string.category_required_txt))
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }
            if (viewModel.selectedVisibility.value.isNullOrBlank()) {
                ValidationHelper.showError(
                    binding.textInputLayout7,
                    getString(R.string.visible_to_message_txt)
                )
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }

            customFieldsAdapter.currentList.forEachIndexed { index, item ->
                item.defaultApiValue = item.uiStringValue
                if (item.required && item.type != GoalCustomFieldsAdapter.ViewHolderType.BOOLEAN.value) {
                    if (item.uiStringValue.isNullOrBlank()) {
                        item.errorString = getString(R.string.field_required_error)
                        customFieldsAdapter.notifyItemChanged(index, item)
                        LogUtil.logLong("CreateGoalFrag", "notifyItemChanged: $index - $item")
                        isValidForm = false
                    }
                }
            }
        }
        return isValidForm
    }

    private fun showDetailOptionsSheet(
        objectDetail: GoalResponse.GoalMap.GoalBasic.ObjectDetail,
        bottomSheetTitle: String,
        caseFor: String,
    ) {
        // Null options give an empty list, which shows the empty state. Each option's id becomes
        // the key, and its value is both the label and the value.
        val optionsList = objectDetail.options?.map {
            RegistrationQuestionsModel.CustomField.ListOfVals.Lov(
                key = it.id,
                displayName = it.value,
                value = it.value
            )
        } ?: emptyList()
        // "category" reads the current selection from input1, and any other caseFor reads it from
        // input2.
        val currentValue = if (caseFor == "category") {
            binding.input1.text?.toString() ?: ""
        } else {
            binding.input2.text?.toString() ?: ""
        }
        showBottomSheetWithValues(optionsList, currentValue, bottomSheetTitle, caseFor)
    }

    private fun dismissBottomSheet() {
        bottomSheetDialog.dismiss()
    }

    private fun showListOfValuesSheet(
        lovList: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>,
        selectedValue: String,
        questionNameTitle: String,
        isItemClicked: Boolean = true
    ) {
        mBaseActivity.hideKeyboard()
        // A fresh adapter is built on each call so the preselected value matches selectedValue.
        bottomSheetListAdapter = SingleChoiceLovAdapter(
            selectedValue = selectedValue,
            listener = this
        )
        bottomSheetTitle.text = questionNameTitle

        if (lovList.isNotEmpty()) {
            bottomSheetList.layoutManager = LinearLayoutManager(context)
            emptyStateView.visibility = View.GONE
            bottomSheetList.visibility = View.VISIBLE
            bottomSheetList.adapter = bottomSheetListAdapter
            bottomSheetListAdapter.submitList(lovList)
        } else {
            // Submitting null clears any rows left from the previous sheet.
            bottomSheetListAdapter.submitList(null)
            bottomSheetList.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
        }

        // With isItemClicked false, the sheet content is prepared but not shown.
        if (isItemClicked) {
            showBottomSheet()
        }
    }

    private fun configureDialogWindow() {
        val metrics = DisplayMetrics()
        mBaseActivity.windowManager.defaultDisplay.getMetrics(metrics)
        // This throws unless the fragment is currently shown as a dialog.
        val window = dialog?.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        // The dialog takes 60% of the width and 90% of the height, so a 1600x2560 display gives
        // 960x2304.
        layoutParams.width = (metrics.widthPixels * 0.6).toInt()
        layoutParams.height = (metrics.heightPixels * 0.9).toInt()
        window.attributes = layoutParams
        window.setBackgroundDrawableResource(R.drawable.dialogbg)
    }

    private fun setupDatePicker() {
        val dateFormat: DateFormat = LocalizedDate.createDateFormat(
            LocalizedDate.getDatePattern()
        )
        val date = Date()
        // Today is stored as currentDate, and validateDateRange compares against it.
        val currentDate = LocalizedDate().apply {
            this@apply.date = date.time
        }
        this.currentDate = currentDate
        // input6 always starts with today's date in the localized pattern.
        binding.input6.setText(dateFormat.format(date))
        binding.input6.setOnClickListener { view -> onDateFieldOneClicked(this, view) }
        binding.txtDueDate.setOnClickListener { view -> onDateFieldTwoClicked(this, view) }
    }
}
