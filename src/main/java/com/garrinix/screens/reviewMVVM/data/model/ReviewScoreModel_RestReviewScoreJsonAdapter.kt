/*
 * Streams RestReviewScore to and from JSON. Each name is looked up in a two-entry option table,
 * and its value goes to a Moshi adapter for either List<Score?> or ReviewScore. Unlike the root
 * wrapper, both fields are optional: missing keys and JSON nulls both leave null, with no error.
 * Unknown keys are skipped, and writing always emits both names.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.ReviewScore
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewScoreModel_RestReviewScoreJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestReviewScore>() {
    /**
     * The order here fixes the indices used in fromJson: 0 is "ratersScoreSummary" and 1 is
     * "reviewScore".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ratersScoreSummary", "reviewScore")

    /**
     * newParameterizedType builds the List<Score> type, so Moshi returns a list adapter that reads
     * each element as a Score.
     */
    private val ratersScoreSummaryAdapter: JsonAdapter<List<Score?>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Score::class.java
            ), emptySet(), "ratersScoreSummary")

    private val reviewScoreAdapter: JsonAdapter<ReviewScore> =
        moshi.adapter(ReviewScore::class.java, emptySet(), "reviewScore")

    override fun fromJson(reader: JsonReader): RestReviewScore {
        reader.beginObject()
        var ratersScoreSummary: List<Score?>? = null
        var reviewScore: ReviewScore? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null is stored as null. A duplicate key
                // replaces the earlier list.
                0 -> ratersScoreSummary = ratersScoreSummaryAdapter.fromJson(reader)
                1 -> reviewScore = reviewScoreAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields RestReviewScore(null, null).
        return RestReviewScore(
            ratersScoreSummary = ratersScoreSummary,
            reviewScore = reviewScore
        )
    }

    override fun toJson(writer: JsonWriter, value_: RestReviewScore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratersScoreSummary")
        // The name is written even when the field is null, so the null is passed to the list
        // adapter to write.
        ratersScoreSummaryAdapter.toJson(writer, value_.ratersScoreSummary)
        writer.name("reviewScore")
        // Like the list, a null reviewScore is still handed to the delegate after its name is
        // written.
        reviewScoreAdapter.toJson(writer, value_.reviewScore)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ReviewScoreModel.RestReviewScore)"
}
