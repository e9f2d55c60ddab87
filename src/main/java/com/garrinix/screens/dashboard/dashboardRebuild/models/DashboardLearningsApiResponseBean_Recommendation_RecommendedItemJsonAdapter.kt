/*
 * Reads and writes a RecommendedItem JSON object with the keys "extendedData", "itemId" and
 * "name". fromJson sends extendedData to the ExtendedData adapter that Moshi supplies and both
 * string keys through one shared String adapter. It skips unknown keys and builds RecommendedItem
 * with null for any key it did not see. toJson writes the three keys back in the same order as
 * options.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DashboardLearningsApiResponseBean_Recommendation_RecommendedItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem>() {
    /**
     * selectName maps "extendedData" to 0, "itemId" to 1 and "name" to 2, so this order must match
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of( "extendedData", "itemId",
            "name")

    private val extendedDataAdapter:
            JsonAdapter<DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData>
    = moshi.adapter(DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData::class.java, emptySet(),
    "extendedData")

    /**
     * One String adapter serves both itemId and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "itemId")

    override fun fromJson(reader: JsonReader): DashboardLearningsApiResponseBean.Recommendation.RecommendedItem {
        reader.beginObject()
        var extendedData:
                DashboardLearningsApiResponseBean.Recommendation.RecommendedItem.ExtendedData? =
                        null
        var itemId: String? = null
        var name: String? = null
        // Keys may arrive in any order. A duplicate key keeps its last value, and an empty object
        // produces RecommendedItem(null, null, null).
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name; skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> extendedData = extendedDataAdapter.fromJson(reader)
                1 -> itemId = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DashboardLearningsApiResponseBean.Recommendation.RecommendedItem(
        extendedData = extendedData,
        itemId = itemId,
        name = name
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: DashboardLearningsApiResponseBean.Recommendation.RecommendedItem?) {
        // A Kotlin null cannot be written here, so callers that need JSON null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extendedData")
        extendedDataAdapter.toJson(writer, value_.extendedData)
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 86 is the 21-character prefix, plus 64 characters of type name, plus 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(86) {
            append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.Recommendation.RecommendedItem").append(')')
        }
}
