/*
 * Hosts the skills list and, in two-pane mode, a skill detail pane beside it. The settings passed
 * to createWithArgs are read lazily from the arguments. onCreateView inflates the binding.
 * onViewCreated then sets up the view model observers, which also place the list fragment, the
 * options menu and a listener that refreshes the list on request. The shared SkillsFilterViewModel
 * drives the detail pane through its selected skill. shouldHandleBack sets flags that the home
 * menu item checks later.
 */
package app.skills

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.garrinix.spc.SPCActivity
import app.binding2.SwitchPanelBinding2
import app.core.Event
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.recycler.FragmentHolderProvider
import app.skills.filter.SkillsFilterViewModel
import app.tracking.ScreenContract
import addskills.SkillsSearchFragment
import com.garrinix.screens.checkins.checkindetail.skillDetail.fragments.SkillDetailFragment
import com.garrinix.screens.skills.data.SkillBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs

class SkillsHostFragment : BaseFragment(), ScreenContract {

    companion object {
        @JvmStatic
        fun newInstance(
            twoPane: Boolean,
            userId: String,
            isHomeUP: Boolean
        ) = createWithArgs(twoPane, userId, isHomeUP)

        /**
         * typeFilter defaults to an empty string. It is stored under "filter_data" and later
         * passed to the list fragment; each key here must match the one its lazy property reads.
         */
        fun createWithArgs(
            mTwoPane: Boolean, userId: String, isHomeUpEnabled: Boolean, typeFilter: String = ""
        ) = SkillsHostFragment().apply {
            arguments = Bundle().apply {
                putBoolean("TWO_PANE", mTwoPane)
                putString("USER_ID", userId)
                putBoolean("IS_HOME_UP", isHomeUpEnabled)
                putString("filter_data", typeFilter)
            }
        }
    }

    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: SwitchPanelBinding2
    private val TAG = SkillsHostFragment::class.java.simpleName

    /**
     * A missing key reads as false, but the cast fails if the fragment has no arguments at all;
     * userId likewise needs "USER_ID" to be present.
     */
    private val isHomeUP by lazy {
        arguments?.getBoolean("IS_HOME_UP") as Boolean
    }
    private val twoPane by lazy { arguments?.getBoolean("TWO_PANE") as Boolean }
    private val userId by lazy { arguments?.getString("USER_ID") as String }
    /**
     * Falls back to an empty string when either the arguments or the key are absent.
     */
    private val filterData: String by lazy { arguments?.getString("filter_data", "") ?: "" }

    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, SkillsFilterViewModel::class.java)
    }

    /**
     * True only when the preference allows adding skills and no owner id is configured. Being
     * lazy, it is computed once per fragment instance.
     */
    private val canAddSkill by lazy {
        SecurePrefs.getInstance()
            .getBoolean("canUserAddSkillToOwnProfile") &&
                !AppshellConfiguration.getInstance()
                    .hasOwnerId()
    }

    /**
     * Only ever set to true, in shouldHandleBack's non-loading branch, so it stays set for this
     * instance.
     */
    private var backPressed = false

    /**
     * Reset on each onViewCreated and set by every shouldHandleBack call; the home menu item reads
     * it.
     */
    private var backPressHandled = false
    /**
     * Assigned by setupSkillList; the refresh listener checks isInitialized before using it.
     */
    private lateinit var skillListFragment: SkillListFragment

    /**
     * Replaces whatever sits in frameProfileContainer, so each call installs a fresh list
     * fragment.
     */
    private fun setupSkillList() {
        val fragment = SkillListFragment.newInstance(twoPane, userId, filterData)
        skillListFragment = fragment
        FragmentUtils.replaceFragment(R.id.frameProfileContainer, childFragmentManager, fragment)
    }

    private fun showSkillDetail(skillItem: SkillBean?) {
        // A null selection removes the detail fragment by its tag and makes both frames reachable
        // by accessibility services again.
        if (skillItem == null) {
            FragmentUtils.removeFragmentsByTag(
                childFragmentManager,
                "SkillDetailFragment"
            )
            binding.firstFrame.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            binding.secondFrame.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            binding.firstFrame.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.secondFrame.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            // When offline, both frames stay hidden from accessibility and no detail fragment is
            // added.
            if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
                val fragment =
                    SkillDetailFragment.create(userId, skillItem.skillId, true, false)
                FragmentUtils.replaceFragmentWithTag(
                    R.id.frameDetailContainer,
                    "SkillDetailFragment",
                    childFragmentManager,
                    fragment
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.emptyVisibleLiveData.observe(this) {
            // The binding is enabled only when the empty flag is true and the screen is two-pane;
            // for example, empty = true with twoPane = false gives false.
            binding.setEnabled(it && twoPane)
        }

        viewModel.selectedSkill.observe(this) {
            // In single-pane mode a selection is ignored here.
            if (twoPane) {
                showSkillDetail(it)
            }
        }
        // The list is added only after both observers are registered.
        setupSkillList()
    }

    private fun showAddSkillDialog() {
        // The search screen opens only while online; offline a snackbar says so and the action
        // does nothing.
        if (SnackbarHelper.isNetworkAvailable(binding.root)) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                requireActivity().supportFragmentManager,
                SkillsSearchFragment.newInstance()
            )
        }
    }

    private fun registerRefreshListener() {
        // Listens on the activity's fragment manager. The listener is bound to the view lifecycle,
        // and the list reloads only when "shouldRefreshList" is true and the list has been
        // created.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "SKILL_LIST_REFRESH",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("shouldRefreshList")) {
                if (::skillListFragment.isInitialized) {
                    skillListFragment.reloadSkills()
                }
            }
        }
    }

    private fun setupMenu() {
        // Tied to viewLifecycleOwner with RESUMED, so the menu is present only while the fragment
        // is resumed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_skill, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Home consumes the click and flushes the activity's pending transactions only
                // after shouldHandleBack has run without setting backPressed; otherwise it falls
                // through and returns false.
                if (menuItem.itemId == android.R.id.home) {
                    if (!backPressed) {
                        if (backPressHandled) {
                            FragmentUtils.executePendingTransactions(activity?.supportFragmentManager!!)
                            return true
                        }
                    }
                }

                return when (menuItem.itemId) {
                    R.id.menuAddSkill -> run {
                        showAddSkillDialog()
                        true
                    }
                    else -> false
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                // The add-skill item is both shown and enabled exactly when canAddSkill holds.
                val menuItem = menu.findItem(R.id.menuAddSkill).apply {
                    title = getString(R.string.ADD_SKILL_)
                    isEnabled = canAddSkill
                    isVisible = canAddSkill
                }
                super.onPrepareMenu(menu)
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the back icon that onStart sets when isHomeUP is true.
        if (isHomeUP) {
            (activity as? SPCActivity)?.clearNavIcon()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.logLong(TAG + " lifecycle------------", "onViewCreated")
        showSnackbarMessage(resources.getString(R.string.LBL_02539_ERROR_MESSAGE), isHomeUP)
        backPressHandled = false
        // Observers and the list are set up only when viewDestroyed is false.
        if (!viewDestroyed) {
            observeViewModel()
        }
        setupMenu()
        registerRefreshListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result must carry data with a "SKILL_ID_FORMAT" extra, or the !! throws. The update
        // value defaults to 0 and the pending flag to false, and all three are published as one
        // Event.
        if (requestCode == 5) {
            with(data) {
                viewModel.eventMessage.value = Event(
                    Triple(
                        this?.getStringExtra("SKILL_ID_FORMAT")!!,
                        this.getIntExtra("SKILL_UPDATE_FORMAT", 0),
                        this.getBooleanExtra("IS_PENDING_APPROVAL", false)
                    )
                )
            }
        }
    }

    /**
     * While the list exists and loadingLiveData reads true, a back press only switches loading
     * off. Otherwise it marks backPressed and flushes pending transactions. It always returns
     * false.
     */
    override fun shouldHandleBack(): Boolean {
        backPressHandled = true
        val skillListFragment = FragmentUtils.findFragment(childFragmentManager, R.id.frameProfileContainer) as? SkillListFragment
        if (skillListFragment != null && viewModel.loadingLiveData.value == true) {
            viewModel.loading.value = false
        } else {
            backPressed = true
            FragmentUtils.executePendingTransactions(activity?.supportFragmentManager!!)
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.logLong(TAG + " lifecycle------------", "onCreateView")
        // When viewDestroyed is true, no new binding is inflated and the root of the earlier
        // binding is returned.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_skill_host,
                container,
                false,
                FragmentHolderProvider(this)
            )
            // Lets LiveData used in the layout's binding expressions update the views.
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDestroyView, which clears the icon again.
        if (isHomeUP) {
            (activity as? SPCActivity)?.setBackIcon()
        }
    }
}
