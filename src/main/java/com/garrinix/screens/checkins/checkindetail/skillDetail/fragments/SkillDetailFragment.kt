/*
 * Shows one user's skill in detail and lets the user update the held proficiency level. It
 * observes three streams from a keyed SkillProficiencyViewModel: skill detail, assessment history
 * and recommendations. It binds them into a data-bound layout with list adapters and collapsible
 * sections. Setup is spread over the lifecycle: onCreateView inflates the binding, onViewCreated
 * adds the menu, and onActivityCreated wires adapters, listeners and observers. Observation ends
 * with setSelection(userId, skillId) on the view model. An update screen reports back through
 * onActivityResult with code 5, which calls resetForSkill(true). The next successful detail is
 * then passed on to the parent or target fragment.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.fragments

import app.accessibility.AccessibilityUtil
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import attachments.GenericDescriptionDialog
import app.base.BaseFragment
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.data.AssessmentHistoryBean
import com.garrinix.screens.checkins.data.SkillAttachmentBean
import com.garrinix.screens.checkins.data.SkillProficiencyLevelBean
import com.garrinix.screens.generic.IGenericMenuWithIcon
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.ThemeUtil
import app.balloon.ActionCallback
import app.core.AppExecutors
import app.core.SnackbarHelper2
import app.core.SpacingItemDecoration
import app.core.showSnackbar
import app.core.showStatusMessage
import app.inject.course.CourseDetailFragment
import app.certificate.CurrCertDetailFragment
import app.checkin.genai.CheckInStarterQuestionFragment
import app.genericmenu.GenericMenuWithIconBottomSheetFragment
import app.binding2.FragmentSkillDetailBinding
import app.recycler.FragmentHolderProvider
import app.checkins.repository.CursorPageHolder
import app.checkins.skill.AssessmentHistoryAdapter
import app.checkins.skill.KeyedViewModelProvider
import app.checkins.skill.ProficiencyLevelAdapter
import app.checkins.skill.RecommendationAdapter
import app.checkins.skill.RecommendationClickListener
import app.checkins.skill.SkillIndicatorAdapter
import app.checkins.skill.SkillAttachmentAdapter
import app.checkins.skill.SkillProficiencyViewModel
import app.checkins.skill.TextItemAdapter
import app.skills.filter.SkillProgressUtils
import app.tracking.ScreenContract
import java.io.File
import java.util.Locale

class SkillDetailFragment : BaseFragment(), ScreenContract {
    /**
     * Both fields must be set before use. viewModelFactory is read when the lazy viewModel is
     * first touched. appExecutors is read when setupRecyclerViews builds the adapters.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var appExecutors: AppExecutors

    /**
     * Assigned only in onCreateView when viewDestroyed is false. Any access before that throws
     * because the property is lateinit.
     */
    private lateinit var binding: FragmentSkillDetailBinding
    /**
     * Shared by every list adapter. The layout itself is inflated with a separate
     * FragmentHolderProvider instance.
     */
    private var bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    private lateinit var historyAdapter: AssessmentHistoryAdapter
    private lateinit var proficiencyAdapter: ProficiencyLevelAdapter
    private lateinit var biAdapter: SkillIndicatorAdapter
    private lateinit var recommendationAdapter: RecommendationAdapter
    private lateinit var groupAdapter: TextItemAdapter
    private lateinit var attachmentAdapter: SkillAttachmentAdapter

    /**
     * Fetched by a unique key, so the detail state is kept apart from other users of
     * SkillProficiencyViewModel. The first access happens when loadArguments registers the
     * skillDetail observer.
     */
    private val viewModel: SkillProficiencyViewModel by lazy {
        KeyedViewModelProvider.getViewModel(
            KeyedViewModelProvider.uniqueKey("SkillDetailViewModelKey"),
            this,
            SkillProficiencyViewModel::class.java,
            viewModelFactory,
        )
    }
    /**
     * Filled in loadArguments from the arguments, defaulting to an empty string. The view-all
     * button reads both, so loadArguments must run before that button is clicked.
     */
    private lateinit var skillId: String
    private lateinit var userId: String
    /**
     * May be null; it is passed as is to the question-generation dialog.
     */
    private val topicId by lazy { arguments?.getString("TOPIC_ID") }
    /**
     * A missing or null conversation id becomes an empty string.
     */
    private val conversationId: String by lazy {
        arguments?.getString("CONVERSATION_ID") ?: ""
    }
    private val generateQuestion by lazy {
        arguments?.getBoolean("GENERATE_QUESTION") ?: false
    }
    /**
     * Both flags cast the getBoolean result, so arguments must exist as create sets them. With
     * null arguments the cast of null to Boolean throws.
     */
    private val twoPane by lazy { arguments?.getBoolean("IS_TWO_PANE") as Boolean }
    private val fromCheckIn by lazy { arguments?.getBoolean("IS_FROM_CHECK_IN") as Boolean }

    /**
     * Created lazily on first use in onCreateView, when the fragment has a context. It is
     * configured there and dismissed in onDestroyView.
     */
    private val downloadProgressDialog: ProgressDialog by lazy { ProgressDialog(context) }
    private val logTag: String = SkillDetailFragment::class.java.simpleName

    companion object {
        /**
         * Packs every argument into a Bundle. The skill id goes under "SKILL_ID_FORMAT", the same
         * key later used for result intents. topicId and conversationId may be null.
         */
        fun create(
            userId: String,
            skillId: String,
            mTwoPane: Boolean,
            isFromCheckIn: Boolean,
            topicId: String? = null,
            generateQuestions: Boolean = false,
            conversationId: String? = null,
        ): SkillDetailFragment =
            SkillDetailFragment().apply {
                arguments =
                    Bundle().apply {
                        putBoolean("IS_TWO_PANE", mTwoPane)
                        putString("userId", userId)
                        putString("SKILL_ID_FORMAT", skillId)
                        putBoolean("IS_FROM_CHECK_IN", isFromCheckIn)
                        putString("TOPIC_ID", topicId)
                        putBoolean("GENERATE_QUESTION", generateQuestions)
                        putString("CONVERSATION_ID", conversationId)
                    }
            }
    }

    /**
     * Must run after the binding and appExecutors exist, and before loadArguments, whose observers
     * submit lists into these adapters. Every list except history gets card spacing. The
     * recommendation list is spaced horizontally, and the attachment list takes an extra 8dp
     * value.
     */
    private fun setupRecyclerViews() {
        val spacing = resources.getDimension(R.dimen.card_spacing).toInt()
        binding.biList.addItemDecoration(SpacingItemDecoration(spacing, isOrientationVertical = true))
        binding.proficiencyList.addItemDecoration(SpacingItemDecoration(spacing, isOrientationVertical = true))
        binding.recommendationList.addItemDecoration(SpacingItemDecoration(spacing, isOrientationVertical = false))
        binding.groupList.addItemDecoration(SpacingItemDecoration(spacing, isOrientationVertical = true))

        binding.attachmentList.addItemDecoration(
            SpacingItemDecoration(spacing, resources.getDimension(R.dimen.margin_8dp).toInt(), true),
        )

        historyAdapter = AssessmentHistoryAdapter(bindingComponent)
        proficiencyAdapter = ProficiencyLevelAdapter(bindingComponent, appExecutors)
        biAdapter = SkillIndicatorAdapter(bindingComponent, appExecutors)
        groupAdapter = TextItemAdapter(bindingComponent, appExecutors)

        recommendationAdapter =
            RecommendationAdapter(
                object : RecommendationClickListener {
                    override fun onRecommendationClicked(
                        id: String,
                        type: String?,
                    ) {
                        // Offline clicks show a snackbar and open nothing.
                        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                            val message = AppContext.get().getString(R.string.no_network_available)
                            SnackbarHelper2.showWithAction(0, message, binding.root)
                            return
                        }
                        // Curriculum and certification share one detail screen, told apart by the
                        // isCurr flag. Any other type, or null, is ignored.
                        when (type) {
                            "Curriculum" -> {
                                openCurriculumOrCertification(id, true)
                            }
                            "Course" -> {
                                openCourse(id)
                            }
                            "Certification" -> {
                                openCurriculumOrCertification(id, false)
                            }
                        }
                    }
                },
            )
        // Each attachment row forwards its bean to handleAttachmentClick.
        attachmentAdapter = SkillAttachmentAdapter(bindingComponent, appExecutors) {
                attachment ->
            handleAttachmentClick(attachment)
        }
        binding.historyList.adapter = historyAdapter
        binding.proficiencyList.adapter = proficiencyAdapter
        binding.biList.adapter = biAdapter
        binding.groupList.adapter = groupAdapter
        binding.recommendationList.adapter = recommendationAdapter
        binding.attachmentList.adapter = attachmentAdapter
    }

    private fun setupListeners() {
        // The expansion fraction runs from 0 to 1, so the arrow turns from 0 to 180 degrees. Half
        // open, 0.5, gives 90 degrees. The same pattern repeats for the other three sections.
        binding.expandableLayout.setOnExpansionUpdateListener { value, _ ->
            binding.proficiencyArrow.rotation = value * 180
        }
        binding.proficiencyHeader.setOnClickListener {
            binding.expandableLayout.toggle()
        }

        binding.biExpandableLayout.setOnExpansionUpdateListener { value, _ ->
            binding.biArrow.rotation = value * 180
        }
        binding.biHeader.setOnClickListener {
            binding.biExpandableLayout.toggle()
        }

        binding.groupExpandableLayout.setOnExpansionUpdateListener { value, _ ->
            binding.groupArrow.rotation = value * 180
        }
        binding.groupHeader.setOnClickListener {
            binding.groupExpandableLayout.toggle()
        }

        binding.attachmentExpandableLayout.setOnExpansionUpdateListener { value, _ ->
            binding.attachmentArrow.rotation = value * 180
        }
        binding.attachmentHeader.setOnClickListener {
            binding.attachmentExpandableLayout.toggle()
        }

        // Colours are pushed into the binding for the layout's own expressions to use.
        binding.setPrimaryColor(
            ContextCompat.getColor(requireContext(), R.color.accent_skin),
        )

        binding.setSecondaryColor(
            ContextCompat.getColor(requireContext(), R.color.actionable_skin),
        )

        // Detail retry calls resetForSkill with false. onSkillUpdated calls it with true after a
        // successful update.
        binding.setSkillDetailRetryCallback(
            object : ActionCallback {
                override fun onAction() {
                    viewModel.resetForSkill(false)
                }
            },
        )

        binding.setHistoryRetryCallback(
            object : ActionCallback {
                override fun onAction() {
                    viewModel.refreshDetail()
                }
            },
        )

        binding.setRecommendationRetryCallback(
            object : ActionCallback {
                override fun onAction() {
                    viewModel.loadHistory()
                }
            },
        )

        // Opens the update screen that matches the skill's assessment type.
        binding.btnUpdate.setOnClickListener {
            openUpdateProficiency()
        }
        ThemeUtil.applyTextPrimary(binding.btnViewAll)
        // In two-pane mode, history replaces the check-in or skill detail container through the
        // parent manager. On a single pane, it goes onto the activity's manager with the default
        // back stack.
        binding.btnViewAll.setOnClickListener {
            val historyFragment = AssessmentHistoryFragment.newInstance(userId, skillId, twoPane)
            if (twoPane) {
                val containerId =
                    if (fromCheckIn) R.id.checkin_detail_container else R.id.skill_detail_container
                FragmentUtils.replaceFragmentInContainer(containerId, parentFragmentManager, historyFragment)
            } else {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    requireActivity().supportFragmentManager,
                    historyFragment,
                )
            }
        }
    }

    /**
     * Opens the generate-question dialog for the current topic and conversation. The fragment must
     * be attached, because the activity's manager is force-unwrapped.
     */
    private fun showSkillDialog() {
        FragmentUtils.showDialogFragment(
            activity?.supportFragmentManager!!,
            CheckInStarterQuestionFragment.newInstance(
                true,
                topicID = topicId,
                convoID = conversationId,
                isSkill = true,
            ),
            "Generate Question",
        )
    }

    /**
     * A menu entry handed to the bottom sheet as a Parcelable. writeToParcel and CREATOR must keep
     * the same field order: id, menuName, iconIndex, a presence int, then iconResId only when
     * present.
     */
    private data class SkillMenuAction(
        override val id: String,
        override val menuName: String,
        override val iconIndex: Int,
        override val iconResId: Int?,
    ) : IGenericMenuWithIcon {
        /**
         * No file descriptors are written, so the flag is 0.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            dest: Parcel,
            flags: Int,
        ) {
            dest.writeString(id)
            dest.writeString(menuName)
            dest.writeInt(iconIndex)
            // A null iconResId is written as a single 0. A value like 7 is written as 1 followed
            // by 7.
            if (iconResId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(iconResId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SkillMenuAction> =
                object : Parcelable.Creator<SkillMenuAction> {
                    override fun createFromParcel(parcel: Parcel): SkillMenuAction {
                        // Both strings are always written from non-null fields, so the
                        // force-unwrap expects them back.
                        val id = parcel.readString()!!
                        val menuName = parcel.readString()!!
                        val iconIndex = parcel.readInt()
                        // A nonzero marker means an iconResId int follows. Otherwise nothing more
                        // is read and the field stays null.
                        val hasColor = parcel.readInt() != 0
                        val iconResId = if (hasColor) parcel.readInt() else null
                        return SkillMenuAction(id, menuName, iconIndex, iconResId)
                    }

                    // Required by Parcelable.Creator for array unparcelling.
                    override fun newArray(size: Int): Array<SkillMenuAction?> = arrayOfNulls(size)
                }
        }
    }

    /**
     * Offers one action. Its id "generate_questions" must match the check in setupMenu's fragment
     * result listener. The chosen action comes back through the "ACTION_REQUEST_WITH_ICON" result,
     * not through a callback here.
     */
    private fun showMoreMenu() {
        val actions =
            listOf(
                SkillMenuAction(
                    id = "generate_questions",
                    menuName = getString(R.string.generate_question),
                    iconIndex = R.drawable.ic_abs_attachment,
                    iconResId = R.color.accessibility_important,
                ),
            )
        FragmentUtils.showDialogFragment(
            activity?.supportFragmentManager!!,
            GenericMenuWithIconBottomSheetFragment
                .newInstance(
                    getString(R.string.more_options),
                    actions,
                ),
            "SkillDetailMoreMenu",
        )
    }

    /**
     * Offline clicks show a snackbar and do nothing else. URL attachments open in a custom tab.
     * All other attachments are opened from local storage, downloading them first if needed.
     */
    private fun handleAttachmentClick(attachment: SkillAttachmentBean) {
        if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            binding.root.showSnackbar(getString(R.string.no_network_available))
            return
        }

        if (attachment.isUrlAttachment) {
            AppshellConfiguration.getInstance().openCustomTab(attachment.url)
        } else {
            downloadAttachment(attachment)
        }
    }

    /**
     * The local name is the id joined directly to the attachment name. For example, id "42" and
     * name "plan.pdf" give "42plan.pdf" inside SKILL_DIRECTORY. A cached file is opened at once;
     * otherwise it is downloaded and then opened. Nothing happens when the fragment has no
     * activity.
     */
    private fun downloadAttachment(c: SkillAttachmentBean) {
        activity?.let {
            val path =
                SkillProgressUtils.createDirectory(it, "SKILL_DIRECTORY")
            val filePath =
                File(
                    path,
                    c.id + c.attachmentName,
                )
            // openFile returns null on success or a message to show.
            if (SkillProgressUtils.fileExists(filePath)) {
                val errorMessage: String? =
                    SkillProgressUtils.openFile(
                        it,
                        filePath,
                        c.mimeType,
                    )
                if (errorMessage != null) {
                    binding.root.showStatusMessage(
                        errorMessage,
                        -1,
                        false,
                    )
                }
            } else {
                // The dialog is reset to 0 before the task starts. Progress reports fill it up to
                // the max of 100 set in onCreateView.
                downloadProgressDialog.show()
                downloadProgressDialog.progress = 0
                SkillProgressUtils
                    .FileDownloadTask(
                        it,
                        c.url,
                        c.id + c.attachmentName,
                        object : SkillProgressUtils.FileDownloadTask.DownloadListener {
                            override fun onProgress(progress: Int) {
                                downloadProgressDialog.progress = progress
                            }

                            override fun onResult(
                                status: Boolean,
                                id: String,
                            ) {
                                // Dismissed on both outcomes, since the dialog cannot be cancelled
                                // by the user.
                                downloadProgressDialog.dismiss()
                                if (status) {
                                    // Rebinds every attachment row after the file is written, then
                                    // opens the new file.
                                    attachmentAdapter.notifyDataSetChanged()
                                    val errorMessage: String? =
                                        SkillProgressUtils.openFile(
                                            activity as Activity,
                                            filePath,
                                            c.mimeType,
                                        )
                                    if (errorMessage != null) {
                                        binding.root.showStatusMessage(
                                            errorMessage,
                                            -1,
                                            false,
                                        )
                                    }
                                } else {
                                    binding.root.showStatusMessage(
                                        getString(R.string.error_download_attachment),
                                        -1,
                                        false,
                                    )
                                }
                            }
                        },
                        filePath,
                    ).execute()
            }
        }
    }

    /**
     * A value of 0 means no update. That is also the default when the result extra is missing, so
     * nothing happens. Any other value shows the success message and reloads through
     * resetForSkill(true).
     */
    fun onSkillUpdated(updatedProficiency: Int) {
        if (updatedProficiency != 0) {
            binding.root.showStatusMessage(
                getString(R.string.success_skill_updation),
                isSuccess = true,
            )
            viewModel.resetForSkill(true)
        }
    }

    /**
     * selectedIndex comes from the skill's assessType, set in loadArguments. 0 opens
     * SkillDetailFragment2, 1 opens SkillDetailFragment3, and any other value does nothing. Phones
     * replace the container with a back-stack entry; other devices show the screen as a dialog.
     * The target fragment and request code 5 route the result back to onActivityResult.
     */
    fun openUpdateProficiency() {
        val containerId =
            if (fromCheckIn) R.id.checkin_detail_container else R.id.content_detail_container
        val isPhone = AppshellConfiguration.getInstance().isPhone
        val showAsDialog = !isPhone
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            when (viewModel.selectedIndex) {
                0 -> {
                    val updateFragment = SkillDetailFragment2.newInstance(showAsDialog)
                    updateFragment.setTargetFragment(this, 5)
                    if (!isPhone) {
                        FragmentUtils.showDialogFragment(
                            parentFragmentManager,
                            updateFragment,
                            SkillDetailFragment2::class.java.simpleName,
                        )
                    } else {
                        FragmentUtils.replaceFragmentWithBackStack(containerId, parentFragmentManager, updateFragment)
                    }
                }
                1 -> {
                    val updateFragment = SkillDetailFragment3.newInstance(showAsDialog)
                    updateFragment.setTargetFragment(this, 5)
                    if (!isPhone) {
                        FragmentUtils.showDialogFragment(
                            parentFragmentManager,
                            updateFragment,
                            SkillDetailFragment3::class.java.simpleName,
                        )
                    } else {
                        FragmentUtils.replaceFragmentWithBackStack(containerId, parentFragmentManager, updateFragment)
                    }
                }
            }
        } else {
            binding.root.showSnackbar(getString(R.string.no_network_available))
        }
    }

    /**
     * Builds the expected and held lines as small HTML strings, with fixed grey label colours. For
     * example, required level 3 renders as "Expected 3 | <level name>". It then animates the
     * slider and fills in screen-reader descriptions. Level names are looked up in the current
     * detail's proficiencyLevelsList.
     */
    private fun bindProficiency(
        heldLevel: Int,
        requiredLevel: Int,
        maximumLevel: Int,
    ) {
        // required
        val requiredLabel =
            SkillProgressUtils.getProficiencyLevelName(
                requiredLevel,
                viewModel.skillDetail.value
                    ?.data
                    ?.proficiencyLevelsList,
            )
        val expectedText =
            "<font color=#7C878E>" +
                AppContext.get().getString(R.string.skDetailExpected) +
                "</font> <font color=#393C3C>" +
                requiredLevel +
                "</font> <font color=#7C878E> | </font> <font color=#393C3C>" +
                requiredLabel +
                "</font>"
        binding.expectedLevelText.text =
            Html.fromHtml(
                expectedText,
            )

        // held
        val heldLabel =
            SkillProgressUtils.getProficiencyLevelName(
                heldLevel,
                viewModel.skillDetail.value
                    ?.data
                    ?.proficiencyLevelsList,
            )
        // Only the held line uses this colour, and its string form is placed straight into the
        // font colour attribute.
        val progressColor =
            SkillProgressUtils.getProgressColor(
                viewModel.skillDetail.value
                    ?.data
                    ?.progress,
            )
        val heldText =
            "<font color=#7C878E>" +
                AppContext.get().getString(R.string.skDetailHeld) +
                "</font> <font color=" +
                progressColor +
                ">" +
                heldLevel +
                "</font> <font color=#7C878E> | </font> <font color=" +
                progressColor +
                ">" +
                heldLabel +
                "</font>"
        binding.heldLevelText.text =
            Html.fromHtml(
                heldText,
            )

        // slider
        val seekBar = binding.proficiencySlider.seek
        val markerContainer = binding.proficiencySlider.markerContainer
        val currentText = binding.proficiencySlider.currentText

        // Moves the seek bar and markers to the held and required positions on a scale up to
        // maximumLevel.
        SkillProgressUtils.animateProgress(
            "SkillDetailFragment",
            seekBar,
            true,
            requiredLevel,
            heldLevel,
            maximumLevel,
            markerContainer,
            currentText,
        )

        // accessibility
        binding.skillTitle.contentDescription =
            AppContext.get().getString(R.string.accSkillOptions) +
            " " +
            viewModel.skillDetail.value
                ?.data
                ?.skillName

        // Marks these views as headings so screen readers can jump between sections.
        AccessibilityUtil.setHeading(binding.toolbarLayout.toolbarTitle)
        AccessibilityUtil.setHeading(binding.enhanceSkillString)
        AccessibilityUtil.setHeading(binding.skillTitle)
        // Spells the level out without HTML. If the detail has no data, the value becomes the text
        // "null" through string concatenation.
        binding.expectedLevelText.contentDescription =
            AppContext.get().getString(R.string.skDetailExpected) +
            " " +
            viewModel.skillDetail.value
                ?.data
                ?.requiredProficiencyLevelValue +
            " " +
            AppContext.get().getString(R.string.category0) +
            " " +
            requiredLabel

        binding.heldLevelText.contentDescription =
            AppContext.get().getString(R.string.skDetailHeld) +
            " " +
            viewModel.skillDetail.value
                ?.data
                ?.heldProficiencyLevelValue +
            " " +
            AppContext.get().getString(R.string.category2) +
            " " +
            heldLabel

        // Reads held, required and maximum levels in one sentence for the slider.
        binding.proficiencySlider.seek.contentDescription =
            AppContext.get().getString(R.string.accDetailseekBarWithTextNew2) +
            " " +
            AppContext.get().getString(R.string.accDetailseekBarWithTextNew3) +
            " " +
            viewModel.skillDetail.value
                ?.data
                ?.heldProficiencyLevelValue +
            " " +
            AppContext.get().getString(R.string.accDetailseekBarWithTextNew4) +
            " " +
            viewModel.skillDetail.value
                ?.data
                ?.requiredProficiencyLevelValue +
            AppContext.get().getString(R.string.accDetailseekBarWithTextNew5) +
            " " +
            viewModel.skillDetail.value
                ?.data
                ?.maximumProficiencyLevelValue

        // Each section title gets an expanded or collapsed state and acts as a button. The click
        // handlers below re-apply the state after toggling, so the announced state matches. These
        // listeners are set again on every successful detail load.
        AccessibilityUtil.setExpandableAccessibility(binding.textView16, binding.expandableLayout)
        AccessibilityUtil.markClickable(binding.textView16)
        binding.textView16.setOnClickListener {
            onProficiencyTitleClick(it)
        }

        AccessibilityUtil.setExpandableAccessibility(binding.biTitle, binding.biExpandableLayout)
        AccessibilityUtil.markClickable(binding.biTitle)
        binding.biTitle.setOnClickListener {
            onBiTitleClick(it)
        }

        AccessibilityUtil.setExpandableAccessibility(binding.groupTitle, binding.groupExpandableLayout)
        AccessibilityUtil.markClickable(binding.groupTitle)
        binding.groupTitle.setOnClickListener {
            onGroupTitleClick(it)
        }

        AccessibilityUtil.setExpandableAccessibility(binding.attachmentTitle, binding.attachmentExpandableLayout)
        AccessibilityUtil.markClickable(binding.attachmentTitle)
        binding.attachmentTitle.setOnClickListener {
            onAttachmentTitleClick(it)
        }
        AccessibilityUtil.setHeading(binding.textView18)
        AccessibilityUtil.markClickable(binding.fullDescription)
        AccessibilityUtil.setHeading(binding.descriptionTitle)
        AccessibilityUtil.setRoleDescription(binding.fullDescription, "button")

        AccessibilityUtil.markClickable(binding.btnViewAll)
        AccessibilityUtil.setRoleDescription(binding.btnViewAll, "button")
    }

    // ACCESSIBILITY EVENTS
    private fun onProficiencyTitleClick(view: View) {
        // The toggle must come first, so the accessibility state reflects the new expansion.
        binding.expandableLayout.toggle()
        AccessibilityUtil.setExpandableAccessibility(binding.textView16, binding.expandableLayout)
    }

    private fun onBiTitleClick(view: View) {
        binding.biExpandableLayout.toggle()
        AccessibilityUtil.setExpandableAccessibility(binding.biTitle, binding.biExpandableLayout)
    }

    private fun onGroupTitleClick(view: View) {
        binding.groupExpandableLayout.toggle()
        AccessibilityUtil.setExpandableAccessibility(binding.groupTitle, binding.groupExpandableLayout)
    }

    private fun onAttachmentTitleClick(view: View) {
        binding.attachmentExpandableLayout.toggle()
        AccessibilityUtil.setExpandableAccessibility(binding.attachmentTitle, binding.attachmentExpandableLayout)
    }

    // OBSERVERS
    private fun observeHistory() {
        // On success, shows either the history list or its empty layout. It then submits the
        // assessment of each entry. Error and loading states are left to the binding through
        // setHistoryResource.
        viewModel.levels.observe(this) { resource ->
            binding.setHistoryResource(resource)

            val cursorPageHolder = resource.data
            if (resource.status == Status.SUCCESS && cursorPageHolder != null) {
                // The resource's data is expected to be a CursorPageHolder; any other type makes
                // this cast throw.
                val rawList = (cursorPageHolder as CursorPageHolder).data.items
                // Visibility Logic
                if (!rawList.isNullOrEmpty()) {
                    binding.historyEmptyLayout.root.visibility = View.GONE
                    binding.historyList.visibility = View.VISIBLE
                } else {
                    binding.historyEmptyLayout.root.visibility = View.VISIBLE
                    binding.historyList.visibility = View.GONE
                }
                // Adapter Logic
                val variants: MutableList<AssessmentHistoryBean> = ArrayList()

                for (h in rawList) {
                    variants.add(
                        h.assessment,
                    )
                }

                // A fourth entry means more history exists: show "view all" and list only three
                if (variants.size == 4) {
                    binding.btnViewAll.visibility = View.VISIBLE
                    variants.removeAt(variants.size - 1)
                }

                // Replaces the adapter contents with at most three entries when the extra fourth
                // one was trimmed.
                historyAdapter.submitList(variants)
            }
        }
    }

    private fun observeRecommendations() {
        // Only a non-empty success list is submitted. An empty result keeps whatever the adapter
        // already shows. Error and loading are rendered by the binding alone.
        viewModel.recommendations.observe(this) { resource ->
            binding.setRecommendationResource(resource)
            when (resource.status) {
                Status.SUCCESS -> {
                    val list = resource.data
                    if (list != null && list.isNotEmpty()) {
                        recommendationAdapter.submitList(list.toList())
                    }
                }

                Status.ERROR, Status.LOADING -> {
                }
            }
        }
        // Starts the load once the observer is in place. Runs only when recommendations are
        // enabled, because onActivityCreated calls this method only then.
        viewModel.loadHistory()
    }

    @SuppressLint("SetTextI18n")
    private fun loadArguments() {
        // Observers for detail and history are registered before setSelection, which gives the
        // view model the user and skill to load.
        viewModel.skillDetail.observe(this) { resource ->
            binding.setSkillDetailResource(resource)
            if (resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        val data = resource.data
                        if (data != null) {
                            binding.setSkillDetail(data)
                            // Feeds openUpdateProficiency, which picks the update screen from this
                            // value.
                            viewModel.selectedIndex = data.assessType
                            // Normalises the source type to a capitalised word, so "COURSE"
                            // becomes "Course" and the label reads "Course: <source name>". A null
                            // type shows as "null: ".
                            val sourceType =
                                data.sourceType
                                    ?.lowercase(Locale.getDefault())
                                    ?.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                            binding.dateLabel.text =
                                sourceType +
                                ": " +
                                data.sourceName

                            bindDescription(data.description)

                            proficiencyAdapter.submitList(data.proficiencyLevelsList)

                            biAdapter.submitList(data.behaviouralIndicatorList)

                            groupAdapter.submitList(data.groupList)

                            attachmentAdapter.submitList(data.attachmentList)

                            bindProficiency(
                                data.heldProficiencyLevelValue,
                                data.requiredProficiencyLevelValue,
                                data.maximumProficiencyLevelValue,
                            )

                            // newSkill is cleared before anything else, so the updated detail is
                            // reported only once. Check-in callers get the held level as a
                            // SkillProficiencyLevelBean string. Other callers get the skill id,
                            // held level and pending-approval flag. Two-pane reports to the parent
                            // and single pane to the target fragment, both with codes 5.
                            if (viewModel.newSkill) {
                                viewModel.newSkill = false
                                baseActivity.hideProgressDialog()
                                val intent = Intent()
                                if (fromCheckIn) {
                                    intent.putExtra(
                                        "SKILL_ID_FORMAT",
                                        SkillProficiencyLevelBean(
                                            proficiencyName =
                                                SkillProgressUtils.getProficiencyLevelName(
                                                    data.heldProficiencyLevelValue,
                                                    data.proficiencyLevelsList,
                                                ),
                                            proficiencyValue = data.heldProficiencyLevelValue,
                                        ).toString(),
                                    )
                                    parentFragment?.onActivityResult(5, 5, intent)
                                } else {
                                    intent.putExtra("SKILL_ID_FORMAT", data.skillID)
                                    intent.putExtra(
                                        "SKILL_UPDATE_FORMAT",
                                        data.heldProficiencyLevelValue,
                                    )
                                    intent.putExtra("IS_PENDING_APPROVAL", data.isPendingApproval)
                                    (if (twoPane) parentFragment else targetFragment)
                                        ?.onActivityResult(5, 5, intent)
                                }
                            }
                        }
                        // The progress dialog is shown on LOADING only when indicator loading is
                        // set. SUCCESS and ERROR both hide it and clear the flag.
                        if (viewModel.getIndicatorLoading()) {
                            baseActivity.hideProgressDialog()
                            viewModel.setIndicatorLoading(false)
                        }
                    }
                    Status.ERROR -> {
                        // On error, newSkill is dropped so a later success does not report an
                        // update.
                        if (viewModel.newSkill) {
                            viewModel.newSkill = false
                        }
                        if (viewModel.getIndicatorLoading()) {
                            viewModel.setIndicatorLoading(false)
                            baseActivity.hideProgressDialog()
                        }
                    }
                    Status.LOADING -> {
                        if (viewModel.getIndicatorLoading()) {
                            baseActivity.showProgressDialog(getString(R.string.loading))
                        }
                    }
                }
            }
        }

        observeHistory()

        if (arguments != null) {
            // Missing ids become empty strings. The same pair becomes the view model's active key,
            // whose first element later serves as the user id for curriculum screens.
            userId = requireArguments().getString("userId") ?: ""
            skillId = requireArguments().getString("SKILL_ID_FORMAT") ?: ""

            viewModel.setSelection(
                Pair(
                    requireArguments().getString("userId") ?: "",
                    requireArguments().getString("SKILL_ID_FORMAT") ?: "",
                ),
            )
        }
    }

    /**
     * Shows a plain-text preview of the HTML description, while the full-description link opens
     * the original HTML. Null or blank input shows the no-description text and hides the link.
     * stripHtmlSpaces must return non-null here, or the force-unwrap throws.
     */
    private fun bindDescription(skillDescription: String?) {
        if (skillDescription != null && skillDescription.isNotBlank()) {
            var outlineString: String =
                AppshellConfiguration.getInstance().stripHtmlSpaces(
                    skillDescription,
                )!!

            // The link is shown only when the stripped text is not blank.
            if (outlineString.isNotBlank()) {
                binding.fullDescription.visibility = View.VISIBLE
            } else {
                binding.fullDescription.visibility = View.GONE
            }

            if (outlineString.isNotBlank()) {
                // An embedded image leaves an object replacement character in the stripped text
                if (outlineString.contains("\uFFFC")) {
                    outlineString = getString(R.string.description_contains_image)
                }
            } else {
                // HTML that strips down to blank text falls back to the no-description text.
                outlineString = getString(R.string.no_description)
            }
            binding.descriptionText.text = outlineString

            binding.fullDescription.setOnClickListener { view ->
                openDescription(skillDescription, this@SkillDetailFragment, view)
            }
        } else {
            binding.descriptionText.text = getString(R.string.no_description)
            binding.descriptionText.visibility = View.VISIBLE
            binding.fullDescription.visibility = View.GONE
        }
    }

    /**
     * Pushes the raw HTML under "data_webview" to GenericDescriptionDialog. The dialog is placed
     * as a full fragment with a back-stack entry on the activity's manager, not shown as a dialog.
     */
    private fun openDescription(
        htmlContentString: String,
        fragment: Fragment,
        view: View,
    ) {
        val descriptionDialog = GenericDescriptionDialog()
        val bundle = Bundle()
        bundle.putString("data_webview", htmlContentString)
        descriptionDialog.arguments = bundle

        FragmentUtils.replaceFragmentWithDefaultBackStack(
            fragment.requireActivity().supportFragmentManager,
            descriptionDialog,
        )
    }

    /**
     * Two-pane shows the AI title and image in the toolbar. A single pane shows the same text as a
     * snackbar message instead. Called from onActivityCreated even when the view is marked
     * destroyed.
     */
    private fun setToolbarTitle() {
        if (twoPane) {
            binding.toolbarLayout.toolbarTitle.text =
                getString(R.string.description_ai_sparkle_button)
            binding.toolbarLayout.genAIImage
                .setImageResource(R.drawable.ic_abs_ai_new_sub_window)
        } else {
            showSnackbarMessage(
                getString(R.string.description_ai_sparkle_button),
                true,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Also makes sure the attachment directory exists. The cast requires the fragment to be
        // attached to an activity.
        super.onCreate(savedInstanceState)

        AnalyticsUtil.logModule("syslv000000000003923")
        SkillProgressUtils.createDirectory(activity as Activity, "SKILL_DIRECTORY")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // When viewDestroyed is true, the root of the binding made earlier is returned unchanged.
        // If none was made, the lateinit access throws.
        if (!viewDestroyed) {
            binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.skill_detail_fragment,
                    container,
                    false,
                    FragmentHolderProvider(this),
                )
            binding.setIsTwoPane(twoPane)

            binding.setShowRecommendations(AppshellConfiguration.getInstance().funcBean.isRecommendationsEnabled)
            binding.lifecycleOwner = this

            // A horizontal, determinate bar from 0 to 100 that cannot be cancelled. It stays up
            // until the download listener's onResult or onDestroyView dismisses it.
            downloadProgressDialog.setMessage(getString(R.string.message_attachment_downloading))
            downloadProgressDialog.setTitle(getString(R.string.title_attachment_downloading))
            downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            downloadProgressDialog.isIndeterminate = false
            downloadProgressDialog.setCancelable(false)
            downloadProgressDialog.setCanceledOnTouchOutside(false)
            downloadProgressDialog.max = 100
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the dialog from staying attached to the window after the view
        // goes.
        downloadProgressDialog.dismiss()
    }

    /**
     * The menu provider is bound to the view lifecycle at RESUMED, so the item exists only while
     * this view is resumed. The more-options item shows only on a single pane with question
     * generation enabled. The result listener on the activity's manager catches the bottom sheet's
     * choice.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    menuInflater.inflate(R.menu.menu_skill_detail, menu)
                    val moreMenuItem = menu.findItem(R.id.menu_more_options)
                    moreMenuItem.isVisible = !twoPane && generateQuestion
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.menu_more_options -> {
                            showMoreMenu()
                            true
                        }
                        else -> false
                    }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ACTION_REQUEST_WITH_ICON",
            viewLifecycleOwner,
        ) { _, result ->
            val action =
                if (AndroidVersionChecks.isAndroid13OrLater()) {
                    result.getParcelable(
                        "SELECTED_ACTION",
                        IGenericMenuWithIcon::class.java,
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.getParcelable<IGenericMenuWithIcon>(
                        "SELECTED_ACTION",
                    )
                }

            // Only the generate_questions action is handled. A missing action or any other id is
            // ignored.
            if (action?.id == "generate_questions") {
                showSkillDialog()
            }
        }
    }

    private fun openCurriculumOrCertification(
        id: String,
        isCurr: Boolean,
    ) {
        // The user id comes from the view model's active key, set in loadArguments, not from the
        // userId field.
        val userId = viewModel.activeKey().first
        val curriculumFragment = CurrCertDetailFragment.newInstance(id, userId, false, isCurr, null, false)
        // Nothing opens when the fragment is detached from its activity.
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, curriculumFragment)
        }
    }

    private fun openCourse(id: String) {
        val courseFragment =
            CourseDetailFragment.newInstanceHidingActions(
                id,
                99,
                AppContext.get().getString(R.string.courseAtComplete),
                true,
                false,
            )
        activity?.supportFragmentManager?.let {
            FragmentUtils.replaceFragmentWithDefaultBackStack(it, courseFragment)
        }
    }

    /**
     * The menu is added even when the view is marked destroyed; the styling below is not. The
     * toolbar AI icon shows only for check-in callers with question generation on. It opens the
     * same more-options sheet as the menu item.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        if (!viewDestroyed) {
            ThemeUtil.applyPrimaryButtonStyle(binding.btnUpdate)
            binding.fullDescription.setTextColor(ThemeUtil.actionableColor)
            ThemeUtil.applyCompoundDrawableTint(binding.btnViewAll)

            binding.toolbarLayout.genAIImage.visibility =
                if (fromCheckIn && generateQuestion) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            binding.toolbarLayout.genAIImage.setOnClickListener {
                showMoreMenu()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only result code 5, the code used by the update screens and by loadArguments, is
        // handled. For example, an extra of 3 shows success and reloads the skill, while a missing
        // extra reads as 0 and is ignored.
        if (resultCode == 5) {
            onSkillUpdated(data?.getIntExtra("SKILL_UPDATE_FORMAT", 0) ?: 0)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adapters and listeners are set up before loadArguments, because its observers submit
        // lists into the adapters and its detail binding installs click handlers on the layout.
        if (!viewDestroyed) {
            setupRecyclerViews()
            setupListeners()
            loadArguments()

            // Recommendations are observed only when the site has them. The same flag drives
            // setShowRecommendations in onCreateView.
            if (AppshellConfiguration.getInstance().funcBean.isRecommendationsEnabled) {
                observeRecommendations()
            }
        }
        setToolbarTitle()
    }
}
