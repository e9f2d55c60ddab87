/*
 * Reads and writes one work history entry as
 * ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory. Six string keys go through a
 * single string adapter, and endDateLong goes through a boxed Long adapter. fromJson fills locals
 * from the keys it matches, skips unknown keys, and then passes all seven values to the
 * constructor in one call. toJson writes the same seven keys back in the options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileACLModel_InternalWorkHistoryElement_InternalWorkHistoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory>() {
    /**
     * Indices 0 to 6 here drive the when branches in fromJson; index 5, endDateLong, is the only
     * key not read as a string.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("jobTitle", "organization", "location", "startDate", "endDate",
            "endDateLong", "additionalResponsibilities")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "jobTitle")

    // Boxed Long so that a JSON null is accepted
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "endDateLong")

    override fun fromJson(reader: JsonReader): ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory {
        // Absent keys leave their local null, and the constructor receives that null unchanged.
        var jobTitle: String? = null
        var organization: String? = null
        var location: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var endDateLong: Long? = null
        var additionalResponsibilities: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"endDateLong":42} this returns 5, and the Long adapter stores 42L; a key such
            // as "endDatelong" differs in case, so it returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> {
                    jobTitle = stringAdapter.fromJson(reader)
                }

                1 -> {
                    organization = stringAdapter.fromJson(reader)
                }

                2 -> {
                    location = stringAdapter.fromJson(reader)
                }

                3 -> {
                    startDate = stringAdapter.fromJson(reader)
                }

                4 -> {
                    endDate = stringAdapter.fromJson(reader)
                }

                5 -> {
                    endDateLong = nullableLongAdapter.fromJson(reader)
                }

                6 -> {
                    additionalResponsibilities = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory(
            jobTitle,
            organization,
            location,
            startDate,
            endDate,
            endDateLong,
            additionalResponsibilities
        )

    }


    override fun toJson(
        writer: JsonWriter,
        value_: ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory?
    ) {
        // A null entry is rejected here instead of being written as JSON null; wrap the adapter
        // with nullSafe() to allow null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("jobTitle")
        stringAdapter.toJson(writer, value_.jobTitle)

        writer.name("organization")
        stringAdapter.toJson(writer, value_.organization)

        writer.name("location")
        stringAdapter.toJson(writer, value_.location)

        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)

        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)

        writer.name("endDateLong")
        // Because it goes through the Long adapter, endDateLong is written as a JSON number, not
        // as a string.
        nullableLongAdapter.toJson(writer, value_.endDateLong)

        writer.name("additionalResponsibilities")
        stringAdapter.toJson(writer, value_.additionalResponsibilities)
        writer.endObject()
    }

    /**
     * The capacity of 84 is the exact length: 21 for the prefix, 62 for the nested type name and 1
     * for the parenthesis.
     */
    override fun toString(): String =
        StringBuilder(84).append("GeneratedJsonAdapter(")
            .append("ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory").append(')').toString()

}
