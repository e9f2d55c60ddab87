/*
 * Shows a paged playlist with swipe-to-refresh and a toolbar filter. Paging data flows from the
 * view model's LiveData into the adapter, whose load states drive the spinner, error messages, the
 * empty state and a scroll to the top after a requested reload. The filter sheet opens with the
 * current selection and reports back through a fragment result, which updates the view model and
 * the filter icon.
 */
package app.filter3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.accessibility.announce
import app.base.SensorOrientationFragment
import app.binding2.SwipeRefreshBinding
import app.core.getViewModel
import app.filter.ui.GenericFilterBottomSheet
import app.tracking.ScreenContract
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.playlist.data.model.PlaylistResponse
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import javax.inject.Inject
import playlist.PlaylistAdapter

class PlaylistFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: SwipeRefreshBinding? = null

    /**
     * Kept so onDestroyView can remove the same listener; the adapter outlives the view, so each
     * recreated view would otherwise add another one.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy {
        getViewModel(this, viewModelFactory, PlaylistViewModel::class.java)
    }

    /**
     * Lazy and held by the fragment rather than the view, so it survives view recreation.
     */
    private val adapter by lazy {
        PlaylistAdapter(PlayItemListener(this))
    }

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered with the fragment as owner, so it lasts across view recreation, unlike the
        // filter listener, which is tied to the view.
        registerRefreshListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SwipeRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_playlist, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.playlistFilter) {
            showFilterDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Keeps the filter icon in step with the current filter whenever the menu is prepared.
        updateFilterIcon()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupRefresh()
        observeViewModel()
        registerFilterResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        _binding = null
    }

    private fun setupViews() {
        val title = AppContext.get().getString(R.string.screen_title_playlist)
        // Falls back to true when there are no arguments or no flag.
        showSnackbarMessage(title, arguments?.getBoolean("isUpNavigation", true) ?: true)
        binding.root.announce(title)
        with(binding.list) {
            // Phones get one column; other devices get a two-column grid.
            layoutManager = if (AppshellConfiguration.getInstance().isPhone) {
                LinearLayoutManager(requireContext())
            } else {
                GridLayoutManager(requireContext(), 2)
            }
            adapter = this@PlaylistFragment.adapter
        }
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
    }

    private fun observeViewModel() {
        val listener: (CombinedLoadStates) -> Unit = { loads ->
            val refresh = loads.source.refresh
            val append = loads.source.append

            when {
                // Loading takes priority over errors, so a pending refresh or append keeps the
                // spinner on.
                refresh is LoadState.Loading || append is LoadState.Loading -> {
                    showRefreshing()
                }

                refresh is LoadState.Error || append is LoadState.Error -> {
                    stopRefreshing()
                    // When both loads failed, the refresh error's message is shown instead of the
                    // append error's.
                    showNotificationWithBoolean(
                        (if (refresh is LoadState.Error) refresh.error else (append as LoadState.Error).error).message,
                        null,
                        true
                    )
                    // Items that are already loaded stay visible; the empty view appears only when
                    // nothing has loaded.
                    setEmptyStateVisible(adapter.itemCount == 0)
                }

                refresh is LoadState.NotLoading && append is LoadState.NotLoading -> {
                    stopRefreshing()
                    setEmptyStateVisible(adapter.itemCount == 0)

                    // Only reloads started by refresh or setFilter scroll to the top. The flag is
                    // cleared first so that later appends keep the position. The scroll is posted
                    // so it runs after the list lays out the new data.
                    if (viewModel.isRefreshRequested()) {
                        viewModel.setRefreshRequested(false)
                        binding.list.post { binding.list.scrollToPosition(0) }
                    }
                }
            }
        }
        adapter.addLoadStateListener(listener)
        loadStateListener = listener

        // Each new PagingData from a reload or a filter change replaces the adapter's contents.
        viewModel.playlist.observe(viewLifecycleOwner, ::submitPagingData)
    }

    private fun submitPagingData(pagingData: PagingData<PlaylistResponse.PlayItem>) {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed.
        adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
    }

    private fun registerFilterResultListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "gen_filter_request",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.containsKey("SELECTED_FILTER_MAP")) {
                val selectedFilterMap =
                    bundle.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                for (item in selectedFilterMap.entries) {
                    // Key 3 holds the playlist filter selection.
                    if (item.key == 3) {
                        // The sheet returns the chosen title text, which is mapped back to a
                        // filter code. This depends on the same titles that showFilterDialog
                        // sends.
                        val filterCode = FilterManager.titleToCode[item.value.filterValue]
                        viewModel.setFilter(filterCode ?: R.string.pop_filter_playlist_item1)
                    }
                }
                // Runs even when no playlist entry came back.
                updateFilterIcon()
            }
        }
    }

    private fun showFilterDialog() {
        val filterFrag = GenericFilterBottomSheet.newInstance()
        val map = HashMap<Int, FilterBeanRight>()

        val filterBean = FilterBeanRight()
        // The current code becomes its title text, the form that the sheet shows and sends back.
        // An unknown code shows the first item's title.
        val filterRes = FilterManager.codeToTitleRes[viewModel.filterValue] ?: R.string.pop_filter_playlist_item1
        filterBean.filterValue = getString(filterRes)
        map[3] = filterBean

        val bundle = Bundle().apply {
            putString("key", "MODULE_PLAYLIST")
            putSerializable("SELECTED_FILTER_MAP", map)
            putBoolean("IS_SEARCH_LOCAL", false)
            putBoolean("IS_RESULT_IMPLEMENT", true)
        }
        filterFrag.arguments = bundle
        FragmentUtils.showDialogFragment(fragmentManager!!, filterFrag, "dialog")
    }

    private fun updateFilterIcon() {
        // The host is assumed to be an SPCActivity. The icon is changed on that activity's toolbar
        // menu, not on the menu passed to onPrepareOptionsMenu.
        val activity = baseActivity as SPCActivity
        activity.binding?.toolbar?.menu
            ?.findItem(R.id.playlistFilter)
            ?.setIcon(if (viewModel.isDefaultFilter()) R.drawable.ic_filter else R.drawable.ic_filter_selected)
    }

    private fun registerRefreshListener() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "playlist_refresh",
            this
        ) { _, result ->
            if (result.getBoolean("playlist_refresh", false)) {
                // Reloads only when the result carries true under the same key as the request.
                viewModel.refresh()
            }
        }
    }

    private fun showRefreshing() {
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
    }

    private fun stopRefreshing() {
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        binding.emptyGroup.isVisible = visible
        binding.list.isVisible = !visible
    }

    companion object {
        /**
         * isHomeUp is stored under the key that setupViews reads and passes to
         * showSnackbarMessage.
         */
        fun newInstance(isHomeUp: Boolean): PlaylistFragment {
            return PlaylistFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isUpNavigation", isHomeUp)
                }
            }
        }
    }
}
