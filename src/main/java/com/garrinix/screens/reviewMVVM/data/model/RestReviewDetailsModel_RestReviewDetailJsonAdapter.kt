/*
 * Converts the inner RestReviewDetail object to and from JSON. Each of its three members is
 * optional and has its own delegate adapter: a String adapter for reviewScoreMethod, and adapters
 * looked up from Moshi for the two nested objects. All of them are resolved when this adapter is
 * built. The JSON keys loggedInPersonRaterDetail and reviewDetail differ from the property names,
 * so the options table and the names written in toJson must stay in step with the @Json
 * annotations.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel.RestReviewDetail
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel.RestReviewDetail.LoggedPersonRaterDetail
import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel.RestReviewDetail.ReviewDetailModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestReviewDetailsModel_RestReviewDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestReviewDetailsModel.RestReviewDetail>() {
    public override fun fromJson(reader: JsonReader): RestReviewDetail {
        var reviewScoreMethod: String? = null
        var loggedPersonRaterDetail: LoggedPersonRaterDetail? = null
        var reviewDetailModel: ReviewDetailModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is reviewScoreMethod, 1 is
            // loggedInPersonRaterDetail and 2 is reviewDetail. Unknown keys are skipped, a
            // repeated key keeps its last value, and a missing key leaves its property null.
            when (reader.selectName(options)) {
                0 -> reviewScoreMethod = stringAdapter.fromJson(reader)
                1 -> loggedPersonRaterDetail = loggedPersonRaterDetailAdapter.fromJson(reader)
                2 -> reviewDetailModel = reviewDetailModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No member is required, so even {} yields RestReviewDetail(null, null, null) without
        // error.
        return RestReviewDetailsModel.RestReviewDetail(
            reviewScoreMethod = reviewScoreMethod,
            loggedPersonRaterDetail = loggedPersonRaterDetail,
            reviewDetailModel = reviewDetailModel
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RestReviewDetailsModel.RestReviewDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // toJson writes the wire names rather than the property names, so its output reads back
        // through fromJson. Null members follow the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("reviewScoreMethod")
        stringAdapter.toJson(writer, value_.reviewScoreMethod)
        writer.name("loggedInPersonRaterDetail")
        loggedPersonRaterDetailAdapter.toJson(writer, value_.loggedPersonRaterDetail)
        writer.name("reviewDetail")
        reviewDetailModelAdapter.toJson(writer, value_.reviewDetailModel)
        writer.endObject()
    }

    public override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("RestReviewDetailsModel.RestReviewDetail").append(')')
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("reviewScoreMethod", "loggedInPersonRaterDetail", "reviewDetail")

    /**
     * The last argument is the property name, given to Moshi for error reporting. It is not the
     * JSON key.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "reviewScoreMethod")

    private val loggedPersonRaterDetailAdapter: JsonAdapter<LoggedPersonRaterDetail?> =
            moshi.adapter<LoggedPersonRaterDetail?>(LoggedPersonRaterDetail::class.java, emptySet(),
        "loggedPersonRaterDetail")

    private val reviewDetailModelAdapter: JsonAdapter<ReviewDetailModel?> =
            moshi.adapter<ReviewDetailModel?>(ReviewDetailModel::class.java, emptySet(),
            "reviewDetailModel")
}
