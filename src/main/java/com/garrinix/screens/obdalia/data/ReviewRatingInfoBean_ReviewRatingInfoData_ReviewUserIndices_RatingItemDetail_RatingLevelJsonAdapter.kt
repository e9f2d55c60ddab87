/*
 * Converts a rating level, an object with optional displayName and id strings, to and from
 * RatingItemDetail.RatingLevel. A single String adapter fetched at construction reads and writes
 * both keys. fromJson collects them into locals, skips any other key with its value, and builds
 * the result after the closing brace.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_RatingItemDetail_RatingLevelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel>() {

    /**
     * Index 0 is displayName and 1 is id. For {"id":"2","displayName":"Meets"}, selectName returns
     * 1 then 0, and toJson writes the keys back as displayName then id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel {
        var displayName: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Nothing checks that either key was present, so {} yields a RatingLevel with both fields
        // null.
        reader.endObject()
        return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel(
            displayName = displayName,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel)"
}
