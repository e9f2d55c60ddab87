/*
 * Converts an AccountabilityType to and from a JSON object with four string fields: description,
 * displayName, id and name. The options table and a single shared String adapter are built once in
 * the constructor and used by both directions. fromJson walks the object key by key, puts each
 * known value into its own local, skips any other key, and then builds the object from the four
 * locals. toJson does the reverse, writing all four names in the same fixed order. A null value
 * passed to toJson throws instead of being written.
 */
package com.garrinix.screens.obdalia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for the accountability type (AccountabilityType) of a step owner.
 */
class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_StepOwner_AccountabilityTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.AccountabilityType>() {

    /**
     * Option indexes 0 to 3 follow this order, and the when branches in fromJson depend on it;
     * reordering these names without also changing the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "displayName",
        "id",
        "name"
    )

    /**
     * One String adapter serves all four fields; the "description" argument is only the field name
     * Moshi uses when it reports a failed adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * lifecycle method to parse JSON value to Object Bean
     * @param reader JsonReader to read JSON from
     * @return The Object Bean of generic type
     */
    override fun fromJson(reader: JsonReader): ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.AccountabilityType {
        // Each local stays null when its key is absent, so an empty JSON object yields an
        // AccountabilityType with all four values null.
        var description: String? = null
        var displayName: String? = null
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch simply reassigns its local, so if a key appears twice the later
                // value wins.
                0 -> description = stringAdapter.fromJson(reader)
                1 -> displayName = stringAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value, including any nested object or array,
                    // must be consumed so that the loop can continue at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.AccountabilityType(
            description,
            displayName,
            id,
            name
        )
    }

    /**
     * lifecycle method for parsing object bean to JSON
     * @param writer JsonWriter to write object bean values
     * @param value_ Object Bean
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.AccountabilityType?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    /**
     * The capacity 104 is the exact length of the result: 21 for the prefix, 82 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(104) {
        append("GeneratedJsonAdapter(")
        append("ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.AccountabilityType")
        append(')')
    }
}
