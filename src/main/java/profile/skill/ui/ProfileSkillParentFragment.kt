/*
 * Base fragment for profile skill screens that turns a tapped skill into an action, either opening
 * its details directly or offering a bottom-sheet menu whose choice comes back as a fragment
 * result. Before the sheet opens, the chosen skill and section are stored on the shared
 * ProfileSkillViewModel, and they are read back when the "ACTION_REQUEST" result arrives. For a
 * suggested skill with a blank skillId, the id is first looked up through loadSkillGraph, and then
 * dispatchAction routes to a detail screen, a remove or delete call, or the add flow. Network
 * actions collect ApiResource flows, showing progress on LOADING; on the first final status they
 * hide it, refresh the sections and cancel the collecting coroutine. Navigation replaces the
 * fragment on the activity's manager with a back-stack entry and then dismisses any parent
 * DialogFragment.
 */
package profile.skill.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garrinix.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment2
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment3
import com.garrinix.screens.checkins.data.SkillDetailBean
import com.garrinix.screens.profile.skill.SkillAction
import com.garrinix.screens.profile.skill.SkillSection
import com.garrinix.screens.profile.skill.ProfileSkillViewModel
import com.garrinix.screens.profile.skill.SkillViewModelStack
import com.garrinix.screens.profile.skill.SkillFeatureFlags
import com.garrinix.screens.profile.skill.request.ProfileSkillsBean
import com.garrinix.screens.skills.SkillContext
import com.garrinix.screens.skills.addskills.data.SkillListBean
import com.garrinix.util.AndroidVersionChecks.isAndroid13OrLater
import com.garrinix.util.SecurePrefs
import com.garrinix.util.replaceFragmentWithDefaultBackStack
import com.garrinix.util.showDialogFragment
import com.garrinix.util.AppContext
import app.accessibility.AccessibilityUtil.announceInScope
import app.core.SnackbarHelper
import app.core.showResultSnackbar
import app.core.ApiResource
import app.genericmenu.GenericMenuListBottomSheetFragment
import app.tracking.ScreenContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import addskills.AddSkillsFragment
import addskills.SkillsSearchFragment
import app.core.orDefault
import app.core.SabaViewModelProviders
import app.checkins.skill.SkillProficiencyViewModel
import app.base.SensorOrientationFragment
import javax.inject.Inject

/**
 * The constructor flag is passed straight to SensorOrientationFragment. Subclasses must assign
 * composeView before any listener or click handler here runs, because each of them uses it.
 */
abstract class ProfileSkillParentFragment(isResponsibleForRotation: Boolean) :
    SensorOrientationFragment(isResponsibleForRotation), ScreenContract{

    /**
     * This must be injected before skillDetailViewModel is first read, because that lazy property
     * builds its view model with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Serves as the anchor for debounced clicks, snackbars and accessibility announcements, and
     * reading it before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    protected lateinit var composeView: ComposeView

    protected val skillViewModel: ProfileSkillViewModel by lazy {
        // Resolved on first use and then kept for the fragment's lifetime; this throws
        // ClassCastException if the stack's current view model is not a ProfileSkillViewModel.
        SkillViewModelStack.currentViewModel as ProfileSkillViewModel
    }

    private val skillDetailViewModel: SkillProficiencyViewModel by lazy {
        // The fixed key scopes a single SkillProficiencyViewModel to this fragment, so every call
        // reuses the same instance and its skillDetail LiveData.
        createSkillDetailViewModel()
    }

    /**
     * Evaluated once, so a later change to skillQuery does not change the answer for this
     * fragment.
     */
    protected val isCurrentUser: Boolean by lazy {
        val currentUserId = SecurePrefs.getInstance().getString("userId")
        val viewUserId = skillViewModel.skillQuery.value
        currentUserId == viewUserId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are bound to viewLifecycleOwner, so they are removed with the view and
        // registered again for each new view.
        registerActionResultListener()
        registerSkillRefreshListener()
    }

    private fun registerSkillRefreshListener() {
        // Registering on the activity's manager lets results set by other fragments in the
        // activity reach this one, and a later registration for the same key replaces this one.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "skill_section_refresh_request",
            viewLifecycleOwner
        ) { _, bundle -> onSkillRefreshRequest(bundle) }
    }

    private fun registerActionResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "ACTION_REQUEST", viewLifecycleOwner
        ) { _, bundle ->
            SnackbarHelper.debounceClick(composeView) {
                // The debounce drops rapid repeated results, so a double-delivered choice does not
                // run an action twice.
                handleSelectedAction(bundle)
            }
        }
    }

    private fun handleSelectedAction(bundle: Bundle) {
        // The typed getParcelable is used only on API 33 and later, while older versions use a
        // safe cast. A missing key or a wrong type yields null, which reaches dispatchAction's
        // empty else branch.
        val selectedAction = if (bundle.containsKey("SELECTED_ACTION")) {
            if (isAndroid13OrLater()) {
                bundle.getParcelable(
                    "SELECTED_ACTION", SkillAction::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>("SELECTED_ACTION") as? SkillAction
            }
        } else null
        handleSkillAction(selectedAction)
    }

    private fun onSkillRefreshRequest(bundle: Bundle) {
        if (bundle.getBoolean("SHOW_APPROVAL_MESSAGE")) {
            // The snackbar runs in the view's lifecycle scope, so it is dropped if the view is
            // destroyed during the one-second delay.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                showEvriRaMessage()
            }
        }
        if (bundle.getBoolean("shouldRefresh")) {
            // Sections are reloaded before the success message is announced.
            skillViewModel.refreshSkillSections()
            composeView.announceInScope(
                AppContext.getContext().getString(R.string.impression_successfull_msg),
                100,viewLifecycleOwner.lifecycleScope)
        }
    }

    private suspend fun showEvriRaMessage() {
        delay(1000)
        composeView.showResultSnackbar(
            getString(R.string.approval_success_message),
            isSuccess = true
        )
    }

    private fun removeSkill(skill: ProfileSkillsBean.SkillBean, section: SkillSection) {
        // This runs on IO, and handleActionResponse receives this coroutine's scope and cancels it
        // on the first SUCCESS or ERROR, which ends collectLatest.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val memberId = skillViewModel.skillQuery.value ?: return@launch
            // Suggested skills are identified by their graph id, while every other section uses
            // skillId. For the same skill, REMOVE_SKILL in SUGGESTED_SKILL sends skillsGraphId.
            val skillId = if (section == SkillSection.SUGGESTED_SKILL) {
                skill.skillsGraphId
            } else {
                skill.skillId
            }
            skillViewModel.saveSkillSection(skillId, memberId, section)
                .collectLatest { handleActionResponse(it, this) }
        }
    }

    private fun markSkillDontWantToDevelop(skill: ProfileSkillsBean.SkillBean, section: SkillSection) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val memberId = skillViewModel.skillQuery.value ?: return@launch
            val skillId = if (section == SkillSection.SUGGESTED_SKILL) {
                skill.skillsGraphId
            } else {
                skill.skillId
            }
            // Uses the same id choice as removeSkill, but calls deleteSkills without a section; a
            // null memberId ends the coroutine without any request.
            skillViewModel.deleteSkills(skillId, memberId)
                .collectLatest { handleActionResponse(it, this) }
        }
    }

    private fun showSkillActionSheet(
        actions: List<SkillAction>,
        selectedSkill: ProfileSkillsBean.SkillBean,
        skillSection: SkillSection,
    ) {
        // Must be stored before the sheet is shown, because handleSkillAction reads it back when
        // the result arrives; if it is not set, the chosen action is ignored.
        skillViewModel.skillSelection = Pair(selectedSkill, skillSection)
        val dialogFragment = GenericMenuListBottomSheetFragment.newInstance(
            selectedSkill.name, actions
        )
        showDialogFragment(
            requireActivity().supportFragmentManager, dialogFragment, "skillActionBottomSheetDialog"
        )
    }

    private fun createSkillDetailViewModel(): SkillProficiencyViewModel {
        return SabaViewModelProviders.getKeyedViewModel(
            this,
            viewModelFactory,
            SkillProficiencyViewModel::class.java,
            "SkillDetailViewModelKey"
        )
    }

    protected fun openSkillSection(skillSection: SkillSection) {
        SnackbarHelper.debounceClick(composeView) {
            // YOUR_SKILL maps to YOUR_SKILL and YOU_DONT_WANT_TO_DEVELOP maps to
            // SKILL_DO_NOT_WANT_TO_DEVELOP, while every other section maps to
            // SKILL_WANT_TO_DEVELOP.
            val skillContext = when (skillSection) {
                SkillSection.YOUR_SKILL -> SkillContext.YOUR_SKILL
                SkillSection.YOU_DONT_WANT_TO_DEVELOP -> SkillContext.SKILL_DO_NOT_WANT_TO_DEVELOP
                else -> SkillContext.SKILL_WANT_TO_DEVELOP
            }
            requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(
                SkillsSearchFragment.newInstance(skillContext)
            )
            dismissScreen()
        }
    }

    private fun loadSkillDetail(selectedSkill: ProfileSkillsBean.SkillBean, skillId: String) {
        // Observers from an earlier call are removed first. When the selection changes, the result
        // already held from that call is skipped; an unchanged selection loads nothing again, so
        // its held result is handled.
        val previousResult = skillDetailViewModel.skillDetail.value
        skillDetailViewModel.skillDetail.removeObservers(viewLifecycleOwner)
        // A missing member id becomes an empty string here instead of stopping the load.
        val memberId = skillViewModel.skillQuery.value ?: ""
        // The returned flag tells whether this pair starts a new load, and the observer below uses
        // it to decide about the held value.
        val reloads = skillDetailViewModel.setSelection(Pair(memberId, skillId))
        skillDetailViewModel.skillDetail.observe(viewLifecycleOwner) {
            if (!reloads || it !== previousResult) handleSkillDetailResult(skillId, it, selectedSkill)
        }
    }

    private fun handleSkillDetailResult(
        skillId: String,
        response: ApiResource<SkillDetailBean>,
        selectedSkill: ProfileSkillsBean.SkillBean,
    ) {
        when (response.status) {
            Status.SUCCESS -> {
                // A SUCCESS for another skill id is ignored and the observer is kept, so the
                // matching result is still handled when it arrives.
                if (response.data?.skillID != skillId) return
                // Observers are removed before navigating, so later emissions of the same LiveData
                // do not open the detail screen again.
                skillDetailViewModel.skillDetail.removeObservers(viewLifecycleOwner)
                hideProgressDialogOnUi()
                // In view-only mode the detail is shown as a dialog over the current screen;
                // otherwise the host is dismissed and the detail replaces it on the back stack.
                val isViewOnlyMode = !SkillFeatureFlags.isSkillEditEnabled
                if(selectedSkill.isSkillWithBI == true){
                    val fragment = SkillDetailFragment2.newInstance(isViewOnlyMode, true)
                    if(isViewOnlyMode) {
                        showDialogFragment(
                            requireActivity().supportFragmentManager, fragment,
                            SkillDetailFragment2::class.java.simpleName
                        )
                    } else {
                        dismissScreen()
                        requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(fragment)
                    }
                }else if(selectedSkill.isSkillWithBI == false){
                    val fragment = SkillDetailFragment3.newInstance(isViewOnlyMode, true)
                    if(isViewOnlyMode) {
                        showDialogFragment(
                            requireActivity().supportFragmentManager, fragment,
                            SkillDetailFragment3::class.java.simpleName
                        )
                    } else {
                        dismissScreen()
                        requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(fragment)
                    }
                }

            }

            Status.ERROR -> {
                hideProgressDialogOnUi()
                showNotificationWithBoolean(
                    response.message,
                    AppContext.getContext().getString(R.string.error_toast_message),
                    true
                )
            }

            // LOADING leaves the observer in place, so the later SUCCESS or ERROR is still
            // handled.
            Status.LOADING -> showDefaultProgress()
        }
    }

    private fun fetchSkillId(skill: ProfileSkillsBean.SkillBean, section: SkillSection, action: SkillAction?) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The lookup is keyed by skillsGraphId because these suggested skills have a blank
            // skillId.
            val resourceFlow = skillViewModel.loadSkillGraph(skill.skillsGraphId)
            resourceFlow.collectLatest { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideProgressDialogOnUi()
                        withContext(Dispatchers.Main) {
                            // Takes the first entry of data and passes it through orDefault with
                            // skillsGraphId as the default. Dispatch runs on Main because it
                            // touches the fragment manager and views.
                            val newId = resource.data?.getOrNull(0).orDefault { skill.skillsGraphId }
                            dispatchAction(skill, newId, section, action)
                        }
                        // Cancelling the launch coroutine stops collectLatest after the first
                        // final status, so later emissions start nothing.
                        cancel()
                    }

                    Status.ERROR -> {
                        hideProgressDialogOnUi()
                        showNotificationWithBoolean(
                            resource.message,
                            AppContext.getContext().getString(R.string.error_toast_message),
                            true
                        )
                        cancel()
                    }

                    Status.LOADING -> showDefaultProgress()
                }
            }
        }
    }

    private fun addSkillToProfile(skillId: String, skillName: String) {
        val memberId = skillViewModel.skillQuery.value ?: return
        // Only the id and name are set on the bean. The one-entry map is keyed by skillId and
        // pairs the member id with that bean, for example "s1" to (memberId, bean).
        val skillBean = SkillListBean.SkillBean(skillId, skillName, null, null, null)
        val impressionUser = hashMapOf(skillId to Pair(memberId, skillBean))
        requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(
            AddSkillsFragment.newInstance(impressionUser)
        )
        dismissScreen()
    }

    private fun dispatchAction(
        selectedSkill: ProfileSkillsBean.SkillBean,
        skillId: String,
        section: SkillSection,
        action: SkillAction?,
    ) {
        // ADD_TO_PROFILE and ASSESS_SKILL both load the skill detail first and open a detail
        // screen, while a null or unlisted action does nothing.
        when (action) {
            SkillAction.VIEW_SKILL_DETAILS -> viewSkillDetails(skillId)
            SkillAction.REMOVE_SKILL -> removeSkill(selectedSkill, section)
            SkillAction.ADD_TO_PROFILE,
            SkillAction.ASSESS_SKILL -> loadSkillDetail(selectedSkill, skillId)

            SkillAction.DONT_WANT_TO_DEVELOP ->
                markSkillDontWantToDevelop(selectedSkill, section)

            SkillAction.ASSIGN_SKILL_TO_DEVELOP -> {
                addSkillToProfile(skillId, selectedSkill.name)
            }

            else -> {}
        }
    }

    private suspend fun handleActionResponse(
        resource: ApiResource<ProfileSkillsBean>,
        coroutineScope: CoroutineScope,
    ) {
        // Every resource, LOADING included, is re-emitted to skillsResultFlow before the status is
        // checked.
        skillViewModel.skillsResultFlow.emit(resource)
        when (resource.status) {
            Status.SUCCESS -> {
                skillViewModel.profileState.emit(resource.data)
                composeView.announceForAccessibility(AppContext.getContext().getString(R.string.impression_successfull_msg))
            }

            Status.ERROR -> {
                showNotificationWithBoolean(
                    resource.message,
                    AppContext.getContext().getString(R.string.error_toast_message),
                    true
                )
            }

            Status.LOADING -> showDefaultProgress()
        }
        // SUCCESS and ERROR are both final here. Progress is hidden, the sections reload, and the
        // caller's scope is cancelled, which stops its flow collection.
        if (resource.status != Status.LOADING) {
            hideProgressDialogOnUi()
            skillViewModel.refreshSkillSections()
            coroutineScope.cancel()
        }
    }

    /**
     * This only acts when the parent is a DialogFragment; otherwise the call has no effect.
     */
    private fun dismissScreen() {
        (parentFragment as? DialogFragment)?.dismiss()
    }

    private fun viewSkillDetails(skillId: String) {
        SnackbarHelper.debounceClick(composeView) {
            // A missing member id drops the click without navigating.
            val memberId = skillViewModel.skillQuery.value ?: return@debounceClick
            val fragment = SkillDetailFragment.create(
                memberId,
                skillId,
                false,
                false
            )
            requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(fragment)
            dismissScreen()
        }
    }

    private fun handleSkillAction(selectedAction: SkillAction?) {
        SnackbarHelper.debounceClick(composeView) {
            val (selectedSkill, section) = skillViewModel.skillSelection ?: return@debounceClick
            // Suggested skills without a skill id need the id looked up first
            if ((section == SkillSection.SUGGESTED_SKILL) && selectedSkill.skillId.isBlank()) {
                fetchSkillId(selectedSkill, section, selectedAction)
            } else {
                dispatchAction(selectedSkill, selectedSkill.skillId, section, selectedAction)
            }
        }
    }

    protected fun showSkillSection(skillSection: SkillSection) {
        // Unlike openSkillSection, this navigation is not debounced.
        val skillListFragment = ProfileSkillListFragment.newInstance(skillSection)
        requireActivity().supportFragmentManager.replaceFragmentWithDefaultBackStack(skillListFragment)
        dismissScreen()
    }

    protected fun showSkillActions(
        selectedSkill: ProfileSkillsBean.SkillBean,
        skillSection: SkillSection,
        skillData: ProfileSkillsBean.Data,
    ) {
        // Another user's skill always opens its details directly with skillId, with no menu and no
        // graph lookup.
        if (!isCurrentUser) {
            viewSkillDetails(selectedSkill.skillId)
        } else {
            val skillActions = skillViewModel.getAvailableActions(
                skillSection, selectedSkill, skillData, isCurrentUser
            )
            // For example, an action list of [VIEW_SKILL_DETAILS] opens details directly, while
            // [VIEW_SKILL_DETAILS, REMOVE_SKILL] or an empty list goes to the sheet.
            if ((skillActions.size == 1 && skillActions.contains(SkillAction.VIEW_SKILL_DETAILS))) {
                viewSkillDetails(selectedSkill.skillId)
            } else {
                showSkillActionSheet(skillActions, selectedSkill, skillSection)
            }
        }
    }
}
