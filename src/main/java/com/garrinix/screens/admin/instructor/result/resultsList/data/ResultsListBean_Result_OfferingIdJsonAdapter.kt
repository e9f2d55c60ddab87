/*
 * Maps an offering reference inside a results-list entry to and from
 * ResultsListBean.Result.OfferingId, using the JSON keys displayName, id and @type. Reading walks
 * the object once, assigning each known key by its index in options and discarding unknown keys
 * with their values; writing emits the same three keys in a fixed order. All three fields go
 * through a single nullable String adapter, so an absent key and a JSON null both leave that
 * property null, and no field is required.
 */
package com.garrinix.screens.admin.instructor.result.resultsList.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultsListBean_Result_OfferingIdJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResultsListBean.Result.OfferingId>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName", "id", "@type")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): ResultsListBean.Result.OfferingId {
        var displayName: String? = null
        var _id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> _id = stringAdapter.fromJson(reader)
                2 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultsListBean.Result.OfferingId(
            displayName = displayName,
            id = _id,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultsListBean.Result.OfferingId?) {
        // Throws for a null value instead of writing a JSON null; wrapping the adapter with
        // nullSafe() makes it handle null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ResultsListBean.Result.OfferingId").append(')')
    }
}
