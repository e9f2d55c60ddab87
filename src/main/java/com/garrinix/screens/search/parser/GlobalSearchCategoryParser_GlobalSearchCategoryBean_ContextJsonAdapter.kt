/*
 * Decodes and encodes one Context object with keys displayValue, filters and idValue. fromJson
 * matches each name through a prebuilt Options table whose positions 0, 1 and 2 pick the property.
 * Strings go to one shared nullable String adapter and the filters array to a list-of-Filter
 * adapter; other keys are skipped. toJson writes the three keys in that order and rejects a null
 * Context.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalSearchCategoryParser_GlobalSearchCategoryBean_ContextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context>() {
    /**
     * Positions here must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayValue", "filters", "idValue")

    /**
     * Shared by displayValue and idValue.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayValue")

    private val nullableListOfNullableFilterAdapter:
            JsonAdapter<List<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter::class.java), emptySet(), "filters")

    override fun toString(): String = buildString(81) {
        append("GeneratedJsonAdapter(").append("GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context {
        // Keys absent from the JSON leave these null, which every Context property accepts.
        var displayValue: String? = null
        var filters: List<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter?>? = null
        var idValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayValue = nullableStringAdapter.fromJson(reader)
                1 -> filters = nullableListOfNullableFilterAdapter.fromJson(reader)
                2 -> idValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context(
            displayValue = displayValue,
            filters = filters,
            idValue = idValue
        )
    }

    /**
     * Null properties reach the writer as JSON nulls; whether they appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayValue")
        nullableStringAdapter.toJson(writer, value_.displayValue)
        writer.name("filters")
        nullableListOfNullableFilterAdapter.toJson(writer, value_.filters)
        writer.name("idValue")
        nullableStringAdapter.toJson(writer, value_.idValue)
        writer.endObject()
    }
}
