/*
 * Turns a Resource<PageListingData> response into the LoadResult that PageKeyedPageListDataSource
 * returns, handing it over through setResult.
 */
package app.workspace.paging

import androidx.paging.PagingSource.LoadResult
import app.core.Error
import app.core.Loading
import app.core.ResponseHandler
import app.core.Resource
import app.core.Success
import com.garrinix.screens.workspace.data.PageListingData
import com.garrinix.screens.workspace.data.WorkspacePageBean

class PageListLoadCallback(private val page: Int, private val setResult: (LoadResult<Int, WorkspacePageBean>) -> Unit ) : ResponseHandler<Resource<PageListingData>> {

    override fun onResponse(response: Resource<PageListingData>) {
        when(response) {
            is Success -> {
                response.data.also {
                    // Despite its name this becomes prevKey: page 3 gives 2, and page 1 gives null
                    // so nothing loads before the first page; nextKey is the response's after
                    // value.
                    val nextPage = if(page == 1) null else page - 1

                    setResult(LoadResult.Page(it.children, nextPage, it.after))
                }
            }
            is Error -> setResult(LoadResult.Error(Throwable(response.message)))
            is Loading -> {
                // Loading yields an empty page with a null nextKey, which Paging treats as the end
                // of appending.
                setResult(LoadResult.Page(emptyList(), if(page == 1) null else page - 1, null))
            }
        }
    }
}
