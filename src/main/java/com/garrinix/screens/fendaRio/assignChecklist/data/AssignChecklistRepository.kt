/*
 * Wraps the injected assign service in cold flows for the screen. Assigning and fetching mandatory
 * plans each emit one result built by the base class's safeApiCall, and only when collected.
 * Learners are streamed page by page through a Pager.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.BaseRepository
import app.core.Resource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignChecklistRepository(
    private val assignChecklistService: app.checklist.assign.AssignChecklistRepository
) : BaseRepository() {

    fun assignChecklistToLearners(postBody: String): Flow<Resource2<String>> = flow {
        emit(safeApiCall { assignChecklistService.assignChecklist(postBody) })
    }

    fun fetchMandatoryListId(postBody: String): Flow<Resource2<Map<String, MandatoryResultBean.PlanReference>>> = flow {
        emit(safeApiCall { assignChecklistService.fetchMandatoryPlans(postBody) })
    }

    /**
     * The factory builds a new AssignChecklistDataSource whenever Paging needs one, reusing the
     * same checklistId and postBody. Pages hold 5 learners.
     */
    fun getPagedLearners(checklistId: String, postBody: String): Flow<PagingData<ChecklistPersonBean.Results>> =
        Pager(
            config = PagingConfig(pageSize = 5),
            pagingSourceFactory = {
                AssignChecklistDataSource(
                    assignChecklistService,
                    checklistId,
                    postBody
                )
            }
        ).flow
}
