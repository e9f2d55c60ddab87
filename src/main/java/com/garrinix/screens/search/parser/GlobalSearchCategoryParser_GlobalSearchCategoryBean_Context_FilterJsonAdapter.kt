/*
 * Decodes and encodes one Filter with five keys: datatype, displayName, listOfVals,
 * pickerComponentEnum and searchParamName. Reading looks each name up in an Options table and
 * stores the value through one of three delegate adapters: a nullable String adapter for the three
 * text fields, a list-of-OfVals adapter, and an Any adapter. Unknown keys are skipped. Writing
 * emits all five keys in table order and refuses a null Filter.
 */
package com.garrinix.screens.search.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalSearchCategoryParser_GlobalSearchCategoryBean_Context_FilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter>() {
    /**
     * The when branches in fromJson rely on this index order, from 0 for datatype through 4 for
     * searchParamName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("datatype", "displayName", "listOfVals",
                "pickerComponentEnum", "searchParamName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "datatype")

    private val nullableListOfNullableOfValsAdapter:
            JsonAdapter<List<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals::class.java), emptySet(),
                "listOfVals")

    /**
     * An Any adapter accepts any JSON shape and returns maps, lists, strings, doubles, booleans or
     * null, as Moshi's standard object adapter does.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "pickerComponentEnum")

    override fun toString(): String = buildString(88) {
        append("GeneratedJsonAdapter(").append("GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter {
        var datatype: String? = null
        var displayName: String? = null
        var listOfVals:
                List<GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter.OfVals?>? = null
        var pickerComponentEnum: Any? = null
        var searchParamName: String? = null
        // Every property starts null and stays null when its key is absent; a repeated key keeps
        // the last value read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> datatype = nullableStringAdapter.fromJson(reader)
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> listOfVals = nullableListOfNullableOfValsAdapter.fromJson(reader)
                3 -> pickerComponentEnum = nullableAnyAdapter.fromJson(reader)
                // GlobalSearchCategoryParser.parse dispatches on this value, so a filter without
                // this key is ignored there.
                4 -> searchParamName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skipName before skipValue consumes the unknown key and then its whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter(
            datatype = datatype,
            displayName = displayName,
            listOfVals = listOfVals,
            pickerComponentEnum = pickerComponentEnum,
            searchParamName = searchParamName
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: GlobalSearchCategoryParser.GlobalSearchCategoryBean.Context.Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datatype")
        nullableStringAdapter.toJson(writer, value_.datatype)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("listOfVals")
        nullableListOfNullableOfValsAdapter.toJson(writer, value_.listOfVals)
        writer.name("pickerComponentEnum")
        // Writes back whatever shape was read, using the same Any adapter.
        nullableAnyAdapter.toJson(writer, value_.pickerComponentEnum)
        writer.name("searchParamName")
        nullableStringAdapter.toJson(writer, value_.searchParamName)
        writer.endObject()
    }
}
