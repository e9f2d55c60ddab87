/*
 * Shows a dialog where the user picks a proficiency level for a skill, using a seek bar and a text
 * field, and submits it through a view model obtained from KeyedViewModelProvider. onCreate turns
 * on the options menu and sets the dialog style. onCreateView reads the two-pane flag and binds
 * the view model. onActivityCreated then sets up the toolbar, the slider and the loading of
 * assessment history. The slider and the view model's levelInput keep each other in step. The done
 * action validates the level, observes mutateAssessment, and on success reports back through a
 * fragment result and the target fragment; onDestroy clears the entered values.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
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
import android.widget.SeekBar

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.accessibility.AccessibilityUtil
import app.core.Resource2
import app.core.SnackbarHelper
import app.binding2.SkillDetailBinding
import app.recycler.BindingAdapters
import app.recycler.FragmentHolderProvider
import app.resources.StatusResources
import app.skills.filter.SkillProgressUtils
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import app.checkins.skill.KeyedViewModelProvider
import app.checkins.skill.SkillProficiencyViewModel
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil

import com.garrinix.analytics.AnalyticsUtil

/**
 * Implements ScreenContract. The layout arrives through SkillDetailBinding, and every view access
 * in this class goes through binding, so it is only valid between onCreateView and onDestroyView.
 */
class SkillDetailFragment3 : DialogFragment(), ScreenContract {

    private lateinit var binding: SkillDetailBinding
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Resolved on first access, so KeyedViewModelProvider must already hold a SkillProficiencyViewModel
     * by the time onCreateView calls setupBinding. Any other type makes the cast throw.
     */
    private val viewModel: SkillProficiencyViewModel by lazy { createViewModel() }
    /**
     * Defaults to false when no arguments were set. It is read only in sendRefreshResult, where it
     * adds SHOW_APPROVAL_MESSAGE to the posted result.
     */
    private val readFromProfileSkill: Boolean by lazy {
        arguments?.getBoolean("IS_FROM_PROFILE_SKILL") ?: false
    }
    /**
     * Stays false until onCreateView copies it from the arguments. It decides whether the
     * fragment's own toolbar or the activity's toolbar is used, whether returnResult dismisses the
     * dialog or runs pending transactions, and whether the soft input mode is changed.
     */
    private var isTwoPane: Boolean = false

    companion object {
        /**
         * The keys written here are the same strings read back by onCreateView and
         * readFromProfileSkill. isFromProfileSkill defaults to false.
         */
        fun newInstance(mTwoPane: Boolean, isFromProfileSkill: Boolean = false): SkillDetailFragment3 {
            return SkillDetailFragment3().apply {
                val args = Bundle().apply {
                    putBoolean("IS_TWO_PANE", mTwoPane)
                    putBoolean("IS_FROM_PROFILE_SKILL", isFromProfileSkill)
                }
                arguments = args
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments are read after inflation but before setupBinding. isTwoPane therefore
        // holds its real value before onCreateOptionsMenu and onActivityCreated consult it.
        binding = DataBindingUtil.inflate(inflater, R.layout.nonbi_skill_assess_fragment, container, false, FragmentHolderProvider(this))
        this.arguments?.let { bundle ->
            isTwoPane = bundle.getBoolean("IS_TWO_PANE")
        }
        setupBinding()
        // Lets LiveData expressions in the layout update while this fragment is active.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    private fun setupBinding() {
        binding.setViewModel(viewModel)
        // A one-time snapshot of the skill detail. If skillDetail has no data yet, the layout
        // receives null, and this method does not bind it again later.
        val skillDetailBean = viewModel.skillDetail.value?.data
        binding.setSkillDetail(skillDetailBean)
    }

    private fun createViewModel(): SkillProficiencyViewModel {
        return KeyedViewModelProvider.currentViewModel as SkillProficiencyViewModel
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // In two-pane mode the menu goes on the embedded toolbar, which is cleared first so that a
        // repeated call does not add the done item twice; its clicks go to handleMenuClick.
        // Otherwise the item joins the activity menu, and its clicks arrive in
        // onOptionsItemSelected.
        if (isTwoPane) {
            binding.notesSection.toolbar.let { toolbar ->
                toolbar.menu.clear()
                toolbar.inflateMenu(R.menu.skill_detail_done)
                toolbar.setOnMenuItemClickListener(::handleMenuClick)
                val menuItem = toolbar.menu.findItem(R.id.action_bar_done)
                val title = menuItem?.title ?: ""
                menuItem.title = ThemeUtil.toPrimaryHtml(title)
            }
        } else {
            inflater.inflate(R.menu.skill_detail_done, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun handleMenuClick(it: MenuItem?): Boolean {
        when (it?.itemId) {
            R.id.action_bar_done -> submitSkill()
        }
        // Returns false even after handling done, so the toolbar does not treat the click as
        // consumed.
        return false
    }

    /**
     * Hides the keyboard before validating, so any warning snackbar is not covered. The submission
     * is started only when validateInput returns true.
     */
    private fun submitSkill() {
        val view = binding.root
        SnackbarHelper.hideKeyboard(view)
        if (validateInput()) {
            viewModel.mutateAssessment().observe(this, ::handleSubmitStatus)
        }
    }

    /**
     * LOADING shows the activity's progress indicator, and both SUCCESS and ERROR dismiss it. Each
     * branch casts the host to SPCActivity, so the cast throws with any other host.
     */
    private fun handleSubmitStatus(resource: Resource2<*>) {
        when (resource.status) {
            Status.SUCCESS -> {
                (activity as SPCActivity).dismissProgress()
                // validateInput already required a non-empty, positive level before the submission
                // started, so levelInput holds a number here.
                returnResult(viewModel.levelInput.value!!)
            }
            Status.ERROR -> {
                (activity as SPCActivity).dismissProgress()
                SnackbarHelper.showSnackbar(binding.root, getString(R.string.network_error))
            }
            Status.LOADING -> {
                (activity as SPCActivity).showProgress(getString(R.string.submitting))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On phones only, the dialog is centred and sized from the display. For example, a
        // 1080×2400 display gives 702×2160 pixels. Tablets keep the size set by the dialog style.
        if (!AppshellConfiguration.getInstance().isTablet) {
            val displayMetrics = DisplayMetrics().apply {
                (activity as SPCActivity?)?.windowManager?.defaultDisplay?.getMetrics(this)
            }
            val window = dialog?.window
            val params = window?.attributes?.apply {
                gravity = Gravity.CENTER
                width = (displayMetrics.widthPixels * 0.65).toInt()
                height = (displayMetrics.heightPixels * 0.90).toInt()
            }
            window?.attributes = params
            window?.setBackgroundDrawableResource(R.drawable.rounded_corners_white_all)
        }
    }

    /**
     * Posts the result on the activity's fragment manager under skill_section_refresh_request. Any
     * listener registered there for that key receives the bundle. The only call, in returnResult,
     * uses the default true.
     */
    private fun sendRefreshResult(shouldRefreshSkillSection: Boolean = true) {
        val bundle = Bundle().apply {
            putBoolean("shouldRefresh", shouldRefreshSkillSection)
            if(readFromProfileSkill){
                putBoolean("SHOW_APPROVAL_MESSAGE", true)
            }
        }
        activity?.supportFragmentManager?.setFragmentResult(
            "skill_section_refresh_request",
            bundle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The track and progress layers get the same primary tint, so the slider shows in one
        // colour and the thumb uses the matching primary tint.
        val progressDrawable = ResourcesCompat.getDrawable(
            AppContext.getResources(),
            R.drawable.seekbar_progress_drawable,
            null
        ) as LayerDrawable
        progressDrawable.findDrawableByLayerId(android.R.id.background).setTint(ThemeUtil.primaryColor)
        progressDrawable.findDrawableByLayerId(android.R.id.progress).setTint(ThemeUtil.primaryColor)
        binding.seekBar.progressDrawable = progressDrawable
        binding.seekBar.thumbTintList = ThemeUtil.primaryTint
        binding.editText.apply { ThemeUtil.applyEditTextTint(this) }
        binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        AccessibilityUtil.setHeading(binding.titleProficiencyLevel)

        AccessibilityUtil.setHeading(binding.textView7)

        AccessibilityUtil.setRoleDescription(binding.lastAssessmentCommentLayout, "button")

        // Rebuilds the accessibility description of the level field after every edit, so the
        // spoken value follows the text.
        binding.pvalueText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateSummaryText(binding)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Single-pane mode resizes the window for the keyboard; onDestroyView switches it back to
        // pan.
        if (!isTwoPane) {
            activity?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        setupToolbar()
        AccessibilityUtil.announce(binding.root, AppContext.getResources().getString(R.string.activity_skill_detail_title))
        setupViews()
    }

    /**
     * Drops the title bar and makes the window background transparent. On phones, onResume then
     * sets the rounded white background.
     */
    override fun onCreateDialog(savedInstanceStateBundle: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceStateBundle).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * In two-pane mode the embedded toolbar gets a title, a close icon tinted with the primary
     * colour, and a close action that dismisses the dialog. In single-pane mode the activity
     * toolbar gets the title and a close icon tinted with the secondary colour, and onDestroyView
     * puts the back arrow back.
     */
    private fun setupToolbar() {
        val toolbarTitle = getString(R.string.activity_skill_detail_title)
        if (isTwoPane) {
            binding.notesSection.toolbarTitle.text = toolbarTitle
            AccessibilityUtil.setHeading(binding.notesSection.toolbarTitle)
            val toolbarNavigationIcon =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_close_icon,
                    null
                )
            toolbarNavigationIcon?.setTint(ThemeUtil.primaryColor)
            binding.notesSection.toolbar.navigationIcon = toolbarNavigationIcon
            binding.notesSection.toolbar.setNavigationOnClickListener(::onToolbarNavigate)
            binding.notesSection.toolbar.setNavigationContentDescription(
                AppContext.getResources().getString(R.string.close)
            )
        } else if (activity is SPCActivity) {
            (activity as SPCActivity).setTitleText(toolbarTitle, true)
            val toolbarNavigationIcon =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_close_icon,
                    null
                )
            toolbarNavigationIcon?.setTint(ThemeUtil.secondaryColor)
            (activity as SPCActivity).getToolbar().navigationIcon = toolbarNavigationIcon
            (activity as SPCActivity).showTooltip()
        }
    }

    private fun onToolbarNavigate(view: View) {
        dismiss()
    }

    /**
     * The slider maximum falls back to 0 when no detail is loaded. The field width and character
     * limit come from the digit count of the maximum: a maximum of 10 gives 3 ems and at most 2
     * characters. With no detail, the nullable value prints as "null", giving 5 ems and 4
     * characters.
     */
    private fun setupViews() {
        binding.apply {
            ThemeUtil.applyEditTextTint(pvalueText)
            seekBar.max = viewModel.skillDetail.value?.data?.maximumProficiencyLevelValue ?: 0
            pvalueText.setEms(viewModel.skillDetail.value?.data?.maximumProficiencyLevelValue.toString().length + 1)
            pvalueText.filters = arrayOf(InputFilter.LengthFilter(viewModel.skillDetail.value?.data?.maximumProficiencyLevelValue.toString().length))
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                // Progress 0 maps to empty text, so the field is blank rather than showing 0.
                // Comparing before assigning stops a loop: setting levelInput fires the observer
                // below, which moves the slider only if it differs. For example, dragging to 3
                // stores "3", and the observer finds the slider already at 3.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Handle progress change
                    val progressText = if (progress == 0) "" else progress.toString()
                    if (viewModel.levelInput.value != progressText) {
                        //setting text automatically adjusts progress bar
                        viewModel.levelInput.value = progressText
                    }
                    // Announces the level on every change, including changes made in code from
                    // syncSeekBarWithText.
                    updateProgressLabel(binding, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })

            // Every change to levelInput, from the slider or elsewhere, is pushed back to the
            // slider while this fragment is active.
            viewModel.levelInput.observe(this@SkillDetailFragment3) { progressText ->
                syncSeekBarWithText(progressText)
            }
            updateSummaryText(binding)
            AccessibilityUtil.setSeekBarDescription(
                seekBar,
                AppContext.getResources().getString(R.string.skill_proficiency_slider),
                0,
                viewModel.skillDetail.value?.data?.maximumProficiencyLevelValue
            )

            // The loaded history is handled by onAssessmentLoaded, which fills the action section.
            viewModel.historyDetail().observe(this@SkillDetailFragment3, ::onAssessmentLoaded)
        }
    }

    private fun syncSeekBarWithText(text: String) {
        // Empty text means level 0. SeekBar clamps any value outside its range, so a number above
        // the maximum leaves the slider at the maximum.
        val progress = if (text.isNotEmpty()) Integer.parseInt(text) else 0
        if (binding.seekBar.progress != progress) {
            binding.seekBar.progress = progress
        }
        // Move the cursor to the end of the input
        binding.pvalueText.setSelection(binding.pvalueText.text?.length ?: 0)
    }


    /**
     * A null bean leaves the placeholder avatar, null texts, a hidden comment row and a progress
     * of 0 out of 0.
     */
    private fun bindHistory(mBean: AssessmentHistoryBean?) {
        if (mBean?.assessedBy?.albumName.isNullOrEmpty().not()) {
            AppshellConfiguration.getInstance().loadImageWithPlaceholder(
                binding.actionSection.circleImageView2
                , mBean?.assessedBy?.albumName, R.drawable.user_placeholder
            )
        } else {

            binding.actionSection.circleImageView2.setImageResource(
                R.drawable.user_placeholder
            )
        }
        binding.actionSection.textView1.text = mBean?.assessedBy?.streamUrl
        binding.actionSection.textView1.contentDescription = "${AppContext.getResources().getString(R.string.assessor)} ${mBean?.assessedBy?.streamUrl}"
        binding.actionSection.textView11.text = mBean?.assessmentMethodName
        binding.actionSection.textView11.contentDescription = "${AppContext.getResources().getString(R.string.assessment_method)} ${mBean?.assessmentMethodName}"

        // The comment row is shown only when the comment has non-blank text; otherwise it is
        // removed from the layout.
        if (mBean?.comment.isNullOrBlank().not()) {
            binding.actionSection.textView13.text = AppContext.getResources()
                .getString(R.string.input_placeholder_skill, mBean?.comment)
            binding.actionSection.textView13.visibility = View.VISIBLE
            binding.actionSection.textView13.contentDescription = "${AppContext.getResources().getString(R.string.input_placeholder_skill)} ${mBean?.comment}"
        } else {
            binding.actionSection.textView13.visibility = View.GONE
        }

        // The proficiency value falls back to 0 when absent, and the name is passed as it is.
        binding.actionSection.textView14.text = String.format(
            AppContext
                .getResources()
                .getString(R.string.proficiency_level_value),
            mBean?.heldProficiencyLevelBean?.proficiencyValue ?: 0,
            mBean?.heldProficiencyLevelBean?.proficiencyName
        )
        binding.actionSection.textView14.contentDescription = "${AppContext.getResources().getString(R.string.activity_skill_detail_proficiency_level)} ${mBean?.heldProficiencyLevelBean?.proficiencyValue} ${AppContext.getResources().getString(R.string.acc_proficiency_name)} ${mBean?.heldProficiencyLevelBean?.proficiencyName} ${AppContext.getResources().getString(R.string.of_longevity)} ${mBean?.maxProficiencyLevel} "
        binding.actionSection.textView8.text = StatusResources.getStatusText(mBean?.status)
        binding.actionSection.textView8.contentDescription = "${AppContext.getResources().getString(R.string.status)} ${StatusResources.getStatusText(mBean?.status)}"
        binding.actionSection.imageView10.setImageResource(
            StatusResources.getStatusIcon(
                mBean?.status
            )
        )
        binding.setAssessmentHistory(mBean)

        // Animates the history bar from 0 up to the held value, scaled by the maximum level of the
        // assessment.
        SkillProgressUtils.animateProgress(
            "", binding.actionSection.progressBar.seek, false,
            0,
            mBean?.heldProficiencyLevelBean?.proficiencyValue ?: 0,
            mBean?.maxProficiencyLevel ?: 0,
            binding.actionSection.progressBar.markerContainer,
            binding.actionSection.progressBar.currentText
        )

        BindingAdapters.setDateOrDefault(
            binding.actionSection.textView15,
            mBean?.acquiredOnDate
        )

        binding.actionSection.textView15.contentDescription = "${AppContext.getResources().getString(R.string.details_title)} ${mBean?.acquiredOnDate?.locale} "

    }

    /**
     * Because && binds tighter than ||, the run block executes only when the check fails. "  "
     * trims to empty and "0" parses to 0, so both show the warning and return false, while "4"
     * returns true with no snackbar.
     */
    private fun validateInput(): Boolean {
        return viewModel.levelInput.value?.trim().isNullOrEmpty().not() &&
                Integer.parseInt(viewModel.levelInput.value?.trim() ?: "0") > 0 ||
                run {
                    SnackbarHelper.showSnackbar(
                        binding.root,
                        getString(R.string.select_performance_level_warning),
                    )
                    false
                }
    }

    private fun updateProgressLabel(binding: SkillDetailBinding, progress: Int) {
        // Builds one spoken sentence from the slider progress, the maximum from the skill detail,
        // and the current levelText.
        val text = "${AppContext.getResources().getString(R.string.skill_proficiency_slider)} ${AppContext.getResources().getString(R.string.activity_skill_detail_rating)} $progress ${AppContext.getResources().getString(R.string.out_of)} ${AppContext.getResources().getString(R.string.of_longevity)} ${viewModel.skillDetail.value?.data?.maximumProficiencyLevelValue} ${AppContext.getResources().getString(R.string.activity_skill_detail_level)} ${AppContext.getResources().getString(R.string.acc_selected_value)} ${AppContext.getResources().getString(R.string.activity_skill_detail_rating)} ${viewModel.levelText.value}"
        AccessibilityUtil.announce(binding.root, text)
    }

    private fun updateSummaryText(binding: SkillDetailBinding) {
        // An empty field is described as 0, so the spoken value is never blank.
        val text = binding.pvalueText.text?.let { it.toString().ifEmpty { "0" } }
        val textDescription = "${AppContext.getResources().getString(R.string.skill_proficiency_input)} $text ${AppContext.getResources().getString(R.string.out_of)} ${viewModel.skillDetail.value?.data?.maximumProficiencyLevelValue} ${AppContext.getResources().getString(R.string.selected_level)} ${viewModel.levelText.value}"
        AccessibilityUtil.setDescriptionAndValue(binding.pvalueText, textDescription, text.toString())
    }

    /**
     * Called only after a successful submission. It posts the refresh result first, then closes
     * the dialog in two-pane mode or flushes the parent manager's pending transactions otherwise.
     * Finally it hands the parsed level straight to the target fragment's onActivityResult.
     */
    fun returnResult(value: String) {
        sendRefreshResult()
        val result = Intent().apply {
            putExtra("SKILL_UPDATE_FORMAT", Integer.parseInt(value))
        }
        if (isTwoPane) {
            dismiss()
        } else {
            FragmentUtils.executePendingTransactions(parentFragmentManager)
        }
        targetFragment?.onActivityResult(5, 5, result)
    }

    /**
     * Single-pane path for the done item. The two-pane toolbar routes through handleMenuClick
     * instead.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_bar_done) {
            submitSkill()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The history state is 1 whenever data is present and 0 otherwise, whatever the status. The
     * detailed fields are filled only on SUCCESS.
     */
    private fun onAssessmentLoaded(it: Resource2<AssessmentHistoryBean>) {
        binding.setAssessmentResource(it)
        binding.setHistoryState(it.data?.let { 1 } ?: 0)
        if (it.status == Status.SUCCESS) {
            bindHistory(it.data)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The dialog style is set in onCreate, so it applies when onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ProfileDialogStyle)
        AnalyticsUtil.logModule("syslv000000000003924")
    }

    /**
     * Undoes what setupToolbar and onActivityCreated did to the activity in single-pane mode. The
     * activity's toolbar gets a back arrow in the secondary colour, and the window returns to pan
     * mode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!isTwoPane) {
            // Restore the activity toolbar's back icon
            val toolbarNavigationIcon =
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ic_arrow_back,
                    null
                )
            toolbarNavigationIcon?.setTint(ThemeUtil.secondaryColor)
            //set to SPC default not primary color
            (activity as SPCActivity?)?.toolbar?.navigationIcon = toolbarNavigationIcon
            activity?.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    /**
     * The view model comes from a shared provider, so clearing comments and levelInput keeps the
     * next opening of this dialog from showing the previous entry.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Reset the entered values
        viewModel.comments.value = null
        viewModel.levelInput.value = ""
    }

}
