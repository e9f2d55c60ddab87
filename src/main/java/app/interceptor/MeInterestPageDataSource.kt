/*
 * Supplies interest items to the Paging library, numbering pages from 1 and fetching each page
 * from PopularTagsRepository on the IO dispatcher. Each result type maps to a LoadResult. Success
 * becomes a page, Error becomes an error carrying its message, and Loading becomes an empty page
 * with no next key, which ends paging forward. Any exception thrown during the fetch is also
 * returned as an error rather than propagated.
 */
package app.interceptor

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.core.Error
import app.core.Loading
import app.core.PageResult
import app.core.Success
import app.interests.MeTimeInterest
import app.interests.PopularTagsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MeInterestPageDataSource(private val mApi: PopularTagsRepository) :
    PagingSource<Int, MeTimeInterest>() {

    val firstPage = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MeTimeInterest> {
        // The initial load has no key, so it starts at page 1.
        val page = params.key ?: firstPage
        return withContext(Dispatchers.IO) {
            try {

                // The page size is fixed at 100 here, whatever params.loadSize asks for.
                val result = mApi.getPopularTags(page, 100)
                when (result) {
                    is Success<*> -> {
                        val data = result.data as PageResult<MeTimeInterest>
                        // For example, page 3 with hasMoreData true gives prevKey 2 and nextKey 4.
                        // Page 1 never has a prevKey.
                        LoadResult.Page(
                            data = data.items,
                            prevKey = if (page == firstPage) null else page - 1,
                            nextKey = if (data.hasMoreData) page + 1 else null
                        )
                    }
                    is Error -> {
                        LoadResult.Error(Throwable(result.message))
                    }
                    is Loading -> LoadResult.Page(
                        data = emptyList<MeTimeInterest>(),
                        prevKey = if (page == firstPage) null else page - 1,
                        nextKey = null
                    )

                }
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MeTimeInterest>): Int? {

        // The refresh key is the anchor page's neighbour key stepped back toward it. A page with
        // prevKey 2 yields 3, and a first page with nextKey 2 yields 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

}
