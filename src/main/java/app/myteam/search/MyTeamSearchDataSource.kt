package app.myteam.search

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults

/**
 * Paging sources, invalidation and the cached list are all addressed by the isDirectManager flag.
 */
interface MyTeamSearchDataSource {
    suspend fun cacheTeamList(myTeamList: MutableList<MyTeamSearchResults>)
    fun createPagingSource(isDirectManager: Boolean): PagingSource<Int, MyTeamSearchResults>
    fun invalidate(isDirectManager: Boolean)

    /** The team members who have an impression saved offline, waiting for the sync. */
    fun getSelectedIds(): List<String>

    fun getSelectedIdsLive(): LiveData<List<String>>
}
