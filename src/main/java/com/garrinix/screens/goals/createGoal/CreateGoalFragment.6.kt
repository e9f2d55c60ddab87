package com.garrinix.screens.goals.createGoal

import android.os.BaseBundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.ErrorParser
import com.garrinix.util.SecurePrefs
import app.core.Resource2
import app.binding2.CreateGoalBinding
import app.goal.ReviewListBean
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import registerdrop.ui.lov.SingleChoiceLovAdapter
import app.model2.LocalizedDate
import app.tracking.ScreenContract

class CreateGoalFragment : Fragment(), ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener, DatePickerDialog2.DatePickerListener,
    SingleChoiceLovAdapter.SingleChoiceLovAdapterListener {
    /**
     * Must be set before saveGoal runs.
     */
    private var endDate: LocalizedDate? = null
    private var currentDate: LocalizedDate? = null
    private lateinit var binding: CreateGoalBinding
    private lateinit var mBaseActivity: SPCActivity
    private var saveMenuItem: MenuItem? = null
    private lateinit var bottomSheetList: RecyclerView
    private lateinit var emptyStateView: AppCompatTextView
    private lateinit var bottomSheetTitle: AppCompatTextView
    private lateinit var bottomSheetOptionsAdapter: SingleChoiceLovAdapter
    private var goalDefinitionId: String? = null
    private var goalAssignmentId: String? = null
    /**
     * Held as a single field so the same observer instance is the one registered with
     * observeForever.
     */
    private val reviewObserver: Observer<Resource2<ArrayList<ReviewListBean>>> =
        Observer { handleGoalResult(this, it) }

    /**
     * A new adapter is built on every call. With isItemClicked false, the sheet content is
     * refreshed without opening it.
     */
    private fun onItemClicked(
        lovList: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>,
        selectedValue: String,
        questionNameTitle: String,
        caseFor: String,
        isItemClicked: Boolean = true
    ) {
        mBaseActivity.hideKeyboard()
        bottomSheetOptionsAdapter = SingleChoiceLovAdapter(
            selectedValue,
            object : SingleChoiceLovAdapter.SingleChoiceLovAdapterListener {
                override fun onItemClick(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, position: Int) {
                    onLovSelected(this@CreateGoalFragment, item, caseFor)
                    refreshGoalData(this@CreateGoalFragment)
                }
            })
        bottomSheetTitle.setText(questionNameTitle)
        if (lovList.isNotEmpty()) {
            bottomSheetList.setLayoutManager(LinearLayoutManager(requireContext()))
            emptyStateView.setVisibility(View.GONE)
            bottomSheetList.setVisibility(View.VISIBLE)
            bottomSheetList.setAdapter(bottomSheetOptionsAdapter)
            bottomSheetOptionsAdapter.submitList(lovList)
        } else {
            // Clears any options left from a previous list before the empty state is shown.
            bottomSheetOptionsAdapter.submitList(null)
            bottomSheetList.setVisibility(View.GONE)
            emptyStateView.setVisibility(View.VISIBLE)
        }
        if (isItemClicked) {
            showBottomSheet()
        }
    }

    private fun onDateFieldOneClicked(fragment: CreateGoalFragment, view: View) {
        fragment.showEndDatePicker()
    }

    private fun onDateFieldTwoClicked(fragment: CreateGoalFragment, view: View) {
        fragment.showStartDatePicker()
    }

    /**
     * isModifier picks the target. False updates a custom field from selectedCustomField and
     * fieldPositionIndex. True updates an attribute from selectedAttribute and
     * selectedFieldPosition. A missing selection, position, display name or id leaves everything
     * unchanged.
     */
    private fun onCustomFieldItemSelected(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov) {
        if (!item.isModifier) {
            val selItem: GoalResponse.GoalMap.GoalBasic.ObjectDetail? = getViewModel().selectedCustomField.value
            val itemPosition: Int? = getViewModel().fieldPositionIndex.value
            if (selItem != null && itemPosition != null) {
                val displayName = item.displayName
                if (displayName != null) {
                    val id = item.id
                    if (id != null) {
                        updateCustomField(selItem, itemPosition, displayName, id)
                    }
                }
            }
        } else {
            val selItem: CustomValueModel.Attribute? = getViewModel().selectedAttribute.value
            val itemPosition: Int? = getViewModel().selectedFieldPosition.value
            if (selItem != null && itemPosition != null) {
                val displayName = item.displayName
                if (displayName != null) {
                    val id = item.id
                    if (id != null) {
                        updateCustomValue(selItem, itemPosition, displayName, id)
                    }
                }
            }
        }
    }

    /**
     * Seeds currentDate with now and shows today in date1 using the localized pattern.
     */
    private fun setupDateFields() {
        val format: DateFormat = LocalizedDate.createDateFormat(LocalizedDate.getDatePattern())
        val initialDate = Date()
        val startDate = LocalizedDate()
        currentDate = startDate
        startDate.setDate(initialDate.time)
        binding.date1.setText(format.format(initialDate))
        binding.date1.setOnClickListener { view -> onDateFieldThreeClicked(this, view) }
        binding.date2.setOnClickListener { view -> onDateFieldFourClicked(this, view) }
    }

    /**
     * caseFor "category" sets the category and its weight options; any other value sets
     * visibility. A null display name or id changes nothing.
     */
    private fun applySelectedOption(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, caseFor: String) {
        val categoryName = item.displayName
        if (categoryName != null) {
            val categoryId = item.id
            if (categoryId != null) {
                if (caseFor == "category") {
                    getViewModel().setSelectedCategoryId(categoryId)
                    binding.input1.setText(categoryName)
                    val layout: TextInputLayout = binding.textInputLayout3
                    setInputState(layout, binding.input1.text.toString(), binding.input1.hint.toString())
                    val weightFlag: Boolean
                    // In EDIT_GOAL the flags come from the category alone; other flows also pass
                    // the flow. first enables the weight field, second drives the weight hint.
                    if (getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                        val optionFlags: Pair<Boolean, Boolean> = getViewModel().getCategoryOptionFlags(categoryId)
                        setWeightHint(optionFlags.second)
                        weightFlag = optionFlags.first
                    } else {
                        val optionFlags: Pair<Boolean, Boolean> =
                            getViewModel().getCategoryOptionFlagsForFlow(categoryId, getGoalFlow())
                        setWeightHint(optionFlags.second)
                        weightFlag = optionFlags.first
                    }
                    val weightOptional: Boolean = if (getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                        getViewModel().isWeightEnabledForCategory(categoryId)
                    } else {
                        getViewModel().isWeightEnabledForFlow(categoryId, getGoalFlow())
                    }
                    setWeightEnabled(weightFlag)
                    setExcludeChecked(weightOptional)
                } else {
                    getViewModel().setSelectedVisibilityId(categoryId)
                    binding.input2.setText(categoryName)
                    val layout: TextInputLayout = binding.textInputLayout7
                    setInputState(layout, binding.input2.text.toString(), binding.input2.hint.toString())
                }
            }
        }
    }

    private fun onDateFieldThreeClicked(fragment: CreateGoalFragment, view: View) {
        fragment.showEndDatePicker()
    }

    private fun getReviewId(fragment: CreateGoalFragment): String? {
        val arguments: BaseBundle? = fragment.arguments
        // Returns "" when arguments exist without the key, and null when there are no arguments.
        return arguments?.getString("review_Id", "")
    }

    private fun onDateFieldFourClicked(fragment: CreateGoalFragment, view: View) {
        fragment.showStartDatePicker()
    }

    /**
     * An empty or missing review list, or an error, ends the screen. Only a non-empty list keeps
     * it open to show the review sheet.
     */
    private fun handleGoalResult(fragment: CreateGoalFragment, it: Resource2<ArrayList<ReviewListBean>>) {
        when (it.state) {
            Status.SUCCESS -> {
                fragment.mBaseActivity.dismissProgress()
                val reviewList: ArrayList<ReviewListBean>? = it.value
                if (reviewList != null && reviewList.size != 0) {
                    fragment.showGoalReviewSheet(reviewList)
                } else {
                    fragment.showFlowMessage()
                    fragment.finishWithResult()
                }
            }
            Status.ERROR -> {
                fragment.mBaseActivity.dismissProgress()
                fragment.mBaseActivity.showMessage(it.info)
                fragment.finishWithResult()
            }
            // Progress is already shown by the save request's LOADING state.
            Status.LOADING -> {
            }
        }
    }

    private fun observePostResult(postBody: String) {
        // Tied to viewLifecycleOwner, so this observer is dropped when the view is destroyed.
        getViewModel().requestReviewMap(postBody).observe(viewLifecycleOwner) { result ->
            handleSaveResult2(this, result)
        }
    }

    private fun saveAndObserveEditedFutureGoal(goalId: String, goalJson: String) {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(Dispatchers.b()) {
            val saveResult = getViewModel(this@CreateGoalFragment).saveFutureGoal(
                fetchPrimaryLabel(this@CreateGoalFragment).toString(),
                fetchSecondaryLabel(this@CreateGoalFragment).toString(),
                getFlowTitle(this@CreateGoalFragment).toString(),
                goalId,
                goalJson
            )
            // collectLatest cancels an unfinished handler when a newer result arrives.
            saveResult.collectLatest { result -> handleSaveResult2(this@CreateGoalFragment, result) }
        }
    }

    /**
     * The save control is re-enabled on both SUCCESS and ERROR. Tablets use the menu item, phones
     * the button in the layout.
     */
    private fun handleSaveResult2(fragment: CreateGoalFragment, r0: Resource2<Map<String, String?>>) {
        when (r0.state) {
            Status.SUCCESS -> {
                if (AppshellConfiguration.getInstance().isTablet) {
                    fragment.saveMenuItem?.isEnabled = true
                } else {
                    fragment.binding.saveButton?.isEnabled = true
                }
                AnalyticsUtil.trackModule("syslv000000000003821")
                // Reviews are fetched only when the user picked the yes option and the app
                // settings enable goal review; otherwise the screen finishes at once.
                if (fragment.binding.optionGroup.checkedRadioButtonId == fragment.binding.optionYes.id &&
                    AppshellConfiguration.getInstance().appSettings.isGoalReviewEnabled
                ) {
                    // A non-empty target user id wins over the stored "userId" preference.
                    val userId: String? = if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().targetUserId)) {
                        AppshellConfiguration.getInstance().targetUserId
                    } else {
                        SecurePrefs.getInstance().getString("userId")
                    }
                    val map = r0.value!!
                    // The returned ids come wrapped in quotes
                    fragment.goalDefinitionId = map["goalDefinitionId"]?.replace("\"", "")?.trim()
                    // The quotes are removed before trimming, so "\"42\"" becomes "42".
                    fragment.goalAssignmentId = map["goalAssignmentId"]?.replace("\"", "")?.trim()
                    // observeForever ignores the view lifecycle, so reviewObserver stays attached
                    // to this LiveData until it is removed explicitly. It also throws if the
                    // response had no value, no user id resolves or goalDefinitionId is missing.
                    fragment.getViewModel().getGoalReviews(userId!!, fragment.goalDefinitionId!!)
                        .observeForever(fragment.reviewObserver)
                } else {
                    fragment.showFlowMessage()
                    fragment.finishWithResult()
                    fragment.mBaseActivity.dismissProgress()
                }
            }

            Status.ERROR -> {
                fragment.mBaseActivity.dismissProgress()
                if (AppshellConfiguration.getInstance().isTablet) {
                    fragment.saveMenuItem?.isEnabled = true
                } else {
                    fragment.binding.saveButton?.isEnabled = true
                }
                // Any exception while parsing the error falls back to handleError with no message.
                try {
                    val s1 = fragment.parseErrorMessage(r0.info)
                    val errorMessage: String? = ErrorParser.getErrorMessage(s1)
                    if (errorMessage != null) {
                        fragment.mBaseActivity.handleError(r0.info, errorMessage)
                    } else {
                        fragment.mBaseActivity.handleError(r0.info, s1)
                    }
                } catch (e1: Exception) {
                    fragment.mBaseActivity.handleError(r0.info, null)
                }
            }

            Status.LOADING -> {
                fragment.mBaseActivity.showProgress(fragment.P1(2132019182))
            }
        }
    }

    private fun saveGoal() {
        val locale = Locale.getDefault()
        // This pattern (four-digit year, two-digit month and day) is what goes into the posted
        // JSON, separate from the localized pattern shown in the date fields.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val today = Date()
        // A start date never set by the picker defaults to today.
        if (currentDate == null) {
            currentDate = LocalizedDate()
            currentDate!!.setDate(today.time)
        }
        val s1 = dateFormat.format(currentDate!!.getDate())
        // Throws if no end date was ever set; the start date instead falls back to today.
        val s2 = dateFormat.format(Date(endDate!!.getDate()))
        if (getGoalFlow() == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL) {
            val viewModel = getViewModel()
            val description = binding.descriptionInput.text.toString()
            val name = binding.nameInput.text.toString()
            val categoryId: String? = getViewModel().selectedCategoryId.value
            val weight: Int? = getWeightValue()
            val visibility: String? = getViewModel().selectedVisibility.value
            // The no option's checked state is passed straight into the goal JSON.
            val checked = binding.optionNo.isChecked
            addAndObserveFutureGoal(
                viewModel.buildFutureGoalJson(
                    description,
                    name,
                    categoryId,
                    weight,
                    visibility,
                    checked,
                    s1!!,
                    s2!!,
                    getCustomFieldsAdapter().getCustomFieldList(),
                    getViewModel().dateFormatter
                )
            )
        } else {
            // Without title text, nothing is saved outside the create-future-goal flow.
            val titleText: String? = getTitleText()
            if (titleText != null) {
                val viewModel = getViewModel()
                val description = binding.descriptionInput.text.toString()
                val name = binding.nameInput.text.toString()
                val categoryId: String? = getViewModel().selectedCategoryId.value
                val weight: Int? = getWeightValue()
                val visibility: String? = getViewModel().selectedVisibility.value
                val checked = binding.optionNo.isChecked
                val customFields: List<GoalResponse.GoalMap.GoalBasic.ObjectDetail> =
                    getCustomFieldsAdapter().getCustomFieldList()
                // EDIT_GOAL reads metadata from the current goal state, other flows from the
                // future goal being edited; it must be non-null or the build throws.
                val updateMetadata: GoalResponse.GoalMap.UpdateMetadata? =
                    if (getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                        getViewModel().currentGoalState.value?.value?.map?.updateMetadata
                    } else {
                        getViewModel().futureEditGoal.value?.value?.map?.updateMetadata
                    }
                val jsonGoal: String = viewModel.buildGoalJson(
                    description,
                    name,
                    categoryId,
                    weight,
                    visibility,
                    checked,
                    s1!!,
                    s2!!,
                    customFields,
                    updateMetadata!!,
                    getViewModel().dateFormatter
                )
                // Editing an existing goal uses updateGoal. Any other flow here is an edited
                // future goal, which is sent only when goal id, goal name and owner are all
                // present; otherwise nothing is saved.
                if (getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                    getViewModel().updateGoal(titleText, jsonGoal)
                } else if (getGoalIdArg() != null && getGoalNameArg() != null && getOwnerText() != null) {
                    // The title text is passed as the goal id.
                    saveAndObserveEditedFutureGoal("${getTitleText()}", jsonGoal)
                }
            }
        }
    }
}
