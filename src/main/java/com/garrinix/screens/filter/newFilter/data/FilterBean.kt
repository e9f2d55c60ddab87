/*
 * Holds one filter's key, title and flags, while its applied state and chosen options live in
 * MutableStateFlow so collectors see each change.
 */
package com.garrinix.screens.filter.newFilter.data

import com.squareup.moshi.JsonClass
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Only filterKey and title lack defaults, so every instance must supply both.
 */
@JsonClass(generateAdapter = true)
data class FilterBean(
        var isVisible: Boolean = true,
        var isSelected: Boolean = false,
        var isApplied: MutableStateFlow<Boolean> = MutableStateFlow(false),
        val filterKey: String,
        val title: String,
        val selectedOption: MutableStateFlow<List<FilterOption>?> = MutableStateFlow(null),
        val optionsConfigBean: FilterOptionsConfigBean = FilterOptionsConfigBean(),
)
