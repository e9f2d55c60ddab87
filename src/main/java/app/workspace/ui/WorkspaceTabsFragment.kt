/*
 * Shows one workspace as a tabbed ViewPager and lets the user make it their landing page through
 * the options menu. The id from the arguments is pushed into the view model's trigger; each
 * successful result in workspaceDetail rebuilds the pager with three or four tabs and binds the
 * detail to the layout. The two menu actions run a landing-page request and store the result in
 * SecurePrefs. onPrepareOptionsMenu reads those stored values back to pick which action is
 * visible. The binding must be inflated in onCreateView before onViewCreated and onActivityCreated
 * touch it.
 */
package app.workspace.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.accessibility.AccessibilityUtil
import activitystream.ImpressionAdapter
import app.base.SensorOrientationFragment
import app.balloon.ActionCallback
import app.core.AppExecutors
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.binding2.WorkspaceDetailBinding
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.google.android.material.tabs.TabLayout
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import javax.inject.Inject

class WorkspaceTabsFragment : SensorOrientationFragment(true), ScreenContract {
    //region Public Members
    companion object FACTORY {
        //region Factory Methods
        @JvmStatic
        fun newInstance(
            workspaceId: String,
            isHomeUpEnabled: Boolean
        ): WorkspaceTabsFragment {
            val fragment = WorkspaceTabsFragment()

            // The keys written here are the ones read by the lazy workspaceId and isHomeUp
            // properties below.
            val arguments = Bundle()
            arguments.putString("WORKSPACE_ID", workspaceId)
            arguments.putBoolean("IS_HOME_UP", isHomeUpEnabled)
            fragment.arguments = arguments

            return fragment
        } //endregion Factory Methods
    }
    //endregion Public Members

    //region Members
    lateinit var appComponent: AppExecutors

    /**
     * Must be injected before viewModel is first read, because the lazy delegate passes it to
     * getViewModel on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: WorkspaceDetailBinding
    private lateinit var adapter: ImpressionAdapter
    /**
     * Both menu items are captured in onPrepareOptionsMenu and stay null until the menu has been
     * prepared.
     */
    private var individualItem: MenuItem? = null
    private var defaultItem: MenuItem? = null
    /**
     * Set by the menu handlers just before loadLandingPage and read in its SUCCESS branch to
     * choose which values to store.
     */
    private var isIndividual = false

    private val tag = WorkspaceTabsFragment::class.java.simpleName

    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    /**
     * If the arguments bundle is missing, the cast of null to String throws on first access rather
     * than yielding null.
     */
    val workspaceId: String by lazy { arguments?.getString("WORKSPACE_ID") as String }
    /**
     * A missing key gives false from getBoolean, but missing arguments make the cast of null
     * throw.
     */
    private val isHomeUp: Boolean by lazy { arguments?.getBoolean("IS_HOME_UP") as Boolean }
    private val viewModel: WorkspaceDetailViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, WorkspaceDetailViewModel::class.java)
    }

    /**
     * Only SUCCESS acts here. For example, a detail whose childWorkspaces is empty or null gives
     * three tabs, and one with any child gives four.
     */
    private val detailObserver = Observer<Resource2<WorkspaceDetailBean>> {
        when (it.state) {
            Status.SUCCESS -> {
                val detail = it.value
                val list = detail?.childWorkspaces
                val hasChildren = list != null && !list.isEmpty()

                // add a child tab if this is a parent workspace
                setupViewPager(hasChildren)

                // bind back to view
                binding.workspaceDetail = it.value
            }

            Status.ERROR -> {
            }

            Status.LOADING -> {
            }
        }
    }
    //endregion Members

    //region Private Methods
    private fun updateTabMode() {
        // Phones keep the layout's own tab mode. On larger devices portrait scrolls centred tabs
        // and landscape fixes them to fill the width.
        if (!AppshellConfiguration.getInstance().isPhone) {
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
            } else {
                binding.tabLayout.tabMode = TabLayout.MODE_FIXED
                binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            }
        }
    }

    private fun bindData() {
        binding.tabsHeader.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        binding.tabsHeader.actionButton.backgroundTintList = ThemeUtil.primaryTint
        binding.tabsHeader.actionButton.setTextColor(ThemeUtil.secondaryColor)

        // The layout observes the same LiveData, so it updates in step with detailObserver.
        binding.setWorkspaceLiveData(viewModel.workspaceDetail)
        viewModel.workspaceDetail.observe(this, detailObserver)

        // The id is pushed to the trigger only after both observers are attached; the retry
        // callback set in onCreateView pushes it again.
        viewModel.workspaceIdTrigger.value = workspaceId
    }

    private fun loadLandingPage(menuId: String) {
        val preference = SecurePrefs.getInstance()
        val userId: String? = preference.getString("userId")

        // The !! throws if no userId has been stored in SecurePrefs.
        val landingPageResult = viewModel.fetchWorkspaceDetail(userId!!, menuId)

        val observer: (Resource2<String>) -> Unit = {
            when (it.state) {
               Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    var message = AppContext.getContext().getString(R.string.landingPageMessage)
                    var workspaceIdTemp: String? = null
                    var workspaceName: String? = null
                    var tabPosition = 0
                    // Default case: a null id and name and position 0 are stored. Individual case:
                    // this workspace's id, its bound name and position 13 are stored instead.
                    if (isIndividual) {
                        workspaceIdTemp = workspaceId
                        workspaceName = binding.workspaceDetail?.name
                        message = AppContext.getContext().getString(R.string.personalLandingPageMessage)
                        tabPosition = 13
                    }
                    showMessageDialog(message)
                    // Shows only the option that is not current: after choosing individual, the
                    // individual item hides and the default item appears.
                    individualItem?.isVisible = !isIndividual
                    defaultItem?.isVisible = isIndividual
                    // These three values are what onPrepareOptionsMenu reads back to decide the
                    // visibility of the menu items.
                    preference.putString("individual_workspace_id", workspaceIdTemp)
                    preference.putString("individual_workspace_name", workspaceName)
                    preference.putString("landingPagePos", tabPosition.toString())
                }

               Status.ERROR -> {
                    hideProgressDialogOnUi()
                    val configError = it.info
                    showMessage(configError)
                }

               // LOADING shows a progress indicator; both other states hide it before showing
               // their message.
               Status.LOADING -> showProgress(AppContext.getContext().getString(R.string.fetchingFavorites))
            }
        }
        landingPageResult.observe(this, Observer<Resource2<String>> { observer(it) })
    }

    private fun showDetailsFragment() {
        // Registers this fragment as target with request code 0 and replaces the current screen,
        // keeping a back-stack entry.
        var fragment: Fragment = WorkspaceDetailFragment.newInstance(true)
        fragment.setTargetFragment(this, 0)

        (activity
                ?.supportFragmentManager
                ?.let { manager -> FragmentUtils.replaceFragmentWithDefaultBackStack(manager, fragment) })
    }

    private fun setupViewPager(isChildWorkspace: Boolean) {
        // A fresh adapter on childFragmentManager is built on every successful load, so the tab
        // set always matches the latest detail.
        adapter = ImpressionAdapter(childFragmentManager)

        adapter.apply {
            addFragment(WorkspaceDetailFragment3(), getString(R.string.online_page))
            addFragment(WorkspaceDetailFragment2(), getString(R.string.offline_page))
            addFragment(WorkspacePageListFragment.newInstance(workspaceId), getString(R.string.tText5))

            if (isChildWorkspace) {
                addFragment(WorkspaceListFragment(), getString(R.string.childWorkspaces))
            }
        }

        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // do nothing
            }

            override fun onPageSelected(position: Int) {
                // Positions follow the addFragment order: 0 online, 1 offline, 2 page list, 3 child
                // workspaces.
                viewModel.webViewState.value = position
            }

            override fun onPageScrollStateChanged(state: Int) {
                // do nothing
            }
        })

        // The tab titles come from the strings passed to addFragment, in the same order.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Shown instead of changing the landing page when the enforce_landing_page preference parses
     * as true.
     */
    private fun showEnforcedDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val alert: AlertDialog = builder.create()
        alert.setTitle(AppContext.getContext().getString(R.string.alert))
        alert.setMessage(AppContext.getContext().getString(R.string.setDefaultLandingPageMessage))
        alert.setCancelable(false)
        // The only button dismisses the dialog and, since it cannot be cancelled, it is the only
        // way to close it.
        alert.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.getContext().getString(R.string.OK_button_text),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss()
            })
        alert.show()

        ThemeUtil.styleAlertDialog(alert)
    }

    private fun showMessageDialog(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val alert: AlertDialog = builder.create()
        alert.setTitle(AppContext.getContext().getString(R.string.alert))
        alert.setMessage(message)
        alert.setCancelable(false)
        alert.setButton(DialogInterface.BUTTON_POSITIVE, AppContext.getContext().getString(R.string.OK_button_text),
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss()
            })

        // The positive button does not exist until the dialog is shown, so its colour is set in
        // the show listener.
        alert.setOnShowListener {
            val positive = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            positive.setTextColor(ThemeUtil.primaryColor)
        }

        alert.show()

        ThemeUtil.styleAlertDialog(alert)
    }
    //endregion Private Methods

    //region Base Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
        AnalyticsUtil.logModule("syslv000000000003932")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflation is skipped when the base class's viewDestroyed flag is set.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate<WorkspaceDetailBinding>(
                inflater,
                R.layout.fragment_workspace_detail,
                container, false, bindingComponent
            )
            // The layout's action callback retries by pushing the same workspace id into the
            // trigger again.
            binding.setOwner(object : ActionCallback {
                override fun onAction() {
                    viewModel.workspaceIdTrigger.value = workspaceId
                }
            })

            // Needed so the LiveData bound through setWorkspaceLiveData updates the views.
            binding.lifecycleOwner = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabLayout.setSelectedTabIndicatorColor(ThemeUtil.primaryColor)
        binding.tabLayout.setTabTextColors(Color.GRAY, ThemeUtil.primaryColor)
        // The icon is enlarged for touch but hidden from accessibility services, and its click
        // opens the details screen in onActivityCreated.
        AccessibilityUtil.enlargeTouchTarget(binding.imageView9)
        AccessibilityUtil.setAccessibilityImportant(binding.imageView9, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateTabMode()

        showSnackbarMessage(getString(R.string.online_message), isHomeUp)

        binding.imageView9.setOnClickListener {
            showDetailsFragment()
        }

        if (!viewDestroyed) {
            // bindData runs only when the base class's viewDestroyed flag is clear, matching the
            // guard in onCreateView.
            bindData()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the tab mode because orientation may have changed without recreating the
        // fragment.
        updateTabMode()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only this fragment's menu items, whatever the host had inflated.
        menu.clear()
        inflater.inflate(R.menu.workspace_tabs_menu, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.defaultLandingPage -> {
                val enforcedLandingPage: String? = SecurePrefs.getInstance().getString("enforce_landing_page")
                if (enforcedLandingPage != null) {
                    // parseBoolean is true only for "true" in any case: "TRUE" blocks the change,
                    // while "yes" or "1" let it proceed.
                    if (java.lang.Boolean.parseBoolean(enforcedLandingPage)) {
                        showEnforcedDialog()
                        return true
                    }
                }

                // The default choice must reset the flag so the SUCCESS branch stores null values
                // and position 0.
                isIndividual = false
                val assignId = "syslv000000000002275"
                loadLandingPage(assignId)
                return true
            }

            R.id.individualLandingPage -> {
                val enforcedLandingPage: String? = SecurePrefs.getInstance().getString("enforce_landing_page")
                if (enforcedLandingPage != null) {
                    if (java.lang.Boolean.parseBoolean(enforcedLandingPage)) {
                        showEnforcedDialog()
                        return true
                    }
                }

                // Requires a loaded detail with a name. Otherwise nothing is requested and the
                // item still counts as handled through the final return.
                val detail = binding.workspaceDetail
                if (detail?.name != null) {
                    isIndividual = true
                    // The individual request appends this workspace's id to a fixed prefix after a
                    // slash.
                    var individualId = "syslv000000000002304/" + workspaceId
                    loadLandingPage(individualId)
                    return true
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        individualItem = menu.findItem(R.id.individualLandingPage )
        defaultItem = menu.findItem(R.id.defaultLandingPage )

        var tabPositionStr: String? = SecurePrefs.getInstance().getString("landingPagePos")
        var tabPosition = 0
        if (tabPositionStr != null) {
            // parseInt throws on a non-numeric value. This class only ever stores the decimal text
            // of 0 or 13.
            tabPosition = Integer.parseInt(tabPositionStr)
        }
        // Only when this workspace was stored as the individual page with position 13 is the first
        // item hidden and the second shown. Otherwise the menu keeps the visibility from its
        // resource.
        if (workspaceId == SecurePrefs.getInstance().getString("individual_workspace_id")
            && 13 == tabPosition) {
            menu.getItem(0).isVisible = false
            menu.getItem(1).isVisible = true
        }
    }
    //endregion Base Overrides
}
