/*
 * Shows one person's profile as a tabbed pager whose pages buildTabs picks from the PERSON_ID
 * argument, feature flags and stored preferences. When the skill section flag is on,
 * observeSkillsData waits on the skill view model: it mirrors its loading state onto the tab strip
 * and progress dialog, and builds the adapter once isSaving first emits a value. Otherwise
 * onViewCreated builds the tabs at once. On the user's own profile, the options menu offers a QR
 * scan screen and a basic info editor, and actions from the ProfileEditViewModel bound to the
 * layout keep the scan item's visibility current. The fragment makes itself the primary navigation
 * fragment so back first pops screens in its child manager, and it gives up that role when closed.
 */
package profile

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity2.ActivityStreamFragment
import app.base.BaseFragment
import app.binding2.TabPagerBinding
import app.core.SabaViewModelProviders
import app.groups.ui2.GroupsFragment
import app.tracking.ScreenContract
import app.ui.ProfileDetailsFragment
import com.garrinix.R
import com.garrinix.analytics.AnalyticsUtil
import com.garrinix.screens.profile.data.ProfileActions
import com.garrinix.screens.profile.skill.ProfileSkillViewModel
import com.garrinix.screens.profile.skill.SkillViewModelStack
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model2.FeatureFlags
import app.profile.edit.EditBasicInfoFragment
import profile.picture.ProfilePhotoFragment
import profile.skill.ui.ProfileSkillTabFragment
import profile.ui2.ProfileListFragment

class ProfileFragment : BaseFragment(), ScreenContract {

    companion object Factory {

        /**
         * Stores personId under the PERSON_ID key that readPersonId reads back; arguments survive
         * fragment recreation, unlike constructor parameters.
         */
        @JvmStatic
        fun create(personId: String): ProfileFragment {
            val fragment = ProfileFragment()
            val arguments = Bundle()
            arguments.putString("PERSON_ID", personId)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Must be assigned before skillsManager or skillsViewModel is first read, because both lazy
     * builders pass it on and reading it earlier throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: TabPagerBinding

    private lateinit var scanQRMenu: MenuItem
    private val permissions by lazy { createPermissions() }

    /**
     * Each lazy value is computed on first read and then held, so a preference changed later is
     * not seen by this instance.
     */
    private val skillSectionEnabled by lazy { readSkillSectionFlag() }
    private val personId by lazy { readPersonId() }

    private val skillsManager by lazy { createSkillsManager() }
    private val skillsViewModel by lazy { createSkillsViewModel() }

    private fun createPermissions(): FeatureFlags =
        AppshellConfiguration.getInstance().funcBean

    /**
     * Tab order is Profile, then Skills if showSkills, Activity if enabled, the profile list, and
     * Groups if available. With skills off, activity on and groups off there are three pages:
     * profile, activity, profile list. The activity, list and groups pages fall back to the stored
     * userId when no PERSON_ID was given, and for activity and groups the !! throws if both are
     * null.
     */
    private fun buildTabs(showSkills: Boolean): List<FragmentItems> = mutableListOf<FragmentItems>().apply {
        add(FragmentItems(title = getString(R.string.profile),
            fragment = ProfileDetailsFragment.newInstance(personId)))

        if (showSkills) {
            add(FragmentItems(title = getString(R.string.skills),
                fragment = ProfileSkillTabFragment.createInstance()))
        }
        if (permissions.isActivityStreamEnabled) {
            add(FragmentItems(title = getString(R.string.activity),
                fragment = ActivityStreamFragment.newInstance(userId =
                    (personId ?: SecurePrefs.getInstance().getString("userId"))!!)))
        }
        add(FragmentItems(title = getString(R.string.profile_container),
            fragment = ProfileListFragment.newInstance(
                personId ?: SecurePrefs.getInstance().getString("userId"),
                true)))
        if (permissions.isGroupsAvailable) {
            add(FragmentItems(title = getString(R.string.groups),
                fragment = GroupsFragment.newInstance(personId =
                    (personId ?: SecurePrefs.getInstance().getString("userId"))!!)))
        }
    }

    /**
     * Registered only for the own profile in onViewCreated; each ProfileActions emission re-reads
     * the QR flag.
     */
    private val actionsObserver = Observer<ProfileActions> {
        updateScanMenu()
    }

    private fun readSkillSectionFlag(): Boolean =
        SecurePrefs.getInstance().getBoolean("isProfileSkillSectionEnabled")

    private fun readPersonId(): String? = arguments?.getString("PERSON_ID")


    /**
     * True when the stored user id equals the PERSON_ID argument, which includes the case where
     * both are null.
     */
    private fun isOwnProfile() =
        (SecurePrefs.getInstance().getString("userId") == personId)

    /**
     * Fetched through SkillViewModelStack under the person id; observeSkillsData and onViewCreated
     * both work on this one instance.
     */
    private fun createSkillsManager(): ProfileSkillViewModel =
        SkillViewModelStack.getViewModel(key = personId ?: "",
            profileFragment = this,
            modelClass = ProfileSkillViewModel::class.java,
            viewModelFactory = viewModelFactory)

    /**
     * Scoped to this fragment; it is bound to the layout and carries the userId, enabled and
     * actions values set in onViewCreated.
     */
    private fun createSkillsViewModel(): ProfileEditViewModel =
        SabaViewModelProviders.getViewModel(owner = this,
            factory = viewModelFactory,
            modelClass = ProfileEditViewModel::class.java)

    /**
     * The item exists only after onCreateOptionsMenu has inflated it for the own profile, so
     * actions arriving before that, or on another person's profile, change nothing.
     */
    private fun updateScanMenu() {
        if (hasScanMenu())
            scanQRMenu.isVisible = SecurePrefs.getInstance().getBoolean("CAN_SHOW_QR_CODE")
    }

    private fun hasScanMenu(): Boolean = this::scanQRMenu.isInitialized

    private fun observeSkillsData() {
        // The collectors run on IO and switch to Main for every view change.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Reads the property on the main thread so the lazy skillsManager is created there
            // before the IO collectors use it.
            withContext(Dispatchers.Main) {
                skillsManager.profileLoadingState
            }
            launch {
                skillsManager.profileLoadingState.collect {
                    withContext(Dispatchers.Main) {
                        // The pair's second value shows or hides the tab strip, and its first
                        // value chooses between showing and hiding the progress dialog.
                        binding.tabLayout.visibility = when(it.second) {
                            true -> View.VISIBLE
                            else -> View.GONE
                        }
                        when (it.first) {
                            true -> showDefaultProgress()
                            else -> hideProgressDialogOnUi()
                        }
                    }
                }
            }
            launch {
                skillsManager.isSaving.collect {
                    // Tabs are built only when no adapter is set yet and isSaving holds a value.
                    // The skills tab appears if that value is true or the profile is the user's
                    // own, so false on another person's profile with both flags off gives two
                    // pages: profile and profile list.
                    if (binding.viewPager.adapter == null && it != null) {
                        val fragments = buildTabs(showSkills = it || isOwnProfile())
                        // After the adapter is set, cancel() ends this collector coroutine, so
                        // later isSaving values never rebuild the tabs.
                        withContext(Dispatchers.Main) {
                            binding.viewPager.adapter = TabsAdapter(fragmentManager = childFragmentManager,
                                fragments = fragments)
                            binding.tabLayout.setupWithViewPager(binding.viewPager)
                        }.also { cancel() }
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_scan_qr_code -> {
                // Without a network only a message is shown. The photo screen replaces this
                // profile in the outer manager with a back stack entry and gets this fragment as
                // its target. With no stored userId nothing opens, yet the item still counts as
                // handled.
                if (AppshellConfiguration.getInstance().isNetworkConnected(activity)) {
                    val fm = fragmentManager
                    SecurePrefs.getInstance().getString("userId")?.let {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(fm!!, ProfilePhotoFragment.newInstance(id = it).apply {
                            @Suppress("DEPRECATION")
                            setTargetFragment(this@ProfileFragment, 0)
                        })
                    }
                } else {
                    showMessage(getString(R.string.ok_no_network))
                }
                true
            }
            R.id.menu_profile_edit -> {
                // The basic info form opens over the tabs, a child of this screen that shares its view model.
                FragmentUtils.replaceFragmentWithDefaultBackStack(childFragmentManager, EditBasicInfoFragment.newInstance())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSnackbarMessage(getString(R.string.prompt_wait), true)
        if (skillSectionEnabled) {
            observeSkillsData()
            // The query is set only while empty, so a view model that already has one does not
            // start loading again.
            if (skillsManager.skillQuery.value == null) {
                skillsManager.showProfileLoading(true, false)
                skillsManager.skillQuery.value = personId
            }
        }
        // After a destroyed view, onCreateView returned the kept binding, which already has its
        // adapter, data and observers, so the rest of the setup is skipped.
        if (viewDestroyed) return
        // Back closes the section and edit screens opened over the tabs first.
        parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(this).commit()
        binding.setData(skillsViewModel)
        // With the skill section on, observeSkillsData builds the tabs instead.
        if (!skillSectionEnabled) {
            val fragments = buildTabs(showSkills = false)
            binding.viewPager.adapter = TabsAdapter(fragmentManager = childFragmentManager,
                fragments = fragments)
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        with(binding.tabLayout) {
            setSelectedTabIndicatorColor(ThemeUtil.primaryColor)
            setTabTextColors(Color.GRAY, ThemeUtil.primaryColor)
        }
        with(skillsViewModel) {
            userId.value = personId
            // Only the own profile enables editing and listens for actions that affect the scan
            // item.
            if (SecurePrefs.getInstance().getString("userId") == personId) {
                actions.observe(this@ProfileFragment, actionsObserver)
                enabled.value = true
            } else {
                enabled.value = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtil.logModule("syslv000000000003787")
        // Reset so onCreateView inflates a fresh binding for this instance.
        viewDestroyed = false
        setHasOptionsMenu(true)
        // A section or edit screen open over the tabs hides the pages under it.
        childFragmentManager.addOnBackStackChangedListener {
            binding.viewPager.visibility = if (childFragmentManager.backStackEntryCount > 0) View.INVISIBLE else View.VISIBLE
        }
        // The menu is visible only for the own profile, which matches the check in
        // onCreateOptionsMenu.
        if (isOwnProfile()) {
            setMenuVisibility(true)
        } else {
            setMenuVisibility(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (SecurePrefs.getInstance().getString("userId") == personId) {
            inflater.inflate(R.menu.menu_profile, menu)
            scanQRMenu = menu.findItem(R.id.action_scan_qr_code)
            scanQRMenu.isVisible = SecurePrefs.getInstance().getBoolean("CAN_SHOW_QR_CODE")
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Once onDestroyView has set viewDestroyed, the binding from the first inflation is kept
        // and its root is returned again.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDestroyed = true
    }

    /** Back with no screen over the tabs closes the profile: it stops being the primary navigation before the pop. */
    override fun shouldHandleBack(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0 && parentFragmentManager.primaryNavigationFragment === this) {
            parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commitNow()
        }
        return true
    }

    override fun onDestroy() {
        // Closed: the activity's back and its section changes no longer go through this screen's stack.
        if (parentFragmentManager.primaryNavigationFragment === this) {
            // commitAllowingStateLoss is used because onDestroy can run after the parent has saved
            // its state, where a plain commit throws.
            parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(null).commitAllowingStateLoss()
        }
        super.onDestroy()
    }

    /** Adapter for the viewpager using FragmentPagerAdapter **/
    private class TabsAdapter(fragmentManager: FragmentManager,
                              private val fragments: List<FragmentItems>) : FragmentPagerAdapter(fragmentManager) {

        /**
         * getItem hands out the instance built in buildTabs; FragmentPagerAdapter asks for it only
         * when the child manager has no fragment stored for that position.
         */
        override fun getCount() = fragments.size

        override fun getPageTitle(position: Int) = fragments[position].title

        override fun getItem(position: Int) = fragments[position].fragment
    }

    /**
     * Class to hold fragments' data
     **/
    private data class FragmentItems(val title: String, val fragment: Fragment)
}
