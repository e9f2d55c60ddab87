/*
 * Fills the local database with remote checklist pages for a Paging 3 pager, scoped by the
 * isObservational flag and userId. Paging calls load with REFRESH, PREPEND or APPEND. load picks
 * the page number from the remote-key row stored for an already loaded item, fetches 10 results,
 * and maps them to table rows. On REFRESH it wipes the cached rows and keys, then writes the keys
 * and rows. The three resolve helpers find the key row for the anchor item, the first item or the
 * last item.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.checklist.api.FendaRioApiService
import app.learning.remotekeys.ChecklistDao
import app.learning.remotekeys.FendaRioDBTable
import app.learning.remotekeys.RemoteKeys
import app.learning.remotekeys.RemoteKeysDao
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.fendaRio.data.model.FendaRioResultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Paging 3 RemoteMediator — pages are cached in the local database; remote keys drive pagination

@OptIn(ExperimentalPagingApi::class)
class FendaRioRemoteMediator(
    private val fendaRioApiService: FendaRioApiService,
    private val fendaRioDao: ChecklistDao,
    private val remoteKeysDao: RemoteKeysDao,
    private val postBody: String,
    private val isObservational: Boolean,
    private val userId: String,
    private val showOnlyCompleted: Boolean
) : RemoteMediator<Int, FendaRioDBTable>() {

    private val initialPage = 1  // API uses 1-based paging

    override suspend fun initialize(): InitializeAction {
        // Always fetch fresh data on open
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FendaRioDBTable>
    ): MediatorResult {

        val page: Int = when (loadType) {

            LoadType.REFRESH -> {
                // The anchor item's nextKey minus one is the page that item came from, so nextKey
                // 4 reloads page 3. With no anchor, or a null nextKey on the last page, it falls
                // back to page 1.
                resolveRefreshKey(state)?.nextKey?.minus(1) ?: initialPage
            }

            LoadType.PREPEND -> {
                // A missing key row returns success without ending pagination. A null prevKey
                // means the first page was already loaded, so the start is reached.
                val remoteKey = resolvePrependKey(state)
                    ?: return MediatorResult.Success(endOfPaginationReached = false)
                remoteKey.prevKey
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }

            LoadType.APPEND -> {
                // A null nextKey was stored when the server reported no more results, so append
                // ends there.
                val remoteKey = resolveAppendKey(state)
                    ?: return MediatorResult.Success(endOfPaginationReached = false)
                remoteKey.nextKey
                    ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }

        return try {
            withContext(Dispatchers.IO) {
                val response = fendaRioApiService.getFendaRioList(
                    count = 10,
                    startPage = page,
                    postBody = postBody
                )

                // A non-success status returns an error built from response.info before any
                // database change, so the cached rows stay.
                if (response.state != Status.SUCCESS) {
                    return@withContext MediatorResult.Error(Throwable(response.info))
                }

                val pageData: FendaRioResultBean? = response.value
                // A null body or null results gives an empty list. A refresh still clears the
                // cache, and no keys are written.
                val items: List<FendaRioDBTable> = pageData?.results
                    ?.map { dto ->
                        dto.toDashboardItem(isObservational, showOnlyCompleted)
                    } ?: emptyList()

                // On a fresh REFRESH, clear the cached rows and remote keys
                if (loadType == LoadType.REFRESH) {
                    // Deletion runs only after a successful fetch, so a failed refresh never
                    // empties the cache.
                    fendaRioDao.deleteChecklists(isObservational)
                    remoteKeysDao.deleteRemoteKeys(isObservational, userId)
                }

                // Every item of one page shares the same keys. Page 3 with more results gets
                // prevKey 2 and nextKey 4. Page 1 gets a null prevKey.
                val prevKey: Int? = if (page == initialPage) null else page - 1
                val nextKey: Int? = if (pageData?.hasMoreResults == true) page + 1 else null

                val keys: List<RemoteKeys> = items.map { item: FendaRioDBTable ->
                    RemoteKeys(
                        checklistId = item.id,
                        id = item.id,
                        userId = userId,
                        prevKey = prevKey,
                        nextKey = nextKey,
                        isObservational = isObservational
                    )
                }

                remoteKeysDao.insertRemoteKeys(keys)
                fendaRioDao.insertChecklists(items)

                // Pagination ends whenever hasMoreResults is not true, including when the body is
                // null.
                MediatorResult.Success(endOfPaginationReached = !(pageData?.hasMoreResults == true))
            }
        } catch (e: Exception) {
            // Exceptions from the network call or the DAO calls all surface as
            // MediatorResult.Error.
            MediatorResult.Error(e)
        }
    }

    // ── Key resolution ──────────────────────────────

    private suspend fun resolveRefreshKey(
        state: PagingState<Int, FendaRioDBTable>
    ): RemoteKeys? {
        // A null anchor or null item id returns null, which makes refresh start at page 1.
        val anchorPosition = state.anchorPosition ?: return null
        val item = state.closestItemToPosition(anchorPosition) ?: return null
        val id = item.id ?: return null
        // The item id is passed as both key and checklistId, matching how keys are built in load.
        return remoteKeysDao.findRemoteKeys(
            key = id,
            checklistId = id,
            isObservational = isObservational,
            userId = userId
        )
    }

    private suspend fun resolvePrependKey(
        state: PagingState<Int, FendaRioDBTable>
    ): RemoteKeys? {
        // Empty pages are skipped, so the first item actually loaded decides the prepend key.
        val item = state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?: return null
        return remoteKeysDao.findRemoteKeys(
            key = item.id,
            checklistId = item.id,
            isObservational = isObservational,
            userId = userId
        )
    }

    private suspend fun resolveAppendKey(
        state: PagingState<Int, FendaRioDBTable>
    ): RemoteKeys? {
        // Uses the last item of the last non-empty page.
        val item = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?: return null
        return remoteKeysDao.findRemoteKeys(
            key = item.id,
            checklistId = item.id,
            isObservational = isObservational,
            userId = userId
        )
    }
}
