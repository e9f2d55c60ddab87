package app.myteam.search

import androidx.paging.PagingSource
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults

/**
 * Paging sources, invalidation and the cached list are all addressed by the isDirectManager flag.
 */
interface MyTeamSearchDataSource {
    suspend fun cacheTeamList(myTeamList: MutableList<MyTeamSearchResults>)
    fun createPagingSource(isDirectManager: Boolean): PagingSource<Int, MyTeamSearchResults>
    fun invalidate(isDirectManager: Boolean)
}
