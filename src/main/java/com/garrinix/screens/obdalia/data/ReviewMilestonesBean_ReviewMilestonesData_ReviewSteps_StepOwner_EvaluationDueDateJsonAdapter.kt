package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for the evaluation due date of a step owner.
 */
class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_StepOwner_EvaluationDueDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.EvaluationDueDate>() {

    /**
     * Names are matched case-sensitively, so only "DateWithLocale" with a capital D fills the
     * field. Any other spelling falls to the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

    private val dateWithLocaleAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(
        SabaDateMoshi::class.java,
        emptySet(),
        "DateWithLocale"
    )

    /**
     * lifecycle method to parse JSON value to Object Bean
     * @param reader JsonReader to read JSON from
     * @return The Object Bean of generic type
     */
    override fun fromJson(reader: JsonReader): ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.EvaluationDueDate {
        var dateWithLocale: SabaDateMoshi? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dateWithLocale = dateWithLocaleAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name is skipped first because selectName left it unread. Then
                    // its whole value is skipped, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The object is built even when the key was absent, in which case dateWithLocale is null.
        return ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.EvaluationDueDate(
            dateWithLocale
        )
    }

    /**
     * lifecycle method for parsing object bean to JSON
     * @param writer JsonWriter to write object bean values
     * @param value_ Object Bean
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.EvaluationDueDate?
    ) {
        // A null value is rejected rather than written. Callers holding a nullable value must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("DateWithLocale")
        dateWithLocaleAdapter.toJson(writer, value_.dateWithLocale)
        writer.endObject()
    }

    /**
     * 21 for the prefix, 81 for the type name and 1 for the parenthesis give the exact capacity of
     * 103.
     */
    override fun toString(): String = buildString(103) {
        append("GeneratedJsonAdapter(")
        append("ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.EvaluationDueDate")
        append(')')
    }
}
