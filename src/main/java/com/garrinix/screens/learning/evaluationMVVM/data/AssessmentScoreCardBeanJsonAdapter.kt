/*
 * Converts between JSON objects and AssessmentScoreCardBean using Moshi's streaming reader and
 * writer. The constructor gets one delegate adapter per value type from the given Moshi instance,
 * and both directions send every field through those shared delegates; the nested messages object
 * and the topicScoreCard list go to whatever adapters Moshi supplies for Messages and
 * List<TopicScoreCard>. Reading gathers fields into local nullables in any key order and builds
 * the bean only after the object closes, failing on a required field that is absent or null.
 * Writing emits the seventeen fields in one fixed order.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean.Messages
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean.TopicScoreCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AssessmentScoreCardBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssessmentScoreCardBean>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name means renumbering those
     * branches to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("isSurvey", "messages", "pendingEval", "pendingReview", "reviewAllowed", "scaledScore", "score", "sectionScoreDisplay", "showScorecard", "showSectionScores", "status", "summaryMax", "summaryMin", "summaryScoreDisplay", "summaryScoreMode", "timeSpent", "topicScoreCard")

    /**
     * One Boolean adapter serves all six Boolean fields; the trailing name argument refers only to
     * the first field that uses it. It is typed non-null, so a JSON null reaches the elvis checks
     * in fromJson as a null result.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSurvey")

    private val messagesAdapter: JsonAdapter<Messages> =
            moshi.adapter(Messages::class.java, emptySet(), "messages")

    /**
     * The boxed Double type lets this adapter return null, which scaledScore and score keep as
     * null instead of rejecting.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "scaledScore")

    /**
     * One String adapter serves all four String fields, and each of them rejects a JSON null in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sectionScoreDisplay")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "summaryMax")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeSpent")

    /**
     * Built from a parameterized List type so Moshi resolves the element adapter for
     * TopicScoreCard; a null list is allowed through.
     */
    private val topicScoreCardListAdapter: JsonAdapter<List<TopicScoreCard>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TopicScoreCard::class.java),
                    emptySet(), "topicScoreCard")


    /**
     * Requires the reader to be positioned at an object; beginObject throws on any other token.
     */
    override fun fromJson(reader: JsonReader): AssessmentScoreCardBean {

        reader.beginObject()
        // Null in these locals means the key has not been seen yet. A repeated key overwrites the
        // earlier value, so the last occurrence wins.
        var isSurvey: Boolean? = null
        var messages: Messages? = null
        var pendingEval: Boolean? = null
        var pendingReview: Boolean? = null
        var reviewAllowed: Boolean? = null
        var scaledScore: Double? = null
        var score: Double? = null
        var sectionScoreDisplay: String? = null
        var showScoreCard: Boolean? = null
        var showSectionScores: Boolean? = null
        var status: String? = null
        var summaryMax: Int? = null
        var summaryMin: Int? = null
        var summaryScoreDisplay: String? = null
        var summaryScoreMode: String? = null
        var timeSpent: Long? = null
        var topicScoreCard: List<TopicScoreCard>? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null fails here via unexpectedNull, which is
                    // separate from the missingProperty failure raised after the loop when the key
                    // never appears.
                    isSurvey = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSurvey", "isSurvey", reader)
                }
                1 -> {
                    messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "messages", "messages", reader)
                }
                2 -> {
                    pendingEval = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pendingEval", "pendingEval", reader)
                }
                3 -> {
                    pendingReview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pendingReview", "pendingReview", reader)
                }
                4 -> {
                    reviewAllowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reviewAllowed", "reviewAllowed", reader)
                }
                5 -> {
                    // No null check, so both an explicit null and an absent key leave scaledScore
                    // null in the bean.
                    scaledScore = doubleAdapter.fromJson(reader)
                }
                6 -> {
                    score = doubleAdapter.fromJson(reader)
                }
                7 -> {
                    sectionScoreDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sectionScoreDisplay", "sectionScoreDisplay", reader)
                }
                8 -> {
                    // The JSON key is showScorecard with a lowercase c, and the local that holds
                    // it is spelled showScoreCard.
                    showScoreCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showScorecard", "showScorecard", reader)
                }
                9 -> {
                    showSectionScores = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "showSectionScores", "showSectionScores", reader)
                }
                10 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status", "status", reader)
                }
                11 -> {
                    summaryMax = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "summaryMax", "summaryMax", reader)
                }
                12 -> {
                    summaryMin = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "summaryMin", "summaryMin", reader)
                }
                13 -> {
                    summaryScoreDisplay = stringAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull(
                            "summaryScoreDisplay", "summaryScoreDisplay", reader)
                }
                14 -> {
                    summaryScoreMode = stringAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull(
                            "summaryScoreMode", "summaryScoreMode", reader)
                }
                15 -> {
                    timeSpent = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timeSpent", "timeSpent", reader)
                }
                16 -> {
                    // Like the two scores, the list may be null or absent without error.
                    topicScoreCard = topicScoreCardListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Both the name and its value have to be consumed so the loop stays aligned on
                    // the next key; for example {"extra":{"a":1},"status":"x"} skips the whole
                    // nested object and then reads status.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after endObject, so a missing field is reported even
        // when it would have been the last key.
        reader.endObject()

        // Arguments are passed by position, so their order must match the bean's constructor
        // parameters; any non-null field still null at this point throws missingProperty naming
        // that field.
        return AssessmentScoreCardBean(
                isSurvey ?: throw Util.missingProperty("isSurvey", "isSurvey", reader),
                messages ?: throw Util.missingProperty("messages", "messages", reader),
                pendingEval
                        ?: throw Util.missingProperty("pendingEval", "pendingEval", reader),
                pendingReview
                        ?: throw Util.missingProperty("pendingReview", "pendingReview",
                                reader),
                reviewAllowed
                        ?: throw Util.missingProperty("reviewAllowed", "reviewAllowed",
                                reader),
                scaledScore,
                score,
                sectionScoreDisplay
                        ?: throw Util.missingProperty("sectionScoreDisplay",
                                "sectionScoreDisplay",
                                reader),
                showScoreCard
                        ?: throw Util.missingProperty("showScorecard", "showScorecard",
                                reader),
                showSectionScores
                        ?: throw Util.missingProperty("showSectionScores", "showSectionScores",
                                reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                summaryMax ?: throw Util.missingProperty("summaryMax", "summaryMax", reader),
                summaryMin ?: throw Util.missingProperty("summaryMin", "summaryMin", reader),
                summaryScoreDisplay ?: throw Util.missingProperty("summaryScoreDisplay",
                        "summaryScoreDisplay", reader),
                summaryScoreMode ?: throw Util.missingProperty("summaryScoreMode",
                        "summaryScoreMode", reader),
                timeSpent ?: throw Util.missingProperty("timeSpent", "timeSpent", reader),
                topicScoreCard)

    }

    /**
     * Only a non-null bean can be written; callers that need null output must use the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AssessmentScoreCardBean?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written, but whether a null value such as score appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("isSurvey")
        booleanAdapter.toJson(writer, value.isSurvey)
        writer.name("messages")
        messagesAdapter.toJson(writer, value.messages)
        writer.name("pendingEval")
        booleanAdapter.toJson(writer, value.pendingEval)
        writer.name("pendingReview")
        booleanAdapter.toJson(writer, value.pendingReview)
        writer.name("reviewAllowed")
        booleanAdapter.toJson(writer, value.reviewAllowed)
        writer.name("scaledScore")
        doubleAdapter.toJson(writer, value.scaledScore)
        writer.name("score")
        doubleAdapter.toJson(writer, value.score)
        writer.name("sectionScoreDisplay")
        stringAdapter.toJson(writer, value.sectionScoreDisplay)
        writer.name("showScorecard")
        booleanAdapter.toJson(writer, value.showScorecard)
        writer.name("showSectionScores")
        booleanAdapter.toJson(writer, value.showSectionScores)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("summaryMax")
        intAdapter.toJson(writer, value.summaryMax)
        writer.name("summaryMin")
        intAdapter.toJson(writer, value.summaryMin)
        writer.name("summaryScoreDisplay")
        stringAdapter.toJson(writer, value.summaryScoreDisplay)
        writer.name("summaryScoreMode")
        stringAdapter.toJson(writer, value.summaryScoreMode)
        writer.name("timeSpent")
        longAdapter.toJson(writer, value.timeSpent)
        writer.name("topicScoreCard")
        topicScoreCardListAdapter.toJson(writer, value.topicScoreCard)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 23 for the class name and 1 for the closing parenthesis, 45 in
        // total.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("AssessmentScoreCardBean").append(')')
        }
    }

}
