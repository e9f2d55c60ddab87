/*
 * Converts a ReviewRatingInfoData to and from a JSON object with ten fields: two strings, five
 * nullable booleans, two CyclerPeriod objects and a list of ReviewUserIndices. The constructor
 * asks Moshi for the adapter of each nested type, so those nested values are handled by their own
 * adapters. fromJson collects each known key into a local and skips unknown keys. Of the ten
 * fields, only cyclePeriodEnd is required: a JSON null for it or a missing key throws, while any
 * other field left out stays null. toJson writes all ten names in the options order.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * JSON adapter for ReviewRatingInfoData bean.
 */
class ReviewRatingInfoBean_ReviewRatingInfoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData>() {

    /**
     * The ten names map to indexes 0 to 9, and each branch of the when in fromJson relies on its
     * position here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cycleInstruction",
        "canHaveRaterOverallScore",
        "cyclePeriodEnd",
        "cyclePeriodStart",
        "formInstruction",
        "isNumericRatingEnabled",
        "showOverallScoreAsPercent",
        "canHaveReviewOverallScore",
        "isManuallySetOverallScore",
        "reviewUserIndices"
    )

    /**
     * This adapter is shared by cycleInstruction (index 0) and formInstruction (index 4).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cycleInstruction"
    )

    /**
     * javaObjectType requests the boxed java.lang.Boolean rather than the primitive boolean, which
     * matches the nullable Boolean locals; the same adapter handles all five flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "canHaveRaterOverallScore"
    )

    /**
     * Both period fields use the same CyclerPeriod type, and their two adapters differ only in the
     * field name given for error reporting.
     */
    private val cyclePeriodEndAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod> =
        moshi.adapter(
            ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod::class.java,
            emptySet(),
            "cyclePeriodEnd"
        )

    private val cyclePeriodStartAdapter: JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod> =
        moshi.adapter(
            ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod::class.java,
            emptySet(),
            "cyclePeriodStart"
        )

    /**
     * Types.newParameterizedType builds the List<ReviewUserIndices> type, so Moshi supplies a
     * collection adapter that decodes each array element with the element adapter.
     */
    private val reviewUserIndicesAdapter: JsonAdapter<List<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices::class.java
            ),
            emptySet(),
            "reviewUserIndices"
        )

    /**
     * lifecycle method to parse JSON value to Object Bean
     * @param reader JsonReader to read JSON from
     * @return The Object Bean of generic type
     */
    override fun fromJson(reader: JsonReader): ReviewRatingInfoBean.ReviewRatingInfoData {
        // Each local stays null until its key is read.
        var cycleInstruction: String? = null
        var canHaveRaterOverallScore: Boolean? = null
        var cyclePeriodEnd: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod? = null
        var cyclePeriodStart: ReviewRatingInfoBean.ReviewRatingInfoData.CyclerPeriod? = null
        var formInstruction: String? = null
        var isNumericRatingEnabled: Boolean? = null
        var showOverallScoreAsPercent: Boolean? = null
        var canHaveReviewOverallScore: Boolean? = null
        var isManuallySetOverallScore: Boolean? = null
        var reviewUserIndices: List<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cycleInstruction = stringAdapter.fromJson(reader)
                1 -> canHaveRaterOverallScore = booleanAdapter.fromJson(reader)
                2 -> {
                    // An explicit JSON null for cyclePeriodEnd fails here at once, and the reader
                    // supplies the JSON path for the error message.
                    cyclePeriodEnd = cyclePeriodEndAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "cyclePeriodEnd",
                            "cyclePeriodEnd",
                            reader
                        )
                }
                // Unlike cyclePeriodEnd, a null or absent cyclePeriodStart is accepted and stays
                // null.
                3 -> cyclePeriodStart = cyclePeriodStartAdapter.fromJson(reader)
                4 -> formInstruction = stringAdapter.fromJson(reader)
                5 -> isNumericRatingEnabled = booleanAdapter.fromJson(reader)
                6 -> showOverallScoreAsPercent = booleanAdapter.fromJson(reader)
                7 -> canHaveReviewOverallScore = booleanAdapter.fromJson(reader)
                8 -> isManuallySetOverallScore = booleanAdapter.fromJson(reader)
                9 -> reviewUserIndices = reviewUserIndicesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This catches the other failure case, where the key never appears. For example,
        // {"cyclePeriodStart":{}} is read to the end and then rejected here, so the constructor
        // below always receives a non-null cyclePeriodEnd.
        if (cyclePeriodEnd == null) {
            throw Util.missingProperty(
                "cyclePeriodEnd",
                "cyclePeriodEnd",
                reader
            )
        }

        // The named arguments bind by parameter name, so the order of the constructor's parameters
        // does not affect which value goes where.
        return ReviewRatingInfoBean.ReviewRatingInfoData(
            cycleInstruction = cycleInstruction,
            canHaveRaterOverallScore = canHaveRaterOverallScore,
            cyclePeriodEnd = cyclePeriodEnd,
            cyclePeriodStart = cyclePeriodStart,
            formInstruction = formInstruction,
            isNumericRatingEnabled = isNumericRatingEnabled,
            showOverallScoreAsPercent = showOverallScoreAsPercent,
            canHaveReviewOverallScore = canHaveReviewOverallScore,
            isManuallySetOverallScore = isManuallySetOverallScore,
            reviewUserIndices = reviewUserIndices
        )
    }

    /**
     * lifecycle method for parsing object bean to JSON
     * @param writer JsonWriter to write object bean values
     * @param value_ Object Bean
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewRatingInfoBean.ReviewRatingInfoData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every one of the ten names is written each time, whatever its value, in the same order
        // as the options table.
        writer.beginObject()
        writer.name("cycleInstruction")
        stringAdapter.toJson(
            writer,
            value_.cycleInstruction
        )

        writer.name("canHaveRaterOverallScore")
        booleanAdapter.toJson(
            writer,
            value_.canHaveRaterOverallScore
        )

        writer.name("cyclePeriodEnd")
        cyclePeriodEndAdapter.toJson(
            writer,
            value_.cyclePeriodEnd
        )

        writer.name("cyclePeriodStart")
        cyclePeriodStartAdapter.toJson(
            writer,
            value_.cyclePeriodStart
        )

        writer.name("formInstruction")
        stringAdapter.toJson(
            writer,
            value_.formInstruction
        )

        writer.name("isNumericRatingEnabled")
        booleanAdapter.toJson(
            writer,
            value_.isNumericRatingEnabled
        )

        writer.name("showOverallScoreAsPercent")
        booleanAdapter.toJson(
            writer,
            value_.showOverallScoreAsPercent
        )

        writer.name("canHaveReviewOverallScore")
        booleanAdapter.toJson(
            writer,
            value_.canHaveReviewOverallScore
        )

        writer.name("isManuallySetOverallScore")
        booleanAdapter.toJson(
            writer,
            value_.isManuallySetOverallScore
        )

        writer.name("reviewUserIndices")
        reviewUserIndicesAdapter.toJson(
            writer,
            value_.reviewUserIndices
        )

        writer.endObject()
    }

    /**
     * The capacity 63 is the exact length of the result: 21 for the prefix, 41 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("ReviewRatingInfoBean.ReviewRatingInfoData")
        append(')')
    }
}
