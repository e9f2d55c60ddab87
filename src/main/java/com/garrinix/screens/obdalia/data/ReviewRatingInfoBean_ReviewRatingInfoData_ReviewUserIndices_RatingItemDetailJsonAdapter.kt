/*
 * Reads and writes one RatingItemDetail: a comment, a calculation flag, an observable id, a rating
 * level, rating values, date, choice and essay answers, and child details keyed by string. Seven
 * adapters, all fetched from the Moshi instance at construction, cover the ten keys, with several
 * keys sharing the String and List adapters. childObservableRatings holds further RatingItemDetail
 * values, so nested objects take the same shape to whatever depth the JSON has. Every field is
 * optional.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail, as Moshi's code generation writes it.
 */
class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_RatingItemDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail>() {

    /**
     * The ten names map to indices 0 to 9. ratingValue (4) and questionChoiceResponse (7) both
     * read lists, while comment, observableId, questionEssayResponse and ratingLevelValue (0, 2,
     * 8, 9) all read strings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "isCalculated", "observableId", "ratingLevel", "ratingValue", "childObservableRatings", "questionDateResponse", "questionChoiceResponse", "questionEssayResponse", "ratingLevelValue")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive boolean, matching the
     * nullable isCalculated field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCalculated")

    private val ratingLevelAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel::class.java, emptySet(), "ratingLevel")

    /**
     * Types.newParameterizedType builds List<String> as a runtime Type, since a class literal
     * alone would lose the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "ratingValue")

    /**
     * The map's value type is RatingItemDetail itself. For example,
     * {"childObservableRatings":{"a":{"comment":"x"}}} gives a map whose entry a has comment x and
     * every other field null.
     */
    private val mapOfStringRatingItemDetailAdapter: JsonAdapter<Map<String, ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail::class.java), emptySet(), "childObservableRatings")

    private val questionDateResponseAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse?> = moshi.adapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse::class.java, emptySet(), "questionDateResponse")

    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail {
        var comment: String? = null
        var isCalculated: Boolean? = null
        var observableId: String? = null
        var ratingLevel: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.RatingLevel? = null
        var ratingValue: List<String>? = null
        var childObservableRatings: Map<String, ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail>? = null
        var questionDateResponse: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail.QuestionDateResponse? = null
        var questionChoiceResponse: List<String>? = null
        var questionEssayResponse: String? = null
        var ratingLevelValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> comment = stringAdapter.fromJson(reader)
                1 -> isCalculated = booleanAdapter.fromJson(reader)
                2 -> observableId = stringAdapter.fromJson(reader)
                3 -> ratingLevel = ratingLevelAdapter.fromJson(reader)
                // ratingValue and questionChoiceResponse share one list adapter, each reading an
                // array whose elements are decoded by the String adapter.
                4 -> ratingValue = listOfStringAdapter.fromJson(reader)
                5 -> childObservableRatings = mapOfStringRatingItemDetailAdapter.fromJson(reader)
                6 -> questionDateResponse = questionDateResponseAdapter.fromJson(reader)
                7 -> questionChoiceResponse = listOfStringAdapter.fromJson(reader)
                8 -> questionEssayResponse = stringAdapter.fromJson(reader)
                // ratingLevelValue is kept as a string apart from the ratingLevel object at index
                // 3; nothing here checks that the two agree.
                9 -> ratingLevelValue = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after the closing brace, so keys may arrive in any order and a
        // later duplicate replaces an earlier one.
        return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail(
            comment = comment,
            isCalculated = isCalculated,
            observableId = observableId,
            ratingLevel = ratingLevel,
            ratingValue = ratingValue,
            childObservableRatings = childObservableRatings,
            questionDateResponse = questionDateResponse,
            questionChoiceResponse = questionChoiceResponse,
            questionEssayResponse = questionEssayResponse,
            ratingLevelValue = ratingLevelValue
        )
    }

    /**
     * Writes all ten keys in the options order. Child details pass through the same map adapter,
     * so they come out nested the way they were read.
     */
    override fun toJson(writer: JsonWriter, value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("isCalculated")
        booleanAdapter.toJson(writer, value_.isCalculated)
        writer.name("observableId")
        stringAdapter.toJson(writer, value_.observableId)
        writer.name("ratingLevel")
        ratingLevelAdapter.toJson(writer, value_.ratingLevel)
        writer.name("ratingValue")
        listOfStringAdapter.toJson(writer, value_.ratingValue)
        writer.name("childObservableRatings")
        mapOfStringRatingItemDetailAdapter.toJson(writer, value_.childObservableRatings)
        writer.name("questionDateResponse")
        questionDateResponseAdapter.toJson(writer, value_.questionDateResponse)
        writer.name("questionChoiceResponse")
        listOfStringAdapter.toJson(writer, value_.questionChoiceResponse)
        writer.name("questionEssayResponse")
        stringAdapter.toJson(writer, value_.questionEssayResponse)
        writer.name("ratingLevelValue")
        stringAdapter.toJson(writer, value_.ratingLevelValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.RatingItemDetail)"
}
