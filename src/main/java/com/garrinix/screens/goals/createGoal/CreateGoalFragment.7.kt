package com.garrinix.screens.goals.createGoal

import app.accessibility.AccessibilityUtil
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garrinix.screens.goals.createGoal.CreateGoalViewModel.GoalFlow
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.SecurePrefs
import app.binding2.CreateGoalBinding
import registerdrop.ui.lov.SingleChoiceLovAdapter
import app.model2.CategoryList
import app.model2.LocalizedDate
import app.model2.StatusInfo
import app.tracking.ScreenContract
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CreateGoalFragment :
    DialogFragment(),
    ScreenContract,
    GoalCategoryAdapter.OnCategorySelectedListener,
    DatePickerDialog2.DatePickerListener,
    SingleChoiceLovAdapter.LovSelectionListener {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, not the fragment, so every instance hosted by the same activity
     * shares this view model and its state. viewModelFactory must be assigned before the first
     * access, or the lateinit read throws.
     */
    private val viewModel: CreateGoalViewModel by
        viewModels(
            ownerProducer = { requireActivity() },
            factoryProducer = { viewModelFactory },
        )
    private lateinit var binding: CreateGoalBinding
    private lateinit var weightTextWatcherObject: PercentTextWatcher
    private var isCategoryEnabled = false
    private var goalType: String? = null
    private var saveMenuItem: MenuItem? = null
    private var bottomSheetTitle: AppCompatTextView? = null
    private var minDate: LocalizedDate? = null
    private var currentDate: LocalizedDate? = null
    private var baseActivity: SPCActivity? = null
    private lateinit var categoryBean: StatusInfo
    private lateinit var categoriesBean: CategoryList

    /**
     * Created on first use. Its callbacks mark start or end date edits on the shared view model so
     * the update includes them.
     */
    private val customFieldsAdapter: GoalCustomFieldsAdapter by lazy {
        GoalCustomFieldsAdapter().apply {
            setUpdateEndDateFlagHelper {
                viewModel.editGoalUpdateEndDate = true
            }
            setUpdateStartDateFlagHelper {
                viewModel.editGoalUpdateStartDate = true
            }
        }
    }

    /**
     * Bundle.getString returns the default when the stored value is null, so a null sectionId
     * passed to newInstance reads back as "".
     */
    private val sectionId: String? by lazy { arguments?.getString(Section_ID, "") }

    private fun saveGoal2() {
        val personId = SecurePrefs.getInstance().getString("userId")
        // Prefers the configured person id and falls back to the stored userId when it is null or
        // empty. personId always reads the stored value.
        val personId2 =
            if (!TextUtils.isEmpty(AppshellConfiguration.getInstance().getPersonId())) {
                AppshellConfiguration.getInstance().getPersonId()
            } else {
                SecurePrefs.getInstance().getString("userId")
            }
        val param1: String
        // Ids containing "persn" use the client reference type. Every other id, including null,
        // uses the employee reference type.
        if (personId2 != null && personId2.contains("persn")) {
            param1 = "com.garrinix.party.person.entity.ClientReference"
        } else {
            param1 = "com.garrinix.party.person.entity.EmployeeReference"
        }

        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = java.util.Date()
        var currentDate1: LocalizedDate? = currentDate
        // Defaults to now only on the first save and is cached in the field, so later saves reuse
        // that same instant.
        if (currentDate1 == null) {
            currentDate1 = LocalizedDate()
            val param2 = date.time
            currentDate1.setDate(param2)
            currentDate = currentDate1
        }

        val param3 = simpleDateFormat.format(currentDate1.date)
        // With no date picked through onDateSet, the start date falls back to the same instant as
        // currentDate.
        var minDate1: LocalizedDate? = minDate
        if (minDate1 == null) {
            minDate1 = LocalizedDate()
            minDate1.setDate(date.time)
            minDate = minDate1
        }

        val date2 = java.util.Date(minDate1!!.date)
        val format = simpleDateFormat.format(date2)
        val description = binding.descriptionInput.text.toString()
        val nameTitle = binding.edtGoalDescription.text.toString()
        // The amount is sent only when categories are enabled and the selected category is
        // visible. Otherwise an empty string goes in its place.
        val amountText = if (isCategoryEnabled) {
            if (categoryBean.isVisible) binding.amountInput.text.toString() else ""
        } else {
            ""
        }

        // categoryBean is lateinit, so a category must have been assigned before saving, even when
        // categories are disabled.
        val categoryType = categoryBean.primaryLabel
        val optionCheckedIndex = binding.optionGroup.checkedRadioButtonId
        // True whenever Yes is not the checked button, including when nothing is checked (-1). Yes
        // is preselected in the create flow, so the default is false.
        val optionNo = optionCheckedIndex != binding.optionYes.id
        val viewModel = viewModel
        val weight = categoryBean.isVisible
        val customValues = valueListAdapter.currentList
        val optionValue = optionNo

        observePostResult(
            viewModel.buildCreateGoalPostBody(
                param1,
                personId2,
                personId,
                param3,
                format,
                optionValue,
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item exists only on tablets, so saveMenuItem is null on phones. It is disabled
        // before the request to block a second submit, and stays disabled if validation fails
        // first. The flow checks are mutually exclusive, so at most one request is sent.
        if (item.itemId == R.id.action_save) {
            if (goalFlow == GoalFlow.CREATE_GOAL && isFormValid()) {
                saveMenuItem?.isEnabled = false
                saveGoal2()
            }
            if ((goalFlow == GoalFlow.EDIT_GOAL || goalFlow == GoalFlow.EDIT_FUTURE_GOAL ||
                    goalFlow == GoalFlow.CREATE_FUTURE_GOAL) && isFormValid()
            ) {
                saveMenuItem?.isEnabled = false
                updateGoal()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDateSet(date: LocalizedDate) {
        minDate = date
        val formatter = SimpleDateFormat(LocalizedDate.datePattern, Locale.getDefault())
        binding.input5.setText(formatter.format(Date(date.date)))
        validateDateRange()
    }

    override fun onCategorySelected(position: Int) {
        // secondaryLabel must be non-null, because the accessibility call below asserts it.
        val selectedCategory = categoriesBean.categories[position]
        binding.input1.setText(selectedCategory.secondaryLabel)
        updateInputField(
            binding.textInputLayout3,
            binding.input1.text.toString(),
            binding.input1.hint.toString(),
        )
        selectCategory(position)
        // categoryBean is replaced before bindCategoryItem, which receives the new selection.
        categoryBean = categoriesBean.categories[position]
        setWeightHint(categoriesBean.categories[position].isVisible)
        setWeightEnabled(categoriesBean.categories[position].isVisible)
        bindCategoryItem(categoryBean)
        AccessibilityUtil.setAccessibilityFocusInScope(
            binding.textInputLayout3,
            selectedCategory.secondaryLabel!!,
            700,
            viewLifecycleOwner.lifecycleScope,
        )

        dismissBottomSheet()
    }

    override fun onItemClick(
        item: RegistrationQuestionsModel.CustomField.ListOfVals.Lov,
        position: Int,
    ) {
        onCustomFieldItemSelected(item)
        dismissBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCategoryEnabled = AppshellConfiguration.getInstance().isCategoryEnabled()
        // The host must be an SPCActivity; any other host fails this cast.
        baseActivity = activity as SPCActivity
        createBottomSheet()
        setupTouchListener()

        when (goalFlow) {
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
                // Unlike the other flows, this watcher is not stored, so weightTextWatcherObject
                // stays uninitialized in the create flow.
                binding.amountInput.addTextChangedListener(PercentTextWatcher())
                setupDatePicker()
                binding.optionYes.isChecked = true
                val encryptedDomainString = SecurePrefs.getInstance().getString("securityDomain").toString()
                // observeForever is not tied to a lifecycle and stays registered until it is
                // removed explicitly.
                viewModel.getDomain(encryptedDomainString).observeForever { result ->
                    handleCustomListResult(this, result)
                }
                viewModel.getUserProfile().observe(viewLifecycleOwner, ::handleCategoriesResult)
                setupRecyclerLayout()
                binding.listSecondary.adapter = valueListAdapter
                viewModel.customValueModels.observe(
                    viewLifecycleOwner,
                    ::handleCustomValuesResult,
                )
                updateWeightVisibility()
            }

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
                // Detail is fetched only when titleText is non-null. The observers below are
                // registered either way.
                titleText?.let { viewModel.fetchGoalDetail(it) }
                viewModel.getCurrentGoalState().observe(viewLifecycleOwner, ::handleGoalLoadResult)
                viewModel.getSaveGoalResultSource().observe(viewLifecycleOwner, ::handleSaveResult)
            }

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
                viewModel.fetchFutureGoalTemplate(subtitle)
                viewModel.futureCreateGoal.observe(
                    viewLifecycleOwner,
                    ::handleGoalResponseForEdit,
                )
            }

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
                titleText?.let { viewModel.fetchFutureGoalDetail(it, subtitle) }
                viewModel.futureEditGoal.observe(viewLifecycleOwner, ::handleGoalDetailResult)
            }

            else -> {}
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request 98 finishes the screen whatever the resultCode is.
        if (requestCode == 98) {
            finishWithResult()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Goals are refreshed on dismissal only when the screen is editable.
        if (isEditable()) {
            refreshGoals()
        }
    }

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)

        // The binding is inflated once and reused when the view is recreated, so field styling and
        // accessibility setup run only on the first inflation.
        if (!::binding.isInitialized) {
            binding = CreateGoalBinding.inflate(inflater, container, false)

            setAccessibilityForFields()
            applyInputStyles(binding)
            AccessibilityUtil.setRoleDescription(
                binding.edtGoalDescription,
                AppContext.getContext().getString(R.string.tinput),
            )
        }

        return binding.root
    }

    companion object {
        private const val BENCHMARK = "is_benchmark"
        private const val RESULT_VISIBILITY = "is_result"
        private const val GOAL_FLOW = "goal_flow"
        private const val GOAL_ID = "goal_id"
        private const val REVIEW_ID = "review_Id"
        private const val Section_ID = "section_Id"
        private const val ITEM_ID = "item_Id"
        private const val CATEGORY_ID = "category_id"

        /**
         * Uses the defaults: create flow, results hidden, all ids null.
         */
        fun create(isBenchmark: Boolean): CreateGoalFragment = newInstance(isBenchmark)

        fun newInstance(isBenchMark: Boolean, isResultEnabled: Boolean = false, goalFlow: GoalFlow = GoalFlow.CREATE_GOAL, goalId: String? = null, reviewId: String? = null, sectionId: String? = null, itemId: String? = null, categoryId: String? = null): CreateGoalFragment {
            return CreateGoalFragment().apply {
                // The capacity of 1 is only an initial size. The bundle grows to hold all eight
                // entries.
                val bundle = Bundle(1)
                bundle.putBoolean(BENCHMARK, isBenchMark)
                bundle.putBoolean(RESULT_VISIBILITY, isResultEnabled)
                // GoalFlow is stored as a Parcelable and so must implement Parcelable.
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
