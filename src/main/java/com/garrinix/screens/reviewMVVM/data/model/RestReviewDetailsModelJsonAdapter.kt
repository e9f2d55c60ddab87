/*
 * Converts RestReviewDetailsModel to and from JSON by handing the nested "RestReviewDetail" object
 * to an adapter that Moshi resolves when this adapter is constructed. The property is
 * non-nullable, so fromJson throws a JsonDataException when the member is absent or null instead
 * of building a partial model.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel.RestReviewDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestReviewDetailsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestReviewDetailsModel>() {
    public override fun fromJson(reader: JsonReader): RestReviewDetailsModel {
        var restReviewDetail: RestReviewDetailsModel.RestReviewDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // fromJson on the delegate returns a nullable result. A JSON null here, as in
                // {"RestReviewDetail": null}, throws through Util.unexpectedNull, which names the
                // property, its JSON key and the reader's path.
                0 -> restReviewDetail = restReviewDetailAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("restReviewDetail", "RestReviewDetail", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // restReviewDetail is still null at this point only when the key never appeared, as for {}
        // or {"Other":1}. That case throws through Util.missingProperty.
        return RestReviewDetailsModel(
            restReviewDetail = restReviewDetail ?: throw
                    Util.missingProperty("restReviewDetail", "RestReviewDetail", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RestReviewDetailsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RestReviewDetail")
        restReviewDetailAdapter.toJson(writer, value_.restReviewDetail)
        writer.endObject()
    }

    /**
     * 44 = 21 + 22 + 1 characters.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RestReviewDetailsModel").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("RestReviewDetail")

    private val restReviewDetailAdapter: JsonAdapter<RestReviewDetail> =
            moshi.adapter<RestReviewDetail>(RestReviewDetail::class.java, emptySet(),
        "restReviewDetail")
}
