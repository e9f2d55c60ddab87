/*
 * Converts the ExtendedData JSON object, whose only known key is "ownerPicture", to and from
 * DashboardLearningsApiResponseBean's ExtendedData. fromJson reads that key through a String
 * adapter typed as nullable, skips all others, and leaves ownerPicture null when the key is
 * absent. toJson writes the single key back inside one object.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardLearningsApiResponseBean_Recommendation_RecommendedItem_ExtendedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ownerPicture")

    /**
     * Because this adapter is typed String?, its result is assigned straight to the nullable
     * ownerPicture.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "ownerPicture")

    override fun fromJson(reader: JsonReader): DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData {
        reader.beginObject()
        var ownerPicture: String? = null
        // A repeated "ownerPicture" overwrites the earlier value. An empty object gives
        // ExtendedData(null).
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ownerPicture = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData(
        ownerPicture = ownerPicture
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData?) {
        // Null input is refused, so callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerPicture")
        nullableStringAdapter.toJson(writer, value_.ownerPicture)
        writer.endObject()
    }

    /**
     * The capacity 99 is the 21-character prefix, plus 77 characters of type name, plus 1 closing
     * parenthesis.
     */
    override fun toString(): String =  buildString(99) {
            append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData").append(')')
        }
}
