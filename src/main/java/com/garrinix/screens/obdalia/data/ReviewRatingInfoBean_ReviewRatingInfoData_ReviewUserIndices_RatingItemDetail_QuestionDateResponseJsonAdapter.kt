/*
 * Wraps a date answer: the JSON object holds one key, DateWithLocale, whose value is decoded
 * entirely by the adapter for the imported date type. The key starts with a capital D while the
 * property is dateWithLocale, and both fromJson and toJson use the capitalised form. The key is
 * optional, so an empty object gives a response whose date is null.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_RatingItemDetail_QuestionDateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse>() {

    /**
     * Matching is exact, so a lowercase dateWithLocale key is treated as unknown and skipped,
     * leaving the date null.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

    /**
     * Parsing of the date value itself is delegated wholly to this adapter; nothing in this class
     * inspects it.
     */
    private val sabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi?> = moshi.adapter(SabaDateMoshi::class.java, emptySet(), "dateWithLocale")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse {
        var dateWithLocale: SabaDateMoshi? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateWithLocale = sabaDateMoshiAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse(
            dateWithLocale = dateWithLocale
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DateWithLocale")
        sabaDateMoshiAdapter.toJson(writer, value_.dateWithLocale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse)"
}
