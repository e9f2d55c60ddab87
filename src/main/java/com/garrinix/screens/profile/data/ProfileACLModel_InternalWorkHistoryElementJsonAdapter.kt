/*
 * Converts the JSON object for an internal work history element to and from
 * ProfileACLModel.InternalWorkHistoryElement using Moshi. The constructor asks Moshi once for
 * three delegate adapters: a list adapter for the nested history entries, a section adapter, and
 * one string adapter shared by all six label keys. fromJson and toJson both route each key through
 * its delegate. Reading accepts absent, null and unknown keys, and writing emits all eight keys in
 * a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileACLModel_InternalWorkHistoryElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileACLModel.InternalWorkHistoryElement>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 7 in fromJson
     * depend on this order; inserting a name means renumbering every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("internalWorkHistoryList", "sectionDetail", "jobTitleUiLabel",
            "organizationUiLabel", "locationUiLabel", "startDateUiLabel",
            "endDateUiLabel", "additionalResponsibilitiesUiLabel")

    /**
     * The last argument is the field name Moshi uses when reporting a failed lookup; the adapter
     * reads and writes a JSON array of InternalWorkHistory objects.
     */
    private val listOfInternalWorkHistoryAdapter:
            JsonAdapter<List<ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory::class.java
            ),
            emptySet(), "internalWorkHistoryList"
        )

    private val nullableSectionAdapter: JsonAdapter<ProfileApiParser.Section?> =
        moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

    /**
     * One instance serves all six label keys even though it is registered under jobTitleUiLabel.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "jobTitleUiLabel")


    override fun fromJson(reader: JsonReader): ProfileACLModel.InternalWorkHistoryElement {
        // Every local starts null, so a key missing from the JSON becomes a null argument instead
        // of an error, and a key repeated in the object keeps only its last value.
        var internalWorkHistoryList: List<ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory>? =
            null
        var sectionDetail: ProfileApiParser.Section? = null
        var jobTitleUiLabel: String? = null
        var organizationUiLabel: String? = null
        var locationUiLabel: String? = null
        var startDateUiLabel: String? = null
        var endDateUiLabel: String? = null
        var additionalResponsibilitiesUiLabel: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"locationUiLabel":"City","extra":1} this yields 4, which stores "City", then
            // -1, which skips the unknown key and its value.
            when (reader.selectName(options)) {
                0 -> {
                    internalWorkHistoryList = listOfInternalWorkHistoryAdapter.fromJson(reader)
                }

                1 -> {
                    sectionDetail = nullableSectionAdapter.fromJson(reader)
                }

                2 -> {
                    jobTitleUiLabel = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    organizationUiLabel = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    locationUiLabel = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    startDateUiLabel = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    endDateUiLabel = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    additionalResponsibilitiesUiLabel = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // On -1 the name has not been consumed, so skipName must run before skipValue
                    // to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the model's constructor parameter order.
        return ProfileACLModel.InternalWorkHistoryElement(
            internalWorkHistoryList,
            sectionDetail,
            jobTitleUiLabel,
            organizationUiLabel,
            locationUiLabel,
            startDateUiLabel,
            endDateUiLabel,
            additionalResponsibilitiesUiLabel
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileACLModel.InternalWorkHistoryElement?) {
        // Only a non-null element can be written; callers that need null support must use the
        // nullSafe() wrapper named in the message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // All eight keys are written even when their values are null; the writer's serializeNulls
        // setting decides whether such null pairs appear in the output.
        writer.name("internalWorkHistoryList")
        listOfInternalWorkHistoryAdapter.toJson(writer, value_.internalWorkHistoryList)

        writer.name("sectionDetail")
        nullableSectionAdapter.toJson(writer, value_.sectionDetail)

        writer.name("jobTitleUiLabel")
        nullableStringAdapter.toJson(writer, value_.jobTitleUiLabel)

        writer.name("organizationUiLabel")
        nullableStringAdapter.toJson(writer, value_.organizationUiLabel)

        writer.name("locationUiLabel")
        nullableStringAdapter.toJson(writer, value_.locationUiLabel)

        writer.name("startDateUiLabel")
        nullableStringAdapter.toJson(writer, value_.startDateUiLabel)

        writer.name("endDateUiLabel")
        nullableStringAdapter.toJson(writer, value_.endDateUiLabel)

        writer.name("additionalResponsibilitiesUiLabel")
        nullableStringAdapter.toJson(writer, value_.additionalResponsibilitiesUiLabel)
        writer.endObject()
    }

    /**
     * The capacity of 64 equals the result's length: 21 characters for the prefix, 42 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(64).append("GeneratedJsonAdapter(").append("ProfileACLModel.InternalWorkHistoryElement")
            .append(')').toString()

}
