/*
 * Converts LoggedPersonRaterDetail to and from JSON; its only member, evaluationDueDate, is an
 * optional nested object. Converting that nested object is left to an adapter Moshi provides for
 * EvaluationDueDate, which is resolved once when this adapter is constructed. fromJson scans every
 * member for that one key, and toJson writes it back.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.RestReviewDetailsModel.RestReviewDetail.LoggedPersonRaterDetail.EvaluationDueDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestReviewDetailsModel_RestReviewDetail_LoggedPersonRaterDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestReviewDetailsModel.RestReviewDetail.LoggedPersonRaterDetail>() {
    public override fun fromJson(reader: JsonReader):
            RestReviewDetailsModel.RestReviewDetail.LoggedPersonRaterDetail {
        var evaluationDueDate: EvaluationDueDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only "evaluationDueDate" maps to index 0 and any other key is skipped, so an object
            // without it yields a detail whose due date is null.
            when (reader.selectName(options)) {
                0 -> evaluationDueDate = evaluationDueDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RestReviewDetailsModel.RestReviewDetail.LoggedPersonRaterDetail(
            evaluationDueDate = evaluationDueDate
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: RestReviewDetailsModel.RestReviewDetail.LoggedPersonRaterDetail?
    ) {
        // Reading accepts a missing due date, but writing refuses a null top-level value. A null
        // evaluationDueDate is still passed on to the delegate adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluationDueDate")
        evaluationDueDateAdapter.toJson(writer, value_.evaluationDueDate)
        writer.endObject()
    }

    /**
     * 85 = 21 + 63 + 1: the wrapper text, the two joined name pieces and the closing parenthesis.
     */
    public override fun toString(): String = buildString(85) {
        append("GeneratedJsonAdapter(").append("RestReviewDetailsModel.RestReviewDetail" +
                ".LoggedPersonRaterDetail").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("evaluationDueDate")

    private val evaluationDueDateAdapter: JsonAdapter<EvaluationDueDate?> =
            moshi.adapter<EvaluationDueDate?>(EvaluationDueDate::class.java, emptySet(),
        "evaluationDueDate")
}
