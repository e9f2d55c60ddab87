/*
 * Reads and writes the top-level wrapper whose only JSON key, ReviewRatingInfo, holds a
 * ReviewRatingInfoData. The inner object is handled by an adapter taken from the Moshi instance
 * once, when this adapter is built. fromJson insists on that key: a null value fails inside the
 * loop, an absent key fails after the object closes, and in both cases no wrapper is built.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ReviewRatingInfoBean, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean>() {

    /**
     * Names are matched exactly, so a lowercase reviewRatingInfo key returns -1. It is skipped,
     * and the missing-value check after the loop then throws.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ReviewRatingInfo")

    private val reviewRatingInfoDataAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData::class.java, emptySet(), "reviewRatingInfo")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean {
        var reviewRatingInfo: ReviewRatingInfoBean.ReviewRatingInfoData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reviewRatingInfo = reviewRatingInfoDataAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'reviewRatingInfo' was null at ${reader.path}")
                -1 -> {
                    // On -1 selectName has not consumed the name, so skipName must run before
                    // skipValue; together they drop an unknown key with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (reviewRatingInfo == null) throw JsonDataException("Required value 'reviewRatingInfo' (JSON name 'ReviewRatingInfo') missing at ${reader.path}")
        return ReviewRatingInfoBean(
            reviewRatingInfo = reviewRatingInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReviewRatingInfo")
        reviewRatingInfoDataAdapter.toJson(writer, value_.reviewRatingInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean)"
}
