package com.garrinix.screens.filter.newFilter.data

import androidx.paging.PagingData
import com.garrinix.R
import com.garrinix.util.AppContext
import com.squareup.moshi.JsonClass
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sets how a filter's options are shown: search bar and text, paged or plain list, and selection
 * type. The placeholder default reads a string resource through AppContext, so omitting it needs
 * that context ready.
 */
@JsonClass(generateAdapter = true)
data class FilterOptionsConfigBean(
        val isSearchBar: Boolean = true,
        val searchTextPlaceholder: String = AppContext.getAppContext()
                .getString(R.string.search_for_filters),
        val searchText: MutableStateFlow<String> = MutableStateFlow(""),
        val isPaginated: Boolean = true,
        val listType: ListType = ListType.SINGLE_SELECTION,
        val paginatedOptionList: MutableStateFlow<PagingData<FilterOption>> = MutableStateFlow(
                PagingData.empty()
        ),
        val optionsList: MutableStateFlow<List<FilterOption>> = MutableStateFlow(
                emptyList()
        ),
)
