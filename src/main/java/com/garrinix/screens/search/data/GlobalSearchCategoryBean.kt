/*
 * Search category model parsed from a JSON "context" list, where each context carries filters and
 * each filter carries selectable values. categoryPair picks the context to show first.
 * collectFilters gathers the filters whose searchParamName is known and stamps each one with a
 * numeric filterId in place. The mutable filter lists start empty.
 */
package com.garrinix.screens.search.data

import com.garrinix.R
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalSearchCategoryBean(
    @Json(name = "context") private val context: List<Context>?
) {
    val primaryFilters = mutableListOf<FilterBeanRight>()
    val selectedFilters =  mutableListOf<FilterBeanRight>()
    val secondaryFilters =  mutableListOf<FilterBeanRight>()
    val tertiaryFilters =  mutableListOf<FilterBeanRight>()
    val allFilters = mutableListOf<FilterBeanRight>()
    val contexts get() = context

    /**
     * Id and display value of the "ALL" context, or of the first context if there is none;
     * falls back to "ALL" and the default catalogue label.
     */
    val categoryPair: Pair<String, String>
        get() {
            // Matching is case-sensitive, so a context with idValue "all" does not count as "ALL".
            val list = context?.filter {
                it.idValue.equals("ALL")
            }
            val idValue: String?
            val displayValue: String?
            if (!list.isNullOrEmpty()) {
                idValue = list[0].idValue
                displayValue = list[0].displayValue
            } else {
                // If there is no "ALL" context, the first context is used. With a null or empty
                // list both values are null and the defaults below apply.
                idValue = context?.getOrNull(0)?.idValue
                displayValue = context?.getOrNull(0)?.displayValue
            }
            // Each value falls back on its own, so a first context with an idValue but no
            // displayValue gives that id paired with the catalogue label.
            return Pair(idValue ?: "ALL", displayValue ?: AppContext.context.getString(R.string.catalogueALL))
        }

    /** Collects the known filters of all contexts and assigns each its fixed filter id. */
    fun collectFilters(): Set<Context.Filter> {
        // A searchParamName that is missing from this table is dropped from the result, and so is
        // a null one.
        val map = hashMapOf(
            "ALL" to 100,
            "categoryId" to 101,
            "tagVal" to 102,
            "ownerId" to 103,
            "locationId" to 104,
            "delType" to 105,
            "langId" to 106,
            "startDate" to 107,
            "lrnEventType" to 108,
            "fosId" to 109,
            "distance" to 110
        )
        val resultSet = mutableSetOf<Context.Filter>()
        context?.forEach { context ->
            context.filters?.forEach { filter ->
                if(map.containsKey(filter.searchParamName)) {
                    // This writes into the parsed Filter object itself, so the same filters
                    // reached through contexts also show the new id afterwards.
                    filter.filterId = map[filter.searchParamName]!!
                    // Filter is a data class, so two contexts holding identical filters, for
                    // example both with searchParamName "langId" and the same values, collapse
                    // into one set entry once both get id 106.
                    resultSet.add(filter)
                }
            }
        }
        return resultSet
    }

    @JsonClass(generateAdapter = true)
    data class Context(
        @Json(name = "displayValue") val displayValue: String?,
        @Json(name = "filters") val filters: List<Filter>?,
        @Json(name = "idValue") val idValue: String?
    ) {
        /**
         * filterId is 0 when the JSON omits it, and collectFilters overwrites it for known
         * parameter names.
         */
        @JsonClass(generateAdapter = true)
        data class Filter(
            @Json(name = "datatype") val datatype: String?,
            @Json(name = "displayName") val displayName: String?,
            @Json(name = "listOfVals") val listOfVals: List<OfVals>?,
            @Json(name = "searchParamName") val searchParamName: String?,
            @Json(name = "filterId") var filterId : Int = 0
        ) {
            @JsonClass(generateAdapter = true)
            data class OfVals(
                @Json(name = "displayValue") val displayValue: String?,
                @Json(name = "idValue") val idValue: String?
            )
        }
    }
}
