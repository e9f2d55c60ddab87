package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for the owner of a step owner.
 */
class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_StepOwner_OwnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Owner>() {

    /**
     * Positions must match the when branches: "displayName" is 0 and "id" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "id"
    )

    /**
     * Shared by both fields. "displayName" only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayName"
    )

    /**
     * lifecycle method to parse JSON value to Object Bean
     * @param reader JsonReader to read JSON from
     * @return The Object Bean of generic type
     */
    override fun fromJson(reader: JsonReader): ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Owner {
        // Both fields stay null when their keys are absent. A repeated key keeps the last value.
        var displayName: String? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped here before
                    // its value. Every unknown key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Owner(
            displayName,
            id
        )
    }

    /**
     * lifecycle method for parsing object bean to JSON
     * @param writer JsonWriter to write object bean values
     * @param value_ Object Bean
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Owner?
    ) {
        // Null is refused instead of written. A nullable Owner needs the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.endObject()
    }

    /**
     * 21 + 69 + 1 = 91, the exact output length.
     */
    override fun toString(): String = buildString(91) {
        append("GeneratedJsonAdapter(")
        append("ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Owner")
        append(')')
    }
}
