/*
 * Converts AdditionalDataModel to and from JSON. It reads and writes only the "Map" member and
 * hands the whole map, entries included, to a map adapter that Moshi supplies when this adapter is
 * constructed. fromJson matches each name against the precomputed options table, and toJson writes
 * the single member back under the same key.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.AdditionalDataModel.PersonData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdditionalDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalDataModel>() {
    public override fun fromJson(reader: JsonReader): AdditionalDataModel {
        var map: Map<String, PersonData?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "Map" and -1 for any other name. A repeated "Map" key
            // overwrites the earlier value, and an absent one leaves map null, so {} yields
            // AdditionalDataModel(null).
            when (reader.selectName(options)) {
                0 -> map = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdditionalDataModel(
            map = map
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Map")
        mapAdapter.toJson(writer, value_.map)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(AdditionalDataModel)": 21 + 19 + 1
     * characters.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AdditionalDataModel").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("Map")

    /**
     * This adapter is resolved once per instance. If Moshi cannot supply an adapter for
     * Map<String, PersonData>, construction of this adapter fails instead of the first parse.
     */
    private val mapAdapter: JsonAdapter<Map<String, PersonData?>?> =
            moshi.adapter<Map<String, PersonData?>?>(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, PersonData::class.java),
            emptySet(), "map")
}
