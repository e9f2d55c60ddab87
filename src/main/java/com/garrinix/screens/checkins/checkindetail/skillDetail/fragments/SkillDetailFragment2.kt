/*
 * Shows one skill's proficiency form in a dialog fragment: a read-only seek bar tied to the level
 * input, an expandable list of behavioural indicators and the latest assessment history. The view
 * model is taken from KeyedViewModelProvider's current instance, so it is shared with whatever set
 * it there and outlives this view. Indicator weights and history arrive through observed LiveData;
 * on save, the weights and the adapter's rows are turned into a hand-built JSON body and posted
 * through addAssessment. On success, a refresh flag goes to the activity's fragment manager and a
 * result goes to the target fragment. onCreateView must create the binding and read the pane mode
 * before onActivityCreated sets up the toolbar and views, and onDestroyView resets the shared view
 * model state.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments

import app.accessibility.AccessibilityUtil
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.BiAssessmentHistoryBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.core.AppExecutors
import app.core.SnackbarHelper
import app.binding2.ExpandableFormBinding
import app.recycler.FragmentHolderProvider
import app.resources.StatusResources
import skilldetail.BehaviouralIndicatorAdapter
import app.checkins.skill.BiCommentAdapter
import app.checkins.skill.KeyedViewModelProvider
import app.checkins.skill.SkillProficiencyViewModel
import app.skills.filter.SkillProgressUtils
import app.tracking.ScreenContract

@SuppressLint("SetTextI18n")
class SkillDetailFragment2 : DialogFragment(), ScreenContract {

    /**
     * Pairs weight i with adapter row i: the weight's first value becomes the evidence id and its
     * second the weight, while the row supplies the level value and the comment. The adapter must
     * therefore hold at least as many rows as there are weights, which the biDetail observer
     * ensures by creating one input per result. With two weights the body holds two objects with a
     * comma after the first only; with no weights the array is empty.
     */
    private val buildBehaviorIndicatorsJson: String
        get() {
            val builder = StringBuilder()
            val size = viewModel.weights.size
            for (i in 0 until size) {
                val pair = viewModel.weights[i]
                val item = biAdapter.getItem(i)
                // Only the element where i equals size - 1 is built without a trailing comma, so
                // the array stays valid JSON.
                builder.append(buildCompetencyEvidenceJson(pair.first, Triple<String?, String?, Int?>(item.first, item.second, pair.second), i == viewModel.weights.size - 1))
            }
            return """{
  "behaviorIndicators": [
${builder}  ]
}"""
        }

    private lateinit var binding: ExpandableFormBinding
    private var isTwoPane = false
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appExecutors: AppExecutors

    private lateinit var biAdapter: BehaviouralIndicatorAdapter
    private lateinit var biCommentAdapter: BiCommentAdapter
    /**
     * Handed to both adapters; the binding in onCreateView is inflated with its own
     * FragmentHolderProvider instance.
     */
    private var dataBindingComponent: DataBindingComponent = FragmentHolderProvider(this)
    /**
     * Resolved lazily on first use, from onActivityCreated onward. The cast fails if the
     * provider's current model is null or of another type.
     */
    private val viewModel: SkillProficiencyViewModel by lazy {
        provideViewModel()
    }

    /**
     * Read once, on first access; it is false when there are no arguments or the key is absent.
     */
    private val isFromProfileSkill: Boolean by lazy { readIsFromProfileArgument() }

    private val isFromProfile: Boolean
        get() = isFromProfileSkill

    private fun readIsFromProfileArgument(): Boolean {
        return arguments?.getBoolean("IS_FROM_PROFILE_SKILL") ?: false
    }

    /**
     * The binding variables are set first, then the proficiency section, then the adapters, which
     * add the LiveData observers.
     */
    private fun initViews() {
        binding.setSkillSet(viewModel)
        binding.setSkillDetail(viewModel.skillDetail.value?.value)
        setupProficiencySection()
        setupAdapters()
    }

    private fun provideViewModel(): SkillProficiencyViewModel {
        return KeyedViewModelProvider.currentViewModel as SkillProficiencyViewModel
    }

    private fun setupAdapters() {
        // Both lists are forced non-null, so the skill detail must already be loaded in the view
        // model when this runs.
        val indicators = viewModel.skillDetail.value?.value?.behaviouralIndicatorList!!
        val proficiencyLevels = viewModel.skillDetail.value?.value?.proficiencyLevelsList!!
        biAdapter = BehaviouralIndicatorAdapter(dataBindingComponent, appExecutors, indicators, this, proficiencyLevels)
        biCommentAdapter = BiCommentAdapter(dataBindingComponent, appExecutors)
        binding.skillsList.adapter = biAdapter
        binding.historyList.adapter = biCommentAdapter

        // On success the results are appended to weights and the adapter gets exactly results.size
        // inputs, keeping row and weight counts equal for the save JSON. Because addAll appends,
        // onDestroyView clears weights so a new view does not double them.
        viewModel.biDetail().observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    Status.SUCCESS -> {
                        (activity as SPCActivity).dismissProgress()
                        val results = result.value
                        if (results != null) {
                            viewModel.weights.addAll(results)
                            biAdapter.submitList(viewModel.createInputs(results.size))
                        }
                        AccessibilityUtil.announce(binding.root, AppContext.getContext().getString(R.string.announce))
                    }

                    Status.ERROR -> {
                        (activity as SPCActivity).dismissProgress()
                        SnackbarHelper.showMessage(binding.root, getString(R.string.skill_detail_message))
                    }

                    Status.LOADING -> (activity as SPCActivity).showProgress(getString(R.string.progress_message))
                }
            }
        }

        // Maps the expansion ratio to the icon angle: 0 gives 0°, 0.5 gives 90° and fully expanded
        // gives 180°.
        binding.biExpandableLayout.setOnExpansionUpdateListener { expansionRatio, state ->
            binding.biExpandIcon.rotation = expansionRatio * 180
        }

        binding.biHeader.setOnClickListener { view: View? ->
            binding.biExpandableLayout.toggle()
            binding.biTitle.requestFocus()
        }

        // The progress flag is 1 whenever a value is present, whatever the status; the history
        // itself is bound only on SUCCESS.
        viewModel.biHistoryDetail().observe(this) { result ->
            binding.setLearningItem(result)
            binding.setProgress(if (result.value != null) 1 else 0)
            if (result.status == Status.SUCCESS) {
                binding.setBiAssessmentHistory(result.value)
                bindAssessmentHistory(result.value)
            }
        }
    }

    /**
     * The level is added to the intent only when the level input is numeric. The
     * refresh result is sent before dismissing, and the target fragment receives request and
     * result code 5.
     */
    fun sendSkillResult(string: String) {
        this.notifySkillRefresh(true)
        val intent = Intent()
        string.toIntOrNull()?.let { intent.putExtra("SKILL_UPDATE_FORMAT", it) }
        // In two-pane mode the dialog closes itself; otherwise pending transactions of the parent
        // manager are run before the result is delivered.
        if (isTwoPane) {
            dismiss()
        } else {
            FragmentUtils.executePendingTransactions(parentFragmentManager)
        }
        // Skipped when no target fragment is set.
        targetFragment?.onActivityResult(5, 5, intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Runs the save flow, then still returns whatever the superclass reports for the item.
            R.id.action_save -> {
                this.onSaveClicked()
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Click listener for the toolbar menu inflated in two-pane mode; a save item starts the save
     * flow, and every path returns false.
     */
    private fun onMenuItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == R.id.action_save) {
            this.onSaveClicked()
            false
        } else {
            false
        }
    }

    /**
     * Any visible snackbar is dismissed first so that a validation or error message from this
     * attempt replaces it.
     */
    private fun onSaveClicked() {
        val root = binding.root
        SnackbarHelper.dismissSnackbar(root)
        if (this.canSave()) {
            // Each accepted click observes a new LiveData from addAssessment, tied to this
            // fragment's lifecycle.
            viewModel.addAssessment(this.buildBehaviorIndicatorsJson).observe(this) { result ->
                when (result.status) {
                    Status.SUCCESS -> {
                        (activity as SPCActivity).dismissProgress()
                        // The level input must be non-null here; sendSkillResult adds it as an
                        // extra only if it parses as an integer.
                        sendSkillResult(viewModel.levelInput.value!!)
                    }

                    Status.ERROR -> {
                        (activity as SPCActivity).dismissProgress()
                        SnackbarHelper.showMessage(binding.root, getString(R.string.skill_detail_message))
                    }

                    Status.LOADING -> (activity as SPCActivity).showProgress(getString(R.string.progress_message))
                }
            }
        }
    }

    /**
     * The bundle always carries shouldRefresh; SHOW_APPROVAL_MESSAGE is added only when the dialog
     * was opened with IS_FROM_PROFILE_SKILL set. It is posted on the activity's fragment manager
     * under "skill_section_refresh_request", so a listener has to be registered there.
     */
    private fun notifySkillRefresh(shouldRefreshSkillSection: Boolean) {
        val result = Bundle()
        result.putBoolean("shouldRefresh", shouldRefreshSkillSection)
        if (isFromProfile) {
            result.putBoolean("SHOW_APPROVAL_MESSAGE", true)
        }
        activity?.supportFragmentManager?.setFragmentResult("skill_section_refresh_request", result)
    }

    /**
     * Builds the spoken description as the sb string, the current value, the out-of string and the
     * maximum, separated by spaces. An empty field is read as "0", so text "3" with a maximum of 5
     * gives "<sb> 3 <out of> 5 " and the value "3".
     */
    private fun updateProficiencyText(binding: ExpandableFormBinding) {
        val textView = binding.pvalueText
        val text: CharSequence? = textView.text
        val sb = AppContext.getContext().getString(R.string.sb) + " " +
                (if (text != null) {
                    if (text.length == 0) "0" else text
                } else null) + " " +
                AppContext.getContext().getString(R.string.acs_out_of) + " " +
                viewModel.skillDetail.value?.value?.maximumProficiencyLevelValue + " "

        AccessibilityUtil.setDescriptionAndValue(
            binding.pvalueText,
            sb,
            if (text != null && text.length == 0) "0" else text.toString()
        )
    }

    /**
     * Two-pane mode uses the layout's own toolbar with a primary-tinted icon that dismisses the
     * dialog; otherwise the title and a secondary-tinted icon go on the hosting SPCActivity
     * toolbar, if the activity is one.
     */
    private fun setupToolbar() {
        val title = getString(R.string.announce)
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.skill_detail_icon, null)

        if (isTwoPane) {
            binding.toolbarLayout.toolbarTitle.text = title
            AccessibilityUtil.setHeading(binding.toolbarLayout.toolbarTitle)
            drawable?.setTint(ThemeUtil.primaryColor)
            binding.toolbarLayout.toolbar.navigationIcon = drawable
            binding.toolbarLayout.toolbar.setNavigationOnClickListener { dismiss() }
            binding.toolbarLayout.toolbar.navigationContentDescription =
                AppContext.getContext().getString(R.string.skill_detail)
        } else {
            val activity = activity
            if (activity is SPCActivity) {
                val spc = activity
                spc.setTitleText(title, true)
                drawable?.setTint(ThemeUtil.secondaryColor)
                spc.toolbar.setNavigationIcon(drawable)
                spc.showTooltip()
            }
        }
    }

    /**
     * The seek bar's maximum is the skill's maximum level, or 0 when unknown. It is disabled, so
     * it only mirrors levelInput through applyProgress.
     */
    private fun setupProficiencySection() {
        ThemeUtil.applyEditTextTint(binding.pvalueText)

        val maxProfLevelValue = viewModel.skillDetail.value?.value?.maximumProficiencyLevelValue ?: 0
        binding.seekBar.max = maxProfLevelValue
        binding.seekBar.isEnabled = false
        // The field is one em wider than the maximum's digit count; a maximum of 10 gives 3 ems.
        binding.pvalueText.setEms(
            viewModel.skillDetail.value?.value?.maximumProficiencyLevelValue
                .toString().length + 1
        )

        // levelInput must never emit null while this observer is active; onDestroyView resets it
        // to an empty string, not null.
        viewModel.levelInput.observe(this) { levelInput: String? ->
            applyProgress(levelInput!!)
        }

        AccessibilityUtil.setExpandableAccessibility(binding.biTitle, binding.biExpandableLayout)
        AccessibilityUtil.enlargeTouchTarget(binding.biTitle)
        // Accessibility state is refreshed after each toggle so the expanded or collapsed state
        // announced stays current.
        binding.biTitle.setOnClickListener { view: View? ->
            binding.biExpandableLayout.toggle()
            AccessibilityUtil.setExpandableAccessibility(binding.biTitle, binding.biExpandableLayout)
        }

        AccessibilityUtil.enlargeTouchTarget(binding.biTitle)

        AccessibilityUtil.setHeading(binding.titleProficiencyLevel)
        updateProficiencyText(binding)
        AccessibilityUtil.setSeekBarDescription(
            binding.seekBar,
            AppContext.getContext().getString(R.string.skill_detail_2),
            0,
            viewModel.skillDetail.value?.value?.maximumProficiencyLevelValue
        )

        AccessibilityUtil.setHeading(binding.textView21)
    }

    /**
     * An empty input maps to 0 and "4" maps to 4; any other non-numeric text makes toInt throw.
     * Progress is written only when it differs, to avoid redundant updates.
     */
    private fun applyProgress(levelInput: String) {
        val result = if (levelInput.isNotEmpty()) levelInput.toInt() else 0
        if (binding.seekBar.progress != result) {
            binding.seekBar.progress = result
        }
    }

    /**
     * Saving is allowed only when the indicator adapter has items and does not report the current
     * level input as contained; every other case shows the skill_detail_3 message and returns
     * false.
     */
    private fun canSave(): Boolean {
        if (biAdapter.hasItems()) {
            if (!biAdapter.containsId(viewModel.levelInput.value)) {
                return true
            }
        }
        SnackbarHelper.showMessage(
            binding.root,
            getString(R.string.skill_detail_3)
        )
        return false
    }

    /**
     * A null bean submits a null list and animates progress with both the held and maximum values
     * at 0.
     */
    private fun bindAssessmentHistory(mBean: BiAssessmentHistoryBean?) {
        biCommentAdapter.submitList(mBean?.biList)
        binding.statusText.text = StatusResources.getStatusText(mBean?.status)
        binding.statusIcon.setImageResource(StatusResources.getStatusIcon(mBean?.status))
        binding.statusText.contentDescription = AppContext.getContext().getString(R.string.filter_name) + " " + StatusResources.getStatusText(mBean?.status) + " "

        // Animates from the held proficiency value up to the maximum level, with 0 for each value
        // that is missing.
        SkillProgressUtils.animateProgress(
            "",
            binding.progressLayout.seek, false, 0,
            mBean?.heldProficiencyLevelBean?.proficiencyValue ?: 0,
            mBean?.maxProficiencyLevel ?: 0,
            binding.progressLayout.markerContainer, binding.progressLayout.currentText
        )

        // Missing held-level or maximum values are concatenated into the description as they are.
        binding.heldProficiencyView.contentDescription =
            AppContext.getContext().getString(R.string.skill_detail_4) + " " + mBean?.heldProficiencyLevelBean?.proficiencyValue + " " +AppContext.getContext().getString(R.string.acs_current_proficiency_level_name) + " " + mBean?.heldProficiencyLevelBean?.proficiencyName +" "+ AppContext.getContext().getString(R.string.skill_detail_5) +" "+ mBean?.maxProficiencyLevel

        AccessibilityUtil.setHeading(binding.textView47)
        AccessibilityUtil.setHeading(binding.textView46)
    }

    /**
     * Only the comment is escaped. The id is quoted but not escaped, and the level value and
     * weight are written unquoted. For example, ("a1", ("3", "ok", 2), false) yields an object
     * with competencyLevelValue 3, comments "ok" and weight 2, followed by a comma. A null level
     * or weight becomes JSON null, and a null comment becomes an empty string.
     */
    private fun buildCompetencyEvidenceJson(
        id: String,
        levelValues: Triple<String?, String?, Int?>,
        isLast: Boolean
    ): String {
        val trailingComma = if (isLast) "" else ","
        val (competencyLevelValue, comment, weight) = levelValues
        // escape the free-text comment so it cannot break the JSON body
        val escapedComment = comment
            ?.replace("\\", "\\\\")
            ?.replace("\"", "\\\"")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r") ?: ""

        return """{
      "competencyEvidenceLevel": {
        "id": "$id"
      },
      "competencyLevelValue": $competencyLevelValue,
      "comments": "$escapedComment",
      "weight": $weight
    }$trailingComma"""
    }

    override fun onStart() {
        super.onStart()

        // On non-tablets only, the dialog is centred at 65% of the screen width and 90% of its
        // height; a 1080×2340 display gives 702×2106 pixels.
        if (!AppshellConfiguration.getInstance().isTablet) {
            val displayMetrics = DisplayMetrics()
            val activity = (this.activity as SPCActivity?)
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

            // get window from dialog safely (may be null)
            val window: Window? = this.dialog?.window
            val lp: WindowManager.LayoutParams? = window?.attributes

            if (lp != null) {
                lp.gravity = Gravity.CENTER
                lp.width = (displayMetrics.widthPixels * 0.65).toInt()
                lp.height = (displayMetrics.heightPixels * 0.90).toInt()

                window.attributes = lp
            }

            // Replaces the transparent background set in onCreateDialog, but only on phones.
            window?.setBackgroundDrawableResource(R.drawable.background_drawable_resource)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Call super to create the dialog
        val dialog = super.onCreateDialog(savedInstanceState)

        // Hide the title bar
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        // Set the background of the dialog to transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Single-pane mode switches the activity to resize for the keyboard here; onResume later
        // switches it to pan.
        if (!isTwoPane) {
            activity?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        setupToolbar()
        initViews()

        AccessibilityUtil.announce(binding.root, AppContext.getContext().getString(R.string.announce))

        (activity as SPCActivity).showTooltip()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // we create an options menu so request that it be added
        setHasOptionsMenu(true)
        // The style has to be set in onCreate, before the dialog is created in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.SkillDetailDialogTheme)

        // send analytics
        AnalyticsUtil.logModule("syslv000000000003924")
    }

    /**
     * In two-pane mode the menu goes into the dialog's own toolbar, which is cleared first so
     * repeated calls do not duplicate the save item, and its title is recoloured with the primary
     * color. Otherwise the save item is added to the activity's options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (isTwoPane) {
            binding.toolbarLayout.toolbar.menu.clear()
            binding.toolbarLayout.toolbar.inflateMenu(R.menu.skill_detail_menu)
            binding.toolbarLayout.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
            val menuItem = binding.toolbarLayout.toolbar.menu.findItem(R.id.action_save)
            val title = menuItem?.title ?: ""
            menuItem.title = ThemeUtil.toPrimaryHtml(title)
        } else {
            inflater.inflate(R.menu.skill_detail_menu, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting the lifecycle owner lets LiveData-backed binding expressions update while the
        // view is alive.
        binding = DataBindingUtil.inflate<ExpandableFormBinding>(inflater, R.layout.bi_skill_assess_fragment, container, false, FragmentHolderProvider(this))
            .apply {
                lifecycleOwner = this@SkillDetailFragment2
            }
        arguments?.let {
            // Read here because onActivityCreated, onCreateOptionsMenu and onResume all branch on
            // it afterwards.
            isTwoPane = it.getBoolean("IS_TWO_PANE")
        }
        return binding.root
    }

    /**
     * The view model outlives this view, so weights, comments and the level input are reset so
     * that the next form starts empty.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.weights.clear()
        viewModel.comments.setValue(null)
        viewModel.levelInput.value = ""
    }

    override fun onResume() {
        super.onResume()
        // Single-pane mode only: it sets the activity toolbar's back icon and makes the keyboard
        // pan the window instead of resizing it.
        if (!isTwoPane) {
            val backIcon = ResourcesCompat.getDrawable(
                resources,
                R.drawable.skill_detail_icon_2,
                null
            )
            backIcon?.setTint(ThemeUtil.secondaryColor)
            (activity as SPCActivity?)?.toolbar?.navigationIcon = backIcon
            activity?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    companion object {
        /**
         * Stores the two flags under the keys read by onCreateView and readIsFromProfileArgument;
         * the profile flag defaults to false.
         */
        fun newInstance(mTwoPane:Boolean,isFromProfileSkill:Boolean=false): SkillDetailFragment2 {
            val fragment = SkillDetailFragment2()
            val args = Bundle().apply {
                putBoolean("IS_TWO_PANE", mTwoPane)
                putBoolean("IS_FROM_PROFILE_SKILL", isFromProfileSkill)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
