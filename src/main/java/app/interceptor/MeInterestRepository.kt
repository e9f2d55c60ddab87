/*
 * Exposes interest data two ways. One is a paged Flow of interests for a search query, backed by
 * MeInterestPageDataSource over PopularTagsRepository. The other saves the user's selected
 * interests by sending their names through TagUpdateRepository. The save path wraps the update
 * call in NetworkOnlyBoundResource through an inner class, so it can reach the repository's
 * appExecutors.
 */
package app.interceptor

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.interests.InterestParser
import app.interests.MeTimeInterest
import app.interests.PopularTagsRepository
import app.interests.StringParser
import app.interests.TagUpdateRepository
import kotlinx.coroutines.flow.Flow

class MeInterestRepository(val appExecutors: AppExecutors) {

    /**
     * perPageCount becomes the PagingConfig pageSize, and placeholders are enabled.
     */
    fun getInterestPagingData(
        searchQuery: String = "",
        perPageCount: Int
    ): Flow<PagingData<MeTimeInterest>> {

        // The factory below builds a new source instance on every call.
        return Pager(
            PagingConfig(pageSize = perPageCount, enablePlaceholders = true),
            pagingSourceFactory = {
                MeInterestPageDataSource(
                    PopularTagsRepository(
                        appExecutors,
                        searchQuery,
                        InterestParser()
                    )
                )
            }
        ).flow
    }


    fun saveInterests(selectedInterest: ArrayList<MeTimeInterest>): LiveData<Resource2<String>> {

        return SelectedInterestNamesLoader(selectedInterest).result

    }

    /**
     * The inner class is needed because createCall must read the outer appExecutors.
     */
    private inner class SelectedInterestNamesLoader(private val selectedInterests: ArrayList<MeTimeInterest>) :
        NetworkOnlyBoundResource<String>() {
        override fun createCall(): LiveData<Resource<String>> {

            // Only names are sent, in selection order. An empty selection sends an empty list.
            val names = mutableListOf<String>()
            selectedInterests.forEach {
                names.add(it.interestName)
            }

            return TagUpdateRepository(appExecutors, StringParser()).updateTags(names)
        }
    }

}
