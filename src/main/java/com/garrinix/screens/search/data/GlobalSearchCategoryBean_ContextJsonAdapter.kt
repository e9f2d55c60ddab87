/*
 * Moshi adapter for one GlobalSearchCategoryBean.Context. It reads displayValue, filters and
 * idValue, delegating the filter list to the adapter registered for Filter and skipping unknown
 * keys. On write it always emits all three keys, including null values.
 */
package com.garrinix.screens.search.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalSearchCategoryBean_ContextJsonAdapter(moshi: Moshi) :
    JsonAdapter<GlobalSearchCategoryBean.Context>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayValue", "filters", "idValue")
    /**
     * This single String adapter serves both displayValue and idValue, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayValue")

    private val filtersAdapter: JsonAdapter<List<GlobalSearchCategoryBean.Context.Filter>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GlobalSearchCategoryBean.Context.Filter::class.java
            ),
            emptySet(),
            "filters"
        )

    override fun fromJson(reader: JsonReader): GlobalSearchCategoryBean.Context {
        reader.beginObject()
        var displayValue: String? = null
        var filters: List<GlobalSearchCategoryBean.Context.Filter>? = null
        var idValue: String? = null
        // Keys can arrive in any order. Any field that is absent stays null, so a Context built
        // from {} has all three properties null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayValue = stringAdapter.fromJson(reader)
                // Each element of the list is parsed by the Filter adapter, which also handles a
                // missing filterId.
                1 -> filters = filtersAdapter.fromJson(reader)
                2 -> idValue = stringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so this constructor call never fails for missing keys.
        return GlobalSearchCategoryBean.Context(displayValue, filters, idValue)
    }

    override fun toJson(writer: JsonWriter, value: GlobalSearchCategoryBean.Context?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayValue")
        // Whether a null field is written as JSON null or left out depends on the writer's
        // serializeNulls setting.
        stringAdapter.toJson(writer, value.displayValue)
        writer.name("filters")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("idValue")
        stringAdapter.toJson(writer, value.idValue)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(")
        sb.append("GlobalSearchCategoryBean.Context")
        sb.append(')')
        return sb.toString()
    }
}
