package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for the cycler period of the review rating info.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_CyclerPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod>() {

    /**
     * The key read is "DateWithLocale" with a capital D, matched case-sensitively. The lowercase
     * name passed below only labels the adapter lookup.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

    private val dateWithLocaleAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(
        SabaDateMoshi::class.java,
        emptySet(),
        "dateWithLocale"
    )

    /**
     * lifecycles method to parse JSON value to Object Bean
     * @param reader JsonReader to read JSON from
     * @return The Object Bean of generic type
     */
    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod {
        var dateWithLocale: SabaDateMoshi? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateWithLocale = dateWithLocaleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // The unread name is skipped first, then its value. Unknown keys never reach
                    // the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When the key is absent, this returns a CyclerPeriod whose date is null.
        return ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod(dateWithLocale)
    }

    /**
     * lifecycle method for parse object bean to JSON
     * @param writer JsonWriter to write object bean values
     * @param value_ Object Bean
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The same capitalised key that fromJson reads is written here, so the output parses back
        // into the field.
        writer.name("DateWithLocale")
        dateWithLocaleAdapter.toJson(
            writer,
            value_.dateWithLocale
        )
        writer.endObject()
    }

    /**
     * 21 + 54 + 1 = 76, the exact output length.
     */
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(")
        append("ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod")
        append(')')
    }
}
