package com.garrinix.screens.goals.createGoal

import app.accessibility.AccessibilityUtil
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.screens.goals.createGoal.model.findOptionById
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.ThemeUtil
import app.core.Resource2
import app.core.appendRedStar
import app.binding2.CreateGoalBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import registerdrop.ui.lov.SingleChoiceLovAdapter
import app.model2.LocalizedDate
import app.tracking.ScreenContract
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dialog for creating or editing a goal. It picks its behaviour from goalFlow and the
 * "is_benchmark" and "is_result" arguments, and it receives category, visibility and date picks
 * through the listener interfaces.
 */
class CreateGoalFragment : DialogFragment(), ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener,
    DatePickerDialog2.DatePickerListener,
    SingleChoiceLovAdapter.LovSelectionListener {
    private val viewModel: CreateGoalViewModel by viewModels()
    private lateinit var binding: CreateGoalBinding
    private lateinit var baseActivity: SPCActivity
    private var currentDate: LocalizedDate? = null
    private var minDate: LocalizedDate? = null
    private var saveMenuItem: MenuItem? = null
    private var bottomSheetTitle: AppCompatTextView? = null
    private var textValue: String? = null
    private lateinit var weightTextWatcher: PercentTextWatcher
    /**
     * This holds a Lazy object rather than delegating, so callers read it through
     * benchmarkLazy.value. A missing arguments bundle reads as false.
     */
    private val benchmarkLazy = lazy {
        arguments?.getBoolean("is_benchmark") ?: false
    }
    private val isResult by lazy {
        arguments?.getBoolean("is_result") ?: false
    }

    private fun setupViews() {
        binding.subtitleText?.setOnClickListener {
            if (validateForm()) {
                // Disabled before the request so repeated taps cannot send the goal twice.
                // handleSaveGoalError re-enables it when the save fails.
                binding.subtitleText?.isEnabled = false
                if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_GOAL) {
                    createGoal()
                } else if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL
                    || goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL
                    || goalFlow == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL) {
                    saveGoal()
                }
            }
        }
        binding.titleText?.setOnClickListener {
            dialog?.dismiss()
        }
        binding.subtitleText?.setTextColor(ThemeUtil.primaryColor)
        binding.titleText?.setTextColor(ThemeUtil.primaryColor)
        // Set a11y rule for error title.
        binding.errorText?.let { AccessibilityUtil.setHeading(it) }
    }
    /**
     * Runs on Main because it touches views, so callers may invoke it from a background coroutine.
     */
    private suspend fun handleSaveGoalError(result: Resource2<String>) = withContext(
        Dispatchers.Main) {
        baseActivity.dismissProgress()
        handleErrorResult(result)
        // On tablets the save action is the menu item, and elsewhere it is subtitleText. Only the
        // control that was disabled is re-enabled.
        if (AppshellConfiguration.getInstance().isTablet){
            saveMenuItem?.isEnabled = true
        }
        else{
            binding.subtitleText?.isEnabled = true
        }
    }


    private fun setToolbarTitle(title: String) {
        baseActivity.setTitleText(title,true)
    }

    /**
     * Fills the form from the response. A missing key leaves its field untouched. A null
     * attributeList skips every field except the custom fields list and the weight visibility
     * update.
     */
    private fun populateFields(data: GoalResponse) {
        val attributes = data.map.goalBasic.attributeList
        if (attributes != null) {
            // Map each goal attribute to its form field
            // Title -> descriptionInput (title from response)
            if (attributes.containsKey("title")) {
                val titleAttr = attributes["title"]
                titleAttr?.let {
                    // A required attribute gets a red star appended to its current hint text.
                    it.takeIf { it.isRequired }?.let { binding.inputLayout1.hint = appendRedStar(binding.inputLayout1.hint.toString()) }
                    val value = it.value
                    if (value != null) {
                        if (value is String) {
                            binding.descriptionInput.setText(value)
                        } else {
                            binding.descriptionInput.setText(value.toString())
                        }
                    }
                }
            }
            // Description -> nameInput (description from response)
            if (attributes.containsKey("description")) {
                val descriptionAttr = attributes["description"]
                descriptionAttr?.let {
                    it.takeIf { it.isRequired }?.let { binding.inputLayout2.hint = appendRedStar(binding.inputLayout2.hint.toString()) }
                    val value = it.value
                    if (value != null) {
                        if (value is String) {
                            binding.nameInput.setText(value)
                        } else {
                            binding.nameInput.setText(value.toString())
                        }
                    }
                }
            }

            // Start date -> input6 (startDate from response)
            if (attributes.containsKey("startDate")) {
                val startDateAttr = attributes["startDate"]
                startDateAttr?.let {
                    it.takeIf { it.isRequired }?.let { binding.inputLayout6.hint = appendRedStar(binding.inputLayout6.hint.toString()) }
                    val value = it.value
                    if (value != null) {
                        if (value is String) {
                            try {
                                // Parsing and reformatting with the same pattern normalises the
                                // shown date. If parsing fails, the raw string is shown and
                                // currentDate stays unchanged.
                                val dateFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                                val date = dateFormat.parse(value)
                                if (date != null) { currentDate = LocalizedDate().apply { setDate(date.time) }
                                    val formattedDate = dateFormat.format(date)
                                    binding.input6.setText(formattedDate)
                                } else { binding.input6.setText(value) }
                            } catch (e: ParseException) { binding.input6.setText(value) }
                        } else { binding.input6.setText(value.toString()) }
                    }
                }
            }

            // Due date -> input5 (dueDate from response)
            if (attributes.containsKey("dueDate")) {
                val dueDateAttr = attributes["dueDate"]
                dueDateAttr?.let {
                    it.takeIf { it.isRequired }?.let {binding.inputLayout5. hint = appendRedStar(binding.inputLayout5.hint.toString())}
                    val value = it.value
                    if (value != null) {
                        if (value is String) {
                            try {
                                val dateFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                                val date = dateFormat.parse(value)
                                    // The parsed due date is kept in minDate. If parsing fails,
                                    // minDate keeps its previous value.
                                    if (date != null) { minDate = LocalizedDate().apply { setDate(date.time) }
                                    val formattedDate = dateFormat.format(date)
                                    binding.input5.setText(formattedDate)
                                } else { binding.input5.setText(value) }
                            } catch (e: ParseException) {binding.input5.setText(value) }
                        } else { binding.input5.setText(value.toString())}
                    }
                }
            }

            // Exclude from reviews -> RadioButton selection (excludeFromReviews from response)
            if (attributes.containsKey("excludeFromReviews")) {
                val excludeAttr = attributes["excludeFromReviews"]
                excludeAttr?.let {
                    val value = it.value
                    when {
                        // The flag is inverted on the form: true checks optionNo and false checks
                        // optionYes.
                        value is Boolean && value == true -> {
                            binding.optionNo.isChecked = true
                        }
                        value is Boolean && value == false -> {
                            binding.optionYes.isChecked = true
                        }
                        else -> {
                            // Default to "Yes" if unclear
                            binding.optionYes.isChecked = true
                        }
                    }
                }
            }

            // Weight -> amountInput (weight from response)
            if (attributes.containsKey("weight")) {
                val weightAttr = attributes["weight"]
                weightAttr?.let {
                    it.takeIf { it.isRequired }?.let {binding.weightInputLayout.hint = appendRedStar(binding.weightInputLayout.hint.toString())}
                    // Weight is applied only for "kInteger" attributes with a non-null value. Any
                    // other type leaves amountInput as it was.
                    if (it.type == "kInteger" && it.value != null) {
                        val weightValue = it.value
                        if (weightValue is Double) {
                            // Display as integer
                            val intValue = weightValue.toInt()
                            binding.amountInput.setText(intValue.toString())
                        }else if (it.ptype == "Label"){
                            // The watcher is removed before resetting so it does not react to the
                            // reset text. Nothing shown here adds it back.
                            binding.amountInput.removeTextChangedListener(weightTextWatcher)
                            resetWeightField() }
                        else {
                            // For other values, convert to string
                            binding.amountInput.setText(it.value.toString())
                        }
                    }
                }
            }

            // Goal Category -> input1 (goalCategory from response)
            if (attributes.containsKey("goalCategory")) {
                val categoryAttr = attributes["goalCategory"]
                categoryAttr?.let { detail ->
                    detail.value?.let { categoryId ->
                            val itemId = categoryId as? String
                            if (itemId != null) {
                                val option = findOptionById(detail, itemId)
                                if (option != null) {
                                    // ID -> state (selectedCategoryId)
                                    viewModel.setSelectedCategoryId(itemId)
                                    // value -> display (input1 text)
                                    binding.input1.setText(option.value)
                                    // Refreshed after setText so the layout's description reads
                                    // the new value.
                                    setInputContentDescription(binding.inputLayout3, binding.input1.text.toString(), binding.input1.hint.toString())
                                }
                            }
                        }
                    // Only the two future-goal flows can lock the category.
                    val isFutureGoal = goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL || goalFlow == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL
                    val subtitle = getSubtitle()
                    // Disable category field for future goals that have a subtitle
                    if (isFutureGoal && !subtitle.isNullOrEmpty()) {
                        binding.input1.isEnabled = false
                        binding.input1.alpha = 0.5f
                        // Clearing the listener, along with disabling, stops a tap from opening
                        // the category picker.
                        binding.input1.setOnClickListener(null)
                        // isDisabled makes the description announce the field as not editable.
                        setInputContentDescription(binding.inputLayout3, binding.input1.text.toString(), binding.input1.hint.toString(), isDisabled = true)
                    } else {
                        binding.input1.setOnClickListener {
                            onCategoryClicked(detail, it)
                        }
                    }

                    detail.takeIf { it.isRequired }?.let {
                        binding.inputLayout3.hint = appendRedStar(binding.inputLayout3.hint.toString())
                    }
                }
            }

            // Visibility -> input2 (visibility from response)
            if (attributes.containsKey("visibility")) {
                val visibilityAttr = attributes["visibility"]
                visibilityAttr?.let { detail ->
                        // Set current selection from value
                        detail.value?.let { visibilityId ->
                            val itemId = visibilityId as? String
                            if (itemId != null) {
                                val option = findOptionById(detail, itemId)
                                if (option != null) {
                                    // ID -> state (selectedVisibilityId)
                                    viewModel.setSelectedVisibilityId(itemId)
                                    // value -> display (input2 text)
                                    binding.input2.setText(option.value)
                                    setInputContentDescription(
                                        binding.inputLayout7,
                                        binding.input2.text.toString(),
                                        binding.input2.hint.toString()
                                    )
                                }
                            }
                        }
                        // Unlike category, the visibility picker stays enabled in every flow.
                        binding.input2.setOnClickListener {
                            onVisibilityClicked(detail, it)
                        }
                        detail.takeIf { it.isRequired }?.let {
                            binding.inputLayout7.hint =
                                appendRedStar(binding.inputLayout7.hint.toString())
                        }
                    }
            }
        }
        // A null customValues map passes null, which clears the adapter's list.
        customFieldsAdapter.submitList(data.map.goalBasic.customValues?.values?.toList())
        // Update weight visibility after populating all fields
        updateWeightVisibility()
    }
}
