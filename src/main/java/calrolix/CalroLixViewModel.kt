/*
 * Drives a learning-feeds screen with two paths: a dashboard of every feed and a paged "view all"
 * list for one feed. fetchDashboardFeeds makes sure org and user info is cached, then fetches each
 * filtered feed at the same time, drops empty feeds, sorts the rest by index and publishes SUCCESS
 * in uiStateFlow. updateViewAllConfig sets a config that allLearningListFlow turns into a paged
 * source chosen by feed type. On non-Android platforms the same call also feeds that paging data
 * into a PagingDataPresenter, whose events refresh a snapshot state flow. OrgUserInfoCache is
 * shared between the paths, because custom-feed paging reads its feed URL from the cached org
 * detail.
 */
package calrolix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.paging.cachedIn
import app.cache.OrgUserInfoCache
import app.contenttype.MessageLogger
import app.contenttype.isAndroidPlatform
import app.feed.model.FeedItemUiModel
import app.feed.repository.DefaultFeedsDataSource
import app.feed.repository.OrganizationRepository
import app.feed.repository.UrlFeedsSource
import app.feed3.LxpRootItemModel
import app.feed3.OrganizationDetailApiModel
import app.feed3.SuperAdminApiModel
import app.feed3.UserInfoApiModel
import app.resource.NetworkResult
import com.garrinix.helperJetpack.Status
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.DefaultFeedType
import com.zalnovik.mobilesharedmodule.model.lxpfeedsmodel.FeedType
import com.zalnovik.mobilesharedmodule.networking.util.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The scope given to ViewModel backs viewModelScope, which every coroutine started here runs in,
 * so they are all cancelled together.
 */
class CalroLixViewModel(
    viewModelCoroutineScope: CoroutineScope,
    private val organizationDetailsAndUserInfoRepository: OrganizationRepository,
    private val defaultFeedsRepository: DefaultFeedsDataSource,
    private val customFeedsRepository: UrlFeedsSource,
) : ViewModel(viewModelCoroutineScope) {
    private val logTag = "KMP_Test"

    //region Dashboard
    // The _uiStateFlow is a MutableStateFlow and uiStateFlow is its read-only counterpart.
    private val _uiStateFlow = MutableStateFlow(LxpHomeFeedsUiState(status = Status.LOADING))

    // Expose the UI state as a StateFlow
    val uiStateFlow: StateFlow<LxpHomeFeedsUiState> = _uiStateFlow.asStateFlow()
    //endregion

    //region Paging
    private val _loadingState = MutableStateFlow(
        LxpHomeFeedsPaginatedUiState(loading = true)
    )
    private val loadingStateFlow: StateFlow<LxpHomeFeedsPaginatedUiState> =
        _loadingState.asStateFlow()

    // region paging filter args
    private val _viewAllConfigState = MutableStateFlow(
        ViewAllConfig(
            FeedType.Featured,
            pageConfig = PageConfig(0, 0),
        )
    )


    // endregion

    // allLearningListFlow is derived from _viewAllConfigState
    val allLearningListFlow: Flow<PagingData<FeedItemUiModel>> by lazy {

        // flatMapLatest cancels the previous paged flow whenever a new config arrives, and
        // cachedIn keeps loaded pages in viewModelScope so a new collector does not reload them.
        // The initial config has page size 0, so the flow starts with empty PagingData. With a
        // page size of 20 and a Custom type whose feedID is null or blank, the else branch runs
        // and the result is also empty.
        _viewAllConfigState.flatMapLatest { viewAllConfigState ->

            if (viewAllConfigState.pageConfig.pageSize != 0 &&
                !(viewAllConfigState.feedType == FeedType.Custom && viewAllConfigState.feedID.isNullOrBlank())
            ) {
                MessageLogger.log(logTag + ", CalroLixViewModel -> (else case of if page size is not zero)")

                // Only the four built-in types map to a DefaultFeedType, and every other FeedType
                // is treated as a custom URL feed.
                when (viewAllConfigState.feedType) {
                    FeedType.TeamLearning -> defaultFeedsRepository.createPagedFeeds(
                        viewAllConfigState.pageConfig,
                        DefaultFeedType.TeamLearning
                    )

                    FeedType.TodayUserLearning -> defaultFeedsRepository.createPagedFeeds(
                        viewAllConfigState.pageConfig,
                        DefaultFeedType.TodayUserLearning
                    )

                    FeedType.Featured -> defaultFeedsRepository.createPagedFeeds(
                        viewAllConfigState.pageConfig,
                        DefaultFeedType.Featured
                    )

                    FeedType.MyAssignment -> defaultFeedsRepository.createPagedFeeds(
                        viewAllConfigState.pageConfig,
                        DefaultFeedType.MyAssignment
                    )

                    else -> {
                        // Custom Feeds
                        val feedUrl = OrgUserInfoCache.getOrgDetail()?.feeds
                            ?.find { it.feedId == viewAllConfigState.feedID }
                            ?.url

                        // If the org detail is not cached or has no feed with this ID, the result
                        // is empty PagingData rather than an error.
                        feedUrl?.let {
                            customFeedsRepository.getPagedFeed(
                                it,
                                viewAllConfigState.pageConfig,
                            )
                        } ?: kotlinx.coroutines.flow.flowOf(PagingData.empty())
                    }
                }
            } else {
                MessageLogger.log(logTag + ", CalroLixViewModel -> (it.pageSize == 0)")
                kotlinx.coroutines.flow.flowOf(PagingData.empty())
            }
        }.cachedIn(viewModelScope)
    }

    /**
     * On non-Android platforms every paging event (insert, drop or refresh) copies a fresh
     * snapshot into _pagingDataState, so observers of that flow see the presenter's current item
     * list.
     */
    inner class FeedsPagingListener : PagingDataPresenter<FeedItemUiModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<FeedItemUiModel>) {
            refreshPagingData()
        }
    }

    /**
     * Collection is started before the new config is set. On Android the helper returns at once
     * and only the config changes. On other platforms each call launches another collecting
     * coroutine.
     */
    fun updateViewAllConfig(viewAllConfig: ViewAllConfig) {
        collectAllLearningPagingDataToDataPresenter()
        _viewAllConfigState.value = viewAllConfig
    }

    //region manage Paging data
    private val pagingListener = FeedsPagingListener()

    /**
     * Seeded with the presenter's snapshot before any PagingData has been collected.
     */
    private val _pagingDataState = MutableStateFlow(
        pagingListener.snapshot()
    )

    private val _filterState = MutableStateFlow(
        PagingDataLoadingStates()
    )

    private val itemIndexMap = MutableStateFlow(emptyMap<Any, Int>())

    /**
     * collectLatest cancels the running collectFrom when newer PagingData arrives, so the
     * presenter follows only the latest config.
     */
    private fun collectAllLearningPagingDataToDataPresenter() {
        if (isAndroidPlatform()) return

        viewModelScope.launch {

            collectPagingData()

            allLearningListFlow.collectLatest {
                pagingListener.collectFrom(it)
            }
        }
    }

    /**
     * Two requests run in parallel on the IO dispatcher and both are awaited. A failed result
     * becomes null instead of throwing, so the cache can be saved with only part of the data.
     */
    private suspend fun getOrganizationDetailsAndUserInfoAndCache() {
        // run async blocks
        val orgDeferred: Deferred<NetworkResult<OrganizationDetailApiModel, NetworkError>> = viewModelScope.async(Dispatchers.IO) {
            organizationDetailsAndUserInfoRepository.getUserInfo()
        }
        val userInfoDeferred: Deferred<NetworkResult<UserInfoApiModel, NetworkError>> = viewModelScope.async(Dispatchers.IO) {
            organizationDetailsAndUserInfoRepository.getOrganizationSettings()
        }

        val orgResult = orgDeferred.await()
        val userInfoResult = userInfoDeferred.await()

        val orgApiResponse = (orgResult as? NetworkResult.Success)?.data
        val userInfoApiResponse = (userInfoResult as? NetworkResult.Success)?.data
        var superAdminApiResponse: SuperAdminApiModel? = null

        // The super-admin request needs the URL from the first response, so it runs only after
        // both parallel requests finish, and only when that URL is present.
        orgApiResponse?.let {
            it.superAdminUrl?.let { superAdminUrl ->
                superAdminApiResponse = viewModelScope.async(Dispatchers.IO) {
                    organizationDetailsAndUserInfoRepository.getOrganizationDetails(
                        superAdminUrl
                    )
                }.await().let { networkResult ->
                    if (networkResult is NetworkResult.Success) {
                        networkResult.data
                    } else {
                        null
                    }
                }
            }
        }

        OrgUserInfoCache.save(
            organizationDetailApiModel = orgApiResponse,
            userInfoApiModel = userInfoApiResponse,
            superAdminApiModel = superAdminApiResponse,
        )
        MessageLogger.log(logTag + ", CalroLixViewModel -> (getOrganizationDetailsAndUserInfoAndCache) end of getOrganizationDetailsAndUserInfoAndCache")
    }

    /**
     * observePagingLoadState does not suspend, so it returns before the caller's collectLatest
     * loop begins in the same coroutine.
     */
    private fun collectPagingData() {
        if (isAndroidPlatform()) return

        observePagingLoadState(
            pagingDataPresenter = pagingListener,
            snapshotList = _pagingDataState,
            pagingLoadState = _filterState
        )
    }

    /**
     * Called for every presenter event, and it replaces the whole snapshot rather than patching
     * it.
     */
    private fun refreshPagingData() {

        _pagingDataState.value = pagingListener.snapshot()
    }
    //endregion
    //endregion

    //region Dashboard
    fun fetchDashboardFeeds(page: Int, pageSize: Int = 0) {
        // page and pageSize go to every default-feed call, while custom feeds receive only page.
        // The default pageSize is 0.
        viewModelScope.launch {
            val allFeedsList = arrayListOf<LxpRootItemModel>()
            // Feeds are fetched in parallel, so adds to the shared list are guarded
            val allFeedsMutex = Mutex()

            // Launch the coroutine immediately and wait for it to finish
            val job = launch {
                // Org and user info is fetched only when the cache is empty. The join below makes
                // sure getFilteredFeeds reads the cache after it has been filled.
                if (OrgUserInfoCache.isEmpty()) {
                    getOrganizationDetailsAndUserInfoAndCache()
                }
            }

            // Wait for the job to finish before continuing
            job.join()

            val allFeeds = OrgUserInfoCache.getFilteredFeeds()

            // Starts one IO coroutine per feed, and the Boolean each returns is the result of the
            // list add. Because the coroutines finish in any order, adds to the shared list go
            // through the mutex.
            val deferredResults: List<Deferred<Boolean>> = allFeeds.map { feed ->
                viewModelScope.async(Dispatchers.IO) {
                    // List of feed items for the current feed
                    val feedItems: List<FeedItemUiModel> = when(feed.feedType) {
                        FeedType.TeamLearning -> {
                            defaultFeedsRepository.getTeamLearningListWithLimit(page, pageSize)
                        }

                        FeedType.TodayUserLearning -> {
                            defaultFeedsRepository.getTodayLearningSearchListWithLimit(page, pageSize)
                        }

                        FeedType.Featured -> {
                            defaultFeedsRepository.getFeaturedListWithLimit(page, pageSize)
                        }

                        FeedType.MyAssignment -> {
                            defaultFeedsRepository.getMyAssignmentListWithLimit(page, pageSize)
                        }

                        else -> {
                            // Custom feeds
                            customFeedsRepository.getFeedItems(feed.url!!, page)
                        }
                    }

                    allFeedsMutex.withLock {
                        allFeedsList.add(LxpRootItemModel(feed, feedItems))
                    }
                }
            }

            // If any feed request throws, awaitAll rethrows it, and this coroutine ends without
            // emitting a new state.
            deferredResults.awaitAll()

            val currentUiState = _uiStateFlow.value
            // The arrival order is arbitrary, so sorting restores feed order. For example, feeds
            // with index 2, 0 and 1 where index 1 returned no items end up as [0, 2].
            val sortedFeeds = allFeedsList
                .filter { it.items.isNotEmpty() }
                .sortedBy { it.feed.index }

            // copy keeps the other fields of the current state. Status becomes SUCCESS even when
            // every feed came back empty and allFeeds is an empty list.
            _uiStateFlow.emit(
                currentUiState.copy(
                    allFeeds = sortedFeeds,
                    status = Status.SUCCESS
                )
            )

        }
    }
    //endregion
}
