/*
 * Shows one pull-to-refresh, paged list of impressions, either received or sent depending on the
 * "impression_list_type" argument. onCreate reads that type, onActivityCreated gets the list view
 * model and calls setupList, which wires the adapter, scroll listener and refresh handler, starts
 * the first load and subscribes to the activity-scoped PersonViewModel. Each load result goes
 * through the observer from createResultObserver, which refills the adapter, switches between the
 * list and the empty state, and clears the refresh and loading flags. The shared pageNumber and
 * personSelected values decide when this list is the visible one and whether the phone detail
 * container must get its detail fragment back.
 */
package com.garrinix.screens.impression.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.Result
import app.base.BaseFragment
import app.binding2.ListRefreshBinding3
import com.garrinix.R
import com.garrinix.screens.impression.data.ImpressionBean
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.FragmentUtils
import com.garrinix.util.LogUtil
import app.core.SabaViewModelProviders
import app.impressions.ImpressionDetailViewModel
import app.impressions.ImpressionListViewModel
import app.impressions.PersonViewModel
import attachments.PersonProfileFragment
import app.tracking.ScreenContract
import di.factory.ImpressionListState

/**
 * As the adapter's click listener, it receives row taps through onImpressionSelected and
 * onPersonClick.
 */
class ImpressionListFragment : BaseFragment(), ImpressionAdapter.ImpressionClickListener,
    ScreenContract {
    private lateinit var binding: ListRefreshBinding3
    private lateinit var listViewModel: ImpressionListViewModel
    private lateinit var sharedViewModel: PersonViewModel
    private lateinit var impressionListAdapter: ImpressionAdapter
    /**
     * Must be assigned before onActivityCreated runs, because both view model lookups there read
     * it.
     */
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory
    /**
     * Set once in onCreate, and only "impression_list_type_received" or
     * "impression_list_type_sent" start a load or let the scroll listener request pages.
     */
    private var listType: String? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var paginationScrollListener: PaginationScrollListener
    /**
     * Created only on phones, in setupList, and put back into detailContainer whenever
     * personSelected shows that the empty state replaced it.
     */
    private lateinit var impressionDetailFragment: ImpressionDetailFragment
    private val TAG = ImpressionListFragment::class.java.simpleName
    /**
     * Replaced wholesale by each successful result rather than appended to, and handed to the
     * adapter as the same list reference.
     */
    private var impressions = ArrayList<ImpressionBean>()
    /**
     * Builds a new observer for whichever list live data matches listType, so both list types
     * share the same handling of Success, Loading and Error.
     */
    private fun createResultObserver(): Observer<Result<ImpressionListState>> {
        return Observer { listResult ->
            when (listResult) {
                is Result.Success -> {
                    impressions = listResult.data.impressions
                    impressionListAdapter.impressions = impressions
                    impressionListAdapter.notifyDataSetChanged()
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE
                    binding.listLayout.visibility = View.GONE
                    // Page 0 pairs with the received list and page 1 with the sent list, so the
                    // block below runs only when the shared page number matches this fragment's
                    // list type.
                    val pageNumber = sharedViewModel.pageNumber.value
                    if (pageNumber != null) {
                        if (pageNumber == 0 && listType.equals("impression_list_type_received")
                            || pageNumber == 1 && listType.equals("impression_list_type_sent")
                        ) {
                            if (impressions.size == 0) {
                                showEmptyState()
                            }
                            // On phones, a list of 1 to 10 rows gets its first row selected
                            // automatically; 11 or more rows get no auto-selection, and 0 rows
                            // already went to the empty state above.
                            if (!AppshellConfiguration.getInstance().isTablet()) {
                                val adapterSize: Int =
                                    impressionListAdapter.impressions.size
                                if (adapterSize in 1..10) {
                                    // personSelected is true after showEmptyState put the action
                                    // fragment into detailContainer, so the detail fragment is
                                    // restored before row 0 is selected.
                                    if (sharedViewModel.personSelected) {
                                        sharedViewModel.personSelected = false
                                        FragmentUtils.replaceFragment(
                                            R.id.detailContainer,
                                            activity!!.supportFragmentManager,
                                            impressionDetailFragment as Fragment
                                        )
                                    }
                                    impressionListAdapter.selectPosition(0)
                                    impressionListAdapter.notifySelected()
                                }
                            }
                        }
                    }
                    // Clearing both flags stops the spinner and lets PaginationScrollListener
                    // request the next page again.
                    binding.swipeRefresh.isRefreshing = false
                    paginationScrollListener.isLoading = false
                }
                is Result.Loading -> {
                    // isLoading is already true only when the scroll listener started this load,
                    // so the spinner is moved for page loads and left in place for
                    // pull-to-refresh; the swipe layout's second child is treated as the spinner
                    // view.
                    if (paginationScrollListener.isLoading) {
                        val progressCircle: View = binding.swipeRefresh.getChildAt(1)
                        positionLoadingIndicator(progressCircle)
                    }
                    binding.swipeRefresh.isRefreshing = true
                    // Setting it for refresh loads too keeps the scroll listener from requesting
                    // another page until Success or Error arrives.
                    paginationScrollListener.isLoading = true
                }
                is Result.Error -> {
                    binding.swipeRefresh.isRefreshing = false
                    paginationScrollListener.isLoading = false
                    // Rows already shown stay on screen after a failed load; the empty state
                    // appears only when the adapter holds none, while the snackbar appears on
                    // every error.
                    if (impressionListAdapter.impressions.size == 0) {
                        showEmptyState()
                    }
                    mBaseActivity.showInfoSnackbar(
                        0,
                        AppContext.getContext().getString(R.string.impressions_listing_error),
                        null
                    )
                }
            }
        }
    }

    /**
     * Sets personSelected so that later observers know the detail fragment was replaced. On
     * tablets the action fragment goes into this fragment's own listRefreshListLayout through the
     * child fragment manager; on phones it goes into the activity's detailContainer, which is made
     * visible next to the empty text.
     */
    private fun showEmptyState() {
        sharedViewModel.personSelected = true
        binding.recyclerView.visibility = View.GONE
        if (AppshellConfiguration.getInstance().isTablet) {
            binding.listLayout.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
            val fragmentManager = childFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.listRefreshListLayout, ImpressionActionFragment.create())
            transaction.commit()
        } else {
            binding.listLayout.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            val detailLayout = mBaseActivity.findViewById<LinearLayout>(R.id.detailContainer)
            detailLayout.visibility = View.VISIBLE
            FragmentUtils.replaceFragment(
                R.id.detailContainer, activity!!.supportFragmentManager,
                ImpressionActionFragment.create()
            )
        }
    }

    override fun onPersonClick(personId: String) {
        openPersonProfile(personId)
    }

    /**
     * If the fragment is no longer attached to an activity, the safe call skips this and nothing
     * opens; otherwise the profile replaces the content of fragment_container.
     */
    private fun openPersonProfile(personId: String) {
        val activityFragmentManager = activity?.supportFragmentManager
        activityFragmentManager?.let {
            FragmentUtils.replaceFragmentWithBackStack(
                R.id.fragment_container, activityFragmentManager,
                PersonProfileFragment.newInstance(personId)
            )
        }
    }

    private fun notifyAdapterChanged() {
        impressionListAdapter.notifySelected()
    }

    /**
     * Requests the next page when the last row scrolls into view. Its isLoading flag is shared
     * with the fragment's result observer, which sets it on Loading and clears it on Success or
     * Error.
     */
    open class PaginationScrollListener(
        private val listType: String?,
        private val impressionsViewModel: ImpressionListViewModel,
        private val layoutManager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        /**
         * Guards against sending a second page request while one is still pending during continued
         * scrolling.
         */
        var isLoading = false
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = layoutManager.getChildCount()
            val totalItemCount: Int = layoutManager.getItemCount()
            // Example: 8 visible rows starting at position 12 with 20 rows in total gives 8 + 12 =
            // 20 >= 20, so a page is requested; the >= 0 check skips the -1 position reported when
            // no row is laid out.
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            // Load the next page once the end of the list is visible
            if (!isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                if (listType == "impression_list_type_received") {
                    // The flag is set before the call so that scroll events arriving before the
                    // Loading result cannot trigger a second request.
                    isLoading = true
                    // These arguments differ from the (true, false) used for the first load and
                    // for pull-to-refresh.
                    impressionsViewModel.loadReceivedPage(false, true)
                } else if (listType == "impression_list_type_sent") {
                    isLoading = true
                    impressionsViewModel.loadSentPage(false, true)
                }
            }
        }

    }

    /**
     * The top offset is the resource value multiplied by the screen height, so it is a fraction of
     * that height: for example "0.4" with a height of 1000 gives a top of 400. The string must
     * parse as a float, or toFloat throws NumberFormatException.
     */
    private fun positionLoadingIndicator(progressCircle: View) {
        val swipeTopMarginDp = AppContext.getContext().getString(R.string.margin_impression_item_retry_progress_top).toFloat()
        val screenHeightDp = mBaseActivity.screenHeight
        val swipeTopMarginPx = (swipeTopMarginDp * screenHeightDp).toInt()

        // Calculate position for the loading indicator
        val refreshWidth: Int = binding.swipeRefresh.measuredWidth
        val progressCircleWidth: Int = progressCircle.measuredWidth
        val progressCircleHeight: Int = progressCircle.measuredHeight
        // Centres the spinner horizontally: a width of 1080 with a circle of 120 gives left 480
        // and right 600; integer division can lose one pixel for odd widths.
        val left = refreshWidth / 2 - progressCircleWidth / 2
        val right = refreshWidth / 2 + progressCircleWidth / 2
        val top: Int = swipeTopMarginPx
        val bottom: Int = progressCircleHeight + swipeTopMarginPx
        // Places the view directly with layout() and leaves its layout params unchanged.
        progressCircle.layout(left, top, right, bottom)
    }

    /**
     * The adapter and scroll listener must exist before a load starts, because the result observer
     * uses both. sharedViewModel is assigned after the loads begin, which still works because
     * LiveData delivers to observers bound to this fragment only once the fragment is started,
     * after this method has returned.
     */
    private fun setupList() {
        val linearLayoutManager = LinearLayoutManager(context)
        layoutManager = linearLayoutManager
        binding.recyclerView.setLayoutManager(layoutManager)

        impressionListAdapter = ImpressionAdapter(impressions, this)
        binding.recyclerView.setAdapter(impressionListAdapter)

        paginationScrollListener =
            PaginationScrollListener(listType, listViewModel, layoutManager)
        binding.recyclerView.addOnScrollListener(paginationScrollListener)
        binding.swipeRefresh
            .setColorSchemeResources(
                R.color.saba_recycler_thumb,
                R.color.impression_yellow,
                R.color.impression_orange,
                R.color.impression_red
            )
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
            AppContext.getContext().getColor(R.color.saba_content)
        )
        // The spinner is shown before the first result arrives; with any other list type nothing
        // is loaded.
        if (listType!! == "impression_list_type_sent") {
            binding.swipeRefresh.setRefreshing(true)
            loadSentImpressions()
        } else if (listType == "impression_list_type_received") {
            binding.swipeRefresh.setRefreshing(true)
            loadReceivedImpressions()
        }
        // Scoped to the activity, so other fragments that request it from the same activity see
        // the same pageNumber, personSelected and searchEnabled.
        sharedViewModel = SabaViewModelProviders.getActivityViewModel(
            mBaseActivity,
            viewModelProviderFactory,
            PersonViewModel::class.java
        )
        val listLayout = binding.listLayout
        listLayout.visibility = View.GONE
        val emptyTextView = binding.emptyText
        emptyTextView.visibility = View.GONE
        // On phones, detailContainer is filled with an empty detail fragment at once but kept
        // hidden until a row is selected or the empty state appears.
        if (!AppshellConfiguration.getInstance().isTablet()) {
            impressionDetailFragment =
                ImpressionDetailFragment.newInstance(1, false,
                    null) as ImpressionDetailFragment
            FragmentUtils.replaceFragment(
                R.id.detailContainer,
                activity!!.supportFragmentManager,
                impressionDetailFragment as Fragment
            )
            val detailLayout = mBaseActivity.findViewById<LinearLayout>(R.id.detailContainer)
            detailLayout.visibility = View.GONE
        }
        // When the shared page turns to this list, an empty adapter shows the empty state and
        // stops here; otherwise a replaced detail fragment is restored, personSelected is cleared
        // and the selection highlight is refreshed.
        sharedViewModel.pageNumber.observe(
            this,
            Observer { pageNumber ->
                if (pageNumber != null) {
                    if (pageNumber == 0 && listType.equals("impression_list_type_received")
                        || pageNumber == 1 && listType.equals("impression_list_type_sent")
                    ) {
                        if (impressionListAdapter.impressions.size == 0) {
                            // While a load is in progress, the empty state is left to the result
                            // observer, which decides once the data arrives.
                            if (!binding.swipeRefresh.isRefreshing()) {
                                showEmptyState()
                                sharedViewModel.personSelected = true
                                return@Observer
                            }
                        }
                        if (sharedViewModel.personSelected) {
                            if (!AppshellConfiguration.getInstance().isTablet()) {
                                FragmentUtils.replaceFragment(
                                    R.id.detailContainer,
                                    activity!!.supportFragmentManager,
                                    impressionDetailFragment as Fragment
                                )
                            }
                        }
                        sharedViewModel.personSelected = false
                        if (!AppshellConfiguration.getInstance().isTablet()) {
                            notifyAdapterChanged()
                        }
                    }
                }
            })
        // Only a true value triggers a full rebind; false and null are ignored.
        sharedViewModel.searchEnabled.observe(
            this,
            Observer { enabled ->
                if (enabled != null && enabled) {
                    impressionListAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Registers the result observer, requests the first page, and makes pull-to-refresh ask for
     * the first page again with the same arguments.
     */
    private fun loadReceivedImpressions() {
        listViewModel.receivedListLiveData.observe(this, createResultObserver())
        listViewModel!!.loadReceivedPage(true, false)
        binding.swipeRefresh.setOnRefreshListener {
            listViewModel!!.loadReceivedPage(true, false)
        }
    }

    private fun loadSentImpressions() {
        listViewModel.sentListLiveData.observe(this, createResultObserver())
        listViewModel!!.loadSentPage(true, false)
        binding.swipeRefresh.setOnRefreshListener {
            listViewModel!!.loadSentPage(true, false)
        }
    }

    /**
     * Does nothing for the received list. Because listViewModel is lateinit, it must not be called
     * before onActivityCreated, and its result comes through the observer that loadSentImpressions
     * registered.
     */
    fun refreshSentList() {
        if (listType == "impression_list_type_sent") {
            listViewModel!!.loadSentPage(true, false)
        }
    }

    /**
     * On tablets, a new detail fragment for this impression id is opened through FragmentUtils
     * with parentFragment as its target. On phones, the single detail fragment is reused: it is
     * restored if replaced, the row is marked, and the activity-scoped ImpressionDetailViewModel
     * fetches the detail before the container is shown.
     */
    override fun onImpressionSelected(position: Int, impressionBean: ImpressionBean) {
        LogUtil.logLong(TAG, "Impression position$position")
        if (AppshellConfiguration.getInstance().isTablet()) {
            // Create fragment for action
            val impressionDetailFragment =
                ImpressionDetailFragment.newInstance(0, false,
                    impressionBean.impressionId) as ImpressionDetailFragment
            impressionDetailFragment.setTargetFragment(parentFragment, 0)
            FragmentUtils.replaceFragmentWithDefaultBackStack(
                activity!!.supportFragmentManager, impressionDetailFragment as Fragment
            )
        } else {
            if (sharedViewModel.personSelected) {
                FragmentUtils.replaceFragment(
                    R.id.detailContainer,
                    activity!!.supportFragmentManager,
                    impressionDetailFragment as Fragment
                )
            }
            val impressionDetailViewModel = SabaViewModelProviders.getActivityViewModel(
                mBaseActivity,
                viewModelProviderFactory,
                ImpressionDetailViewModel::class.java
            )
            impressionListAdapter.selectPosition(position)
            impressionDetailViewModel.fetchImpressionDetail(impressionBean.impressionId)
            val detailLayout = mBaseActivity.findViewById<LinearLayout>(R.id.detailContainer)
            detailLayout.visibility = View.VISIBLE
        }
    }

    /**
     * When viewDestroyed is true, list setup is skipped, so the earlier adapter, listeners and
     * observers remain in use.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!viewDestroyed) {
            listViewModel =
                SabaViewModelProviders.getViewModel(
                    this,
                    viewModelProviderFactory,
                    ImpressionListViewModel::class.java
                )
            setupList()
        }
    }

    /**
     * If the arguments or the key are missing, listType stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logLong(TAG, "ImpressionListFragment")
        var listType: String? = null
        val args = arguments
        if (args != null) {
            listType = args.getString("impression_list_type")
        }
        this.listType = listType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When viewDestroyed is true, the root of the earlier binding is returned instead of a
        // new inflation.
        if (!viewDestroyed) {
            binding = ListRefreshBinding3.inflate(inflater, container, false)
        }
        return binding.root
    }

    companion object {
        /**
         * The fragment loads data only when listType is one of the two list type strings read in
         * setupList.
         */
        fun newInstance(splitMode: Short, listType: String): ImpressionListFragment {
            val fragment = ImpressionListFragment()
            val args = Bundle()
            args.putShort("fragment_split_mode", splitMode)
            args.putString("impression_list_type", listType)
            fragment.arguments = args
            return fragment
        }
    }
}
