package com.garrinix.screens.goals.createGoal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.AccessibilityUtil
import app.core.InputLayoutHelper
import app.core.Resource2
import app.core.appendRedStar
import app.goal.GoalConfigBean
import app.tracking.ScreenContract
import app.binding2.CreateGoalBinding
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.goals.createGoal.adapter.GoalCustomFieldsAdapter
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.DatePickerDialog2
import com.garrinix.util.ErrorParser
import com.garrinix.util.FragmentUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.CategoryList
import registerdrop.ui.lov.SingleChoiceLovAdapter

class CreateGoalFragment : DialogFragment(), ScreenContract, GoalCategoryAdapter.OnCategorySelectedListener,
    DatePickerDialog2.DatePickerListener, SingleChoiceLovAdapter.LovSelectionListener {

    companion object {

        private fun handleGoalResponse(
            fragment: CreateGoalFragment,
            objectDetail: GoalResponse.GoalMap.GoalBasic.ObjectDetail,
            isItemClicked: Boolean,
            resource: Resource2<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>
        ) {
            // Destructuring relies on Resource2's component order: status, then data, then
            // message.
            val (status, data, message) = resource

            when (status) {
                Status.SUCCESS -> {
                    fragment.mBaseActivity.dismissProgress()
                    // On success with null data, lovValueMap is left as it was and no sheet opens.
                    data?.let { lovList ->
                        objectDetail.lovValueMap =
                            lovList.mapIndexed { _, lov ->
                                lov.id to lov.name
                            }.toMap()
                        // Without a label no sheet is shown, although lovValueMap has already been
                        // replaced.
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
            // Only a focused view claims the gesture; an unfocused one lets the parent scroll as
            // usual.
            if (view.hasFocus()) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Masking drops the pointer index bits so the action compares cleanly; on
                // ACTION_UP the parent may intercept again.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the view's own handling, such as cursor
            // placement.
            return false
        }
        private fun createAdapter(fragment: CreateGoalFragment) = GoalCustomFieldsAdapter(
            fragment.mBaseActivity,
            GoalCustomFieldClickListener(fragment)
        )
        private fun getGoalFlowFromArgs(fragment: CreateGoalFragment): CreateGoalViewModel.GoalFlow? {
            return fragment.arguments?.let {
                // Missing arguments or a missing key both give a null flow.
                if (it.containsKey("goal_flow")) {
                    // The typed getParcelable overload exists only from API 33; older releases use
                    // the deprecated call with a safe cast, which yields null on a type mismatch.
                    if (AndroidVersionChecks.isAndroid13OrLater()) {
                        it.getParcelable("goal_flow", CreateGoalViewModel.GoalFlow::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>("goal_flow") as? CreateGoalViewModel.GoalFlow
                    }
                } else null
            }
        }
        private fun showFieldDialog(
            fragment: CreateGoalFragment,
            adapter: GoalItemAdapter,
            view: View
        ) {
            fragment.openSelectionSheet(
                AppContext.get().getString(R.string.syleTo_selectQuestion),
                adapter,
                null,
                false
            )
        }
        private fun getGoalIdFromArgs(fragment: CreateGoalFragment) = fragment.arguments?.getString("goal_id")
        private fun showCategoryDialog(
            fragment: CreateGoalFragment,
            adapter: GoalCategoryAdapter,
            view: View
        ) {
            fragment.openSelectionSheet(
                AppContext.get().getString(R.string.syleTo_select_category),
                null,
                adapter
            )
        }
    }

    private lateinit var binding: CreateGoalBinding
    private lateinit var mBaseActivity: SPCActivity
    private var bottomSheetTitle: AppCompatTextView? = null
    private var selectedItemId: String? = null
    private var isEditing = false

    /**
     * Lazy, so the adapter is built on first use; mBaseActivity must be assigned by then or the
     * lateinit read throws.
     */
    private val customFieldsAdapter by lazy { createAdapter(this) }
    private val goalFlowArg by lazy { getGoalFlowFromArgs(this) }
    private val goalIdArg by lazy { getGoalIdFromArgs(this) }
    private val goalNameArg: String? by lazy {
        arguments?.getString("goal_id", "") ?: ""
    }
    private val goalDefinitionId: String? by lazy {
        arguments?.getString("goal_definition_id")
    }

    private fun applyFieldHints() {
        binding.firstRequiredInputLayout.hint = appendRedStar(binding.firstRequiredInputLayout.hint.toString())
        binding.secondRequiredInputLayout.hint = appendRedStar(binding.secondRequiredInputLayout.hint.toString())
        binding.thirdRequiredInputLayout.hint = appendRedStar(binding.thirdRequiredInputLayout.hint.toString())
        binding.fourthRequiredInputLayout.hint = appendRedStar(binding.fourthRequiredInputLayout.hint.toString())
        binding.textInputLayout7.hint = appendRedStar(binding.textInputLayout7.hint.toString())
        binding.weightInputLayout.hint = appendRedStar(binding.weightInputLayout.hint.toString())
    }

    private fun setWeightHint(isWeightAdded: Boolean) {
        // The red star marks weight as required only once weight has been added.
        if (isWeightAdded) {
            val hintText = AppContext.get().getString(R.string.wtn)
            binding.weightInputLayout.hint = appendRedStar(hintText)
        } else {
            binding.weightInputLayout.hint = AppContext.get().getString(R.string.wtn)
        }
    }

    private fun resetWeightField() {
        binding.weightEditText.alpha = 0.5f
        binding.weightEditText.isEnabled = false
        binding.weightEditText.setText(AppContext.get().getString(R.string.syleTo_none))
        binding.weightEditText.error = null
    }

    /**
     * Returns the weight value if the field is enabled and contains a valid number.
     * Returns null if the field value is invalid.
     */
    private fun getWeightValue(): Int? {
        val weightText = binding.weightEditText
        var weightValue: Int? = null

        // A disabled field holds the "none" label text, so it is never parsed; disabled or blank
        // gives null.
        if (weightText.isEnabled) {
            val value = weightText.text.toString().trim()
            if (value.isNotEmpty()) {
                try {
                    // Trimmed text like " 12 " gives 12; "1.5" or a value beyond Int range throws
                    // and yields null.
                    weightValue = value.toInt()
                } catch (e: NumberFormatException) {
                    return null
                }
            }
        }
        return weightValue
    }

    private fun setWeightEnabled(isEnable: Boolean) {
        // isEditing always mirrors whether the weight field is enabled.
        isEditing = isEnable
        if (isEnable) {
            binding.weightEditText.alpha = 1f
            binding.weightEditText.isEnabled = true
            // Clears the "none" text that resetWeightField put in.
            binding.weightEditText.setText("")
        } else
            resetWeightField()
    }

    private fun finishWithResult() {

        if (getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
            val fragmentManager = requireActivity().supportFragmentManager
            fragmentManager.setFragmentResult("GOAL_EDIT_REQUEST", Bundle().apply {
                putBoolean("GOAL_DETAIL_REFRESH", true)
                putString("goal_id", getTitleText())
            })
        } else if (getGoalFlow() == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL || getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL) {
            val fragmentManager = requireActivity().supportFragmentManager
            val request = if (getGoalFlow() == CreateGoalViewModel.GoalFlow.CREATE_FUTURE_GOAL)
                "GOAL_CREATE_REQUEST_FUTURE" else if (getGoalFlow()
                    == CreateGoalViewModel.GoalFlow.EDIT_FUTURE_GOAL
            )
                "GOAL_EDIT_REQUEST_FUTURE" else ""
            fragmentManager.setFragmentResult(request, Bundle().apply {
                putBoolean("GOAL_LIST_REFRESH", true)
            })
        }
        // Shown as a dialog, the result goes to the parent's first child fragment with request
        // code 319; otherwise it goes to the parent itself.
        dialog?.let {
            val resultIntent = Intent().apply {
                putExtra("GOAL_MARKCOMPLETE", true)
                if (getGoalFlow() == CreateGoalViewModel.GoalFlow.EDIT_GOAL) {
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
            // Runs pending transactions now rather than leaving them to run later.
            activity?.let {
                FragmentUtils.executePendingTransactions(it.supportFragmentManager)
            }
        }
    }
    private fun setupSuggestions(visibilityList: ArrayList<GoalConfigBean.VisibilityPolicy>) {
        val filteredList = ArrayList<GoalConfigBean.VisibilityPolicy>()
        for (visibilityPolicy in visibilityList) {
            // Click positions index filteredList, not visibilityList, so both lookups below must
            // use the filtered list.
            if (visibilityPolicy.vizEnable)
                filteredList.add(visibilityPolicy)

            // This visibility option is left out when the configuration holds a value for it
            if (visibilityPolicy.vizId == "gvizr000000000001001" && !TextUtils.isEmpty(
                    AppshellConfiguration.getInstance().goalVisibilityRestriction
                )
            ) filteredList.remove(visibilityPolicy)
        }

        val suggestionAdapter = GoalItemAdapter(filteredList,
            object : GoalItemAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {

                        // The old error is cleared before the chosen value is applied.
                        InputLayoutHelper.clearError(binding.textInputLayout7)
                        binding.visibilityEditText.setText(filteredList[position].vizName)
                        binding.textInputLayout7.applyFieldValue(
                            binding.visibilityEditText.text
                                .toString(), binding.visibilityEditText.hint.toString()
                        )
                        setSelectedItemId(filteredList[position].vizId)
                        updateFilteredList(position, filteredList)
                        AccessibilityUtil.setAccessibilityFocusInScope(
                            binding.textInputLayout7,
                            filteredList[position].vizName,
                            700L,
                            viewLifecycleOwner.lifecycleScope
                        )
                        dismissBottomSheet()
            }
        })
        binding.visibilityEditText.setOnClickListener { showFieldDialog(this, suggestionAdapter, it) }
    }
    private fun setupCategories(categories: CategoryList) {
        val adapter = GoalCategoryAdapter(categories, this)
        binding.categoryField.setOnClickListener { showCategoryDialog(this, adapter, it) }
        // Requires at least one category; an empty list throws here. The first one is shown as the
        // initial selection.
        bindCategoryItem(categories.items[0])
    }

    private fun showErrorMessage(resource: Resource2<String>) {
        try {
            val errorInFull = parseErrorMessage(resource.info)
            val errorMessage = ErrorParser.getErrorMessage(errorInFull)

            // If ErrorParser finds no message, the full parsed text is shown instead.
            val errorToShow = errorMessage?.let { errorMessage } ?: errorInFull
            mBaseActivity.handleServiceError(resource.info, errorToShow, false, null)
        } catch (e: Exception) {
            mBaseActivity.handleServiceError(resource.info, null, false, null)
        }
    }

    private fun setupRecyclerLayout() {
        val isTablet = AppshellConfiguration.getInstance().isTablet
        // Tablets get a single column, phones a two-column grid.
        binding.recyclerView.layoutManager = if (isTablet) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, 2)
        }
        // Nested scrolling is off so the list moves with its enclosing scroll container.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private suspend fun handleGoalSaveSuccess() {
        // Views and menu items are touched below, so this runs on the main thread whatever the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            // The save control is re-enabled: the menu item on tablets, the subtitle text on
            // phones.
            if (AppshellConfiguration.getInstance().isTablet) {
                getSaveMenuItem()?.setEnabled(true)
            } else {
                binding.subtitleText?.setEnabled(true)
            }

            refreshGoalForm()
            refreshState()
        }
    }
}
