package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for the status of a step owner.
 */
class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_StepOwner_StatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Status>() {

    /**
     * "key" is the only name read. Every other name in the object is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key"
    )

    /**
     * lifecycle method to parse JSON value to Object Bean
     * @param reader JsonReader to read JSON from
     * @return The Object Bean of generic type
     */
    override fun fromJson(reader: JsonReader): ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Status {
        // Stays null when "key" is absent.
        var key: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object yields a Status whose key is null.
        return ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Status(key)
    }

    /**
     * lifecycle method for parsing object bean to JSON
     * @param writer JsonWriter to write object bean values
     * @param value_ Object Bean
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Status?
    ) {
        // Null is refused here rather than written. A nullable Status needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    /**
     * 21 + 70 + 1 = 92, the exact output length.
     */
    override fun toString(): String = buildString(92) {
        append("GeneratedJsonAdapter(")
        append("ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Status")
        append(')')
    }
}
