/*
 * Presents and submits a goal form in four modes picked by the goal_flow argument: create a goal,
 * edit one, and create or edit a future goal. onActivityCreated wires each mode to view-model
 * LiveData or flows, and their handlers fill the form: populateFields for the three loaded modes,
 * and the category and configuration handlers for create. Selections live partly here
 * (currentDate, minDate, categoryBean, goalType) and partly in CreateGoalViewModel (category,
 * visibility and custom-field selections). One shared bottom sheet shows every choice list. Saving
 * runs validateForm and builds JSON through the view model, and the result handlers re-enable
 * saving and call finishWithResult.
 */
package com.garrinix.screens.goals.createGoal

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.ScreenContract
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.garrinix.screens.goals.createGoal.adapter.GoalCustomFieldsAdapter
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.spc.SPCActivity
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppUtil
import com.garrinix.util.DatePickerDialog2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.core.Resource2
import app.core.SabaViewModelProviders
import registerdrop.ui.lov.SingleChoiceLovAdapter
import app.goal.GoalConfigBean
import app.goal.ReviewListBean
import app.model2.CategoryList
import app.model2.LocalizedDate
import app.model2.StatusInfo
import okio.Buffer
import com.squareup.moshi.JsonDataException
import app.binding2.CreateGoalBinding
import app.json2.JsonParser
import app.json2.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import javax.inject.Inject
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.accessibility.AccessibilityUtil
import app.core.TextFormatter.appendRedStar
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.fragment.app.viewModels
import com.garrinix.screens.goals.createGoal.model.findOptionById
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import android.os.Handler
import app.core.SnackbarHelper
import app.core.Resource
import app.core.Success
import app.core.Error
import app.core.Loading
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar
import java.util.Date
import android.util.DisplayMetrics
import android.view.Gravity
import core.PastCheckInsListAdapter
import com.garrinix.util.LogUtil
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.text.DateFormat
import android.os.BaseBundle
import com.google.android.material.textfield.TextInputLayout
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.util.SecurePrefs
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.ViewGroup
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel.GoalFlow
import com.garrinix.spc.R

/**
 * Acts as its own listener for three things: category picks from GoalCategoryAdapter, the input5
 * date picker (arriving in onDateSelected) and list-of-values picks from the shared bottom sheet
 * (arriving in onItemClick).
 */
class CreateGoalFragment : DialogFragment(), ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener,
    DatePickerDialog2.DatePickerListener, SingleChoiceLovAdapter.LovSelectionListener {
    /**
     * Inflated only on the first onCreateView and reused afterwards, so its views and the
     * listeners set on them survive the view being requested again.
     */
    private lateinit var binding: CreateGoalBinding

    /**
     * Set in onActivityCreated by casting the host activity. Every progress, toast and error call
     * goes through it, so none of them may run before that point.
     */
    internal lateinit var mBaseActivity: SPCActivity

    /**
     * Built once by createBottomSheet. The category, visibility, suggestion and list-of-values
     * pickers all swap their own adapter into this same dialog.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Adapter for the category and visibility options sheet, recreated each time onItemClicked
     * opens it.
     */
    private var bottomSheetOptionsAdapter: SingleChoiceLovAdapter? = null

    private lateinit var bottomSheetTitle: AppCompatTextView

    /**
     * Date behind input6, the field populateFields fills from startDate. It defaults to today and
     * is sent as the start date by both save paths.
     */
    private var currentDate: LocalizedDate? = null

    private lateinit var emptyStateView: AppCompatTextView

    /**
     * Date behind input5, set by onDateSelected or from the loaded dueDate. saveGoal requires it
     * and validateDateRange compares it with currentDate.
     */
    private var minDate: LocalizedDate? = null

    /**
     * Only set on tablets, where onCreateOptionsMenu inflates the save action. On phones it stays
     * null and the subtitleText view acts as the save control.
     */
    private var saveMenuItem: MenuItem? = null

    private var weightTextWatcher: PercentTextWatcher? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Filled by handleCategoriesResult in the create flow. onCategorySelected and selectCategory
     * index into it, so they only work once categories have loaded.
     */
    private lateinit var categoriesBean: CategoryList

    /**
     * Adapter used by showListOfValuesSheet for custom-field values. Its selections come back to
     * this fragment's onItemClick.
     */
    private var bottomSheetListAdapter: SingleChoiceLovAdapter? = null

    private lateinit var bottomSheetList: RecyclerView

    /**
     * Category picked in the create flow. saveNewGoal reads its primaryLabel and isVisible with
     * !!, and validateForm blocks saving while it is null.
     */
    private var categoryBean: StatusInfo? = null

    /**
     * Visibility id sent by saveNewGoal and checked by validateForm in the create flow. It is set
     * from the configured default and cleared for delegated users.
     */
    private var goalType: String? = null

    /**
     * Read from the app configuration in onActivityCreated. It decides whether the weight input is
     * shown and whether an amount is sent on create.
     */
    private var isCategoryEnabled = false

    private var goalDefinitionId: String? = null

    private var goalAssignmentId: String? = null

    /**
     * Visibility policies from the loaded goal configuration. The default entry is found by
     * indexing with defaultVisibilitySeq.
     */
    private var filteredCategories = arrayListOf<GoalConfigBean.VisibilityPolicy>()

    /**
     * Mirrors the last value passed to setWeightEnabled and starts as true. onDismiss only
     * refreshes the goal list while it is true.
     */
    private var isEditing = true

    /**
     * Created on first access, so viewModelFactory must already be injected before any code
     * touches viewModel.
     */
    internal val viewModel: CreateGoalViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            CreateGoalViewModel::class.java
        )
    }

    // A choice picked for an attribute goes through CustomValueChoiceListener, as in valueListAdapter.
    private val benchmarkLazy: CustomValueListAdapter by lazy {
        CustomValueListAdapter(mBaseActivity, CustomValueChoiceListener(this))
    }

    /**
     * Adapter for the custom fields of a loaded goal in the edit and future-goal flows.
     * validateForm and saveGoal both read its currentList.
     */
    private val customFieldsAdapter: GoalCustomFieldsAdapter by lazy {
        GoalCustomFieldsAdapter(
            mBaseActivity,
            GoalCustomFieldClickListener(this)
        )
    }

    /**
     * Reads the GOAL_FLOW argument through getSerializable and casts it to GoalFlow.
     */
    private val categoriesDelegate: CreateGoalViewModel.GoalFlow by lazy {
        arguments?.getSerializable(GOAL_FLOW) as CreateGoalViewModel.GoalFlow
    }

    /**
     * Holds the BENCHMARK argument, or false when there are no arguments.
     */
    private val isDirty: Boolean by lazy {
        arguments?.getBoolean(BENCHMARK) ?: false
    }

    /**
     * Holds the RESULT_VISIBILITY argument, or false when there are no arguments.
     */
    private val customFieldsDelegate: Boolean by lazy {
        arguments?.getBoolean(RESULT_VISIBILITY) ?: false
    }

    /**
     * Holds the GOAL_ID argument, or an empty string when it is missing or null. saveGoal uses it
     * as the goal to update, and finishWithResult returns it as goal_id.
     */
    private val titleText: String by lazy {
        arguments?.getString(GOAL_ID) ?: ""
    }

    /**
     * Holds the REVIEW_ID argument, or an empty string. It is passed first to both future-goal
     * save calls.
     */
    private val descriptionText: String by lazy {
        arguments?.getString(REVIEW_ID) ?: ""
    }

    /**
     * Holds the Section_ID argument, or an empty string. It is passed second to both future-goal
     * save calls.
     */
    private val goalNameArg: String by lazy {
        arguments?.getString(Section_ID) ?: ""
    }

    /**
     * Holds the ITEM_ID argument, or an empty string. It is passed to the edited future-goal save.
     */
    private val ownerText: String by lazy {
        arguments?.getString(ITEM_ID) ?: ""
    }

    /**
     * Holds the CATEGORY_ID argument, or an empty string. A non-empty value locks the category
     * field in future-goal flows and keys both future-goal lookups.
     */
    private val subtitleText: String by lazy {
        arguments?.getString(CATEGORY_ID) ?: ""
    }

    /**
     * Progress is dismissed before every state, so a LOADING emission shows it again. On success
     * the caller is told to refresh and the whole host activity finishes.
     */
    private val goalResultLiveData = Observer<Resource2<ArrayList<ReviewListBean>>> { result ->
        mBaseActivity.dismissProgress()
        when (result.status) {
            Status.ERROR -> {
                mBaseActivity.showToast(
                    parseErrorMessage(
                        result.message
                    )
                )
            }

            Status.LOADING -> {
                mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
            }

            Status.SUCCESS -> {
                mBaseActivity.showToast(getString(R.string.msg_goal_updated))
                refreshGoals()
                mBaseActivity.finish()
            }

            else -> {

            }
        }
    }

    /**
     * Reformats an edit text as a percentage through the text_percent string after each change,
     * keeping the caret where it was when that index still exists.
     */
    inner class PercentFormatWatcher(private val editText: TextInputEditText) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->
                val percent =
                    if (editable.toString() != "." && editable.toString().isNotEmpty())
                        // A lone "." or empty text counts as 0, and any text that toFloat cannot
                        // read also falls back to 0 instead of throwing.
                        try {
                            editable.toString().toFloat()
                        } catch (_: Exception) {
                            0f
                        } else 0f
                val cursorPosition = editText.selectionStart
                // The listener is removed while the text is replaced, because setText would
                // otherwise call afterTextChanged again and loop. It is added back at the end.
                editText.removeTextChangedListener(this)
                if (editable.toString().isNotEmpty()) {
                    editText.setText(
                        AppContext.context.getString(
                            R.string.text_percent,
                            percent.toString()
                        )
                    )
                } else {
                    editText.setText("")
                }
                try {
                    // The old caret index can be past the end of the new text, in which case the
                    // caret goes to the end instead.
                    editText.setSelection(cursorPosition)
                } catch (_: java.lang.IndexOutOfBoundsException) {
                    editText.setSelection(editText.text?.length ?: 0)
                }
                editText.addTextChangedListener(this)
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    /**
     * Signals the goals list with an empty "goals_refresh" fragment result on the activity's
     * fragment manager. Any exception here is swallowed, so it never reaches onDismiss or the
     * result observer that call this.
     */
    private fun refreshGoals() {
        try {
            mBaseActivity.dismissProgress()
            activity?.supportFragmentManager?.setFragmentResult("goals_refresh", Bundle.EMPTY)
        } catch (_: Exception) {
        }
    }

    /**
     * Keeps exactly one highlighted entry: every color is cleared, then the chosen entry's color
     * is set to its own primaryLabel. The position must be a valid index into goalCategoryList.
     */
    private fun selectCategory(position: Int) {
        categoriesBean.goalCategoryList.map {
            it.color = null
        }
        categoriesBean.goalCategoryList[position].color = categoriesBean.goalCategoryList[position].primaryLabel
    }

    /**
     * Same single-selection rule for visibility policies: every selectedId is cleared, then the
     * entry at the position gets its own gVizId.
     */
    private fun selectFilteredItem(position: Int, filteredList: ArrayList<GoalConfigBean.VisibilityPolicy>) {
        filteredList.map {
            it.selectedId = null
        }
        filteredList[position].selectedId = filteredList[position].gVizId
    }

    /**
     * Builds the spoken description from the text_label_input string around the current text, then
     * the hint, then the disabled-dropdown suffix when isDisabled is set. Callers rerun it after
     * each text change so screen readers hear the new value.
     */
    private fun setInputContentDescription(
        inputLayout: View,
        textInput: String,
        hint: String,
        isDisabled: Boolean = false
    ) {
        inputLayout.contentDescription =
            (AppContext.resources.getString(R.string.text_label_input, textInput) + " " + hint +
                    if (isDisabled) " ${AppContext.resources.getString(R.string.label_dropdown_disabled)}" else "")
    }

    /**
     * Uses seventy percent of the screen height, for example 1680 px on a 2400 px tall display. If
     * the activity cannot be reached it falls back to 500 dp.
     */
    private fun getBottomSheetHeight(): Int {
        return try {
            (requireActivity().resources.displayMetrics.heightPixels * 0.70).toInt()
        } catch (e: Exception) {
            AppContext.dpToPx(500).toInt()
        }
    }

    /**
     * True checks optionNo and false checks optionYes, the same mapping populateFields uses for
     * excludeFromReviews.
     */
    private fun setExcludeChecked(shouldExclude: Boolean) {
        if (shouldExclude) {
            binding.optionNo.isChecked = true
        } else {
            binding.optionYes.isChecked = true
        }
    }

    /**
     * Tries two error shapes in turn: first ErrorMessageModel's exception message, then
     * SabaMultipleExceptionModel's exception. If neither yields text, the raw message is returned
     * unchanged, so a null input returns null.
     */
    private fun parseErrorMessage(message: String?): String? {
        var error: String? = null
        val moshi = JsonParser.getMoshi()
        // The buffer is filled from the raw message. A null message becomes empty text, which
        // fails to parse and yields null here.
        val reader = JsonReader.of(Buffer().writeUtf8(message ?: ""))
        val jsonObj: ErrorMessageModel? = try {
            // Wildcard type arguments are replaced by their first upper bound before a
            // parameterized adapter is built. When the token reports a plain class, the
            // non-generic adapter is used instead.
            val type = object : TypeToken<ErrorMessageModel>() {}.type
            val adapter: JsonAdapter<ErrorMessageModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        argumentType = argumentType.upperBounds.first()
                    }
                    moshi.adapter(Types.newParameterizedType(ErrorMessageModel::class.java, argumentType))
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter(
                        Types.newParameterizedType(ErrorMessageModel::class.java, firstType, secondType)
                    )
                }
            } else {
                moshi.adapter(ErrorMessageModel::class.java)
            }
            // A JSON null body is turned into JsonDataException so it is handled like any other
            // parse failure, giving null.
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
        // Returns as soon as the first shape carries an errorMessage. A body that parses but lacks
        // that object falls through to the second shape.
        jsonObj?.exception?.errorMessage?.let {
            return it
        }

        val multipleMoshi = JsonParser.getMoshi()
        // A fresh reader is needed because the first parse already consumed the first buffer.
        val multipleReader = JsonReader.of(Buffer().writeUtf8(message ?: ""))
        val errorCheckJson: SabaMultipleExceptionModel? = try {
            val type = object : TypeToken<SabaMultipleExceptionModel>() {}.type
            val adapter: JsonAdapter<SabaMultipleExceptionModel> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        argumentType = argumentType.upperBounds.first()
                    }
                    multipleMoshi.adapter(
                        Types.newParameterizedType(SabaMultipleExceptionModel::class.java, argumentType)
                    )
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    multipleMoshi.adapter(
                        Types.newParameterizedType(SabaMultipleExceptionModel::class.java, firstType, secondType)
                    )
                }
            } else {
                multipleMoshi.adapter(SabaMultipleExceptionModel::class.java)
            }
            adapter.nullSafe().fromJson(multipleReader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }
        // One errorCode, 160024, is replaced by the localized text_error_conflict string; any
        // other code uses the server's errorMessage. For example,
        // {"SabaMultipleException":{"errorCode":1,"errorMessage":"Bad"}} returns "Bad".
        errorCheckJson?.let {
            error = if (it.exception?.errorCode == 160024) {
                AppContext.resources.getString(R.string.text_error_conflict)
            } else {
                it.exception?.errorMessage
            }
        }
        // When neither shape produced text, the original message is returned unchanged.
        return error ?: message
    }

    /**
     * The overlay views are hidden from accessibility, so inputLayout7 and inputLayout3 themselves
     * are announced as clickable dropdowns with the given action text and role.
     */
    private fun setAccessibilityForFields() {
        binding.dropdownOverlay.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.dropdownOverlay2.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.inputLayout7.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtil.setClickActionAndRole(binding.inputLayout7,
            AppContext.resources.getString(R.string.text_create_goal_category_accessibility),
            AppContext.resources.getString(R.string.text_dropdown)
        )
        binding.inputLayout3.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtil.setClickActionAndRole(binding.inputLayout3,
            AppContext.resources.getString(R.string.text_create_goal_category_accessibility),
            AppContext.resources.getString(R.string.text_dropdown)
        )
    }

    /**
     * Applies the theme's primary stroke color and focus hint tint to the seven input layouts,
     * then tints both radio buttons and the three text inputs.
     */
    private fun applyInputStyles(binding: CreateGoalBinding) {
        binding.run {
            inputLayout1.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout1.setHintTextColor(ThemeUtil.focusTint)
            inputLayout2.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout2.setHintTextColor(ThemeUtil.focusTint)
            inputLayout3.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout3.setHintTextColor(ThemeUtil.focusTint)
            inputLayout6.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout6.setHintTextColor(ThemeUtil.focusTint)
            inputLayout4.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout4.setHintTextColor(ThemeUtil.focusTint)
            inputLayout7.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout7.setHintTextColor(ThemeUtil.focusTint)
            inputLayout5.setBoxStrokeColor(ThemeUtil.primaryColor)
            inputLayout5.setHintTextColor(ThemeUtil.focusTint)
            optionYes.buttonTintList = ThemeUtil.checkedTint
            optionNo.buttonTintList = ThemeUtil.checkedTint
            ThemeUtil.applyEditTextTint(nameInput)
            ThemeUtil.applyEditTextTint(descriptionInput)
            ThemeUtil.applyEditTextTint(amountInput)
        }
    }

    /**
     * The radio buttons can only be changed when the category is active. isSelected pre-checks
     * optionNo; otherwise optionYes is checked.
     */
    private fun bindCategoryItem(categoriesItem: StatusInfo) {
        val isEditable = categoriesItem.isActive
        binding.optionYes.isEnabled = isEditable
        binding.optionNo.isEnabled = isEditable
        if (categoriesItem.isSelected) {
            binding.optionNo.isChecked = true
        } else {
            binding.optionYes.isChecked = true
        }
    }

    /**
     * Must run before any sheet is shown, because bottomSheetList, emptyStateView,
     * bottomSheetTitle and bottomSheetDialog are lateinit and first assigned here. On phones the
     * sheet view fills its parent, with side and top margins from margin_50dp and margin_120dp.
     * Tablets keep the layout's own params.
     */
    private fun createBottomSheet() {
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_review, null)
        if (!AppUtil.getInstance().isTablet()) {
            bottomSheetView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            ).apply {
                val marginHorizontal =
                    AppContext.resources.getDimension(R.dimen.margin_50dp)
                        .toInt()
                val marginTop =
                    AppContext.resources.getDimension(R.dimen.margin_120dp)
                        .toInt()
                this.setMargins(
                    marginHorizontal,
                    marginTop,
                    marginHorizontal,
                    0
                )
            }
        }
        bottomSheetList = bottomSheetView.findViewById(R.id.recyclerViewList)
        val closeBottomSheet = bottomSheetView.findViewById<AppCompatImageView>(R.id.close)
        emptyStateView = bottomSheetView.findViewById(R.id.txtEmptyView)
        bottomSheetTitle = bottomSheetView.findViewById(R.id.titleGoal)
        closeBottomSheet.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetList.layoutManager =
            LinearLayoutManager(context)

        emptyStateView.visibility = View.GONE
        bottomSheetList.visibility = View.VISIBLE
        bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.TransparentBottomSheetDialogTheme
        )
        bottomSheetDialog.setContentView(bottomSheetView)
        bottomSheetDialog.setCancelable(true)
    }

    /**
     * Requests the list of values for a custom field by its referenceId and passes each emission
     * to handleGoalResponse, which fills lovValueMap and opens the sheet. A field without a
     * referenceId does nothing, and isItemClicked false loads the values without showing the
     * sheet.
     */
    internal fun bindObjectDetail(item: GoalResponse.GoalMap.GoalBasic.ObjectDetail ,isItemClicked: Boolean = true) {
        item.referenceId?.let { goalId ->
            viewModel.getListOfValues(goalId).observe(viewLifecycleOwner, Observer {
                handleGoalResponse(this, item, isItemClicked, it)
            })
        }
    }

    /**
     * Keeps only custom-value entries whose key contains "custom", orders them with
     * GoalCustomFieldComparator and stamps each value with its key as attributeName. With keys
     * title, custom2 and custom1, only custom2 and custom1 remain. A null customValues map stays
     * null.
     */
    private fun normalizeCustomFields(data: GoalResponse) {
        val sortedMap = data.map.goalBasic.customValues?.let { goalBasicDetails ->
            val filteredMap = goalBasicDetails.filterKeys { key -> key.contains("custom") }

            filteredMap.toSortedMap(GoalCustomFieldComparator())
        }

        sortedMap?.map { field ->
            val key = field.key
            field.value.attributeName = key
        }
        data.map.goalBasic.customValues = sortedMap
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.descriptionInput.setOnTouchListener { view, event -> disallowParentIntercept(view, event) }
    }

    /**
     * Moshi model for error bodies that carry a ConstraintViolationException object.
     * parseErrorMessage tries this shape first.
     */
    @JsonClass(generateAdapter = true)
    data class ErrorMessageModel(
            val apiErrorCode: Int?,
            @Json(name = "ConstraintViolationException")
            val exception: ConstraintViolationException?
    ) {
        @JsonClass(generateAdapter = true)
        data class ConstraintViolationException(
                val errorCode: Int?,
                val errorMessage: String?
        )
    }

    /**
     * Second error shape: the same code and message pair, found under the SabaMultipleException
     * key.
     */
    @JsonClass(generateAdapter = true)
    data class SabaMultipleExceptionModel(
            @Json(name = "apiErrorCode")
            val apiErrorCode: Int?,
            @Json(name = "SabaMultipleException")
            val exception: ErrorMessageModel.ConstraintViolationException?
    )

    /**
     * Id of the visibility policy last tapped in the suggestion list.
     */
    private var selectedItemId: String? = null

    /**
     * Parcelable goal_flow argument, or null when the arguments or the key are missing. A null
     * flow matches none of the branches, so nothing is loaded and saving does nothing.
     */
    private val goalFlow by lazy { getGoalFlowFromArgs(this) }

    /**
     * The goal_id argument, or null when it is absent.
     */
    private val goalIdArg by lazy { getGoalIdFromArgs(this) }

    /**
     * Marks six fields as required in the create flow by appending the red star to their existing
     * hints.
     */
    private fun applyFieldHints() {
        binding.inputLayout1.hint = appendRedStar(binding.inputLayout1.hint.toString())
        binding.inputLayout2.hint = appendRedStar(binding.inputLayout2.hint.toString())
        binding.inputLayout5.hint = appendRedStar(binding.inputLayout5.hint.toString())
        binding.inputLayout6.hint = appendRedStar(binding.inputLayout6.hint.toString())
        binding.inputLayout7.hint = appendRedStar(binding.inputLayout7.hint.toString())
        binding.inputLayout4.hint = appendRedStar(binding.inputLayout4.hint.toString())
    }

    /**
     * The hint is rebuilt from R.string.wtn on every call, so switching categories back and forth
     * never stacks stars.
     */
    private fun setWeightHint(isWeightAdded: Boolean) {
        if (isWeightAdded) {
            val hintText = AppContext.get().getString(R.string.wtn)
            binding.inputLayout4.hint = appendRedStar(hintText)
        } else {
            binding.inputLayout4.hint = AppContext.get().getString(R.string.wtn)
        }
    }

    /**
     * Greys out and disables the weight input and fills it with the syleTo_none text.
     * getWeightValue ignores a disabled input, so that text is never sent as a weight.
     */
    private fun resetWeightField() {
        binding.amountInput.alpha = 0.5f
        binding.amountInput.isEnabled = false
        binding.amountInput.setText(AppContext.get().getString(R.string.syleTo_none))
        binding.amountInput.error = null
    }

    /**
     * Returns the weight value if the field is enabled and contains a valid number.
     * Returns null if the field value is invalid.
     */
    private fun getWeightValue(): Int? {
        val weightText = binding.amountInput
        var weightValue: Int? = null

        if (weightText.isEnabled) {
            val value = weightText.text.toString().trim()
            if (value.isNotEmpty()) {
                try {
                    // "12" gives 12, and " 7 " is trimmed to give 7. "12.5" throws
                    // NumberFormatException and gives null, and an empty enabled field also gives
                    // null.
                    weightValue = value.toInt()
                } catch (e: NumberFormatException) {
                    return null
                }
            }
        }
        return weightValue
    }

    /**
     * Enabling clears whatever text was there, including the text left by resetWeightField.
     */
    private fun setWeightEnabled(isEnable: Boolean) {
        isEditing = isEnable
        if (isEnable) {
            binding.amountInput.alpha = 1f
            binding.amountInput.isEnabled = true
            binding.amountInput.setText("")
        } else
            resetWeightField()
    }

    /**
     * Tells the opener that the goal was saved, in two steps. First comes a fragment result keyed
     * by flow: EDIT_GOAL sends GOAL_EDIT_REQUEST with the goal id, and the future flows send their
     * own key with GOAL_LIST_REFRESH. CREATE_GOAL sends no fragment result.
     */
    private fun finishWithResult() {

        if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager.setFragmentResult("GOAL_EDIT_REQUEST", Bundle().apply {
                putBoolean("GOAL_DETAIL_REFRESH", true)
                putString("goal_id", titleText)
            })
        } else if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL || goalFlow == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL) {
            val fragmentManager = requireActivity().supportFragmentManager
            val request = if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL)
                "GOAL_CREATE_REQUEST_FUTURE" else if (goalFlow
                    == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL
            )
                "GOAL_EDIT_REQUEST_FUTURE" else ""
            fragmentManager.setFragmentResult(request, Bundle().apply {
                putBoolean("GOAL_LIST_REFRESH", true)
            })
        }
        // When shown as a dialog, the first child fragment of the parent receives onActivityResult
        // with request code 319, then the dialog is dismissed. Without a dialog, the parent itself
        // receives the code and pending transactions are executed. With no parent, only the
        // progress indicator is dismissed.
        dialog?.let {
            val resultIntent = Intent().apply {
                putExtra("GOAL_MARKCOMPLETE", true)
                if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                    putExtra("GOAL_LIST_TAB_REFRESH", true)
                }
            }

            parentFragment?.let { parent ->
                if (parent.childFragmentManager.fragments.size > 0) {
                  parent.childFragmentManager.fragments[0].onActivityResult(
                      319,
                      Activity.RESULT_OK, resultIntent
                  )
              }
          } ?: mBaseActivity.dismissProgress()
            dialog?.dismiss()
        } ?: run {
            parentFragment?.let { parent ->
                val resultIntent = Intent().apply {
                    putExtra("GOAL_MARKCOMPLETE", true)
                }
                parent.onActivityResult(
                    319,
                    Activity.RESULT_OK, resultIntent
                )
            } ?: mBaseActivity.dismissProgress()
            activity?.let {
                FragmentUtils.executePendingTransactions(it.supportFragmentManager)
            }
        }
    }

    /**
     * Builds the visibility picker from enabled policies only; a tap on input2 opens it in the
     * shared sheet.
     */
    private fun setupSuggestions(visibilityList: ArrayList<GoalConfigBean.VisibilityPolicy>) {
        val filteredList = ArrayList<GoalConfigBean.VisibilityPolicy>()
        for (visibilityPolicy in visibilityList) {
            if (visibilityPolicy.gVizEnable)
                filteredList.add(visibilityPolicy)

            // This visibility option is left out when the configuration holds a value for it
            if (visibilityPolicy.gVizId == "gvizr000000000001001" && !TextUtils.isEmpty(
                    AppshellConfiguration.getInstance().goalVisibilityRestriction
                )
            ) filteredList.remove(visibilityPolicy)
        }

        // Picking a suggestion clears the field error, shows the name, records selectedItemId and
        // marks the entry. It then moves accessibility focus to inputLayout7 after 700 ms and
        // closes the sheet.
        val suggestionAdapter = GoalItemAdapter(filteredList,
            object : GoalItemAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {

                        PastCheckInsListAdapter.clearError(binding.inputLayout7)
                        binding.input2.setText(filteredList[position].gVizName)
                        setInputContentDescription(
                            binding.inputLayout7,
                            binding.input2.text
                                .toString(), binding.input2.hint.toString()
                        )
                        selectedItemId = filteredList[position].gVizId
                        selectFilteredItem(position, filteredList)
                        AccessibilityUtil.setAccessibilityFocusInScope(
                            binding.inputLayout7,
                            filteredList[position].gVizName,
                            700L,
                            viewLifecycleOwner.lifecycleScope
                        )
                        dismissBottomSheet()
            }
        })
        binding.input2.setOnClickListener { showFieldDialog(this, suggestionAdapter, it) }
    }

    /**
     * Wires input1 to the category sheet and binds the radio buttons to the first entry of
     * categories.items, which must not be empty.
     */
    private fun setupCategories(categories: CategoryList) {
        val adapter = GoalCategoryAdapter(categories, this)
        binding.input1.setOnClickListener { showCategoryDialog(this, adapter, it) }
        bindCategoryItem(categories.items[0])
    }

    /**
     * Prefers ErrorParser's text, then the parsed text, then the raw info. Any exception while
     * parsing reports the raw info with no text.
     */
    private fun showErrorMessage(resource: Resource2<String>) {
        try {
            val errorInFull = parseErrorMessage(resource.info)
            val errorMessage = ErrorParser.getErrorMessage(errorInFull)

            val errorToShow = errorMessage?.let { errorMessage } ?: errorInFull
            mBaseActivity.handleServiceError(resource.info, errorToShow, false, null)
        } catch (e: Exception) {
            mBaseActivity.handleServiceError(resource.info, null, false, null)
        }
    }

    /**
     * Tablets list custom values in one column and phones in a two-column grid. Nested scrolling
     * is turned off on the list itself.
     */
    private fun setupRecyclerLayout() {
        val isTablet = AppshellConfiguration.getInstance().isTablet
        binding.listPrimary.layoutManager = if (isTablet) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, 2)
        }
        binding.listPrimary.isNestedScrollingEnabled = false
    }

    /**
     * Switches to the main thread before touching views, so it can be called from any coroutine
     * context. It re-enables the save control, shows the flow message and returns the result.
     */
    internal suspend fun handleGoalSaveSuccess() {
        withContext(Dispatchers.Main) {
            if (AppshellConfiguration.getInstance().isTablet) {
                saveMenuItem?.setEnabled(true)
            } else {
                binding.subtitleText?.setEnabled(true)
            }

            showFlowMessage()
            finishWithResult()
        }
    }


    private var textValue: String? = null

    /**
     * Reads the same is_result key as RESULT_VISIBILITY.
     */
    private val isResult by lazy {
        arguments?.getBoolean("is_result") ?: false
    }

    /**
     * Sets up the phone-only dialog buttons: subtitleText saves and titleText closes. The save
     * view is disabled once validation passes and stays disabled until a result handler enables it
     * again, so a second tap cannot start a second save.
     */
    private fun setupViews() {
        binding.subtitleText?.setOnClickListener {
            if (validateForm()) {
                binding.subtitleText?.isEnabled = false
                if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_GOAL) {
                    saveNewGoal()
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
     * Same main-thread switch as handleGoalSaveSuccess: it hides progress, shows the parsed error
     * and re-enables whichever save control the device uses.
     */
    internal suspend fun handleSaveGoalError(result: Resource2<String>) = withContext(
        Dispatchers.Main) {
        mBaseActivity.dismissProgress()
        showErrorMessage(result)
        if (AppshellConfiguration.getInstance().isTablet){
            saveMenuItem?.isEnabled = true
        }
        else{
            binding.subtitleText?.isEnabled = true
        }
    }

    private fun setToolbarTitle(title: String) {
        mBaseActivity.setTitleText(title,true)
    }

    /**
     * Fills the form from a loaded goal's attribute map, one key at a time; absent keys leave
     * their fields as they are. Each attribute marked required adds a red star to its hint. After
     * the attributes, the sorted custom fields go into customFieldsAdapter and weight visibility
     * is applied.
     */
    private fun populateFields(data: GoalResponse) {
        val attributes = data.map.goalBasic.attributeList
        if (attributes != null) {
            // Map each goal attribute to its form field
            // Title -> descriptionInput (title from response)
            if (attributes.containsKey("title")) {
                val titleAttr = attributes["title"]
                titleAttr?.let {
                    it.takeIf { it.required }?.let { binding.inputLayout1.hint = appendRedStar(binding.inputLayout1.hint.toString()) }
                    // Non-string values are shown through toString, so the number 3 appears as
                    // "3".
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
                    it.takeIf { it.required }?.let { binding.inputLayout2.hint = appendRedStar(binding.inputLayout2.hint.toString()) }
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
                    it.takeIf { it.required }?.let { binding.inputLayout6.hint = appendRedStar(binding.inputLayout6.hint.toString()) }
                    val value = it.value
                    if (value != null) {
                        if (value is String) {
                            try {
                                // The text is parsed with the localized date pattern and printed
                                // back in the same pattern. currentDate changes only when parsing
                                // succeeds, so a failed parse shows the raw text while the
                                // previous start date stays in place.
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
                    it.takeIf { it.required }?.let {binding.inputLayout5. hint = appendRedStar(binding.inputLayout5.hint.toString())}
                    val value = it.value
                    if (value != null) {
                        if (value is String) {
                            try {
                                // Same parsing rule for the due date, which is stored in minDate.
                                // A value that fails to parse leaves minDate untouched, and
                                // saveGoal later needs it.
                                val dateFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                                val date = dateFormat.parse(value)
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
                    // Only a real Boolean true checks optionNo. False, strings and any other type
                    // check optionYes.
                    when {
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
                    it.takeIf { it.required }?.let {binding.inputLayout4.hint = appendRedStar(binding.inputLayout4.hint.toString())}
                    // Weight is only read for kInteger attributes that have a value. A Double such
                    // as 25.0 or 25.7 is truncated to 25.
                    if (it.type == "kInteger" && it.value != null) {
                        val weightValue = it.value
                        if (weightValue is Double) {
                            // Display as integer
                            val intValue = weightValue.toInt()
                            binding.amountInput.setText(intValue.toString())
                        }else if (it.ptype == "Label"){
                            // For a Label weight, the watcher installed by the flow setup is
                            // removed and the field is reset to its disabled state.
                            // weightTextWatcherObject is assigned in each flow that reaches this
                            // method.
                            binding.amountInput.removeTextChangedListener(weightTextWatcherObject)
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
                            // The stored value is an option id. The id goes to the view model and
                            // the option's display value is shown; an id with no matching option
                            // leaves the field unchanged.
                            if (itemId != null) {
                                val option = detail.findOptionById(itemId)
                                if (option != null) {
                                    // ID -> state (selectedCategoryId)
                                    viewModel.setSelectedCategoryId(itemId)
                                    // value -> display (input1 text)
                                    binding.input1.setText(option.value)
                                    setInputContentDescription(binding.inputLayout3, binding.input1.text.toString(), binding.input1.hint.toString())
                                }
                            }
                        }
                    // Future goals opened with a CATEGORY_ID argument keep their category: the
                    // field is greyed, loses its click listener and announces itself as disabled.
                    // Otherwise a tap opens the options sheet titled create_goal_4.
                    val isFutureGoal = goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL || goalFlow == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL
                    val subtitle = subtitleText
                    // Disable category field for future goals that have a subtitle
                    if (isFutureGoal && !subtitle.isNullOrEmpty()) {
                        binding.input1.isEnabled = false
                        binding.input1.alpha = 0.5f
                        binding.input1.setOnClickListener(null)
                        setInputContentDescription(binding.inputLayout3, binding.input1.text.toString(), binding.input1.hint.toString(), isDisabled = true)
                    } else {
                        binding.input1.setOnClickListener {
                            onCategoryClicked(detail, it)
                        }
                    }

                    detail.takeIf { it.required }?.let {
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
                            // Same id-to-display mapping for visibility, stored through
                            // setSelectedVisibilityId. The visibility field always becomes
                            // clickable.
                            if (itemId != null) {
                                val option = detail.findOptionById(itemId)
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
                        binding.input2.setOnClickListener {
                            onVisibilityClicked(detail, it)
                        }
                        detail.takeIf { it.required }?.let {
                            binding.inputLayout7.hint =
                                appendRedStar(binding.inputLayout7.hint.toString())
                        }
                    }
            }
        }
        // Values come out in the order set by normalizeCustomFields, and a null map clears the
        // list.
        customFieldsAdapter.submitList(data.map.goalBasic.customValues?.values?.toList())
        // Update weight visibility after populating all fields
        updateWeightVisibility()
    }

    /**
     * Only Success does anything. The first category is the default: its secondaryLabel goes into
     * the label, it is highlighted, and its isVisible flag sets both the weight hint and whether
     * the weight can be edited. At least one category is expected.
     */
    private fun handleCategoriesResult(result: Resource<CategoryList>) {
        when (result) {
            is Success -> {
                categoriesBean = result.data
                // default category label
                binding.label.text = categoriesBean.categories[0].secondaryLabel
                categoriesBean.categories[0].color = categoriesBean.categories[0].primaryLabel

                setInputContentDescription(
                    binding.inputLayout3,
                    binding.label.text.toString(),
                    binding.label.hint.toString()
                )

                setWeightHint(categoriesBean.categories[0].isVisible)
                setWeightEnabled(categoriesBean.categories[0].isVisible)
                categoryBean = categoriesBean.categories[0]
                setupCategories(categoriesBean)
            }
            is Error, is Loading -> {}
        }

    }

    /**
     * Loads the goal configuration for the create flow. A false description flag hides the
     * description field and its label.
     */
    private fun handleCustomListResult(result: Resource2<GoalConfigBean>) {
        when (result.state) {
            Status.SUCCESS -> {
                result.value?.let { config ->
                    if (!config.description) {
                        binding.inputLayout2.visibility = View.GONE
                        binding.descriptionLabel.visibility = View.GONE
                    }
                    filteredCategories = config.goalVisibilityPoliciesList

                    // The policy at defaultVisibilitySeq becomes the shown default and goalType.
                    // The index must fall inside the policy list.
                    val position = config.defaultVisibilitySeq
                    binding.input2.setText(filteredCategories[position].gVizName)
                    filteredCategories[position].selectedId = filteredCategories[position].gVizId
                    setInputContentDescription(
                        binding.inputLayout7,
                        binding.input2.text.toString(),
                        binding.input2.hint.toString()
                    )
                    goalType = filteredCategories[position].gVizId

                    // With a delegated user, the DEFAULT_VISIBILITY_ID default is cleared. That
                    // leaves goalType null, so validateForm asks for a visibility.
                    if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().getDelegatedUserId())
                        && goalType.equals(DEFAULT_VISIBILITY_ID)
                    ) {
                        binding.input2.text?.clear()
                        goalType = null
                    }

                    // The picker receives the full policy list, and setupSuggestions does the
                    // filtering.
                    setupSuggestions(config.goalVisibilityPoliciesList)
                }
                mBaseActivity.dismissProgress()
            }
            Status.ERROR -> {
                mBaseActivity.showMessage(result.info)
                mBaseActivity.dismissProgress()
            }
            Status.LOADING -> mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
        }
    }

    /**
     * Custom value attributes for the create flow go into valueListAdapter, and the whole list is
     * rebound once more a second later through a Handler.
     */
    private fun handleCustomValuesResult(result: Resource2<CustomValueModel>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                val models = result.value?.attributes
                valueListAdapter.submitList(models)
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

    /**
     * Result of the create-future-goal lookup. On success the response is normalized and then
     * fills the form; errors go to handleServiceError with the flag set to true.
     */
    private fun handleGoalResponseForEdit(result: Resource2<GoalResponse>) {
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

    /**
     * Result of saveEditedGoal in EDIT_GOAL. Both success and error re-enable the save control
     * that was disabled when saving started; success also shows the message and returns the
     * result.
     */
    private fun handleSaveResult(result: Resource2<String>) {
        when (result.state) {
            Status.SUCCESS -> {
                mBaseActivity.dismissProgress()
                // Re-enable button for tablet menu or phone button
                if (AppshellConfiguration.getInstance().isTablet) {
                    saveMenuItem?.isEnabled = true
                } else {
                    binding.subtitleText?.isEnabled = true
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
                    binding.subtitleText?.isEnabled = true
                }
            }
            Status.LOADING -> mBaseActivity.showProgress(getString(PROGRESS_MESSAGE))
        }
    }

    /**
     * Same handling as handleGoalResponseForEdit, used for currentGoalState in EDIT_GOAL.
     */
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

    /**
     * Same handling again, used for futureEditGoal in EDIT_FUTURE_GOAL.
     */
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

    /**
     * Opens the picker for input6, starting at currentDate or at today when it is unset. A pick
     * replaces currentDate, reprints input6 and rechecks the range against input5.
     */
    private fun showEndDatePicker() {
        val picker = DatePickerDialog2(
            DatePickerDialog2.DatePickerListener {
                currentDate = it
                binding.input6.setText(
                    SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                        .format(Date(it.date))
                )
                validateDateRange()
            }, binding.input6
        )
        val args = Bundle()
        val cal = Calendar.getInstance()
        // Use currentDate to set initial selection, not minDate
        currentDate?.let { cal.time = Date(it.date) }
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH))
        // Calendar.MONTH counts from zero, so one is added: the third month is sent as 3.
        args.putInt("month", cal.get(Calendar.MONTH) + 1)
        args.putInt("year", cal.get(Calendar.YEAR))
        picker.arguments = args
        picker.show(mBaseActivity.fragmentManager, PICKER_DIALOG)
    }

    private fun showFlowMessage() {
        val flow = goalFlow
        // The future-goal flows share one message, and EDIT_GOAL shares its message with
        // CREATE_GOAL when there is no submit-for-approval action.
        val message = when (flow) {
            CreateGoalViewModel.GoalFlow.CREATE_GOAL -> if (viewModel.hasSubmitForApprovalAction())
                AppContext.getContext().getString(R.string.create_goal_2)
            else
                AppContext.getContext().getString(R.string.create_goal_3)
            CreateGoalViewModel.GoalFlow.EDIT_GOAL -> AppContext.getContext().getString(R.string.create_goal_3)
			else -> AppContext.getContext().getString(R.string.create_goal)
        }
        // The snackbar is anchored to the host activity's root view, not to this fragment's.
        val root = mBaseActivity.binding.root
        SnackbarHelper.showSnackbar(root, message, 0, true)
    }

    /**
     * Weight input visibility follows isCategoryEnabled only.
     */
    private fun updateWeightVisibility() {
        if (isCategoryEnabled) binding.amountInput.visibility =  View.VISIBLE else binding.amountInput.visibility =  View.GONE
    }

    // Date pickers inside CreateGoalFragment
    private fun showStartDatePicker() {
        // Opens the picker for input5. This fragment is the listener, so the pick arrives in
        // onDateSelected and sets minDate. The picker starts at minDate or at today.
        val picker = DatePickerDialog2(
            this@CreateGoalFragment, binding.input5
        )
        val args = Bundle()
        val cal = Calendar.getInstance()
        minDate?.let { cal.time = Date(it.date) }
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH))
        args.putInt("month", cal.get(Calendar.MONTH) + 1)
        args.putInt("year", cal.get(Calendar.YEAR))
        picker.arguments = args
        picker.show(mBaseActivity.fragmentManager, PICKER_DIALOG)
    }

    /**
     * Both option handlers route to showDetailOptionsSheet, which turns the attribute's options
     * into list entries. The case string decides which field the pick updates.
     */
    private fun onCategoryClicked(detail: GoalResponse.GoalMap.GoalBasic.ObjectDetail, view: View) {
        val title = AppContext.getContext().getString(R.string.create_goal_4)
        showDetailOptionsSheet(detail, title, CASE_CATEGORY)
    }

    private fun onVisibilityClicked(detail: GoalResponse.GoalMap.GoalBasic.ObjectDetail, view: View) {
        val title = AppContext.getContext().getString(R.string.create_goal_5)
        showDetailOptionsSheet(detail, title, CASE_VISIBILITY)
    }

    /**
     * Opens fully expanded. The peekHeight from getBottomSheetHeight sets the height it rests at
     * when collapsed.
     */
    private fun showBottomSheet() {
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
        // Both the bound value and the shown text receive the display text, while selectedLovId
        // keeps the id.
        currentCustomFieldItem.defaultApiValue = displayName
        currentCustomFieldItem.uiStringValue = displayName
        currentCustomFieldItem.selectedLovId = id
        // Phones rebind the whole custom-field list; tablets rebind only the changed row, with the
        // item as payload.
        if (!AppshellConfiguration.getInstance().isTablet) {
            customFieldsAdapter.notifyDataSetChanged()
        } else {
            customFieldsAdapter.notifyItemChanged(questionListPosition, currentCustomFieldItem)
        }
    }

    /**
     * Adapter for custom values in the create flow. validateForm marks its required rows and
     * saveNewGoal sends its currentList.
     */
    private val valueListAdapter: CustomValueListAdapter by lazy { CustomValueListAdapter(mBaseActivity, CustomValueChoiceListener(this)) }

    // Category id passed in the arguments, null when missing or empty
    private val categoryId: String? by lazy {
        arguments?.let { bundle ->
            bundle.getString("category_id")?.takeIf { it.isNotEmpty() }
        }
    }

    /**
     * Opens the review step for a goal that was just created; goalDefinitionId and
     * goalAssignmentId must already be set by handleNewGoalResult. Request code 98 makes
     * onActivityResult call finishWithResult when the review step reports back. Tablets push it
     * onto the back stack and phones show it as a dialog.
     */
    private fun showGoalReviewSheet(list: ArrayList<ReviewListBean>) {
        val goalReviewFragment =
            CreateGoalFragment2.newInstance(list, goalDefinitionId!!, goalAssignmentId!!)
        goalReviewFragment.setTargetFragment(this, 98)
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

    /**
     * Copies the chosen display text and id into the attribute and rebinds only that row.
     */
    private fun updateCustomValue(
        currentCustomValueItem: CustomValueModel.Attribute,
        questionListPosition: Int,
        displayName: String,
        id: String
    ) {
        currentCustomValueItem.apply {
            uiStringValue = displayName
            defaultApiValue = displayName
            choiceId = id
        }
        valueListAdapter.notifyItemChanged(questionListPosition, currentCustomValueItem)

    }

    /**
     * Fills the shared sheet with either the category adapter or the visibility adapter, chosen by
     * isCategory. isItemClicked false prepares the sheet without showing it.
     */
    private fun showSelectionSheet(
        questionNameTitle: String,
        visibleToAdapter: GoalItemAdapter?,
        categoryAdapter: GoalCategoryAdapter?,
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
        if (isItemClicked) {
            showBottomSheet()
        }
    }

    /**
     * Flags input5 when the due date (minDate) is earlier than the start date (currentDate). Equal
     * printed text is accepted, so a due date on the same day but at an earlier time passes, while
     * one a day earlier fails. With no due date the check passes. currentDate must be set, which
     * both date setups ensure.
     */
    private fun validateDateRange(): Boolean {
        if (minDate != null && Date(minDate!!.date).before(Date(currentDate!!.date))) {
            val startDateText = binding.input5.text.toString()
            val endDateText = binding.input6.text.toString()
            if (startDateText != endDateText) {
                PastCheckInsListAdapter.clearError(binding.inputLayout5)
                val message = getString(R.string.date_validation_message_txt)
                PastCheckInsListAdapter.showError(binding.inputLayout5, message)
                return false
            }
        }
        PastCheckInsListAdapter.clearError(binding.inputLayout5)
        binding.input5.error = null
        return true
    }

    /**
     * Submits a new future goal on the IO dispatcher and handles each emitted state on the main
     * thread. Success dismisses this dialog; an error re-enables the save control and shows the
     * message, or empty text when there is none.
     */
    private fun addAndObserveFutureGoal(goalData: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.submitReviewSection(
                descriptionText,
                goalNameArg,
                goalData
            ).collectLatest { state ->
                withContext(Dispatchers.Main) {
                    when (state.state) {
                        Status.LOADING -> {
                            //noop
                        }

                        Status.SUCCESS -> {
                            dismiss()
                        }

                        Status.ERROR -> {
                            LogUtil.logLong("Error", "updateGoalAssignment: error ==> ${state.message}")
                            if (AppshellConfiguration.getInstance().isTablet) {
                                saveMenuItem?.isEnabled = true
                            } else {
                                binding.subtitleText?.isEnabled = true
                            }
                            SnackbarHelper.showSnackbar(binding.root, state.message.orEmpty())
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks every rule without stopping at the first failure, so all errors show at once. With no
     * network it returns false before marking any field. The name and due date are always
     * required, and the amount only when the isM setting is on and the field is enabled.
     */
    private fun validateForm(): Boolean {
        mBaseActivity.hideSoftKeyboard()
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
            return false
        }
        var isValidForm = true
        val isM = AppshellConfiguration.getInstance().isM
        val text = binding.nameInput
        val amount = if (isM) binding.amountInput else null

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

        val dueDate = binding.input5
        if (dueDate.text?.isEmpty() == true) {
            dueDate.error = getString(R.string.due_date_required_txt)
            isValidForm = false
        } else {
            dueDate.error = null
        }

        // The create flow checks its own state (categoryBean, goalType and valueListAdapter). The
        // other flows check the ids held in the view model and the rows of customFieldsAdapter.
        if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_GOAL) {
            if (categoryBean == null) {
                SnackbarHelper.showSnackbar(binding.root, getString(R.string.category_required_txt))
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }
            if (goalType == null) {
                PastCheckInsListAdapter.showError(
                    binding.inputLayout7,
                    getString(R.string.visible_to_message_txt)
                )
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }

            // Each row's shown text is copied into defaultApiValue, even when validation fails.
            // Required non-boolean rows left blank get field_required_error and are rebound.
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
            if (viewModel.getSelectedCategoryId().value.isNullOrBlank()) {
                SnackbarHelper.showSnackbar(binding.root, getString(R.string.category_required_txt))
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }
            if (viewModel.getSelectedVisibilityId().value.isNullOrBlank()) {
                PastCheckInsListAdapter.showError(
                    binding.inputLayout7,
                    getString(R.string.visible_to_message_txt)
                )
                AppshellConfiguration.getInstance().hideKeyboardFromFocus(activity)
                isValidForm = false
            }

            // Same copy and required check for the loaded custom fields, where the boolean type
            // comes from GoalCustomFieldsAdapter.ViewHolderType.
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

    /**
     * Converts the attribute's options into list entries, using each option's value as both name
     * and display name. A missing options list gives an empty sheet. The field's current text is
     * passed on as the selected value.
     */
    private fun showDetailOptionsSheet(
        objectDetail: GoalResponse.GoalMap.GoalBasic.ObjectDetail,
        bottomSheetTitle: String,
        caseFor: String,
    ) {
        val optionsList = objectDetail.options?.map {
            RegistrationQuestionsModel.CustomField.ListOfVals.Lov(
                id = it.id,
                displayName = it.value,
                name = it.value
            )
        } ?: emptyList()
        val currentValue = if (caseFor == "category") {
            binding.input1.text?.toString() ?: ""
        } else {
            binding.input2.text?.toString() ?: ""
        }
        onItemClicked(optionsList, currentValue, bottomSheetTitle, caseFor)
    }

    private fun dismissBottomSheet() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Shows custom-field values in the shared sheet with this fragment as listener, so a pick goes
     * to onItemClick. An empty list shows the empty-state view instead of the list.
     */
    internal fun showListOfValuesSheet(
        lovList: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>,
        selectedValue: String?,
        questionNameTitle: String,
        isItemClicked: Boolean = true
    ) {
        mBaseActivity.hideKeyboard()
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
            bottomSheetListAdapter?.submitList(lovList)
        } else {
            bottomSheetListAdapter?.submitList(null)
            bottomSheetList.visibility = View.GONE
            emptyStateView.visibility = View.VISIBLE
        }

        if (isItemClicked) {
            showBottomSheet()
        }
    }

    /**
     * Sizes the phone dialog to 60% of the screen width and 90% of its height, centered; on a 1080
     * by 2400 px screen that is 648 by 2160 px. The dialog must already exist when this runs.
     */
    private fun configureDialogWindow() {
        val metrics = DisplayMetrics()
        mBaseActivity.windowManager.defaultDisplay.getMetrics(metrics)
        val window = dialog?.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = (metrics.widthPixels * 0.6).toInt()
        layoutParams.height = (metrics.heightPixels * 0.9).toInt()
        window.attributes = layoutParams
        window.setBackgroundDrawableResource(R.drawable.dialogbg)
    }

    /**
     * Create-flow date setup: input6 and currentDate start at today, while input5 stays empty, so
     * the user must pick a due date.
     */
    private fun setupDatePicker() {
        val dateFormat: DateFormat = LocalizedDate.createDateFormat(
            LocalizedDate.getDatePattern()
        )
        val date = Date()
        val currentDate = LocalizedDate().apply {
            this@apply.date = date.time
        }
        this.currentDate = currentDate
        binding.input6.setText(dateFormat.format(date))
        // input6 opens the picker that edits currentDate, and input5 opens the one whose result
        // arrives in onDateSelected.
        binding.input6.setOnClickListener { view -> onDateFieldOneClicked(this, view) }
        binding.input5.setOnClickListener { view -> onDateFieldTwoClicked(this, view) }
    }


    /**
     * Held as a single field so the same observer instance is the one registered with
     * the view lifecycle.
     */
    private val reviewObserver: Observer<Resource2<ArrayList<ReviewListBean?>>> =
        Observer { handleGoalResult(this, it) }

    /**
     * Opens the category or visibility options in the shared sheet. The inline listener applies
     * the pick according to caseFor and then closes the sheet.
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
            object : SingleChoiceLovAdapter.LovSelectionListener {
                override fun onItemClick(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, position: Int) {
                    applySelectedOption(item, caseFor)
                    dismissBottomSheet()
                }
            })
        bottomSheetTitle.setText(questionNameTitle)
        if (lovList.isNotEmpty()) {
            bottomSheetList.setLayoutManager(LinearLayoutManager(requireContext()))
            emptyStateView.setVisibility(View.GONE)
            bottomSheetList.setVisibility(View.VISIBLE)
            bottomSheetList.setAdapter(bottomSheetOptionsAdapter)
            bottomSheetOptionsAdapter?.submitList(lovList)
        } else {
            bottomSheetOptionsAdapter?.submitList(null)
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
     * isCustomFieldFlow picks the target. False updates a custom field from selectedCustomField and
     * fieldPositionIndex. True updates an attribute from selectedAttribute and
     * selectedFieldPosition. A missing selection, position, display name or id leaves everything
     * unchanged.
     */
    private fun onCustomFieldItemSelected(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov) {
        if (!item.isCustomFieldFlow) {
            val selItem: GoalResponse.GoalMap.GoalBasic.ObjectDetail? = viewModel.getSelectedCustomField().value
            val itemPosition: Int? = viewModel.getFieldPositionIndex().value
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
            val selItem: CustomValueModel.Attribute? = viewModel.getSelectedAttribute().value
            val itemPosition: Int? = viewModel.getSelectedFieldPosition().value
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
     * Date setup for the three non-create flows. It gives input6 and currentDate the same today
     * default, which populateFields may later replace with the loaded start date.
     */
    private fun setupDateFields() {
        val format: DateFormat = LocalizedDate.createDateFormat(LocalizedDate.getDatePattern())
        val initialDate = Date()
        val startDate = LocalizedDate()
        currentDate = startDate
        startDate.setDate(initialDate.time)
        binding.input6.setText(format.format(initialDate))
        binding.input6.setOnClickListener { view -> onDateFieldThreeClicked(this, view) }
        binding.input5.setOnClickListener { view -> onDateFieldFourClicked(this, view) }
    }

    /**
     * Applies a category or visibility pick; entries missing a display name or id are ignored. For
     * visibility it only stores the id and shows the name.
     */
    private fun applySelectedOption(item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov, caseFor: String) {
        val categoryName = item.displayName
        if (categoryName != null) {
            val categoryId = item.id
            if (categoryId != null) {
                if (caseFor == "category") {
                    viewModel.setSelectedCategoryId(categoryId)
                    binding.input1.setText(categoryName)
                    val layout: TextInputLayout = binding.inputLayout3
                    setInputContentDescription(layout, binding.input1.text.toString(), binding.input1.hint.toString())
                    // The view model turns the category id into two flags: the first enables the
                    // weight input, and the second marks it required in the hint. EDIT_GOAL uses
                    // the per-category lookups, and the other flows use the flow-aware ones.
                    val weightFlag: Boolean
                    if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                        val optionFlags: Pair<Boolean, Boolean> = viewModel.getCategoryOptionFlags(categoryId)
                        setWeightHint(optionFlags.second)
                        weightFlag = optionFlags.first
                    } else {
                        val optionFlags: Pair<Boolean, Boolean> =
                            viewModel.getCategoryOptionFlagsForFlow(categoryId, goalFlow)
                        setWeightHint(optionFlags.second)
                        weightFlag = optionFlags.first
                    }
                    // The result of isWeightEnabledForCategory or isWeightEnabledForFlow drives
                    // the radio buttons through setExcludeChecked, so true checks optionNo.
                    val weightOptional: Boolean = if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                        viewModel.isWeightEnabledForCategory(categoryId)
                    } else {
                        viewModel.isWeightEnabledForFlow(categoryId, goalFlow)
                    }
                    setWeightEnabled(weightFlag)
                    setExcludeChecked(weightOptional)
                } else {
                    viewModel.setSelectedVisibilityId(categoryId)
                    binding.input2.setText(categoryName)
                    val layout: TextInputLayout = binding.inputLayout7
                    setInputContentDescription(layout, binding.input2.text.toString(), binding.input2.hint.toString())
                }
            }
        }
    }

    private fun onDateFieldThreeClicked(fragment: CreateGoalFragment, view: View) {
        fragment.showEndDatePicker()
    }

    /**
     * Returns the review_Id argument. It gives an empty string when the key is missing or null,
     * and null only when there are no arguments.
     */
    private fun getReviewId(fragment: CreateGoalFragment): String? {
        val arguments: BaseBundle? = fragment.arguments
        return arguments?.getString("review_Id", "")
    }

    private fun onDateFieldFourClicked(fragment: CreateGoalFragment, view: View) {
        fragment.showStartDatePicker()
    }

    /**
     * Follows a create when review is enabled. A non-empty list opens the review step with null
     * entries dropped, and an empty or missing list finishes at once. An error still returns a
     * result, because this is only reached after the goal was saved.
     */
    private fun handleGoalResult(fragment: CreateGoalFragment, it: Resource2<ArrayList<ReviewListBean?>>) {
        when (it.state) {
            Status.SUCCESS -> {
                fragment.mBaseActivity.dismissProgress()
                val reviewList: ArrayList<ReviewListBean?>? = it.value
                if (reviewList != null && reviewList.size != 0) {
                    fragment.showGoalReviewSheet(ArrayList(reviewList.filterNotNull()))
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
            Status.LOADING -> {
            }
        }
    }

    /**
     * Posts the new goal JSON and handles each state in handleNewGoalResult, tied to the view
     * lifecycle.
     */
    private fun observePostResult(postBody: String) {
        viewModel.requestReviewMap(postBody).observe(viewLifecycleOwner) { result ->
            handleNewGoalResult(this, result)
        }
    }

    /**
     * Saves an edited future goal on the IO dispatcher, passing the REVIEW_ID, Section_ID and
     * ITEM_ID arguments with the goal id and JSON. Each emitted result is handed to a new
     * SaveFutureGoalObserver.
     */
    private fun saveAndObserveEditedFutureGoal(goalId: String, goalJson: String) {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val saveResult = viewModel.saveEditedFutureGoal(
                descriptionText,
                goalNameArg,
                ownerText,
                goalId,
                goalJson
            )
            saveResult.collectLatest { result -> SaveFutureGoalObserver(this@CreateGoalFragment)(result) }
        }
    }

    /**
     * Result of creating a goal. Success re-enables the save control and logs the module. If
     * optionYes is checked and goal review is enabled, the review list is fetched next instead of
     * finishing.
     */
    private fun handleNewGoalResult(fragment: CreateGoalFragment, result: Resource2<Map<String, String?>>) {
        when (result.state) {
            Status.SUCCESS -> {
                if (AppshellConfiguration.getInstance().isTablet) {
                    fragment.saveMenuItem?.isEnabled = true
                } else {
                    fragment.binding.subtitleText?.isEnabled = true
                }
                AnalyticsUtil.trackModule("syslv000000000003821")
                if (fragment.binding.optionGroup.checkedRadioButtonId == fragment.binding.optionYes.id &&
                    AppshellConfiguration.getInstance().appSettings.isGoalReviewEnabled
                ) {
                    // The review uses the configured target user when there is one, and otherwise
                    // the signed-in user id.
                    val userId: String? = if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().targetUserId)) {
                        AppshellConfiguration.getInstance().targetUserId
                    } else {
                        SecurePrefs.getInstance().getString("userId")
                    }
                    val map = result.value!!
                    // The returned ids come wrapped in quotes
                    fragment.goalDefinitionId = map["goalDefinitionId"]?.replace("\"", "")?.trim()
                    // Every double quote is removed and surrounding spaces are trimmed, so a value
                    // sent as "abc" in quotes becomes abc.
                    fragment.goalAssignmentId = map["goalAssignmentId"]?.replace("\"", "")?.trim()
                    // reviewObserver is tied to the view lifecycle, so it is removed when the view
                    // is destroyed. It also throws if the
                    // response had no value, no user id resolves or goalDefinitionId is missing.
                    fragment.viewModel.getEmployeeGoalDefinition(userId!!, fragment.goalDefinitionId!!)
                        .observe(fragment.viewLifecycleOwner, fragment.reviewObserver)
                } else {
                    // Without review, progress is hidden only after the result has been returned.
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
                    fragment.binding.subtitleText?.isEnabled = true
                }
                // Error text preference: ErrorParser's message, then the parsed text, then no text
                // if parsing throws. The raw info is always passed as well.
                try {
                    val errorText = fragment.parseErrorMessage(result.info)
                    val errorMessage: String? = ErrorParser.getErrorMessage(errorText)
                    if (errorMessage != null) {
                        fragment.mBaseActivity.handleError(result.info, errorMessage)
                    } else {
                        fragment.mBaseActivity.handleError(result.info, errorText)
                    }
                } catch (e1: Exception) {
                    fragment.mBaseActivity.handleError(result.info, null)
                }
            }

            Status.LOADING -> {
                fragment.mBaseActivity.showProgress(fragment.getString(PROGRESS_MESSAGE))
            }
        }
    }

    /**
     * Saves in the edit and future-goal flows. Dates go out as yyyy-MM-dd, and a missing start
     * date is first set to today and stored back.
     */
    private fun saveGoal() {
        val locale = Locale.getDefault()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val today = Date()
        if (currentDate == null) {
            currentDate = LocalizedDate()
            currentDate!!.setDate(today.time)
        }
        val startDateText = dateFormat.format(currentDate!!.getDate())
        // The due date is the one picked or loaded into minDate (input5); throws if there is none.
        val dueDateText = dateFormat.format(Date(minDate!!.getDate()))
        // CREATE_FUTURE_GOAL builds future-goal JSON from the form and the view-model ids, then
        // submits it through addAndObserveFutureGoal.
        if (goalFlow == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL) {
            val viewModel = viewModel
            val description = binding.descriptionInput.text.toString()
            val name = binding.nameInput.text.toString()
            val categoryId: String? = viewModel.getSelectedCategoryId().value
            val weight: Int? = getWeightValue()
            val visibility: String? = viewModel.getSelectedVisibilityId().value
            val checked = binding.optionNo.isChecked
            addAndObserveFutureGoal(
                viewModel.buildFutureGoalJson(
                    description,
                    name,
                    categoryId,
                    weight,
                    visibility,
                    checked,
                    startDateText!!,
                    dueDateText!!,
                    customFieldsAdapter.currentList,
                    viewModel.dateFormatter
                )
            )
        } else {
            val titleText: String? = titleText
            if (titleText != null) {
                val viewModel = viewModel
                val description = binding.descriptionInput.text.toString()
                val name = binding.nameInput.text.toString()
                val categoryId: String? = viewModel.getSelectedCategoryId().value
                val weight: Int? = getWeightValue()
                val visibility: String? = viewModel.getSelectedVisibilityId().value
                val checked = binding.optionNo.isChecked
                val customFields: List<GoalResponse.GoalMap.GoalBasic.ObjectDetail> =
                    customFieldsAdapter.currentList
                // The update metadata comes from the goal loaded for this flow (currentGoalState
                // for EDIT_GOAL, otherwise the futureEditGoal result) and must be present.
                val updateMetadata: GoalResponse.GoalMap.UpdateMetadata? =
                    if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                        viewModel.currentGoalState.value?.value?.map?.updateMetadata
                    } else {
                        viewModel.futureEditGoal.value?.value?.map?.updateMetadata
                    }
                val jsonGoal: String = viewModel.buildGoalUpdateJson(
                    description,
                    name,
                    categoryId,
                    weight,
                    visibility,
                    checked,
                    startDateText!!,
                    dueDateText!!,
                    customFields,
                    updateMetadata!!,
                    viewModel.dateFormatter
                )
                // EDIT_GOAL saves through the view model, whose result arrives in
                // handleSaveResult. EDIT_FUTURE_GOAL saves through saveAndObserveEditedFutureGoal.
                if (goalFlow == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
                    viewModel.saveEditedGoal(titleText, jsonGoal)
                } else if (goalIdArg != null && goalNameArg != null && ownerText != null) {
                    saveAndObserveEditedFutureGoal("${titleText}", jsonGoal)
                }
            }
        }
    }

    /**
     * Assigned in onActivityCreated for every flow except CREATE_GOAL, which registers its own
     * watcher instance. populateFields removes it for Label weights.
     */
    private lateinit var weightTextWatcherObject: PercentTextWatcher

    /**
     * The Section_ID argument, or an empty string when it is missing or null.
     */
    private val sectionId: String? by lazy { arguments?.getString(Section_ID, "") }

    /**
     * Creates a goal from the create form. The assignee is the configured person id, or else the
     * signed-in user id. An assignee id containing "persn" is sent with the client reference type;
     * any other id is sent with the employee reference type.
     */
    private fun saveNewGoal() {
        val personId = SecurePrefs.getInstance().getString("userId")
        val assigneeId =
            if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().getPersonId())) {
                AppshellConfiguration.getInstance().getPersonId()
            } else {
                SecurePrefs.getInstance().getString("userId")
            }
        val personTypeRef: String
        if (assigneeId != null && assigneeId.contains("persn")) {
            personTypeRef = "com.garrinix.party.person.entity.ClientReference"
        } else {
            personTypeRef = "com.garrinix.party.person.entity.EmployeeReference"
        }

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = java.util.Date()
        // Missing start or due dates default to today and are stored back into the fields, so a
        // later save sees the same values.
        var currentDate1: LocalizedDate? = currentDate
        if (currentDate1 == null) {
            currentDate1 = LocalizedDate()
            currentDate1.setDate(date.time)
            currentDate = currentDate1
        }

        val formattedStartDate = simpleDateFormat.format(currentDate1.date)
        var minDate1: LocalizedDate? = minDate
        if (minDate1 == null) {
            minDate1 = LocalizedDate()
            minDate1.setDate(date.time)
            minDate = minDate1
        }

        val date2 = java.util.Date(minDate1!!.date)
        val format = simpleDateFormat.format(date2)
        val description = binding.descriptionInput.text.toString()
        val nameTitle = binding.nameInput.text.toString()
        // An amount is sent only when categories are enabled and the chosen category's isVisible
        // is true; otherwise it is an empty string.
        val amountText = if (isCategoryEnabled) {
            if (categoryBean!!.isVisible) binding.amountInput.text.toString() else ""
        } else {
            ""
        }

        // categoryBean must be set, so a category must have been assigned before saving, even when
        // categories are disabled.
        val categoryType = categoryBean!!.primaryLabel
        val optionCheckedIndex = binding.optionGroup.checkedRadioButtonId
        // optionNo is true unless optionYes is the checked button.
        val optionNo = optionCheckedIndex != binding.optionYes.id
        val viewModel = viewModel
        val weight = categoryBean!!.isVisible
        val customValues = valueListAdapter.currentList

        // The built JSON is posted by observePostResult, whose states go to handleNewGoalResult.
        observePostResult(
            viewModel.buildGoalDefinitionJson(
                personTypeRef,
                assigneeId,
                personId,
                formattedStartDate,
                format,
                optionNo,
                nameTitle,
                description,
                isCategoryEnabled,
                weight,
                amountText,
                goalType,
                categoryType,
                customValues,
            ),
        )
    }

    /**
     * Tablet save action. The flow is compared before validateForm runs, so each save validates
     * once and only for a known flow. The menu item stays disabled until a result handler enables
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            if (goalFlow == GoalFlow.CREATE_GOAL && validateForm()) {
                saveMenuItem?.isEnabled = false
                saveNewGoal()
            }
            if ((goalFlow == GoalFlow.EDIT_GOAL || goalFlow == GoalFlow.EDIT_FUTURE_GOAL ||
                    goalFlow == GoalFlow.CREATE_FUTURE_GOAL) && validateForm()
            ) {
                saveMenuItem?.isEnabled = false
                saveGoal()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Result of the input5 picker opened by showStartDatePicker: it stores minDate, prints it in
     * the localized pattern and rechecks the range.
     */
    override fun onDateSelected(date: LocalizedDate) {
        minDate = date
        val formatter = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
        binding.input5.setText(formatter.format(Date(date.date)))
        validateDateRange()
    }

    /**
     * Category pick in the create flow, with the position indexing categoriesBean.categories. It
     * updates the text, the highlight, categoryBean, the weight hint and editability and the radio
     * buttons. It then moves accessibility focus to inputLayout3 after 700 ms and closes the
     * sheet.
     */
    override fun onCategorySelected(position: Int) {
        val selectedCategory = categoriesBean.categories[position]
        binding.input1.setText(selectedCategory.secondaryLabel)
        setInputContentDescription(
            binding.inputLayout3,
            binding.input1.text.toString(),
            binding.input1.hint.toString(),
        )
        selectCategory(position)
        categoryBean = categoriesBean.categories[position]
        setWeightHint(categoriesBean.categories[position].isVisible)
        setWeightEnabled(categoriesBean.categories[position].isVisible)
        bindCategoryItem(categoryBean!!)
        AccessibilityUtil.setAccessibilityFocusInScope(
            binding.inputLayout3,
            selectedCategory.secondaryLabel!!,
            700,
            viewLifecycleOwner.lifecycleScope,
        )

        dismissBottomSheet()
    }

    /**
     * Custom-field value pick from showListOfValuesSheet, applied through
     * onCustomFieldItemSelected before the sheet closes.
     */
    override fun onItemClick(
        item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov,
        position: Int,
    ) {
        onCustomFieldItemSelected(item)
        dismissBottomSheet()
    }

    // Runs once the view exists: the body reads the binding and viewLifecycleOwner.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // isCategoryEnabled and mBaseActivity are set and the bottom sheet is built first, because
        // every flow below relies on them.
        isCategoryEnabled = AppshellConfiguration.getInstance().isCategoryEnabled()
        mBaseActivity = activity as SPCActivity
        createBottomSheet()
        setupTouchListener()

        when (goalFlow) {
            // Create: phones size the dialog and use the in-layout title and buttons, while
            // tablets set the toolbar title and use the menu. Then the hints, weight watcher and
            // today's start date are set up, and the configuration, categories and custom values
            // are requested.
            GoalFlow.CREATE_GOAL -> {
                AccessibilityUtil.announce(binding.root, AppContext.getContext().getString(R.string.price_kbj_kfm))
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    configureDialogWindow()
                    binding.errorText?.text = AppContext.getContext().getString(R.string.price_kbj_kfm)
                    setupViews()
                } else {
                    setToolbarTitle(AppContext.getContext().getString(R.string.price_kbj_kfm))
                }
                applyFieldHints()
                binding.amountInput.addTextChangedListener(PercentTextWatcher())
                setupDatePicker()
                binding.optionYes.isChecked = true
                // The stored securityDomain string is passed to getDomain, whose states go to
                // handleCustomListResult.
                val encryptedDomainString = SecurePrefs.getInstance().getString("securityDomain").toString()
                viewModel.getDomain(encryptedDomainString).observeForever { result ->
                    handleCustomListResult(result)
                }
                viewModel.getGoalCategories().observe(viewLifecycleOwner, ::handleCategoriesResult)
                setupRecyclerLayout()
                binding.listSecondary.adapter = valueListAdapter
                viewModel.getCustomValueModels().observe(
                    viewLifecycleOwner,
                    ::handleCustomValuesResult,
                )
                updateWeightVisibility()
            }

            // Edit: the goal is requested by GOAL_ID and arrives through currentGoalState into
            // populateFields. Saves report back through saveGoalResultSource.
            GoalFlow.EDIT_GOAL -> {
                AccessibilityUtil.announce(binding.root, AppContext.getContext().getString(R.string.edit_goal_title))
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    configureDialogWindow()
                    binding.errorText?.text = AppContext.getContext().getString(R.string.edit_goal_title)
                    setupViews()
                } else {
                    setToolbarTitle(AppContext.getContext().getString(R.string.edit_goal_title))
                }
                weightTextWatcherObject = PercentTextWatcher()
                binding.amountInput.addTextChangedListener(weightTextWatcherObject)
                setupDateFields()
                setupRecyclerLayout()
                binding.listSecondary.adapter = customFieldsAdapter
                titleText?.let { viewModel.getGoalObjectDetails(it) }
                viewModel.currentGoalState.observe(viewLifecycleOwner, ::handleGoalLoadResult)
                viewModel.saveGoalResultSource.observe(viewLifecycleOwner, ::handleSaveResult)
            }

            // Create future goal: details are looked up by the CATEGORY_ID argument and arrive
            // through futureCreateGoal.
            GoalFlow.CREATE_FUTURE_GOAL -> {
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    configureDialogWindow()
                    binding.errorText?.text = AppContext.getContext().getString(R.string.price_kbj_kfm)
                    setupViews()
                } else {
                    setToolbarTitle(AppContext.getContext().getString(R.string.price_kbj_kfm))
                }
                weightTextWatcherObject = PercentTextWatcher()
                binding.amountInput.addTextChangedListener(weightTextWatcherObject)
                setupDateFields()
                setupRecyclerLayout()
                binding.listSecondary.adapter = customFieldsAdapter
                viewModel.getGoalObjectDetailsForZaldeNorCreate(subtitleText)
                viewModel.futureCreateGoal.observe(
                    viewLifecycleOwner,
                    ::handleGoalResponseForEdit,
                )
            }

            // Edit future goal: details are looked up by GOAL_ID and CATEGORY_ID and arrive
            // through futureEditGoal.
            GoalFlow.EDIT_FUTURE_GOAL -> {
                if (!AppshellConfiguration.getInstance().isTablet()) {
                    configureDialogWindow()
                    binding.errorText?.text = AppContext.getContext().getString(R.string.edit_goal_title)
                    setupViews()
                } else {
                    setToolbarTitle(AppContext.getContext().getString(R.string.edit_goal_title))
                }
                weightTextWatcherObject = PercentTextWatcher()
                binding.amountInput.addTextChangedListener(weightTextWatcherObject)
                setupDateFields()
                setupRecyclerLayout()
                binding.listSecondary.adapter = customFieldsAdapter
                titleText?.let { viewModel.getGoalObjectDetailsForZaldeNorEdit(it, subtitleText) }
                viewModel.futureEditGoal.observe(viewLifecycleOwner, ::handleGoalDetailResult)
            }

            else -> {}
        }
    }

    /**
     * Request code 98 belongs to the review step opened by showGoalReviewSheet; its return
     * finishes this screen with a result.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        if (requestCode == 98) {
            finishWithResult()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * isEditing is true unless the last setWeightEnabled call passed false.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isEditing) {
            refreshGoals()
        }
    }

    /**
     * Only tablets get the save menu item, so saveMenuItem stays null on phones.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        if (AppshellConfiguration.getInstance().isTablet()) {
            inflater.inflate(R.menu.menu_activity_comm_save, menu)
            saveMenuItem = menu.findItem(R.id.action_save)
        }
    }

    /**
     * setHasOptionsMenu is needed for onCreateOptionsMenu to be called. The binding is inflated
     * only the first time, and later calls return the same root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)

        if (!::binding.isInitialized) {
            binding = CreateGoalBinding.inflate(inflater, container, false)

            setAccessibilityForFields()
            applyInputStyles(binding)
            AccessibilityUtil.setRoleDescription(
                binding.descriptionInput,
                AppContext.getContext().getString(R.string.tinput),
            )
        }

        return binding.root
    }

    private lateinit var categoryAdapter: GoalCategoryAdapter

    private var createGoalsInputList: ArrayList<CreateGoalsRequestInput> = ArrayList()

    private var goalData: GoalsService.CreateGoalsRequest? = null

    private var title: String = ""

    private var value: Float = 0F

    private var amountValue: String = "0"

    private var typeId: String = ""

    private var typeName: String = ""

    private var weighting: String = ""

    private var weightingValue: String = ""

    private var startDate: String? = null

    private var currentBottomSheet: Int? = null

    private var lovListVerb: List<StatusInfo>? = null

    private var lovListObjectGroup: List<StatusInfo>? = null

    private var lovListObject: List<StatusInfo>? = null

    private var verb: StatusInfo? = null

    private var objectGroup: StatusInfo? = null

    private var objectTitle: StatusInfo? = null

    private val createGoalViewModel: CreateGoalViewModel by viewModels {
        viewModelFactory
    }

    fun getScreenTag(): String {
        return "CreateGoalScreen"
    }

    // Keeps the entered percentage within 1..100 by dropping the last digit of larger values
    inner class PercentTextWatcher : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            if (s != null && s.isNotEmpty() && ::binding.isInitialized) {
                val text = s.toString().toIntOrNull() ?: return
                // Out-of-range values lose their last digit, and the setText call re-enters this
                // method with the shorter text: 150 becomes 15 and 101 becomes 10. A value of 0
                // clears the field. Text that is not a whole number is left alone.
                if (text !in 1..100) {
                    if (text != 0) {
                        binding.amountInput.setText((text / 10).toString())
                        binding.amountInput.setSelection((text / 10).toString().length)
                        binding.amountInput.error = AppContext.context().getString(R.string.percent_warning)
                    } else
                        binding.amountInput.setText("")
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {

        /**
         * On success, each option's name is stored by its id on the field, with later ids
         * overwriting earlier ones. The sheet opens only when the field has a label, with the
         * field's current text as the selected value.
         */
        private fun handleGoalResponse(
            fragment: CreateGoalFragment,
            objectDetail: GoalResponse.GoalMap.GoalBasic.ObjectDetail,
            isItemClicked: Boolean,
            resource: Resource2<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>
        ) {
            val status = resource.state
            val data = resource.value
            val message = resource.info

            when (status) {
                Status.SUCCESS -> {
                    fragment.mBaseActivity.dismissProgress()
                    data?.let { lovList ->
                        objectDetail.lovValueMap =
                            lovList.mapIndexed { _, lov ->
                                lov.id to lov.name
                            }.toMap()
                        objectDetail.label?.let { label ->
                            fragment.showListOfValuesSheet(
                                lovList,
                                objectDetail.uiStringValue,
                                label,
                                isItemClicked)
                        }
                    }
                }

                Status.ERROR -> {
                    fragment.mBaseActivity.dismissProgress()
                    fragment.mBaseActivity.handleServiceError(message, null, true, null)
                }

                Status.LOADING -> {
                    fragment.mBaseActivity.showProgress(fragment.getString(R.string.loading))
                }
            }
        }

        // Keeps touch events in a focused field until the finger is lifted
        private fun disallowParentIntercept(view: View, event: MotionEvent): Boolean {
            // Only the focused field claims the gesture, and the claim is released on ACTION_UP.
            // Returning false lets the field handle the event too.
            if (view.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return false
        }
        private fun createAdapter(fragment: CreateGoalFragment) = GoalCustomFieldsAdapter(
            fragment.mBaseActivity,
            GoalCustomFieldClickListener(fragment)
        )
        /**
         * Reads goal_flow as a Parcelable, using the typed getParcelable on Android 13 and later.
         * A missing key, or a value of another type, gives null.
         */
        private fun getGoalFlowFromArgs(fragment: CreateGoalFragment): CreateGoalViewModel.GoalFlow? {
            return fragment.arguments?.let {
                if (it.containsKey("goal_flow")) {
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        it.getParcelable("goal_flow", CreateGoalViewModel.GoalFlow::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>("goal_flow") as? CreateGoalViewModel.GoalFlow
                    }
                } else null
            }
        }
        /**
         * Visibility suggestions: passing isCategory as false puts the GoalItemAdapter into the
         * sheet.
         */
        private fun showFieldDialog(
            fragment: CreateGoalFragment,
            adapter: GoalItemAdapter,
            view: View
        ) {
            fragment.showSelectionSheet(
                AppContext.get().getString(R.string.syleTo_selectQuestion),
                adapter,
                null,
                false
            )
        }
        private fun getGoalIdFromArgs(fragment: CreateGoalFragment) = fragment.arguments?.getString("goal_id")
        /**
         * Categories rely on the default isCategory of true, so the GoalCategoryAdapter is used.
         */
        private fun showCategoryDialog(
            fragment: CreateGoalFragment,
            adapter: GoalCategoryAdapter,
            view: View
        ) {
            fragment.showSelectionSheet(
                AppContext.get().getString(R.string.syleTo_select_category),
                null,
                adapter
            )
        }

    // Constants
        const val GOAL_ID = "goal_id"
        const val GOAL_NAME = "item_displayName"

        const val PICKER_DIALOG = "datePicker"
        /**
         * String resource id for the progress text shown during loads and saves.
         */
        const val PROGRESS_MESSAGE = R.string.progress_message

        const val CASE_CATEGORY = "category"
        const val CASE_VISIBILITY = "visibility"

        // Visibility id that is cleared when a delegated user is set
        const val DEFAULT_VISIBILITY_ID = "gvizr000000000001001"

        private const val BENCHMARK = "is_benchmark"
        private const val RESULT_VISIBILITY = "is_result"
        private const val GOAL_FLOW = "goal_flow"
        private const val REVIEW_ID = "review_Id"
        private const val Section_ID = "section_Id"
        private const val ITEM_ID = "item_Id"
        private const val CATEGORY_ID = "category_id"

        /**
         * Shortcut for the create flow with the given benchmark flag; every other argument takes
         * its default.
         */
        fun create(isBenchmark: Boolean): CreateGoalFragment = newInstance(isBenchmark)

        /**
         * All arguments go into one bundle; the capacity of 1 only sets its starting size. Ids
         * left null read back as empty strings in the lazy fields, except goal_id through
         * goalIdArg and category_id through categoryId, which stay null.
         */
        fun newInstance(isBenchMark: Boolean, isResultEnabled: Boolean = false, goalFlow: GoalFlow = GoalFlow.CREATE_GOAL, goalId: String? = null, reviewId: String? = null, sectionId: String? = null, itemId: String? = null, categoryId: String? = null): CreateGoalFragment {
            return CreateGoalFragment().apply {
                val bundle = Bundle(1)
                bundle.putBoolean(BENCHMARK, isBenchMark)
                bundle.putBoolean(RESULT_VISIBILITY, isResultEnabled)
                bundle.putParcelable(GOAL_FLOW, goalFlow)
                bundle.putString(GOAL_ID, goalId)
                bundle.putString(Section_ID, sectionId)
                bundle.putString(REVIEW_ID, reviewId)
                bundle.putString(ITEM_ID, itemId)
                bundle.putString(CATEGORY_ID, categoryId)
                arguments = bundle
            }
        }
    }
}
