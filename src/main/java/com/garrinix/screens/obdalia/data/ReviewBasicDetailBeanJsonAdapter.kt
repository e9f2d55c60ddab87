/*
 * Moshi JSON adapter for the review detail wrapper. It reads and writes one object with the single
 * key "ReviewBasicDetail" and hands the inner object to a delegate adapter obtained from Moshi.
 * Reading skips unknown keys, and writing emits exactly that one key.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ReviewBasicDetailBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewBasicDetailBean>() {
    /**
     * Index 0 in this table is the only match that selectName reports for the key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ReviewBasicDetail")

    /**
     * The delegate is looked up once, when the adapter is built, and is reused for every read and
     * write.
     */
    private val reviewBasicDetailDataAdapter: JsonAdapter<ReviewBasicDetailBean.ReviewBasicDetailData?> =
        moshi.adapter(
            ReviewBasicDetailBean.ReviewBasicDetailData::class.java,
            Util.NO_ANNOTATIONS,
            "reviewBasicDetail"
        )

    /**
     * The input must be a JSON object; beginObject throws when the next token is something else.
     */
    override fun fromJson(reader: JsonReader): ReviewBasicDetailBean? {
        reader.beginObject()
        var reviewBasicDetail: ReviewBasicDetailBean.ReviewBasicDetailData? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both name and value must be skipped so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key appears twice, the later value overwrites the earlier one.
                0 -> reviewBasicDetail = reviewBasicDetailDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key leaves reviewBasicDetail null rather than failing.
        return ReviewBasicDetailBean(
            reviewBasicDetail = reviewBasicDetail
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewBasicDetailBean?) {
        // Null is rejected here; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ReviewBasicDetail")
        reviewBasicDetailDataAdapter.toJson(writer, value_.reviewBasicDetail)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 is the exact length: "GeneratedJsonAdapter(" is 21 characters, the
        // class name is 21, and ")" is 1.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("ReviewBasicDetailBean")
            .append(')')
            .toString()
    }


}
