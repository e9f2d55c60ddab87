/*
 * Shows a person's dashboard, either the viewer's own page or someone else's, as a collapsing
 * header with welcome text above a row of custom tabs and a ViewPager2 whose pages are child
 * fragments. onCreateView inflates the binding, then onViewCreated copies the arguments into the
 * view model, resolves the assign-learn flag, builds tabs and pages in matching order, installs a
 * menu provider and a fragment-result listener, and registers a page callback. A tab click moves
 * the pager through onTabSelected, and a swipe updates the tab adapter's selected position through
 * the callback, so both stay aligned by shared index. The binding exists only between onCreateView
 * and onDestroyView, so every binding!! access outside that window throws.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import app.accessibility.AccessibilityUtil
import app.activitystream.ui.GenericPagerAdapter
import app.activitystream.ui.PagerItem
import app.bramelia.network.TeamOrderConfigRequest
import app.base.SensorOrientationFragment
import app.binding.LearningsDashboardFragment
import app.core.SabaViewModelProviders
import app.dashboard.skills2.SkillsFragment
import app.handler.RemainingTimeFormatter
import app.inject.fragment.GoalsDashboardFragment
import app.tracking.ScreenContract
import app.binding2.ToolbarPagerBinding
import profile.ProfileFragment
import tabs.TabListener
import tabs.TabsAdapter
import ui.tabs.CustomTabViewDataBean

import com.google.android.material.appbar.AppBarLayout
import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.MyTeamActionsFragment2
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppBarStateChangeListener
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil

class DashboardRebuildFragment : SensorOrientationFragment(true), ScreenContract, TabListener {
    /**
     * Must be assigned before viewModel is first read, which happens in populateUserInfo during
     * onViewCreated; otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Copies the pager position into the tab adapter. It is registered only after setupTabs has
     * initialized customTabViewAdapter, and it is unregistered in onDestroyView.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val selectedPosition = position
            customTabViewAdapter.selectedPosition = selectedPosition
        }
    }
    /**
     * Created on first access and reused after that, so every method in this fragment shares one
     * view model instance.
     */
    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this,
            viewModelFactory,
            DashboardRebuildViewModel::class.java,
        )
    }
    private lateinit var genericViewPagerAdapter: GenericPagerAdapter
    private lateinit var customTabViewAdapter: TabsAdapter
    /**
     * Nullable so the view can be released in onDestroyView without keeping the view hierarchy
     * alive.
     */
    private var binding: ToolbarPagerBinding? = null
    private lateinit var dashboardWelcomeMessage: String

    /**
     * Each enabled module appends to both lists at the same moment, so tab i always drives page i.
     * For example, with goals and skills enabled, assign-learn off and refreshEnabled true, goals
     * sits at index 0 and skills at index 1, with no training history tab.
     */
    private fun setupTabs() {
        val listOfPagerItems = mutableListOf<PagerItem>()
        val listOfTabBeans = mutableListOf<CustomTabViewDataBean>()
        val isSsoEnabled = viewModel.isSSOEnabled
        val isLxpFeedEnabled = viewModel.isLXPFeedEnabled

        // The tab appears when the feature flag is on, or on the viewer's own page when SSO and
        // LXP feed are both true; comparing with == true treats a null flag as off.
        if (AppshellConfiguration.getInstance().funcBean.isAssignLearnEnabled() ||
            (viewModel.refreshEnabled && isSsoEnabled == true && isLxpFeedEnabled == true)
        ) {
            val assignLearnModuleName = AppContext.getContext().getString(R.string.lms_activity_stream_appshell)
            val assignLearnFragment = LearningsDashboardFragment.newInstance()
            val assignLearnPagerItem = PagerItem(assignLearnModuleName, assignLearnFragment)
            listOfPagerItems.add(assignLearnPagerItem)
            val assignLearnTabBean =
                createTabBean(
                    assignLearnModuleName,
                    ThemeUtil.primaryColor,
                    ContextCompat.getColor(requireContext(), R.color.white),
                    R.id.tab_assign_learn,
                )
            listOfTabBeans.add(assignLearnTabBean)
        }

        if (AppshellConfiguration.getInstance().funcBean.isGoalsEnabled()) {
            // Leadership Dashboard
            var leadershipDashboardModuleName = AppContext.getContext().getString(R.string.my_goal_appshell)
            val leadershipDashboardFragment = GoalsDashboardFragment.newInstance()
            val leadershipDashboardPagerItem = PagerItem(leadershipDashboardModuleName, leadershipDashboardFragment)
            listOfPagerItems.add(leadershipDashboardPagerItem)
            leadershipDashboardModuleName = AppContext.getContext().getString(R.string.my_goal_appshell)
            val leadershipTabBean =
                createTabBean(
                    leadershipDashboardModuleName,
                    ThemeUtil.primaryColor,
                    ContextCompat.getColor(requireContext(), R.color.white),
                    R.id.tab_goals,
                )
            listOfTabBeans.add(leadershipTabBean)
        }
        if (AppshellConfiguration.getInstance().funcBean.isSkillsEnabled()) {
            // Skills
            val skillsModuleName = AppContext.getContext().getString(R.string.module_name_skill)
            val skillsFragment = SkillsFragment.newInstance()
            val skillsPagerItem = PagerItem(skillsModuleName, skillsFragment)
            listOfPagerItems.add(skillsPagerItem)

            val skillsTabBean =
                createTabBean(
                    skillsModuleName,
                    ThemeUtil.primaryColor,
                    ContextCompat.getColor(requireContext(), R.color.white),
                    R.id.tab_skills,
                )
            listOfTabBeans.add(skillsTabBean)
        }

        // Training history is added only when refreshEnabled is false, that is, on another
        // person's page.
        if (!viewModel.refreshEnabled) {
            // Training History
            val trainingHistoryModuleName = AppContext.getContext().getString(R.string.training_history_appshell)
            val trainingHistoryFragment = MyTeamActionsFragment2.newInstance()
            val trainingHistoryPagerItem = PagerItem(trainingHistoryModuleName, trainingHistoryFragment)
            listOfPagerItems.add(trainingHistoryPagerItem)
            val trainingHistoryTabBean =
                createTabBean(
                    trainingHistoryModuleName,
                    ThemeUtil.primaryColor,
                    ContextCompat.getColor(requireContext(), R.color.white),
                    R.id.tab_team_actions,
                )
            listOfTabBeans.add(trainingHistoryTabBean)
        }

        // select the first tab that is not yet selected
        val firstEnabledTabNotYetSelected = listOfTabBeans.firstOrNull { tabBean ->
            !tabBean.selected
        }
        firstEnabledTabNotYetSelected?.selected = true

        customTabViewAdapter = TabsAdapter(this)
        binding!!.tabsRecyclerView.adapter = customTabViewAdapter
        customTabViewAdapter.setTabs(listOfTabBeans)
        (binding!!.tabsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Pages are hosted by the child fragment manager and this fragment's lifecycle, so they
        // are tied to this dashboard rather than to the activity.
        genericViewPagerAdapter = GenericPagerAdapter(childFragmentManager, lifecycle, listOfPagerItems)
        binding!!.viewPager.adapter = genericViewPagerAdapter
    }

    /**
     * The parameters reach the bean constructor in a different order: selected flag false first,
     * then selected color, name, unselected color and id.
     */
    private fun createTabBean(tabName: String, selectedColor: Int, unselectedColor: Int, tabID: Int): CustomTabViewDataBean {
        return CustomTabViewDataBean(false, selectedColor, tabName, unselectedColor, tabID)
    }

    /**
     * Sets feedLoaded in three ways. When the feature is enabled and the device is online, it
     * comes from the request callback and is cached. When enabled but offline, it is read from the
     * cached value. When the feature is disabled, it is false.
     */
    private fun checkAssignLearn() {
        if (AppshellConfiguration.getInstance().funcBean.isAssignLearnEnabled()) {
            if (AppshellConfiguration.getInstance().isNetworkConnected(context)) {
                TeamOrderConfigRequest(object : RemainingTimeFormatter(this@DashboardRebuildFragment) {
                    override fun render(dataObject: Any) {
                        // Only a result equal to the String "true" counts. A Boolean true or any
                        // other object yields false.
                        viewModel.feedLoaded = dataObject == "true"
                        // A failure to cache the value is swallowed, so feedLoaded keeps the fresh
                        // value even when persisting it fails.
                        try {
                            SecurePrefs.getInstance().putBoolean(
                                "assign_learn",
                                viewModel.feedLoaded,
                            )
                        } catch (ex: Exception) {
                        }
                    }
                })
            } else {
                viewModel.feedLoaded = SecurePrefs.getInstance().getBoolean("assign_learn")
            }
        } else {
            viewModel.feedLoaded = false
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): ToolbarPagerBinding {
        return binding!!
    }

    /**
     * The message goes out with a flag that is false on the viewer's own page and true otherwise,
     * and the header margin uses a separate dimension for each case.
     */
    private fun updateTitle(profileName: String) {
        if (viewModel.refreshEnabled) {
            showSnackbarMessage(profileName, false)
            (activity as SPCActivity).setHeaderMargin(
                requireContext().resources.getDimensionPixelOffset(R.dimen.header_margin_top_with_collapsing_toolbar_refreshed),
            )
        } else {
            showSnackbarMessage(profileName, true)
            (activity as SPCActivity).setHeaderMargin(
                requireContext().resources.getDimensionPixelOffset(R.dimen.header_margin_top_with_collapsing_toolbar),
            )
        }
    }

    /**
     * This runs only while a navigation fragment is present. On collapse the header shows the
     * person's first name, or the today's-activity string on the viewer's own page. On expand it
     * is cleared with an empty string.
     */
    private fun setupAppBarListener() {
        binding!!.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                if (hasNavigationFragment()) {
                    if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        if (!viewModel.refreshEnabled) {
                            updateTitle(
                                viewModel.userFName,
                            )
                        } else {
                            val title = AppContext.getContext().getString(R.string.today_s_activity)
                            updateTitle(title)
                        }
                    } else if (state == AppBarStateChangeListener.State.EXPANDED) {
                        updateTitle("")
                    }
                }
            }
        })
    }

    private fun populateUserInfo() {
        // An empty user id is stored when arguments are missing, so openDetailsScreen would pass
        // an empty id.
        viewModel.userID = arguments?.getString("user") ?: ""
        // Defaults to true only when there is no arguments bundle at all. A bundle lacking the key
        // returns false from getBoolean.
        viewModel.refreshEnabled = arguments?.getBoolean("ME") ?: true
        // The first name is the text before the first space, so "Ana Lee" gives "Ana". A missing
        // name gives an empty first name, while personName falls back to the "me" string.
        val splitName = arguments?.getString("fullName")?.split(" ")
        val firstName = splitName?.get(0) ?: ""
        viewModel.userFName = firstName
        val fullName = arguments?.getString("fullName") ?: getString(R.string.me)
        viewModel.personName = fullName
        dashboardWelcomeMessage = if (!viewModel.refreshEnabled) {
            getString(R.string.dashboard_welcome_message)
        } else {
            getString(R.string.welcome_back)
        }
        val headerMessage = if (!viewModel.refreshEnabled) {
            viewModel.userFName
        } else {
            getString(R.string.hi) + " " + viewModel.userFName
        }
        // The activity title is the first name concatenated directly with the details-screen
        // string.
        setActivityTitle(viewModel.userFName + getString(R.string.details_screen))
        val welcomeMessage = binding!!.dashboardWelcomeMessageTextView
        welcomeMessage.text = dashboardWelcomeMessage

        binding!!.setTitle(arguments?.getString("profileImg"))

        binding!!.dashboardRebuildWelcomeTextView.text = headerMessage
        AccessibilityUtil.setHeading(binding!!.dashboardRebuildWelcomeTextView)

        // On the viewer's own page the stored image takes priority, and the argument is used only
        // when nothing is stored.
        val imageUrl: String? = if (viewModel.refreshEnabled) {
            SecurePrefs.getInstance().getString("profileImg")
                ?: arguments?.getString("profileImg")
        } else {
            arguments?.getString("profileImg")
        }
        imageUrl?.let { (activity as SPCActivity).setHeaderImage(it, 0) }

        // Installed last because the listener reads userFName and refreshEnabled, which are set
        // above.
        setupAppBarListener()
    }

    /**
     * Register result listeners for the Dashboard fragment
     */
    private fun registerResultListener() {
        // The listener is registered on the activity's fragment manager, scoped to the view
        // lifecycle, so it is removed automatically when the view is destroyed. Only a bundle
        // whose flag is true causes any change.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("dashboardFragmentResultListener", viewLifecycleOwner) { resultCode, bundle ->
                if (resultCode == "dashboardFragmentResultListener") {
                    if (bundle.getBoolean("shouldShowDashboardProfileIcon")) {
                        if (hasNavigationFragment()) {
                            val showProfileIcon =
                                bundle.getBoolean("shouldShowDashboardProfileIcon")
                            setActivityLoading(showProfileIcon)
                        } else {
                            setActivityLoading(false)
                        }
                    }
                }
            }
    }
    /**
     * onCreateMenu inflates nothing, so this provider only changes the visibility of items already
     * in the menu, and it is active while the view is at least RESUMED.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) { }
            override fun onPrepareMenu(menu: Menu) {
                // On phones the QR code item shows only on the viewer's own page. On larger
                // devices three items are hidden on another person's page when a navigation
                // fragment is present.
                if (AppshellConfiguration.getInstance().isPhone) {
                    val item = menu.findItem(R.id.my_QR_code)
                    item?.isVisible = viewModel.refreshEnabled
                } else {
                    if (!viewModel.refreshEnabled && hasNavigationFragment()) {
                        val messageAlertsMenu = menu.findItem(R.id.message_alerts)
                        messageAlertsMenu?.isVisible = false
                        val recognition_summary = menu.findItem(R.id.recognition_summary)
                        recognition_summary?.isVisible = false
                        val item = menu.findItem(R.id.my_QR_code)
                        item?.isVisible = false
                    }
                }
            }
            // Returning false leaves item clicks to other handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean { return false }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
    override fun onTabSelected(tabViewBean: CustomTabViewDataBean, position: Int) {
        // Setting the page also fires pageChangeCallback, which moves the tab highlight to the
        // same position.
        binding!!.viewPager.currentItem = position
    }
    override fun onPause() {
        super.onPause()
        // Loading is switched off while paused and restored in onResume according to whether a
        // navigation fragment is present.
        setActivityLoading(false)
    }
    override fun onResume() {
        super.onResume()
        setActivityLoading(hasNavigationFragment())
    }
    /**
     * Order matters here. populateUserInfo sets refreshEnabled before checkAssignLearn, setupTabs
     * and the menu read it, and setupTabs must run before registering the callback, which uses
     * customTabViewAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.appBarLayout.setBackgroundColor(ThemeUtil.primaryColor)
        populateUserInfo()
        checkAssignLearn()
        setupTabs()
        setupMenu()
        setActivityLoading(hasNavigationFragment())
        registerResultListener()
        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun openDetailsScreen() {
        // Pushes the profile screen for the stored user id onto the activity's back stack.
        FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, ProfileFragment.create(viewModel.userID))
    }

    /**
     * Clears the selected profile on every back press and always reports the back press as
     * handled.
     */
    override fun shouldHandleBack(): Boolean {
        AppshellConfiguration.getInstance().setSelectedProfile(null)
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarPagerBinding.inflate(inflater, container, false)

        // Binding to viewLifecycleOwner lets observable bindings stop updating once the view is
        // destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is reset and the callback unregistered before the binding is cleared,
        // because the unregister call still needs the binding.
        viewModel.reset()
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
    }

    companion object {
        /**
         * The bundle keys must match the ones read in populateUserInfo. "ME" controls
         * refreshEnabled, and with it which tabs, titles and menu items appear.
         */
        @JvmStatic
        fun newInstance(
            personId: String,
            pictureUrl: String,
            isThisMyMePage: Boolean,
            personName: String,
            showBackOnToolbar: Boolean,
            isDirectTeamMember: Boolean,
        ): DashboardRebuildFragment {
            val arguments = Bundle()
            arguments.putString("user", personId)
            arguments.putString("profileImg", pictureUrl)
            arguments.putBoolean("ME", isThisMyMePage)
            arguments.putString("fullName", personName)
            arguments.putBoolean("SHOW_BACK_ON_TOOLBAR", showBackOnToolbar)
            arguments.putBoolean("is_direct_team_member", isDirectTeamMember)
            val fragment = DashboardRebuildFragment()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Computed once on first access and then fixed for the life of the process: 5 on phones,
         * 10 otherwise.
         */
        val tabCount: Int by lazy {
            if (AppshellConfiguration.getInstance().isPhone) {
                5
            } else {
                10
            }
        }
    }
}
