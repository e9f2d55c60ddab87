/*
 * Shows a paged, swipe-refreshable list of comments for one playlist, with a toolbar filter.
 * newInstance puts the playlist id in the arguments, and onViewCreated hands it to the view model
 * once. onViewCreated also attaches the adapter, starts collecting both the view model's paging
 * flow and the adapter's load states, and listens for filter results. The filter dialog is seeded
 * with the current filter's label under key 3. The label that comes back is mapped to a filter
 * value, stored on the view model, and reflected in the toolbar icon.
 */
package app.playlist.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import app.accessibility.announce
import app.base.SensorOrientationFragment
import app.core.getViewModel
import app.core.showErrorSnackbar
import app.filter.ui.GenericFilterBottomSheet
import app.tracking.ScreenContract
import app.binding2.ListFragmentBinding
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.FragmentUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import playlist.CommentAdapter

class PlaylistCommentFragment : SensorOrientationFragment(true), ScreenContract {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first access, so viewModelFactory must already be injected by then or the
     * lateinit read throws.
     */
    private val viewModel: PlaylistCommentViewModel by lazy { createViewModel() }
    /**
     * One adapter per fragment instance, so it outlives view recreation and keeps its paged data.
     */
    private val adapter: CommentAdapter by lazy { createAdapter() }

    private var _binding: ListFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * The id is stored under "playlist_id", the key fetchComment reads back.
         */
        fun newInstance(playlistID: String): PlaylistCommentFragment {
            val fragment = PlaylistCommentFragment()
            val args = Bundle()
            args.putString("playlist_id", playlistID)
            fragment.arguments = args
            return fragment
        }
    }

    private fun createViewModel(): PlaylistCommentViewModel {
        return getViewModel(this, viewModelFactory, PlaylistCommentViewModel::class.java)
    }

    private fun createAdapter(): CommentAdapter {
        return CommentAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.filter_toolbar_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Refreshes the filter icon each time the menu is prepared, so it matches the view model's
        // current filter.
        updateFilterIcon()
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items fall through to the superclass unchanged.
        if (item.itemId == R.id.filter) {
            showFilterDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ListFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so the binding getter fails fast
        // instead of touching stale views.
        _binding = null
    }

    private fun showFilterDialog() {
        val filterBottomSheet = GenericFilterBottomSheet.newInstance()
        val filterBeanRightHashMap: HashMap<Int, FilterBeanRight> = HashMap()
        val selectedFilter = FilterBeanRight()
        // Falls back to a fixed label resource when the current filter has no mapping
        selectedFilter.filterValue =
            getString(FragmentViewModelHolder.labelResByFilter()[viewModel.getFilter()] ?: R.string.pendingaction)
        // Filter type 3 carries the selected comment filter
        filterBeanRightHashMap[3] = selectedFilter

        // These keys configure the shared bottom sheet for this screen and pass the current
        // selection.
        val args = Bundle()
        args.putString("key", "MODULE_PLAYLIST_COMMENT")
        args.putSerializable("SELECTED_FILTER_MAP", filterBeanRightHashMap)
        args.putBoolean("IS_SEARCH_LOCAL", false)
        args.putBoolean("IS_RESULT_IMPLEMENT", true)

        filterBottomSheet.arguments = args
        // Throws if the fragment is not attached to a fragment manager.
        FragmentUtils.showDialogFragment(fragmentManager!!, filterBottomSheet, "dialog")
    }

    private fun observeCommentList() {
        binding.swipeRefresh.setOnRefreshListener { onRefreshRequested() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission runs two passes, and the second pass's loading and empty-flag
                    // values overwrite the first's. For example, with refresh NotLoading and
                    // append Error, the first pass shows the error message. The second pass then
                    // takes its else branch and sets the flag to itemCount == 0 &&
                    // !isDataAvailable().
                    adapter.loadStateFlow.collectLatest { state ->
                        val refresh = state.source.refresh
                        val append = state.source.append
                        if (refresh is LoadState.Loading || append is LoadState.Loading) {
                            setLoading(true)
                        } else if (refresh is LoadState.Error || append is LoadState.Error) {
                            // If refresh is not the error, the branch condition guarantees append
                            // is, so the cast holds.
                            val error: LoadState.Error = when (refresh) {
                                is LoadState.Error -> refresh
                                else -> append as LoadState.Error
                            }
                            showNotificationWithBoolean(error.error.message, null, true)
                            setLoading(false)
                            viewModel.getIsDataAvailable().value = adapter.itemCount == 0
                        } else {
                            setLoading(false)
                            viewModel.getIsDataAvailable().value = adapter.itemCount == 0 && viewModel.isDataAvailable().not()
                        }

                        if (refresh is LoadState.Loading) {
                            setLoading(true)
                        } else if (refresh is LoadState.Error) {
                            setLoading(false)
                            // itemList's adapter is the same adapter attached in setupViews.
                            viewModel.getIsDataAvailable().value = binding.itemList.adapter?.itemCount == 0
                            binding.root.showErrorSnackbar(getString(R.string.network_failure))
                        } else {
                            setLoading(false)
                            viewModel.getIsDataAvailable().value =
                                binding.itemList.adapter?.itemCount == 0 && viewModel.isDataAvailable().not()
                        }
                    }
                }
                launch {
                    viewModel.getCommentsList().collectLatest {
                        // collectLatest cancels the previous submission as soon as a new
                        // PagingData arrives.
                        adapter.submitData(it)
                    }
                }
            }
        }
    }


    private fun updateFilterIcon() {
        // Assumes the host activity is SPCActivity, and the cast throws otherwise. A missing
        // binding, toolbar or item just leaves the icon unchanged.
        val filter =
            (baseActivity as SPCActivity).binding?.toolbar?.menu?.findItem(R.id.filter)
        filter?.icon = ContextCompat.getDrawable(
            requireContext(),
            if (viewModel.isFilterAll()) {
                // The default icon marks the all-items filter, and the other icon marks any
                // narrower selection.
                R.drawable.calendar_icon_default_first
            } else {
                R.drawable.vector_filter_list_white
            }
        )
    }

    private fun registerFilterListener() {
        // Tied to the view lifecycle, so the listener is removed with the view and registered
        // again on recreation.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "gen_filter_request",
            viewLifecycleOwner
        ) { requestKey, bundle -> onFilterResult(requestKey, bundle) }
    }

    private fun onFilterResult(requestKey: String, result: Bundle) {
        // Results without a filter map leave the filter and icon untouched.
        if (result.containsKey("SELECTED_FILTER_MAP")) {
            val filters = result.getSerializable("SELECTED_FILTER_MAP")
            val filterBeanRightHashMap: HashMap<Int, FilterBeanRight> =
                filters as HashMap<Int, FilterBeanRight>
            for ((filterId, filterBean) in filterBeanRightHashMap) {
                // Only entry 3 carries the comment filter. A label with no mapping falls back to
                // R.string.pendingaction, the same fallback showFilterDialog uses for labels.
                if (filterId == 3) {
                    val selectedIdValue =
                        FragmentViewModelHolder.filterByLabel()[filterBean.filterValue]
                    viewModel.setFilter(selectedIdValue ?: R.string.pendingaction)
                }
            }
            updateFilterIcon()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views go first because observeCommentList reads binding.swipeRefresh and the adapter
        // must be on the list.
        setupViews()
        observeCommentList()
        fetchComment()
        registerFilterListener()
    }

    fun setupViews() {
        // The same title is set on the toolbar and announced for accessibility.
        AppContext.get().getString(R.string.myjobs_comments).apply {
            setToolbarTitle(this, true)
            binding.root.announce(this)
        }

        binding.itemList.apply {
            setHasFixedSize(true)
            adapter = this@PlaylistCommentFragment.adapter
        }
    }

    private fun onRefreshRequested() {
        viewModel.refresh()
    }

    private fun fetchComment() {
        // If an id is already set, for example after view recreation with a retained view model,
        // it is kept and not reset.
        viewModel.getPlayId().value?.let {
            return@fetchComment
        }
        // The "" default applies when the key is missing, so null only reaches here when there are
        // no arguments at all.
        arguments?.getString("playlist_id", "").let {
            if (it != null) {
                viewModel.setPlayId(it)
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.swipeRefresh.run {
            // Writes isRefreshing only when it differs, so repeated calls with the same value do
            // nothing.
            if (isLoading && isRefreshing.not()) {
                isRefreshing = true
            } else if (isLoading.not() && isRefreshing) {
                isRefreshing = false
            }
        }
    }
}
