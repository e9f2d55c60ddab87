/*
 * Converts an object of two optional strings, id and displayName, to and from
 * ReviewUserIndices.OverallRatingLevel through one shared String adapter. Unknown keys are
 * skipped, and a repeated key keeps its last value. Unlike the Locale and RatingLevel adapters, id
 * comes first here.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_OverallRatingLevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel>() {

    /**
     * This order fixes both the branch numbers in fromJson and the key order toJson writes. For
     * example, {"displayName":"High","id":"3"} reads into the same object but is written back as
     * id then displayName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel {
        var id: String? = null
        var displayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel(
            id = id,
            displayName = displayName
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.OverallRatingLevel)"
}
