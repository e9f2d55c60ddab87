/*
 * Gathers the search screen's data calls in one class. Each method builds a fresh API or
 * repository helper from the shared AppExecutors, usually with a parser, and returns that helper's
 * LiveData. Most results come wrapped in Resource, but paged search results go through a Pager
 * whose source calls SearchApiService with the given post body. Beyond the two constructor
 * dependencies, nothing is kept between calls.
 */
package search.di

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.core.AppExecutors
import app.core.Resource
import app.search.AutoSuggestApi
import app.search.AutoSuggestRepository
import app.search.CourseStatusApi
import app.search.GlobalSearchCategoryApi
import app.search.SearchActionRepository
import app.search.SearchApiService
import search.paging.SearchResultDataSource
import app.search.parse.GlobalSearchCategoryParser
import app.search.parse.HashMapJsonParser
import app.search.parse.SearchAutoSuggestParser
import com.garrinix.screens.search.data.GlobalSearchCategoryBean
import com.garrinix.screens.search.data.SearchAutoSuggestBean

class SearchRepository(
    private val appExecutors: AppExecutors,
    private val apiService: SearchApiService,
) {

    /**
     * Posts the raw body through AutoSuggestRepository, and the result is typed only as Any.
     */
    fun searchByPostBody(postBody: String): LiveData<Resource<Any>> {
        return AutoSuggestRepository(appExecutors).postAutoSuggest(postBody)
    }

    fun getAutoSuggestions(keyword: String,
                           searchContext: String): LiveData<Resource<ArrayList<SearchAutoSuggestBean>>> {
        return AutoSuggestApi(
            appExecutors,
            SearchAutoSuggestParser()
        ).getAutoSuggestions(keyword, searchContext)
    }

    /**
     * Course status comes back as a string-to-string map built by HashMapJsonParser.
     */
    fun mapCourses(courseList: List<SearchResultBean>): LiveData<Resource<HashMap<String, String>>> {
        return CourseStatusApi(
            appExecutors,
            HashMapJsonParser()
        ).getCourseStatus(courseList)
    }

    fun getGlobalSearchCategories(): LiveData<Resource<GlobalSearchCategoryBean>> =
        GlobalSearchCategoryApi(
            appExecutors,
            GlobalSearchCategoryParser()
        ).getCategories()

    /**
     * The factory makes a new SearchResultDataSource whenever the pager needs one, so a refresh
     * reuses the same postBody. A null initialKey leaves the first page's key to the source.
     */
    fun getPagedSearchResults(postBody: String): LiveData<PagingData<SearchResultBean>> =
        Pager(
            // Only the page size and placeholders are set; the rest keep the library defaults
            PagingConfig(
                pageSize = SearchResultDataSource.pageSize,
                enablePlaceholders = true
            ),
            initialKey = null,
            pagingSourceFactory = { SearchResultDataSource(apiService, postBody) }
        ).liveData


    /**
     * Takes the same input as searchByPostBody but posts it through SearchActionRepository
     * instead.
     */
    fun searchByPostBodyAlt(postBody: String): LiveData<Resource<Any>> {
        return SearchActionRepository(appExecutors).postSearchAction(postBody)
    }
}
