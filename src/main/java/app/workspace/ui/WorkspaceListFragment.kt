/*
 * Lists a workspace's child workspaces in a grid whose span count follows screen orientation. It
 * reads the children once from the detail view model scoped to its parent fragment, so the parent
 * must have loaded the detail before this fragment's activity is created. A click opens the tabbed
 * workspace screen when the network is up, and shows a snackbar otherwise. onCreateView must
 * inflate the binding before onActivityCreated sets up the adapter and layout, and
 * updateGridLayout depends on both.
 */
package app.workspace.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.binding2.RecyclerBinding2
import app.core.AppExecutors
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import app.recycler.FragmentHolderProvider
import app.tracking.ScreenContract
import com.garrinix.screens.workspace.data.WorkspaceBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import javax.inject.Inject

class WorkspaceListFragment : SensorOrientationFragment(false), ScreenContract {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    private val dataBindingComponent = FragmentHolderProvider(this)
    private lateinit var binding: RecyclerBinding2
    private lateinit var gridLayout: GridLayoutManager

    private lateinit var workspaceListAdapter: WorkspaceListAdapter
    private val logTag = WorkspaceListFragment::class.java.simpleName

    private fun createViewModel(): WorkspaceDetailViewModel {
        return SabaViewModelProviders.getViewModel(requireParentFragment(), viewModelFactory, WorkspaceDetailViewModel::class.java)
    }

    /**
     * Lazy, so the parent fragment is looked up only on first use, after attachment.
     */
    private val viewModel: WorkspaceDetailViewModel by lazy { createViewModel() }

    private fun setupRecyclerView() {
        gridLayout = GridLayoutManager(activity, 1)
        binding.recyclerView.layoutManager = gridLayout

        workspaceListAdapter = WorkspaceListAdapter(dataBindingComponent, appExecutors) {
            onWorkspaceClicked(it)
        }

        binding.recyclerView.adapter = workspaceListAdapter
    }

    private fun onWorkspaceClicked(bean: WorkspaceBean?) {
        // Navigation needs both a connected network and a bean; otherwise the else branch runs.
        if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext && bean != null) {
            val placeholderFragment: WorkspaceTabsFragment = WorkspaceTabsFragment.FACTORY
                .newInstance(bean.id, true)
            val activity = activity
            if (activity != null) {
                val fm = activity.supportFragmentManager
                if (fm != null) {
                    FragmentUtils.replaceFragmentWithDefaultBackStack(fm, placeholderFragment)
                }
            }
        }
        else {
            SnackbarHelper.show(binding.root, getString(R.string.info_network_down), -1, false)
        }
    }

    private fun updateGridLayout(portrait: Boolean) {
        // Portrait uses one column and landscape two; the same card gutter dimension spaces both.
        val spans = if (portrait) 1 else 2
        gridLayout.spanCount = spans

        // Item decoration must change to match the grid spacing
        if (binding.recyclerView.itemDecorationCount > 0) {
            // Only index 0 is swapped, and the new decoration is inserted back at 0. Repeated
            // rotations therefore keep a single spacing decoration instead of stacking them. On
            // the first call the count is 0 and nothing is removed.
            binding.recyclerView.removeItemDecorationAt(0)
        }
        if (spans == 2) {
            binding.recyclerView.addItemDecoration(UniformSpacingItemDecoration(resources.getDimension(app.core.base.R.dimen.card_gutter).toInt()), 0)
        }
        else {
            binding.recyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimension(app.core.base.R.dimen.card_gutter).toInt(), isOrientationVertical = true), 0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: updateGridLayout sets spanCount on gridLayout, which setupRecyclerView
        // initializes.
        setupRecyclerView()
        updateGridLayout(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)

        // Read once with no observer. If the detail has not loaded, this is null and the list
        // stays empty.
        val children: List<WorkspaceBean>? = viewModel.workspaceDetail.value?.value?.childWorkspaces
        workspaceListAdapter.submitList(children)
    }

    /*
     * Receives notifications from the system when a change in device configuration occurs,
     * such as when the screen is rotated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reached only when the activity handles the change itself instead of being recreated. The
        // grid is then rebuilt for the new orientation without resubmitting the list.
        super.onConfigurationChanged(newConfig)
        LogUtil.logLong(logTag, "onConfigurationChanged")
        updateGridLayout(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_workspaces, container,
            false, dataBindingComponent)
        binding.lifecycleOwner = this

        return binding.root
    }

    companion object
}
