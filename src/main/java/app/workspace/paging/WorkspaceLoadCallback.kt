/*
 * Converts a Resource<ListingData> response into the LoadResult for PageKeyedWorkspaceDataSource,
 * delivered through setResult; the first page comes from source.initialPage rather than a literal
 * 1.
 */
package app.workspace.paging

import androidx.paging.PagingSource.LoadResult
import app.core.Error
import app.core.Loading
import app.core.ResponseHandler
import app.core.Resource
import app.core.Success
import com.garrinix.screens.workspace.data.ListingData
import com.garrinix.screens.workspace.data.WorkspaceBean

class WorkspaceLoadCallback(private val page: Int, private val source: PageKeyedWorkspaceDataSource,
    private val setResult: (LoadResult<Int, WorkspaceBean>) -> Unit ) :
    ResponseHandler<Resource<ListingData>> {

    override fun onResponse(response: Resource<ListingData>) {

        when(response) {
            is Success -> {
                response.data.also {
                    // Used as prevKey: with initialPage 1, page 4 gives 3 and page 1 gives null.
                    val nextPage = if(page == source.initialPage) null else page - 1

                    setResult(LoadResult.Page(it.children, nextPage, it.after))
                }
            }
            is Error -> setResult(LoadResult.Error(Throwable(response.message)))
            is Loading -> {
                setResult(LoadResult.Page(emptyList(), if(page == source.initialPage) null else page - 1, null))
            }
        }

    }

}
