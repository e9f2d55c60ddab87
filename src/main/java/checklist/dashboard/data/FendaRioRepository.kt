/*
 * Supplies checklist data to callers as flows. A one-shot status request is wrapped in a loading
 * emission followed by the service's result. Two paged streams are built with Paging 3: each
 * remote mediator is handed the API service, both DAOs and the request parameters. The items
 * actually paged come from a Room paging source on the same DAO. Both pagers load five items per
 * page, and every call creates a new Pager instead of sharing one.
 */
package checklist.dashboard.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.checklist.api.FendaRioApiService
import app.core.ApiResource
import app.learning.remotekeys.ChecklistDao
import app.learning.remotekeys.FendaRioDBTable
import app.learning.remotekeys.ChecklistLearnerDBTable
import app.learning.remotekeys.RemoteKeysDao
import com.garrinix.screens.fendaRio.filter.model.ChecklistFilterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.FendaRioRemoteMediator
import unnamed.ChecklistLearnerListRemoteMediator

class FendaRioRepository(
    private val fendaRioApiService: FendaRioApiService,
    private val fendaRioDao: ChecklistDao,
    private val remoteKeysDao: RemoteKeysDao
) {

    /**
     * Collectors always see ApiResource.loading first and then whatever resource the service
     * returns. flowOn(Dispatchers.IO) moves both emissions, including the network call, off the
     * collector's thread.
     */
    fun fetchChecklistStatus(postBody: String): Flow<ApiResource<ChecklistFilterBean>> = flow {
        emit(ApiResource.loading(null))
        emit(
            fendaRioApiService
                .fetchChecklistStatus(postBody)
        )
    }.flowOn(Dispatchers.IO)

    @OptIn(ExperimentalPagingApi::class)
    fun fetchChecklists(
        postBody: String,
        isObservational: Boolean,
        userId: String,
        showOnlyCompleted:Boolean
    ): Flow<PagingData<FendaRioDBTable>> {

        // The factory lambda is invoked again each time the paging source is invalidated, so a
        // fresh source filtered by isObservational reads the current table contents. The remaining
        // arguments are only forwarded to the mediator.
        return Pager(
            config = PagingConfig(pageSize = 5),
            remoteMediator = FendaRioRemoteMediator(
                fendaRioApiService,
                fendaRioDao,
                remoteKeysDao,
                postBody,
                isObservational,
                userId,
                showOnlyCompleted
            ),
            pagingSourceFactory = { fendaRioDao.pagingChecklists(isObservational) }
        ).flow
    }


    @OptIn(ExperimentalPagingApi::class)
    fun fetchChecklistLearners(
        postBody: String,
        isObservational: Boolean, checklistId: String,
        userId: String,
        learnerCount: MutableStateFlow<Int>
    ): Flow<PagingData<ChecklistLearnerDBTable>> {

        // Pages come from the learners stored for checklistId. learnerCount is passed straight
        // through to the mediator, and the repository itself never reads or writes it.
        return Pager(
            config = PagingConfig(pageSize = 5),
            remoteMediator = ChecklistLearnerListRemoteMediator(
                fendaRioApiService,
                fendaRioDao,
                remoteKeysDao,
                postBody,
                isObservational,
                checklistId,
                userId,
                learnerCount
            ),
            pagingSourceFactory = { fendaRioDao.pagingLearners(checklistId) }
        ).flow

    }
}
