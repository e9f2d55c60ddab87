/*
 * Holds workspace state shared by the fragments that scope it to their parent. Setting
 * workspaceIdTrigger makes workspaceDetail load that workspace from the repository. Each new
 * selectedParams value restarts the paged page list.
 */
package app.workspace.ui

import androidx.lifecycle.switchMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.core.LiveDataUtils
import app.core.Resource2
import app.mapping.PageRepository
import com.garrinix.screens.workspace.data.WorkspaceDetailBean
import com.garrinix.screens.workspace.data.WorkspacePageBean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(ExperimentalCoroutinesApi::class)
class WorkspaceDetailViewModel(private val workspaceRepository: PageRepository) : ViewModel() {
    val workspaceIdTrigger = MutableLiveData<String>()
    val webViewState = MutableLiveData<Int>()
    val workspaceDetail: LiveData<Resource2<WorkspaceDetailBean>>
    val selectedParams = MutableStateFlow(PageListFilter("", ""))
    val pageList: Flow<PagingData<WorkspacePageBean>>
        get() = selectedParams.flatMapLatest {
            isPageRequestPending = false
            workspaceRepository.pagedWorkspacePages(
                    PAGE_LOAD_SIZE, it.pageId, it.selection)
        }
    var isPageRequestPending = false

    fun fetchWorkspaceDetail(
            empId: String,
            workspaceId: String
    ): LiveData<Resource2<String>> {
        // Returns the repository's addEmployeeToWorkspace result for this employee and workspace
        // unchanged.
        return workspaceRepository.addEmployeeToWorkspace(
                empId,
                workspaceId
        )
    }

    private fun switchWorkspaceDetail(workspaceId: String?): LiveData<Resource2<WorkspaceDetailBean>> {
        return if (workspaceId == null) {
            LiveDataUtils.Absent.get()
        }
        else workspaceRepository.loadWorkspaceDetail(workspaceId)
    }

    val isWhatsNew: Boolean
        get() {
            // True only while the current filter's selection is exactly "whatsnew".
            return selectedParams.value.selection == "whatsnew"
        }

    companion object {
        const val PAGE_LOAD_SIZE = 10
    }

    init {
        // Runs after the property initializers, so workspaceIdTrigger already exists here.
        // switchMap drops the previous workspace's source whenever a new id is set.
        workspaceDetail = workspaceIdTrigger.switchMap { workspaceId: String? ->
            switchWorkspaceDetail(workspaceId)
        }
    }
}
