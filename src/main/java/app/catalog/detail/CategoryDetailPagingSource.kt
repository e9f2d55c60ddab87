/*
 * Loads catalog category resources page by page for Paging: load turns a 1-based page key into a
 * URL, fetches it through CategoryDetailRequest and maps the returned Resource to a page, and
 * getRefreshKey recovers a key from the pages around the scroll anchor.
 */
package app.catalog.detail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.garrinix.screens.learning.catalog_new.data.model.CategoryDetailModel.ResourceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryDetailPagingSource(
    private val endPointUrl: String,
    private val request: CategoryDetailRequest
) : PagingSource<Int, ResourceItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResourceItem> {
        val pageSize = 20

        val initialPage = 1
        // A null key, as on the first load, starts at page 1; every request asks for 20 items.
        val page = params.key ?: initialPage
        // Fallback for a Resource that matches none of the three kinds: an empty page with no keys
        // ends paging in both directions.
        var loadResult:LoadResult<Int, ResourceItem> = LoadResult.Page(emptyList(), null, null)
        withContext(Dispatchers.IO) {
            val result = request.fetch(buildPageUrl(endPointUrl, page, pageSize))
            try {
               loadResult = when (result) {
                    is app.core.Error -> LoadResult.Error(Throwable(result.error))
                    is app.core.Loading -> {
                        // A Loading result, which the request gives when the body failed to parse,
                        // becomes an empty page with no next key.
                        LoadResult.Page(
                            data = emptyList(),
                            prevKey = if (page == initialPage) null else page - 1,
                            nextKey = null
                        )
                    }
                    is app.core.Success -> {
                        val listing = result.data
                        // Page 2 with more records gives prevKey 1 and nextKey 3.
                        LoadResult.Page(
                            data = listing.resourceListOrEmpty.toList(),
                            prevKey = if (page == initialPage) null else page - 1,
                            nextKey = if (listing.isHasMoreRecords) page + 1 else null
                        )

                    }
                    else -> loadResult

                }
            } catch (e: Exception) {
                loadResult = LoadResult.Error(e)
            }

        }

        return loadResult

    }
    override fun getRefreshKey(state: PagingState<Int, ResourceItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Get the page containing the anchor item
        val anchorPage = state.closestPageToPosition(anchorPosition)

        // The anchor page's own key follows its previous key
        val prevKey = anchorPage?.prevKey
        // With prevKey 2 the anchor page is page 3.
        if (prevKey != null) {
            return prevKey + 1
        }

        // Otherwise derive it from the next key
        val nextKey = anchorPage?.nextKey
        // On page 1, prevKey is null, so nextKey 2 gives 1.
        if (nextKey != null) {
            return nextKey - 1
        }

        // No neighbouring key is known
        return null
    }
    /**
     * The endpoint must already hold a query string: "x?id=7" with page 3 gives
     * "x?id=7&pageSize=20&pageNo=3".
     */
    private fun buildPageUrl(endPointUrl: String, pageNumber: Int, perPage: Int): String {
        return "$endPointUrl&pageSize=$perPage&pageNo=$pageNumber"
    }
}
