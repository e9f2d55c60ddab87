/*
 * Hosts an instructor class list and, in two-pane layouts, a class detail pane as child fragments,
 * both driven by a shared InstructorClassListViewModel. The arguments set by newInstance decide
 * the pane mode and whether the bottom navigation is hidden while the screen is shown.
 * onActivityCreated starts observing the view model, which loads the list into the classlist
 * container and swaps the detail pane whenever the selected class changes. shouldHandleBack
 * records state that later controls home-up handling, and results for some request codes are
 * passed on to the tagged detail fragment.
 */
package app.di.factories

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.BusinessRuleRequest3
import app.base.BaseFragment
import app.binding2.GuidedFrameBinding
import app.core.SabaViewModelProviders
import app.injection3.InstructorClassDetailFragment2
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil

class InstructorClassDetailHostFragment : BaseFragment(), ScreenContract {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: GuidedFrameBinding

    private var backPressed = false

    /**
     * Set once back handling has been requested; gates the home-up navigation.
     **/
    private var canHandleBack = false

    private val tag = InstructorClassDetailHostFragment::class.java.simpleName

    /**
     * Arguments must be set, as newInstance does, because a null Bundle makes the cast throw. The
     * value is read once and then cached.
     */
    private val twoPane: Boolean by lazy { arguments?.getBoolean(TWO_PANE) as Boolean }

    private val homeUpEnabled: Boolean by lazy { arguments?.getBoolean(IS_HOME_UP) as Boolean }

    /**
     * viewModelFactory is lateinit and must be assigned before this is first read, which happens
     * in observeViewModel.
     */
    private val viewModel: InstructorClassListViewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this, viewModelFactory,
            InstructorClassListViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LogUtil.logLong(tag + " lifecycle------------", "onCreateView")
        // When viewDestroyed is set, inflation is skipped and the root of the binding from an
        // earlier call is returned, so a binding must already exist.
        if (!viewDestroyed) {
            binding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_instructor_host,
                    container,
                    false,
                    FragmentHolderProvider(this)
                )
            binding.header.toolbarTitle.text = this.getString(R.string.classes_label)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    private fun showClassList() {
        val mStrategy = InstructorClassListFragment.newInstance(twoPane)
        FragmentUtils.replaceFragment(
            R.id.classlist,
            childFragmentManager, mStrategy
        )
    }

    private fun showClassDetail(bean: InstructorClassBean?) {
        // A null selection removes the tagged detail fragment, which leaves the detail pane empty.
        if (bean == null) {
            FragmentUtils.removeFragmentsByTag(
                childFragmentManager,
                "InstructorClassDetailFragment"
            )
        } else if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            var mStrategy = InstructorClassDetailFragment2.newInstance(twoPane, bean.classId)
            // The fixed tag is what lets the removal branch and onActivityResult find this
            // fragment later.
            FragmentUtils.replaceFragmentWithTag(
                R.id.classDetail,
                "InstructorClassDetailFragment", childFragmentManager, mStrategy
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Acts only after shouldHandleBack has set canHandleBack, and only if that call took
            // the branch that did not set backPressed. Every menu item is reported as handled.
            if (!backPressed && canHandleBack) {
                FragmentUtils.executePendingTransactions(activity!!.supportFragmentManager)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity is SPCActivity && homeUpEnabled) {
            currentActivity.hideBottomNav()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LogUtil.logLong(tag + " lifecycle------------", "onActivityCreated")
        showSnackbarMessage(resources.getString(R.string.call_rule_rest_pattern), homeUpEnabled)
        // Reset here so that home-up does nothing until shouldHandleBack runs again.
        canHandleBack = false
        if (!viewDestroyed) {
            observeViewModel()
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            // The !! throws if loading emits null. The view is shown only when loading is true and
            // the layout is two-pane.
            binding.setVisible(it!! && twoPane)
        }
        viewModel.selectedClass.observe(this) {
            // In single-pane mode, selection changes are ignored here.
            if (twoPane) {
                showClassDetail(it)
            }
        }

        BusinessRuleRequest3(40205)
        // The list fragment is added only after both observers are registered.
        showClassList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 marks progress as true. Codes 11 and 99 are passed to the detail fragment if it
        // exists, and all other codes are ignored.
        if (requestCode == 1) {
            viewModel.progress.value = true
        } else if (requestCode == 11 || requestCode == 99) {
            val fragment =
                childFragmentManager.findFragmentByTag("InstructorClassDetailFragment")
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun shouldHandleBack(): Boolean {
        canHandleBack = true
        val fragment =
            FragmentUtils.findFragment(childFragmentManager, R.id.classlist)
        // For example, if the list fragment is showing and resetFlag is true, only the flag is
        // cleared. Any other state sets backPressed and flushes the activity's pending
        // transactions. The method always returns false.
        if (fragment !is InstructorClassListFragment || viewModel.resetFlag.value != true) {
            backPressed = true
            FragmentUtils.executePendingTransactions(activity!!.supportFragmentManager)
        } else {
            viewModel.resetFlag.value = false
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        val currentActivity = activity
        // Mirrors onResume, restoring the bottom navigation only under the same two conditions.
        if (currentActivity is SPCActivity && homeUpEnabled) {
            currentActivity.showBottomNavigation()
        }
    }

    companion object {
        private const val TWO_PANE = "TWO_PANE"
        private const val IS_HOME_UP = "IS_HOME_UP"

        @JvmStatic
        fun newInstance(mTwoPane: Boolean, isHomeUpEnabled: Boolean): InstructorClassDetailHostFragment {
            val result = InstructorClassDetailHostFragment()
            val args = Bundle()
            args.putBoolean(TWO_PANE, mTwoPane)
            args.putBoolean(IS_HOME_UP, isHomeUpEnabled)
            result.arguments = args
            return result
        }
    }
}
