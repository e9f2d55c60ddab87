/*
 * Builds a paged Flow of learning items for one listing URL. The Pager gets a factory that creates
 * a LearningPageDataSource backed by a new ListingLoader and ListingDataParser each time.
 */
package app.inject.client

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.catalog.paging.LearningPageDataSource
import app.catalog2.ListingDataParser
import app.catalog2.ListingLoader
import app.core.AppExecutors
import com.garrinix.screens.learning.catalog_new.data.model.CatalogLearningModel
import kotlinx.coroutines.flow.Flow

class LearningRepository(private val appExecutors: AppExecutors) {


    /**
     * The caller sets the page size directly in PagingConfig. Placeholders are on, so unloaded
     * positions may appear as null.
     */
    fun learningPages(
            pageSize: Int,
            learningURL: String
    ): Flow<PagingData<CatalogLearningModel.LearningModel>> {
        // The factory builds a new paging source for each load, as a refresh needs
        val pagingSource = { LearningPageDataSource(
                mApi = ListingLoader(ListingDataParser()),
                learningURL = learningURL) }
        return Pager(
                config = PagingConfig(pageSize = pageSize,
                        enablePlaceholders = true),
                pagingSourceFactory =
                { pagingSource() })
                .flow
    }

}
