/*
 * Shows one learning-catalog category as a paged list of resources, with a breadcrumb of the
 * category path, a sub-category picker and a filter sheet. Data flows from the view model: paging
 * data is collected into the adapter, while sub-category and path LiveData drive the picker entry
 * and the breadcrumb tags. Every reload goes through loadCategory, which hides the picker entry
 * and asks the view model for the new category. The filter sheet and the picker send results back
 * through onActivityResult, and those results reload the category. Filter choices are kept in the
 * view model's option pairs under keys 100, 200 and 300.
 */
package app.factory.model

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.paging.LoadState
import activitylist.ActivityDetailsFragment
import app.api.VideoChannelRequest
import app.base.SensorOrientationFragment
import app.binding3.CategoryPickerFragment
import app.catalog.CategoryDetailAdapter
import app.certificate.CurrCertDetailFragment
import app.core.Resource2
import app.core.SabaViewModelProviders
import app.core.SnackbarHelper
import app.core.replaceWithIcon
import app.tracking.ScreenContract
import app.filter.ui.GenericFilterBottomSheet
import app.groups.ui.GroupFragment
import app.lxp2.LxpContentFragment
import app.playlist.comment.PlayListDetailFragment
import app.preview.VideoChannelHelper
import app.preview.VideoListFragment
import app.response.ChannelDetailHandler
import app.response.VideoDetailHandler
import app.response.VideoRequest
import app.workspace.ui.WorkspaceTabsFragment
import app.binding2.ContentListBinding2
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.screens.learning.catalog_new.data.model.CatalogSubCategoryModel
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel
import com.garrinix.spc.R
import com.garrinix.spc.SPCActivity
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LayoutFactory
import com.garrinix.util.SecurePrefs
import com.garrinix.util.ThemeUtil
import app.inject.course.CourseDetailFragment
import app.model2.JobFolder
import app.model2.JobPosting
import profile.ProfileFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The LiveData observers registered in onActivityCreated and in onOpenClick use the fragment
 * itself as lifecycle owner, not viewLifecycleOwner, and this suppression covers those calls.
 */
@SuppressLint("FragmentLiveDataObserve")
class CatalogCategoryDetailsFragment : SensorOrientationFragment(true), ScreenContract {

    /**
     * Built on first access, so viewModelFactory must be assigned before any code touches
     * viewModel.
     */
    private val viewModel: CatalogCategoryDetailsViewModel by lazy {
        SabaViewModelProviders.getViewModel(this, viewModelFactory, CatalogCategoryDetailsViewModel::class.java)
    }

    /**
     * Read from the arguments in onViewCreated. It is cleared after the first successful
     * sub-category load, so the path reset in onSubCategoriesLoaded happens only once.
     */
    private var isFromDeeplink = false

    /**
     * Routes adapter clicks by resource type. Most types push a detail screen onto the activity's
     * fragment manager with a back stack entry. Playlists use parentFragmentManager instead,
     * packages only show a message, and channels and videos start a request through a
     * VideoChannelHelper.
     */
    private val resourceActions: CategoryDetailAdapter.ResourceClickHandler = object : CategoryDetailAdapter.ResourceClickHandler {
        override fun onGroupClick(resourceItem: CategoryDetailModel.ResourceItem) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, GroupFragment.newInstance(JobPosting().apply {
                setId(resourceItem.id)
            }))
        }

        override fun onWorkspaceClick(resourceItem: CategoryDetailModel.ResourceItem) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, WorkspaceTabsFragment.newInstance(resourceItem.id, true))
        }

        override fun onPackageClick(resourceItem: CategoryDetailModel.ResourceItem) {
            showMessage(AppContext.get().getString(R.string.content_temp_unavailable))
        }

        override fun onCourseClick(resourceItem: CategoryDetailModel.ResourceItem) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, CourseDetailFragment.newInstance(resourceItem.id, 99.toShort(), AppContext.get().getString(R.string.course_attachment_callbackUrl), false))
        }

        override fun onPlaylistClick(resourceItem: CategoryDetailModel.ResourceItem) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(parentFragmentManager, PlayListDetailFragment.newInstanceWithDetails(resourceItem.id, resourceItem.title))
        }

        override fun onCertificationClick(resourceItem: CategoryDetailModel.ResourceItem) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, CurrCertDetailFragment.newInstance(resourceItem.id, SecurePrefs.getInstance().getString("userId"), false, false, null,
                false))
        }

        override fun onChannelClick(resourceItem: CategoryDetailModel.ResourceItem) {
            // Sets the activity string before the helper is built. The same two steps run for
            // videos in onVideoClick.
            AppshellConfiguration.getInstance().spcActivity.setPString(AppContext.get().getString(R.string.video))
            VideoChannelHelper(AppshellConfiguration.getInstance().spcActivity).apply {
                VideoChannelRequest(resourceItem.id, ChannelDetailHandler(this))
                VideoListFragment.clearVideoList()
            }

        }

        override fun onOpenClick(resourceItem: CategoryDetailModel.ResourceItem) {
            // Fetches the folder for this id. onCategoryDetailResult decides whether to open it or
            // to show an error.
            viewModel.getCategoryDetail(resourceItem.id).observe(this@CatalogCategoryDetailsFragment)
            {

                onCategoryDetailResult(it)
            }
        }

        override fun onLxpContentClick(resourceItem: CategoryDetailModel.ResourceItem) {

            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, LxpContentFragment.newInstance(resourceItem.id))
        }

        override fun onCurriculumClick(resourceItem: CategoryDetailModel.ResourceItem) {

            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, CurrCertDetailFragment.newInstance(resourceItem.id, SecurePrefs.getInstance().getString("userId"), false, true, null,
                false))
        }

        override fun onVideoClick(resourceItem: CategoryDetailModel.ResourceItem) {

            AppshellConfiguration.getInstance().spcActivity.setPString(AppContext.get().getString(R.string.video))
            VideoChannelHelper(AppshellConfiguration.getInstance().spcActivity).apply {
                VideoRequest(resourceItem.id, VideoDetailHandler(this, true))
                VideoListFragment.clearVideoList()
            }
        }

        override fun onPersonClick(resourceItem: CategoryDetailModel.ResourceItem) {
            FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, ProfileFragment.create(resourceItem.id))
        }

        // LOADING shows the progress dialog and both other states hide it. On SUCCESS the details
        // screen opens only when the folder has a name, and otherwise the user gets a message.
        // ERROR shows nothing further.
        private fun onCategoryDetailResult(resource: Resource2<JobFolder>) {
            when (resource.state) {
                Status.LOADING -> showDefaultProgress()
                Status.SUCCESS -> {
                    hideProgressDialogOnUi()
                    if (resource.value?.name != null) {
                        FragmentUtils.replaceFragmentWithDefaultBackStack(requireActivity().supportFragmentManager, ActivityDetailsFragment.newInstance(resource.value as JobFolder))
                    } else {
                        showMessage(AppContext.get().getString(R.string.unable_to_load_content))
                    }
                }
                Status.ERROR -> {
                    hideProgressDialogOnUi()
                }
            }
        }
    }

    /**
     * Assigned in onCreateView and then reused. onCreateView skips inflation once viewDestroyed is
     * set.
     */
    private lateinit var binding: ContentListBinding2

    /**
     * Lazy, so the adapter and its click handler survive view re-creation and keep the paged data
     * they already hold.
     */
    private val adapter: CategoryDetailAdapter by lazy {
        CategoryDetailAdapter(resourceActions)
    }


    /**
     * Has no injection annotation in this code, so whoever creates the fragment must assign it
     * before viewModel is first used.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The options menu is used only on phones. Other devices use the in-layout icons
        // imageViewSubCategory and startIcon instead.
        if (AppshellConfiguration.getInstance().isPhone) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When viewDestroyed is already true, inflation is skipped and the root of the earlier
        // binding is returned. This only works if a binding was inflated before.
        if (!viewDestroyed) {
            binding = DataBindingUtil.inflate(inflater, R.layout.catalog_category_details_fragment, container, false)
            binding.setLoadingFlag(AppshellConfiguration.getInstance().isPhone)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!viewDestroyed) {
            // Defaults to false when the fragment has no arguments or the key is absent.
            isFromDeeplink = arguments?.getBoolean("isFromDeeplinkFlow") ?: false


        }
        (baseActivity as SPCActivity).showTooltip()
        binding.progressBar.indeterminateTintList = ThemeUtil.primaryTint
        // Starts collection after the binding exists. updateLoadingState writes to binding views.
        observeData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(getString(R.string.learning), true)
        if (!viewDestroyed) {
            // The layout manager choice is repeated in onConfigurationChanged. Phones always get a
            // list. Other devices get a list only in portrait when the is_tablet resource is
            // false, and a two-column grid in every other case.
            binding.rvResources.apply {
                layoutManager = if (AppshellConfiguration.getInstance().isPhone) {
                    LinearLayoutManager(binding.root.context)
                } else {
                    val isTablet = resources.getBoolean(R.bool.is_tablet)
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !isTablet) {
                        LinearLayoutManager(binding.root.context)
                    } else {
                        GridLayoutManager(binding.root.context, 2)
                    }
                }
                adapter = this@CatalogCategoryDetailsFragment.adapter
            }

            // ITEM is the category id to show. Without it the screen cannot load, so it shows a
            // toast and leaves via the back action.
            arguments?.getString("ITEM")?.let { item ->
                viewModel.subCategoriesLiveDataValue.observe(this) {
                    onSubCategoriesLoaded(item, it)
                }
                viewModel.getCategoryPathLiveDataValue().observe(this) {
                    onPagesUpdated(it)
                }
                // A missing NAME falls back to the generic catalog string for the breadcrumb
                // label.
                arguments?.getString("NAME").let { name ->
                    loadCategory(
                        item,
                        name ?: AppContext.get().getString(R.string.catalog)
                    )
                }
            } ?: run {
                showToastOnUi(getString(R.string.unable_to_load_category), true)
                activity?.onBackPressed()
            }

            binding.imageViewSubCategory.setOnClickListener {
                openSubCategoryPicker()
            }
            binding.startIcon.setOnClickListener {
                showFilterDialog()
            }

            binding.refreshLayout.setOnRefreshListener {
                onRefresh()
            }
        }
    }

    /**
     * Rebuilds the layout manager for the new orientation, using the same rules as
     * onActivityCreated. For example, a portrait non-tablet switching to landscape changes from a
     * list to a two-column grid.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.rvResources.layoutManager = if (AppshellConfiguration.getInstance().isPhone) {
            LinearLayoutManager(binding.root.context)
        } else {
            val isTablet = resources.getBoolean(R.bool.is_tablet)
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !isTablet) {
                LinearLayoutManager(binding.root.context)
            } else {
                GridLayoutManager(binding.root.context, 2)
            }
        }
    }

    /**
     * The menu is inflated only on phones, which matches the setHasOptionsMenu call in onCreate.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (AppshellConfiguration.getInstance().isPhone) {
            inflater.inflate(R.menu.menu_learning, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                showFilterDialog()
                return true
            }

            R.id.action_categories -> {
                openSubCategoryPicker()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs each time the menu is prepared, so the picker item's visibility and the filter icon
     * match the current view model state.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        refreshMenuState()
        updateSortIcon()
    }

    override fun onPause() {
        super.onPause()
        resetActivityState()
    }

    override fun onResume() {
        super.onResume()
        resetToolbar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result from the filter bottom sheet, which showFilterDialog opens with this request
            // code.
            329 -> {

                // The sheet returns a map from section key to chosen label. Key 3 is sort, key 2
                // is status and key 10 is resource type, the same keys showFilterDialog writes.
                val selectedFilterMapParsed = data?.extras?.getSerializable("SELECTED_FILTER_MAP") as HashMap<Int, FilterBeanRight>
                var sortResult: Int = R.string.newest
                var statusResult: Int = R.string.catalog_learning_status_all
                var resourceTypeResult: Int = R.string.catalog_learning_status_all
                for ((key_code_req, value) in selectedFilterMapParsed) {
                    when (key_code_req) {
                        // Each label is mapped back to a resource id. A label with no match keeps
                        // the default, for example the newest string for sort.
                        3 -> sortResult = (FilterSectionModel.codeByLabelResId.get(value.filterValue)) ?: R.string.newest
                        2 -> statusResult = FilterSectionModel.codeByLabelResIdRight.get(value.filterValue)
                            ?: R.string.catalog_learning_status_all
                        10 -> resourceTypeResult = FilterSectionModel.subCodeByLabelResId.get(value.filterValue)
                            ?: R.string.catalog_learning_status_all

                    }
                }
                // Stores the choices so that showFilterDialog, onRefresh and updateSortIcon can
                // read them later.
                viewModel.getOptionPairs().put(100, sortResult)
                viewModel.getOptionPairs().put(200, statusResult)
                viewModel.getOptionPairs().put(300, resourceTypeResult)

                // Reloads the last entry of the category path, which is the category on screen,
                // with isFromFilter true. The three results are passed to loadCategory in
                // positional order.
                viewModel.getCategoryPathLiveDataValue().value?.let {
                    it[it.size - 1]?.let { categoryPair ->
                        loadCategory(
                            categoryPair.first,
                            categoryPair.second,
                            -1,
                            true,
                            sortResult,
                            statusResult,
                            resourceTypeResult
                        )
                    }
                }
            }
            // Result from the sub-category picker. The options are reset first, so a newly picked
            // category loads with default filters. Missing extras become empty strings.
            2305 -> {
                viewModel.initOptions()
                val categoryId = data?.getStringExtra("ID")
                val categoryName = data?.getStringExtra("NAME")
                loadCategory(categoryId ?: "", categoryName ?: "")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the view as gone so that the next onCreateView and later lifecycle callbacks reuse
        // the existing binding instead of inflating again.
        viewDestroyed = true
    }

    /**
     * Every category change passes through here. The defaults 101, 201 and 301 are the same codes
     * that onRefresh falls back to and that updateSortIcon treats as unfiltered.
     */
    private fun loadCategory(categoryId: String, categoryName: String, position: Int = -1, isFromFilter: Boolean = false, sortOption: Int = 101, resourceOption: Int = 201, learningOption: Int = 301) {

        // Hides the picker entry while the new category's sub-categories load. refreshMenuState
        // shows it again once the list is non-empty.
        if (AppshellConfiguration.getInstance().isPhone)
            (baseActivity as SPCActivity).binding?.toolbar?.menu?.findItem(R.id.action_categories)?.isVisible = false
        else {
            binding.imageViewSubCategory.visibility = View.GONE

        }
        // The view model receives every parameter. Position -1 is the value used by callers
        // outside the breadcrumb, while onPagesUpdated passes the tapped tag's position.
        viewModel.updateCategoryResource(position, categoryName, categoryId, isFromFilter, sortOption, resourceOption, learningOption)


    }


    /**
     * Fills the sheet with the current choices. Each stored code is turned back into a label
     * string under the same keys 3, 2 and 10 that onActivityResult reads. A code with no label
     * falls back to the default string.
     */
    private fun showFilterDialog() {
        val bottomSheet = GenericFilterBottomSheet.newInstance()
        val bundle = Bundle()
        val map = HashMap<Int, FilterBeanRight>()

        val left = FilterBeanRight()
        left.filterValue =
            getString(FilterSectionModel.labelResIdsByCode.get(viewModel.getOptionPairs().get(100))
                ?: R.string.newest)
        map.put(3, left)

        val right = FilterBeanRight()
        right.filterValue =
            getString(FilterSectionModel.labelResIdsByCodeRight.get(viewModel.getOptionPairs().get(200))
                ?: R.string.catalog_learning_status_all)
        map.put(2, right)

        val right2 = FilterBeanRight()
        right2.filterValue =
            getString(
                FilterSectionModel.labelResIdsBySubCode.get(viewModel.getOptionPairs().get(
                    300))
                    ?: R.string.catalog_learning_status_all)
        map.put(10, right2)

        bundle.putString("key", "MODULE_CATALOG_CATEGORY_DETAILS")
        bundle.putSerializable("SELECTED_FILTER_MAP", map)
        bundle.putBoolean("IS_SEARCH_LOCAL", false)

        bottomSheet.arguments = bundle
        // Request code 329 routes the sheet's result to the matching branch of onActivityResult.
        bottomSheet.setTargetFragment(this, 329)
        FragmentUtils.showDialogFragment(parentFragmentManager, bottomSheet, "dialog")
    }


    /**
     * Passes the currently loaded sub-categories to the picker. Request code 2305 brings the
     * picked id and name back to onActivityResult.
     */
    private fun openSubCategoryPicker() {
        FragmentUtils.replaceFragmentWithDefaultBackStack(
            parentFragmentManager,
            CategoryPickerFragment.newInstance(viewModel.getCategories()).apply {
                setTargetFragment(this@CatalogCategoryDetailsFragment, 2305)
            }
        )
    }

    private fun observeData() {
        // Both collectors are tied to the view lifecycle. repeatOnLifecycle cancels them when the
        // view stops and starts them again at STARTED. collectLatest drops unfinished work when a
        // new value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        updateLoadingState(loadState.source.refresh, loadState.source.append)
                    }
                }
                launch {
                    viewModel.getcategoriesList().collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    /**
     * Only the source refresh and append states are checked. For example, if refresh is NotLoading
     * and append is Loading, the progress bar shows and the rest of the UI is left unchanged until
     * loading ends.
     */
    private fun updateLoadingState(refreshState: LoadState, appendState: LoadState) {
        val isLoading = refreshState is LoadState.Loading || appendState is LoadState.Loading
        val hasError = refreshState is LoadState.Error || appendState is LoadState.Error
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (!isLoading) {
            binding.refreshLayout.isRefreshing = false
            // Despite its name this is a flag that is true when the adapter holds no items.
            val itemCount = adapter.itemCount == 0
            if (!hasError) {
                // An empty result without an error shows the empty-state panel with a message that
                // depends on whether sub-categories exist.
                if (itemCount) {
                    binding.contentLayout.visibility = View.VISIBLE
                    updateEmptyMessage()
                    binding.subtitleText.text = ""
                    binding.rvResources.visibility = View.GONE
                } else {
                    binding.contentLayout.visibility = View.GONE
                    binding.rvResources.visibility = View.VISIBLE
                }

            } else {
                // An error with no items shows the panel but keeps its current text. An error
                // while items are already shown keeps the list and adds a snackbar.
                if (itemCount) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.rvResources.visibility = View.GONE
                } else {
                    binding.contentLayout.visibility = View.GONE
                    binding.rvResources.visibility = View.VISIBLE
                    SnackbarHelper.showSnackbar(
                        binding.root,
                        getString(R.string.unable_to_load_category)
                    )
                }
            }
        }


    }


    /**
     * Rebuilds the breadcrumb tags from the path pairs, where first is the id and second is the
     * name. The path size is passed so that the last tag can be treated as the current category.
     */
    private fun onPagesUpdated(categories: MutableList<Pair<String, String>>?) {
        categories?.let {
            LayoutFactory.populateTags(
                binding.categoryLinearLayout,
                categories,
                object : OnSubCategorySelectedListener {
                    override fun onSubCategorySelected(id: String, name: String, position: Int) {
                        // Tapping the current (last) tag does nothing. For example, with a path of
                        // size 3, tapping position 2 is ignored, while tapping position 0 resets
                        // the options and reloads the root with position 0.
                        if (position != viewModel.getCategoryPathLiveDataValue().value?.size?.minus(1)) {
                            viewModel.initOptions()
                            loadCategory(id, name, position)
                        }
                    }
                },
                viewModel.getCategoryPathLiveDataValue().value?.size
            )
        }
        // After a delay of 500 ms for the new tags to lay out, scrolls to the end of the reading
        // direction, so the current category tag is visible in both LTR and RTL layouts.
        if (AppContext.get().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR)
            binding.scrollView.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_RIGHT)
            }, 500L)
        else
            binding.scrollView.postDelayed({
                binding.scrollView.fullScroll(View.FOCUS_LEFT)
            }, 500L)
    }

    /**
     * Keeps viewModel.getCategories() equal to the latest load. LOADING clears the list and
     * SUCCESS appends the received categories.
     */
    private fun onSubCategoriesLoaded(
        id: String,
        data: Resource2<CatalogSubCategoryModel>
    ) {
        when (data.state) {
            Status.LOADING -> {
                viewModel.getCategories().clear()
            }
            Status.ERROR -> {
                refreshMenuState()
            }
            Status.SUCCESS -> {

                data.value?.categories?.let { categories ->
                    viewModel.getCategories().addAll(categories)
                    // On a deeplink the path is replaced by a single entry for this category,
                    // built from the name in the response, because the arguments alone may not
                    // carry the full path.
                    if (isFromDeeplink) {
                        isFromDeeplink = false
                        viewModel.getCategoryPathLiveDataValue().value?.clear()
                        viewModel.updateCategoryPath(
                            -1,
                            data.value!!.categoryName,
                            id,
                            false
                        )
                    }
                }
                // Runs even when the success carries no categories, so the picker entry and the
                // empty message still reflect an empty list.
                refreshMenuState()
            }
        }
    }

    /**
     * Sets the category id to an empty string and then back to the previous id, so its observers
     * see two changes instead of the same value assigned again. It then reloads the current path
     * end with the stored filter options.
     */
    private fun onRefresh() {
        binding.refreshLayout.isRefreshing = true
        viewModel.getCategoryIdFlowValue().value.let {
            viewModel.getCategoryIdFlowValue().value = ""
            viewModel.getCategoryIdFlowValue().value = it

        }
        viewModel.getCategoryPathLiveDataValue().value?.let {
            it[it.size - 1]?.let { categoryPair ->
                loadCategory(
                    categoryPair.first,
                    categoryPair.second,
                    -1,
                    true,
                    viewModel.getOptionPairs().get(100) ?: 101,
                    viewModel.getOptionPairs().get(200)
                        ?: 201,
                    viewModel.getOptionPairs().get(300)
                        ?: 301
                )
            }
        }


    }

    /**
     * Shows the plain filter icon only when both the sort option (key 100) and the status option
     * (key 200) are still at their defaults 101 and 201. Key 300 has no effect on the icon.
     */
    private fun updateSortIcon() {
        var filterIcon: Int
        if (AppshellConfiguration.getInstance().isPhone) {
            val sortOption = (baseActivity as SPCActivity).binding?.toolbar?.menu?.findItem(
                R.id.action_filter
            )

            // The menu item can be missing before the phone menu is inflated, in which case
            // nothing changes.
            if (sortOption != null) {
                filterIcon =
                    if (viewModel.getOptionPairs().get(100) == 101 && viewModel.getOptionPairs().get(
                            200
                        ) == 201) {
                        R.drawable.ic_filter_popup
                    } else {
                        R.drawable.ic_applied_filter
                    }
                sortOption.setIcon(filterIcon)
            }

        } else {
            if (viewModel.getOptionPairs().get(100) == 101
                && viewModel.getOptionPairs().get(200) == 201
            ) {
                binding.startIcon.setImageResource(R.drawable.ic_filter)
            } else {
                binding.startIcon.setImageResource(R.drawable.ic_filter_applied)
            }
        }
    }

    /**
     * When sub-categories exist, the message points the user to them and its placeholder token is
     * replaced with a chevron icon. Otherwise the plain empty-category message is used.
     */
    private fun updateEmptyMessage() {
        binding.titleText.text = (if (viewModel.getCategories().isNotEmpty()) {
            AppContext.get().getString(
                R.string.error_msg_empty_sub_category
            ).replaceWithIcon(
                R.drawable.ic_chevron_right_18, "{{@@@@}}"
            )
        } else {
            AppContext.get().getString(
                R.string.error_msg_empty_category
            )
        })
    }

    /**
     * The picker entry is available only when sub-categories are loaded. Phones toggle the toolbar
     * menu item and other devices toggle the icon in the layout.
     */
    private fun refreshMenuState() {
        val isEnabled = viewModel.getCategories().isNotEmpty()
        if (AppshellConfiguration.getInstance().isPhone) {
            (baseActivity as SPCActivity).binding?.toolbar?.menu?.findItem(R.id.action_categories)?.isVisible =
                isEnabled
        } else {
            binding.imageViewSubCategory.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }
        updateEmptyMessage()
    }

    /**
     * Called from the breadcrumb tags that LayoutFactory.populateTags builds, with the tapped
     * tag's id, name and index in the path.
     */
    interface OnSubCategorySelectedListener {
        fun onSubCategorySelected(id: String, name: String, position: Int)
    }

    companion object {

        /**
         * Stores the argument keys that onViewCreated and onActivityCreated read. isFromDeeplink
         * makes the first successful sub-category load reset the category path.
         */
        fun newInstance7(itemId: String, itemName: String, isFromDeeplink: Boolean = false): CatalogCategoryDetailsFragment {
            val catalogCategoryDetailsFragment = CatalogCategoryDetailsFragment()
            val bundle = Bundle()
            bundle.putString("ITEM", itemId)
            bundle.putString("NAME", itemName)
            bundle.putBoolean("isFromDeeplinkFlow", isFromDeeplink)
            catalogCategoryDetailsFragment.arguments = bundle
            return catalogCategoryDetailsFragment
        }
    }


}
