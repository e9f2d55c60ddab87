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
import com.garrinix.util.applyThemeStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import app.accessibility.setSelectedAccessible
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

class CreateGoalFragment : Fragment(), ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener,
    DatePickerDialog2.DatePickerListener, SingleChoiceLovAdapter.LovSelectionListener {
    private lateinit var binding: CreateGoalBinding

    private lateinit var mBaseActivity: SPCActivity

    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var bottomSheetOptionsAdapter: SingleChoiceLovAdapter? = null

    private lateinit var bottomSheetTitle: AppCompatTextView

    private var currentDate: LocalizedDate? = null

    private lateinit var emptyStateView: AppCompatTextView

    private var minDate: LocalizedDate? = null

    private var saveMenuItem: MenuItem? = null

    private var weightTextWatcher: PercentTextWatcher? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var categoriesBean: CategoryList
    private var bottomSheetListAdapter: SingleChoiceLovAdapter? = null
    private lateinit var bottomSheetList: RecyclerView
    private var categoryBean: StatusInfo? = null
    private var goalType: String? = null
    private var isCategoryEnabled = false
    private var goalDefinitionId: String? = null
    private var goalAssignmentId: String? = null
    private var filteredCategories = arrayListOf<GoalConfigBean.VisibilityPolicy>()
    private var isEditing = true

    private val viewModel: CreateGoalViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            CreateGoalViewModel::class.java
        )
    }

    private val benchmarkLazy: CustomValueListAdapter by lazy {
        CustomValueListAdapter(mBaseActivity, object : CustomValueChoiceListener {
            // A null detail clears the field to an empty string. The row to redraw is found by the
            // key's position in the adapter's customFields key order.
            override fun onItemSelected(detail: String?, attributeName: String) {
                (binding.recyclerViewCustomFields.adapter as GoalCustomFieldsAdapter).customFields[attributeName]?.value =
                    detail ?: ""
                (binding.recyclerViewCustomFields.adapter as GoalCustomFieldsAdapter).notifyItemChanged(
                    (binding.recyclerViewCustomFields.adapter as GoalCustomFieldsAdapter).customFields.keys.indexOf(
                        attributeName
                    )
                )

            }
        })
    }
    private val customFieldsAdapter: GoalCustomFieldsAdapter by lazy {
        GoalCustomFieldsAdapter(
            this,
            ::bindObjectDetail
        )
    }

    private val categoriesDelegate: CreateGoalViewModel.GoalFlow by lazy {
        // The goal flow must be present in the arguments, because the cast is to a non-null type.
        arguments?.getSerializable(KEY_GOAL_FLOW) as CreateGoalViewModel.GoalFlow
    }

    private val isDirty: Boolean by lazy {
        arguments?.getBoolean(KEY_BENCHMARK) ?: false
    }

    private val customFieldsDelegate: Boolean by lazy {
        arguments?.getBoolean(KEY_RESULT) ?: false
    }

    private val titleText: String by lazy {
        arguments?.getString(KEY_GOAL_ID) ?: ""
    }

    private val descriptionText: String by lazy {
        arguments?.getString(KEY_REVIEW_ID) ?: ""
    }

    private val goalNameArg: String by lazy {
        arguments?.getString(KEY_SECTION_ID) ?: ""
    }

    private val ownerText: String by lazy {
        arguments?.getString(KEY_ITEM_ID) ?: ""
    }

    private val subtitleText: String by lazy {
        arguments?.getString(KEY_CATEGORY_ID) ?: ""
    }

    /**
     * The progress indicator is dismissed on every emission. Only LOADING shows it again, so ERROR
     * and SUCCESS always leave it hidden.
     */
    private val goalResultLiveData = Observer<Resource2<ArrayList<ReviewListBean>>> { result ->
        mBaseActivity.dismissProgress()
        when (result.status) {
            Resource2.Status.ERROR -> {
                mBaseActivity.showToast(
                    parseErrorMessage(
                        result.message
                    )
                )
            }

            Resource2.Status.LOADING -> {
                mBaseActivity.showProgress(mBaseActivity)
            }

            // Posts the refresh result before finishing the activity so the listener for
            // "goals_refresh" is notified.
            Resource2.Status.SUCCESS -> {
                mBaseActivity.showToast(getString(R.string.msg_goal_updated))
                refreshGoals()
                mBaseActivity.finish()
            }

            else -> {

            }
        }
    }

    companion object

    /**
     * Rewrites the field after each edit so it always shows the parsed number in the percent
     * format. An empty field stays empty.
     */
    inner class PercentTextWatcher(private val editText: TextInputEditText) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            s?.let { editable ->
                val percent =
                    if (editable.toString() != "." && editable.toString().isNotEmpty())
                        try {
                            editable.toString().toFloat()
                        } catch (_: Exception) {
                            0f
                        } else 0f
                // The cursor is saved before setText, because setText moves it.
                val cursorPosition = editText.selectionStart
                // The watcher is detached while the text is replaced. Otherwise setText would call
                // afterTextChanged again and loop.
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
                // The reformatted text can be shorter than the old cursor offset, for example "5"
                // turning into a shorter or longer percent string. In that case the cursor is
                // placed at the end instead.
                try {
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

    private fun refreshGoals() {
        try {
            mBaseActivity.dismissProgress()
            // Sends an empty bundle; only the "goals_refresh" key carries meaning. Failures here
            // are ignored so that finishing the screen still goes ahead.
            activity?.supportFragmentManager?.setFragmentResult("goals_refresh", Bundle.EMPTY)
        } catch (_: Exception) {
        }
    }

    /**
     * Keeps a single selection: every entry is cleared before the chosen one is marked. The
     * position must be a valid index.
     */
    private fun selectCategory(position: Int) {
        categoriesBean.goalCategoryList.map {
            it.color = null
        }
        categoriesBean.goalCategoryList[position].color = categoriesBean.goalCategoryList[position].primaryLabel
    }

    /**
     * Same single-selection rule as selectCategory, applied to the filtered list passed in.
     */
    private fun selectFilteredItem(position: Int, filteredList: ArrayList<GoalConfigBean.VisibilityPolicy>) {
        filteredList.map {
            it.selectedValue = null
        }
        filteredList[position].selectedValue = filteredList[position].value
    }

    private fun setInputContentDescription(
        inputLayout: View,
        textInput: String,
        hint: String,
        isDisabled: Boolean = false
    ) {
        // The spoken label is the formatted input label, then the hint, then a disabled suffix
        // only when isDisabled is true.
        inputLayout.contentDescription =
            (AppContext.resources.getString(R.string.text_label_input, textInput) + " " + hint +
                    if (isDisabled) " ${AppContext.resources.getString(R.string.label_dropdown_disabled)}" else "")
    }

    /**
     * Uses 70% of the screen height, e.g. 2000 px gives 1400 px. If no activity is attached,
     * requireActivity throws and 500 converted to pixels is used instead.
     */
    private fun getBottomSheetHeight(): Int {
        return try {
            (requireActivity().resources.displayMetrics.heightPixels * 0.70).toInt()
        } catch (e: Exception) {
            AppContext.toPixels(500).toInt()
        }
    }

    /**
     * The mapping is inverted: excluding checks "No", and including checks "Yes".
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
        // A null message is read as an empty string, which fails to parse and lands in the catch
        // below.
        val reader = JsonReader.of(Buffer().writeUtf8(message ?: ""))
        val jsonObj: ErrorMessageModel? = try {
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
        // Returns early so the second parse runs only when the first shape had no message.
        jsonObj?.exception?.errorMessage?.let {
            return it
        }

        val multipleMoshi = JsonParser.getMoshi()
        // A fresh reader is needed because the first one was already consumed by the first parse
        // attempt.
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
        errorCheckJson?.let {
            // Error id 160024 is shown as the localized conflict text instead of the server
            // message.
            error = if (it.exception?.errorCode == 160024) {
                AppContext.resources.getString(R.string.text_error_conflict)
            } else {
                it.exception?.errorMessage
            }
        }
        return error ?: message
    }

    private fun setAccessibilityForFields() {
        // The overlays are hidden from accessibility so the input layouts underneath are announced
        // as dropdowns instead.
        binding.dropdownOverlay.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.dropdownOverlay2.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.textInputLayout7.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.textInputLayout7.setSelectedAccessible(
            AppContext.resources.getString(R.string.text_create_goal_category_accessibility),
            AppContext.resources.getString(R.string.text_dropdown)
        )
        binding.textInputLayout3.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.textInputLayout3.setSelectedAccessible(
            AppContext.resources.getString(R.string.text_create_goal_category_accessibility),
            AppContext.resources.getString(R.string.text_dropdown)
        )
    }

    private fun applyInputStyles(binding: CreateGoalBinding) {
        binding.run {
            textInputLayout.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout.setHintTextColor(ThemeUtil.focusTint)
            textInputLayout2.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout2.setHintTextColor(ThemeUtil.focusTint)
            textInputLayout3.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout3.setHintTextColor(ThemeUtil.focusTint)
            textInputLayout6.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout6.setHintTextColor(ThemeUtil.focusTint)
            textInputLayout4.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout4.setHintTextColor(ThemeUtil.focusTint)
            textInputLayout7.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout7.setHintTextColor(ThemeUtil.focusTint)
            textInputLayout5.setBoxStrokeColor(ThemeUtil.primaryColor)
            textInputLayout5.setHintTextColor(ThemeUtil.focusTint)
            optionYes.buttonTintList = ThemeUtil.checkedTint
            optionNo.buttonTintList = ThemeUtil.checkedTint
            edtGoalTitle.applyThemeStyle()
            edtGoalDescription.applyThemeStyle()
            edtGoalWeight.applyThemeStyle()
        }
    }

    /**
     * The exclude radios follow the item: they can be changed only when it is editable, and the
     * same inverted Yes/No mapping as setExcludeChecked applies.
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

    private fun createBottomSheet() {
        val bottomSheetView = layoutInflater.inflate(R.layout.layout_bottom_sheet_review, null)
        // The side and top margins are applied only on phones. On tablets the inflated layout
        // params are left as they are.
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
        // The dialog is assigned further down, but this click runs only after the sheet is shown,
        // so the field is set by then.
        closeBottomSheet.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetList.layoutManager =
            LinearLayoutManager(context)

        // The sheet starts with the list visible and the empty-state text hidden.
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
     * Items without a referenceId load nothing. Each call adds a new observer tied to the view
     * lifecycle.
     */
    internal fun bindObjectDetail(item: GoalResponse.GoalMap.GoalBasic.ObjectDetail ,isItemClicked: Boolean = true) {
        item.referenceId?.let { goalId ->
            viewModel.getListOfValues(goalId).observe(viewLifecycleOwner, Observer {
                handleGoalResponse(item,isItemClicked,it)
            })
        }
    }

    /**
     * Keeps only keys containing "custom" and orders them with GoalCustomFieldComparator. Each
     * value's attributeName is set to its map key so it can be found later. If customValues is
     * null, it stays null.
     */
    private fun normalizeCustomFields(data: GoalResponse) {
        val sortedMap = data.map.goalBasic.customValues?.let { goalBasicDetails ->
            val filteredMap = goalBasicDetails.filterKeys { key -> key.contains("custom") }

            filteredMap.toSortedMap(GoalCustomFieldComparator())
        }

        // map is used here only for its side effect; the result is discarded.
        sortedMap?.map { field ->
            val key = field.key
            field.value.attributeName = key
        }
        data.map.goalBasic.customValues = sortedMap
    }

    /**
     * The lint warning is suppressed because this touch listener does not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.edtGoalDescription.setOnTouchListener { view, event -> disallowParentIntercept(view, event) }
    }

    /**
     * Both fields are nullable, so a response missing either key still parses, with null in its
     * place.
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
     * Holds the same error detail fields as ErrorMessageModel, but read from the
     * SabaMultipleException key instead of ConstraintViolationException.
     */
    @JsonClass(generateAdapter = true)
    data class SabaMultipleExceptionModel(
            @Json(name = "apiErrorCode")
            val apiErrorCode: Int?,
            @Json(name = "SabaMultipleException")
            val exception: ErrorMessageModel.ConstraintViolationException?
    )

}
