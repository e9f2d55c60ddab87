/*
 * Shows one workspace's pages in a paged grid with a sort spinner and pull-to-refresh, and opens a
 * page's detail fragment on tap. onCreateView inflates the binding, then onViewCreated runs
 * loadData. loadData builds the grid and adapter, wires refresh, starts two collectors tied to the
 * lifecycle, and sets up the spinner last. Spinner choices become a PageListFilter in the view
 * model's selectedParams, and the view model's pageList flow is fed to the adapter. The adapter's
 * load states then decide whether the list, toolbar or empty layout is shown, and the column count
 * follows the orientation.
 */
package app.workspace.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.base.SensorOrientationFragment
import app.recycler.FragmentHolderProvider
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.SpacingItemDecoration
import app.core.UniformSpacingItemDecoration
import app.paging.NetworkState
import app.welderen.PageDetailFragment
import app.tracking.ScreenContract
import app.binding2.SwipeRefreshListBinding2
import com.google.android.material.snackbar.Snackbar
import com.garrinix.R
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.AppContext
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WorkspacePageListFragment : SensorOrientationFragment(false), ScreenContract {

    private val tag = WorkspacePageListFragment::class.java.simpleName
    /**
     * The same component goes to the layout inflation and to the adapter, so the fragment layout
     * and the item bindings share it.
     */
    private val bindingComponent: DataBindingComponent = FragmentHolderProvider(this)

    companion object Factory {
        // Stores the id under "WORKSPACE_ID", the key workspaceId reads back; a fragment created
        // without this argument makes the cast in workspaceId throw on first use.
        fun newInstance(id: String): WorkspacePageListFragment {
            val fragment = WorkspacePageListFragment()
            val bundle = Bundle()
            bundle.putString(
                "WORKSPACE_ID", id
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only on first use, which must come after injection has set
     * viewModelFactory.
     */
    private val viewModel by lazy {
        SabaViewModelProviders.getViewModel(
            this, viewModelFactory, WorkspaceDetailViewModel::class.java
        )
    }

    private val workspaceId by lazy {
        arguments?.getString("WORKSPACE_ID") as String
    }

    private lateinit var binding: SwipeRefreshListBinding2
    private lateinit var mPageListAdapter: WorkspacePagesAdapter
    private lateinit var adapter: ArrayAdapter<String>
    private lateinit var gridLayout: GridLayoutManager


    private fun setupRecyclerView() {
        // gridLayout must be assigned here, before updateSpanCount, which writes to it. The
        // starting span of 1 is replaced at once by the orientation-based count.
        gridLayout = GridLayoutManager(activity, 1)
        binding.recyclerView.layoutManager = gridLayout
        updateSpanCount(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
        // The retry and click lambdas refer to mPageListAdapter, but they run only after this
        // assignment finishes, so the lateinit is set by then.
        mPageListAdapter = WorkspacePagesAdapter(
            { mPageListAdapter.retry() }, bindingComponent
        ) { data ->
            if (AppshellConfiguration.getInstance()
                    .funcBean.isPageEnabled && data != null
            ) {
                val pageDetailFragment =
                    PageDetailFragment.newInstance(data.id)
                // Sets the parent fragment, not this one, as the detail fragment's target, with
                // request code 0.
                pageDetailFragment.setTargetFragment(
                    requireParentFragment(), 0
                )
                activity?.supportFragmentManager?.let { FragmentUtils.addFragment(it, pageDetailFragment) }
            } else {
                SnackbarHelper.showSnackbar(
                    binding.root, getString(R.string.disabledFeatureMsg), Snackbar.LENGTH_SHORT, false
                )
            }
        }
        binding.recyclerView.adapter = mPageListAdapter
    }


    /*
     * Sets up the spinner which contains the 'what's new', 'popular' filter data and adds the
     * onItemSelected listener.
     */
    private fun setupSpinner() {
        context?.let {
            adapter = ArrayAdapter(it, R.layout.spinner_item, AppContext.getContext().resources.getStringArray(R.array.page_data_views))
            binding.sortSpinner.setAdapter(adapter)
            binding.sortSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Reads the spinner's current selection rather than the position argument:
                    // index 0 maps to "whatsnew", and any other index maps to "popular".
                    val filter = if (binding.sortSpinner.selectedItemPosition == 0) "whatsnew" else "popular"
                    viewModel.selectedParams.value = PageListFilter(workspaceId, filter)
                }
            }
        }
    }

    /*
  * Sets up the SwipeRefreshLayout to refresh the page list, and sets up the listener
  * with any scrolling children to identify when the RecyclerView is scrolled to the top.
  */
    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setSwipeableChildren(
            R.id.tabLayoutWrapper,
            R.id.emptyLayoutTitle,
            R.id.emptyLayoutSubHeader
        )
        // Clears the page list filter params before re-emitting the current filter
        binding.swipeRefresh.setOnRefreshListener {
            // Hides the refresh spinner at once; the adapter's load states then drive what is
            // shown while the list reloads.
            binding.swipeRefresh.isRefreshing = false
            // The current filter is saved before the blank filter is written so the same value can
            // be set again; if it was null, null is written back.
            val updateFilter = viewModel.selectedParams.value
            viewModel.selectedParams.value = PageListFilter("", "")
            viewModel.selectedParams.value = updateFilter
        }
    }

    /*
    * Collects on a scope based on the lifecycle of the fragment, and observes load states,
    * and page results
    */
    private fun loadData() {
        setupRecyclerView()
        setupSwipeRefresh()
        // Local holder for the last computed state, handed to the adapter after each load-state
        // emission.
        val networkState = MutableLiveData<NetworkState>()

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs against the fragment's own lifecycle: both collectors start each time it
            // reaches STARTED and are cancelled when it drops below.
            this@WorkspacePageListFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Updates the recycler view state on network state changes
                    mPageListAdapter.loadStateFlow.collectLatest { loadState ->
                        // Loading state
                        if (loadState.source.refresh is LoadState.Loading || loadState.source.append is LoadState.Loading) {
                            networkState.value = NetworkState.running
                        } else if (loadState.source.refresh is LoadState.Error || loadState.source.append is LoadState.Error) {
                            val error = when {
                                // A refresh error wins over an append error; a null message
                                // becomes the text "null" through toString.
                                loadState.source.refresh is LoadState.Error -> (loadState.source.refresh as LoadState.Error).error.message.toString()
                                loadState.source.append is LoadState.Error -> (loadState.source.append as LoadState.Error).error.message.toString()
                                else -> ""
                            }
                            networkState.value = NetworkState.failed(error)
                        } else if (mPageListAdapter.snapshot().items.isEmpty()) {
                            networkState.value = NetworkState.empty

                            // show particular empty view based on fragment view type
                            if (viewModel.isWhatsNew) {
                                binding.toolbarLayout.root.visibility = View.GONE
                                binding.recyclerView.visibility = View.GONE
                                binding.emptyLayout.root.visibility = View.VISIBLE
                            } else {
                                binding.toolbarLayout.root.visibility = View.VISIBLE
                                binding.recyclerView.visibility = View.GONE
                                binding.emptyLayout.root.visibility = View.GONE
                            }
                        } else {
                            networkState.value = NetworkState.loaded
                            binding.toolbarLayout.root.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            binding.emptyLayout.root.visibility = View.GONE
                        }
                        // 0 is only a placeholder. It is used just when the request flag is false,
                        // and then it is the last visible position.
                        val lastReadItem =
                            if (viewModel.isPageRequestPending) 0 else gridLayout.findLastVisibleItemPosition()
                        mPageListAdapter.setNetworkState(networkState.value)
                        // Scrolls to the last visible position once the list holds more than three
                        // items, then sets the flag. Later emissions skip the scroll until the
                        // flag is cleared again.
                        if (!viewModel.isPageRequestPending && mPageListAdapter.itemCount > 3) {
                            viewModel.isPageRequestPending = true
                            binding.recyclerView.scrollToPosition(lastReadItem)
                        }
                    }
                }
                launch {
                    // collectLatest cancels the previous submitData when a new PagingData arrives,
                    // since submitData suspends while its data stays active.
                    viewModel.pageList.collectLatest {
                        mPageListAdapter.submitData(it)
                    }
                }
            }
        }
        // The spinner is wired after the collectors start, so its first filter write finds the
        // collectors already launched.
        setupSpinner()
    }

    /*
    * Calculate the span count of recycler view based on if the device is in tablet or phone
    * configuration and the device orientation
    */
    private fun updateSpanCount(mPortrait: Boolean) {
        // true gives one column, false two. Setup and configuration changes both pass whether
        // the orientation is portrait.
        val spanCount = if (mPortrait) {//portrait
            // For example, landscape gives 2 columns, so a footer spans both while every other
            // item takes one.
            1
        } else {//landscape
            2
        }
        gridLayout.spanCount = spanCount
        // The lookup calls mPageListAdapter only at layout time, so it needs the adapter to exist
        // by the time the grid is laid out, not when this runs.
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (mPageListAdapter.getItemViewType(position)) {
                    // Footers span the whole row; loading rows and ordinary items take a single
                    // column.
                    R.layout.item_forum_empty_footer ->//footer
                        spanCount
                    R.layout.item_forum_loading ->//loading
                        1
                    else -> 1
                }
            }
        }
        // Removes the decoration at index 0 before inserting the new one at index 0. Setup,
        // onActivityCreated and configuration changes all call this, and repeated calls would
        // otherwise stack spacing.
        if (binding.recyclerView.itemDecorationCount > 0) binding.recyclerView.removeItemDecorationAt(0)
        if (spanCount == 2) {
            // Two columns use uniform spacing on all sides; one column uses vertical spacing, both
            // with the same card padding.
            binding.recyclerView.addItemDecoration(
                UniformSpacingItemDecoration(
                    resources.getDimension(R.dimen.srgline_card_horizontal_padding).toInt()
                ), 0
            )
        } else {
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(R.dimen.srgline_card_horizontal_padding).toInt(), isOrientationVertical = true
                ), 0
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Recomputes the column count from the current configuration once the activity is created,
        // after the grid was built in onViewCreated.
        updateSpanCount(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the orientation from the new configuration, not the resources one read at setup.
        updateSpanCount(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates only when the inherited viewDestroyed flag is false; otherwise the root of the
        // binding already held is returned.
        if (!viewDestroyed) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_tabbed, container, false, bindingComponent)
            // Lets LiveData bound in the layout update with this fragment's lifecycle.
            binding.lifecycleOwner = this
        }
        return binding.root
    }
}
