/*
 * Fetches location filters by passing a URL to a ParsedResponseFetcher paired with a
 * SearchLocationParser, and delivers the parsed FilterHolder as a Resource inside LiveData.
 */
package search.di

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.Resource
import app.search.ParsedResponseFetcher
import com.garrinix.screens.search.parser.SearchLocationParser

class SearchLocationRepository(
    private val appExecutors: AppExecutors,
) {


    fun fetchLocationFilters(url: String): LiveData<Resource<FilterHolder>> {
        return ParsedResponseFetcher(
            appExecutors,
            SearchLocationParser()
        ).fetchLiveData(url)
    }
}
