/*
 * Builds a paged stream of team-member search results and picks its source once, when the method
 * is called, from the network state. When connected, a Pager creates MyTeamPagingSource instances
 * from the API service, a manager-type string, the post body and the DAO. When offline, a Pager
 * reads the local data source, and each emitted PagingData is filtered by a case-insensitive name
 * prefix. Both paths use pages of 20 items.
 */
package myteam.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.filter
import app.di.modules.MyTeamApiService
import app.myteam.paging.MyTeamPagingSource
import app.myteam.search.MyTeamSearchDataSource
import com.garrinix.screens.myteam.myTeamNew.data.MyTeamSearchResults
import com.garrinix.util.AppshellConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyTeamRepository(private val apiService: MyTeamApiService) {

    companion object{
        private fun createPagingSource(repo:MyTeamRepository,isDirectManager:Boolean,postBody: String,myTeamDao:MyTeamSearchDataSource):PagingSource<Int,MyTeamSearchResults>{

            // The flag is passed twice: once as the string "directManager" or "alternateManager",
            // and once as the boolean itself.
            return MyTeamPagingSource(repo.apiService,if(isDirectManager) "directManager" else "alternateManager",postBody, myTeamDao = myTeamDao, isDirectManager = isDirectManager)
        }

        private fun createDaoPagingSource(myTeamDao: MyTeamSearchDataSource,isDirectManager: Boolean):PagingSource<Int,MyTeamSearchResults>{
            return myTeamDao.createPagingSource(isDirectManager)
        }
    }


    fun getMyTeamsPaginatedList(isDirectManager: Boolean,postBody:String,searchedString:String,myTeamDao:MyTeamSearchDataSource) : Flow<PagingData<MyTeamSearchResults>> {

        // Connectivity is checked only here. The returned flow keeps its online or offline source
        // even if the network changes later, so the caller must call this method again to switch
        // sources.
        val pagedFlow = if (AppshellConfiguration.getInstance().isNetworkConnectedWithContext) {
            val config = PagingConfig(
                pageSize = 20
            )

            val pager = Pager(
                config = config,
                pagingSourceFactory = { createPagingSource(this, isDirectManager, postBody, myTeamDao) })

            pager.flow
        }else{
            val config = PagingConfig(
                pageSize = 20
            )

            val pager = Pager(
                config = config,
                pagingSourceFactory = { createDaoPagingSource(myTeamDao,isDirectManager) })

            // searchedString is read only on this offline path. The online branch never uses it.
            SearchFilteredFlow(pager.flow,searchedString)
        }
        return pagedFlow

    }

    // Filters the offline paged results by the searched name.
    private class SearchFilteredFlow(
        private val upstream: Flow<PagingData<MyTeamSearchResults>>,
        private val searchedString: String
    ) : Flow<PagingData<MyTeamSearchResults>> {
        /**
         * Each collection subscribes to the upstream pager flow and forwards every PagingData
         * after filtering. PagingData.filter applies the predicate to items as pages load, not all
         * at once.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<MyTeamSearchResults>>) {
            upstream.collect(object : FlowCollector<PagingData<MyTeamSearchResults>> {
                override suspend fun emit(value: PagingData<MyTeamSearchResults>) {
                    // An empty search string passes the data through unchanged. A string of spaces
                    // is not empty, so it filters by a prefix of spaces.
                    val filtered = if (searchedString.isNotEmpty()) {
                        value.filter {
                            // Items with a null basicProfile or null fullName are dropped, because
                            // null == true is false. For example, "an" keeps "Anna Lee" and
                            // "andrew" but drops "Joan".
                            it.basicProfile?.fullName?.startsWith(searchedString, ignoreCase = true) == true
                        }
                    } else {
                        value
                    }
                    collector.emit(filtered)
                }
            })
        }
    }
}
