/*
 * A Paging 3 remote mediator that fetches pages of learners for one checklist from the API and
 * stores them, with a page-key row per learner, in the local tables the pager reads. Each load
 * first works out a page number from stored keys: those near the anchor for refresh, the first
 * loaded item for prepend, or the last loaded item for append. It then requests ten learners,
 * clears this checklist's rows on refresh, and writes keys before learners. The shared
 * learnerCount flow receives the server's total result count.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.checklist.api.FendaRioApiService
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.fendaRio.data.model.ChecklistLearnerResultBean
import app.learning.remotekeys.ChecklistDao
import app.learning.remotekeys.ChecklistLearnerDBTable
import app.learning.remotekeys.RemoteKeys
import app.learning.remotekeys.RemoteKeysDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class ChecklistLearnerListRemoteMediator(
    private val mApi: FendaRioApiService,
    private val fendaRioDao: ChecklistDao,
    private val remoteKeysDao: RemoteKeysDao,
    private val postBody: String,
    private val isObservational: Boolean,
    private val checklistId: String,
    private val userId: String,
    val learnerCount :MutableStateFlow<Int>
) : RemoteMediator<Int, ChecklistLearnerDBTable>() {

    private val initialPage = 1

    override suspend fun initialize(): InitializeAction {
        // Paging runs a REFRESH as soon as the pager starts, so cached rows are replaced each
        // time.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ChecklistLearnerDBTable>): MediatorResult {

        val pageKey = when(loadType) {
            LoadType.REFRESH -> {
                val remoteKey = fetchAroundAnchorKey(state)
                // Refresh reloads the page that holds the anchored item. For example, a stored
                // nextKey of 4 gives page 3. With no anchor, no key or no nextKey, it starts at
                // page 1.
                remoteKey?.nextKey?.minus(1) ?: initialPage
            }
            LoadType.PREPEND -> {
                val remoteKey = fetchPrependKey(state)

                // With no prevKey the load stops with success. It only reports the end when a key
                // exists, which means page 1 is already loaded. When no key is found yet, it
                // reports false.
                val prevKey = remoteKey?.prevKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKey != null
                    )

                prevKey
            }
            LoadType.APPEND -> {

                val remoteKey = fetchAppendKey(state)

                val nextKey = remoteKey?.nextKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKey != null
                    )

                nextKey
            }
        }

        return try {
            // Fetching and storing the page both run on the IO dispatcher
            withContext(Dispatchers.IO) {
                val response = mApi.getChecklistLearnerList(count = 10, startPage = pageKey, postBody = postBody)
                if(response.state== Status.SUCCESS){
                    // A null value gives a count of 0 and an empty page.
                    val result = response.value as ChecklistLearnerResultBean?
                    learnerCount.update { result?.totalResults ?: 0 }
                    val learners = result?.results?.map {
                        it.toLearnerItem()
                    } ?: emptyList()

                    // Old learners and keys for this checklist, mode and user are removed before
                    // the fresh page is inserted, so stale pages don't stay mixed with the new
                    // list.
                    if(loadType == LoadType.REFRESH){
                        fendaRioDao.deleteLearnersForChecklist(checklistId)
                        remoteKeysDao.deleteRemoteKeysForChecklist(checklistId, isObservational,userId)
                    }

                    // For pageKey 3 with more results, prev is 2 and next is 4. Page 1 has no prev
                    // and the last page has no next. Every learner on the page shares this pair.
                    val prevKeys = if(pageKey == initialPage) null else pageKey -1
                    val nextKeys = if(result?.hasMoreResults!=true) null else pageKey + 1

                    val remoteKeys = learners.map { checklist ->
                        RemoteKeys(
                            id = checklist.learnerId,
                            checklistId = checklist.id,
                            userId = userId,
                            prevKey = prevKeys,
                            nextKey = nextKeys,
                            isObservational = isObservational
                        )
                    }

                    // Keys are written first, so once the new learners are visible, the lookups
                    // below can find their keys.
                    remoteKeysDao.insertRemoteKeys(remoteKeys)
                    fendaRioDao.insertLearners(learners)

                    MediatorResult.Success(
                        endOfPaginationReached = result?.hasMoreResults != true
                    )
                } else{
                    // A non-success status becomes an error carrying the response's info text.
                    MediatorResult.Error(Throwable(response.info))
                }
            }
        } catch(e: Exception) {
            // Network or database exceptions become an error result instead of escaping the pager.
            MediatorResult.Error(e)
        }
    }

    private suspend fun fetchAroundAnchorKey(state: PagingState<Int, ChecklistLearnerDBTable>): RemoteKeys? {
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.learnerId?.let { id ->
                remoteKeysDao.findRemoteKeys(id,checklistId,isObservational,userId)
            }
        }
    }

    private suspend fun fetchPrependKey(state: PagingState<Int, ChecklistLearnerDBTable>):RemoteKeys? {
        // The first item of the first non-empty page identifies the key row that holds prevKey.
        return state.pages.firstOrNull{ it.data.isNotEmpty() }
            ?.data?.firstOrNull()?.let { item ->
                remoteKeysDao.findRemoteKeys(item.learnerId,checklistId,isObservational,userId)
            }
    }

    private suspend fun fetchAppendKey(state: PagingState<Int, ChecklistLearnerDBTable>): RemoteKeys? {
        // The last item of the last non-empty page supplies the nextKey for appending.
        return state.pages.lastOrNull{ it.data.isNotEmpty() }
            ?.data?.lastOrNull()?.let { item ->
                remoteKeysDao.findRemoteKeys(item.learnerId,checklistId,isObservational,userId)
            }
    }
}
