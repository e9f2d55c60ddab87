/*
 * Hosts a Compose skill search list and routes its taps, checkbox toggles and Next button to the
 * view model or to navigation. When the view is created, it installs a filter menu, starts
 * collecting the view model's search status and registers fragment result listeners on the
 * activity's fragment manager. It then fills the search input with the stored user id once and
 * renders the list. The skill context read from the arguments sets the action button label. It
 * also decides whether Next opens the add skills screen or fetches profile skills and asks for
 * confirmation in a dialog. Results leave through the activity's fragment manager under fixed
 * request keys.
 */
package addskills

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.accessibility.AccessibilityUtil
import app.base.SensorOrientationFragment
import app.compose.CommonComposeViewUtil
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.skills.composeview.SkillList
import app.tracking.ScreenContract
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.skills.SkillContext
import com.garrinix.screens.skills.addskills.data.SkillGroupListBean
import com.garrinix.screens.skills.addskills.data.SkillListBean
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AndroidVersionChecks
import com.garrinix.util.AppContext
import com.garrinix.util.DialogHelper
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import skills.addskills.viewmodel.SkillsSearchViewModel
import java.util.HashMap

class SkillsSearchFragment : SensorOrientationFragment(true), ScreenContract {
    /**
     * The view model is built on first access, so viewModelFactory must already be assigned by
     * then. The user id and skill context are read once and then cached for the life of this
     * fragment.
     */
    private val viewModel by lazy { createViewModel() }
    private val userIdProvider by lazy { readUserId() }
    private val skillContextProvider by lazy { readSkillContext() }
    /**
     * Set in onCreate from isActivityReady. When it is true, onDestroy calls resetActivityState.
     */
    private var shouldRefresh: Boolean = false
    private var searchMenuItem: MenuItem? = null
    /**
     * Assigned in onCreateView. Every network check and accessibility announcement below goes
     * through it, so those paths only work once the view exists.
     */
    private lateinit var composeView:ComposeView

    /**
     * A lateinit property, so it must be set before onViewCreated first touches viewModel;
     * otherwise that access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Stores the context under "SKILL_CONTEXT", the key readSkillContext reads back. Callers
         * that omit it get SKILL_WANT_TO_DEVELOP.
         */
        fun newInstance(skillContext: SkillContext = SkillContext.SKILL_WANT_TO_DEVELOP): SkillsSearchFragment {
            return SkillsSearchFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("SKILL_CONTEXT", skillContext)
                }
            }
        }
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the Compose content after a configuration change. It passes a user id read
        // fresh from secure prefs, not the cached lazy value.
        renderUi(readUserId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldRefresh = if (isActivityReady()) true else false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        composeView = ComposeView(requireContext())
        return composeView
    }

    private fun setupMenu() {
        // The provider is tied to viewLifecycleOwner at RESUMED, so the filter item is present
        // only while the view is resumed and goes away with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.skills_search_menu, menu)
            }

            override fun onPrepareMenu(menu: Menu) {
                // The item is kept so that updateMenuIcon can refresh its icon again after a
                // filter result arrives.
                searchMenuItem = menu.findItem(R.id.filterMenu)
                updateMenuIcon(searchMenuItem)
                super.onPrepareMenu(menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.filterMenu -> {
                        showSkillGroupFilter()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

    }

    private fun finishWithResult() {
        // Posts shouldRefreshList=true under "SKILL_LIST_REFRESH", then runs the pending fragment
        // transactions through FragmentUtils. This method does not pop this fragment itself.
        activity?.supportFragmentManager?.let {
            val bundle = Bundle().apply {
                putBoolean("shouldRefreshList", true)
            }
            it.setFragmentResult("SKILL_LIST_REFRESH", bundle)
        }
        FragmentUtils.executePendingTransactions(requireActivity().supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only fragments created while isActivityReady returned true reset the activity state when
        // destroyed.
        if (shouldRefresh) {
            resetActivityState()
        }
    }

    private fun showSkillGroupFilter() {
        if (SnackbarHelper.isNetworkAvailable(composeView)) {
            // Hands the current group list to the sheet. The sheet replies under
            // "skills_group_filter_request", which onSkillGroupFilterResult handles.
            val skillGroups = viewModel.skillGroups.value
            SkillGroupBottomSheetFragment.newInstance(
                skillGroups
            ).let { fragment ->
                FragmentUtils.showDialogFragment(
                    requireActivity().supportFragmentManager,
                    fragment,
                    "skillGroupBottomSheetDialog"
                )

            }
        }
    }

    /**
     * The parameter shadows the lazy field of the same name, so checkbox toggles use whichever id
     * the caller passed in.
     */
    private fun renderUi(userIdProvider: String) {
        CommonComposeViewUtil.setComposeContent(composeView) {
            // The context picks both the button label and the Next action.
            // SKILL_DO_NOT_WANT_TO_DEVELOP leads to processDndSkills; any other context leads to
            // openSkillListScreen.
            SkillList(
                viewModel = viewModel,
                actionBtnText = getString(if (skillContextProvider == SkillContext.SKILL_DO_NOT_WANT_TO_DEVELOP) 2132018273 else 2132019310),
                onItemClick = { openSkillDetail(it) },
                onCheckBoxClick = { item, isSelected ->
                    viewModel.toggleSkill(item, isSelected, userIdProvider)
                },
                onNextClick = {
                    if (skillContextProvider == SkillContext.SKILL_DO_NOT_WANT_TO_DEVELOP) {
                        processDndSkills()
                    } else {
                        openSkillListScreen()
                    }
                },
                announceSearchItemForAccessibility = { message ->
                    composeView.announceForAccessibility(message)
                }
            )
        }
    }

    private fun openSkillListScreen() {
        if (SnackbarHelper.isNetworkAvailable(composeView)) {
            // A null selection shows a toast instead of navigating. An empty but non-null map
            // still opens AddSkillsFragment.
            viewModel.selectedSkills.value?.let {
                FragmentUtils.replaceFragmentWithDefaultBackStack(
                    requireActivity().supportFragmentManager,
                    AddSkillsFragment.newInstance(
                        it,
                        viewModel.skillContext
                    )
                )
            } ?: run {
                showToastOnUi(AppContext.getResources().getString(R.string.toast_on_ui), true)
            }
        }
    }

    private fun openSkillDetail(skillId: String) {
        if (SnackbarHelper.isNetworkAvailable(composeView)) {
            // The detail screen gets the user id read from prefs at the moment of the tap.
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager,
                SkillDetailFragment.create(
                    readUserId(),
                    skillId,
                    false,
                    false
                )

            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is restored when the user comes back from a screen
        // pushed on top.
        resetToolbar()
    }

    /**
     * The only caller relies on the default, so the result always carries shouldRefresh=true.
     */
    private fun sendSkillSectionRefresh(shouldRefreshSkillSection: Boolean = true) {
        val refreshResult = Bundle().apply {
            putBoolean("shouldRefresh", shouldRefreshSkillSection)
        }
        activity?.supportFragmentManager?.let {
            it.setFragmentResult("skill_section_refresh_request", refreshResult)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenu()
        setupObserver()
        registerResultListeners()
        // searchInput is null only while this view model is new. When the view is recreated with
        // the same view model, the earlier context and input are kept rather than reset.
        if (viewModel.searchInput.value == null) {
            viewModel.skillContext = skillContextProvider
            viewModel.searchInput.value = userIdProvider
        }
        renderUi(userIdProvider)
        // The same string is used for the snackbar and the spoken announcement: announcement for
        // SKILL_WANT_TO_DEVELOP and res_add_skill for every other context.
        showSnackbarMessage(
            if (skillContextProvider == SkillContext.SKILL_WANT_TO_DEVELOP) getString(
                R.string.announcement
            ) else getString(R.string.res_add_skill), true
        )
        val announcement = if (skillContextProvider == SkillContext.SKILL_WANT_TO_DEVELOP) getString(
            R.string.announcement
        ) else getString(R.string.res_add_skill)
        AccessibilityUtil.announce(composeView, announcement)
        (activity as SPCActivity).showTooltip()
    }

    private fun updateMenuIcon(menu: MenuItem? = searchMenuItem) {
        menu?.let {
            menu.title = getString(R.string.skills_search_2)
            // An empty skillGroups list selects skills_search_is_empty_icon; a non-empty one
            // selects is_empty_icon.
            menu.icon = ResourcesCompat.getDrawable(
                AppContext.getResources(),
                if (viewModel.skillGroups.value.isEmpty()) R.drawable.skills_search_is_empty_icon else R.drawable.is_empty_icon,
                null
            )
        }
    }

    private fun registerResultListeners() {
        // Each listener is bound to viewLifecycleOwner, so it is dropped along with the view and
        // registered again on the next onViewCreated.
        activity?.supportFragmentManager?.setFragmentResultListener("skills_group_filter_request", viewLifecycleOwner) {
                requestKey, bundle ->
            onSkillGroupFilterResult(requestKey, bundle)
        }
        activity?.supportFragmentManager?.setFragmentResultListener("remove_skills_request", viewLifecycleOwner) {
                requestKey, bundle ->
            onRemoveSkillsResult(requestKey, bundle)
        }
        activity?.supportFragmentManager?.setFragmentResultListener("POP_SCREEN_REQUEST", viewLifecycleOwner) {
                requestKey, bundle ->
            onPopScreenResult(requestKey, bundle)
        }
    }


    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // On SUCCESS, a null searchText becomes an empty string and existing text stays as it
            // is. On ERROR, the info is shown. LOADING and null statuses do nothing.
            viewModel.searchMeta.collectLatest { it ->
                when (it?.status) {
                    Status.SUCCESS -> {
                        viewModel.searchText.value = viewModel.searchText.value ?: ""
                    }

                    Status.ERROR -> {
                        showNotificationWithBoolean(it?.info, null, true)
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Reads secure prefs on every call. The lazy userIdProvider caches the first result.
     */
    private fun readUserId() = SecurePrefs.getInstance().getString("userId")

    private fun readSkillContext(): SkillContext {
        val bundle = this@SkillsSearchFragment.arguments
        // Uses the typed getParcelable on Android 13 and later and a cast on older versions. A
        // missing key, a null value or a wrong type all fall back to SKILL_WANT_TO_DEVELOP.
        return (if (bundle?.containsKey("SKILL_CONTEXT") == true) {
            if (AndroidVersionChecks.isAndroid13OrLater()) {
                bundle.getParcelable("SKILL_CONTEXT", SkillContext::class.java)
            } else {
                bundle.getParcelable<Parcelable>("SKILL_CONTEXT") as? SkillContext
            }
        } else null) ?: SkillContext.SKILL_WANT_TO_DEVELOP
    }

    private fun createViewModel(): SkillsSearchViewModel {
        // The view model is scoped to this fragment and built with the injected factory.
        return SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            SkillsSearchViewModel::class.java
        )
    }



    private fun processDndSkills() {
        if (!SnackbarHelper.isNetworkAvailable(composeView)) {
            return
        }
        // Loading is shown before the request starts. Both the SUCCESS and ERROR branches hide it
        // again.
        viewModel.showLoading()
        // Collection runs on the IO dispatcher, so every UI call below switches to Main with
        // withContext.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.fetchProfileSkills(userIdProvider).collectLatest { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        withContext(Dispatchers.Main){
                            viewModel.hideLoading()
                            showDoNotWantToDevelopDialog()
                        }
                    }

                    Status.ERROR -> {
                        withContext(Dispatchers.Main){
                            viewModel.hideLoading()
                            showNotificationWithBoolean(resource.info, null, true)
                        }
                    }

                    Status.LOADING -> {}
                }
                // Stop collecting once the request has finished
                if (resource.status != Status.LOADING) {
                   // Resolves to the launch block's scope, so it cancels the whole launched job.
                   // It runs after the withContext block returns, so the dialog or notification
                   // has already been shown by then.
                   cancel()
                }
            }
        }
    }


    private fun showDoNotWantToDevelopDialog() {
        val context = requireContext()
        // SKILL_DO_NOT_WANT_TO_DEVELOP selects skills_search_3; any other context selects
        // skills_search_4.
        val message: String =
            AppContext.getResources().getString(if (skillContextProvider == SkillContext.SKILL_DO_NOT_WANT_TO_DEVELOP) R.string.skills_search_3 else R.string.skills_search_4)
        val okButton: String = AppContext.getResources().getString(R.string.ok_button)
        // Only the positive button has a callback; tapping it triggers both refresh results.
        DialogHelper.showDialog(
            context = context,
            message = message,
            positiveButtonTitle = okButton,
            positiveButtonCallback = { dialog, which -> onDoNotWantDialogConfirmed(dialog, which) }
        )
    }

    private fun onDoNotWantDialogConfirmed(dialog: DialogInterface?, which: Int) {
        // Sends the skill section refresh first and then the "SKILL_LIST_REFRESH" result.
        sendSkillSectionRefresh()
        finishWithResult()
    }

    private fun onSkillGroupFilterResult(requestKey: String, bundle: Bundle) {
        // A bundle without this key leaves the groups unchanged but still refreshes the icon. A
        // null list becomes an empty list, which switches the icon to skills_search_is_empty_icon.
        if (bundle.containsKey("SKILLS_GROUP_FILTER_RESULT")) {
            val skillGroups = if (AndroidVersionChecks.isAndroid13OrLater()) {
                bundle.getParcelableArrayList(
                    "SKILLS_GROUP_FILTER_RESULT",
                    SkillGroupListBean.Group::class.java
                )
            } else {
                bundle.getParcelableArrayList<SkillGroupListBean.Group>("SKILLS_GROUP_FILTER_RESULT")
            }
            // Assigning skillGroups here is what showSkillGroupFilter passes to the sheet the next
            // time it opens.
            viewModel.skillGroups.value = skillGroups ?: emptyList()
        }
        updateMenuIcon()
    }

    private fun onRemoveSkillsResult(requestKey: String, bundle: Bundle) {
        val skillsBundle = if (AndroidVersionChecks.isAndroid13OrLater()) {
            // On Android 13 and later, the typed getSerializable is used with HashMap as the
            // class.
            bundle.getSerializable("skills", HashMap::class.java)
        } else {
            bundle.getSerializable("skills")
        }

        (skillsBundle as? HashMap<String, Pair<String, SkillListBean.SkillBean>>).let {
            viewModel.selectedSkills.value = it
        }
    }

    private fun onPopScreenResult(requestKey: String, bundle: Bundle) {
        // getBoolean returns false for a missing key, so only an explicit true flag posts the
        // refresh result.
        if (bundle.getBoolean("shouldPop")) {
            finishWithResult()
        }
    }
}
