/*
 * Converts an education entry to and from JSON for ProfileApiParser.Values.EducationElement. The
 * entry holds an id, a completion percentage, a nested completion date and four nested GenericData
 * values: degree, institute_lov, institution_type and major_lov. fromJson reads keys into locals
 * and constructs the element once the object closes, and toJson writes the seven keys back in the
 * same order. Nested values are delegated to the adapters Moshi supplies for DateModel and
 * GenericData, so their formats are defined there.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class ProfileApiParser_Values_EducationElementJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.EducationElement>() {
    /**
     * Indices 0 to 6 in fromJson follow this order. The snake_case keys map to camelCase
     * properties only through this list and the names in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completion_date",
            "completion_percent", "degree", "id", "institute_lov", "institution_type", "major_lov")

    /**
     * The nested completion_date object is parsed entirely by the DateModel adapter Moshi returns,
     * including skipping its unknown keys.
     */
    private val dateModelAdapter: JsonAdapter<ProfileApiParser.Values.DateModel> =
            moshi.adapter(ProfileApiParser.Values.DateModel::class.java, emptySet(),
            "completionDate")

    /**
     * The boxed Integer adapter lets completionPercent stay null when absent instead of becoming
     * 0.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "completionPercent")

    /**
     * Shared by the four nested GenericData keys.
     */
    private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData> =
            moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(), "degree")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.EducationElement {
        var completionDate: ProfileApiParser.Values.DateModel? = null
        var completionPercent: Int? = null
        var degree: ProfileApiParser.Values.GenericData? = null
        var id: String? = null
        var instituteLov: ProfileApiParser.Values.GenericData? = null
        var institutionType: ProfileApiParser.Values.GenericData? = null
        var majorLov: ProfileApiParser.Values.GenericData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key gives -1 and is skipped with its whole value. A key seen twice keeps
            // its last value.
            when (reader.selectName(options)) {
                0 -> completionDate = dateModelAdapter.fromJson(reader)
                1 -> completionPercent = integerAdapter.fromJson(reader)
                2 -> degree = genericDataAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader)
                4 -> instituteLov = genericDataAdapter.fromJson(reader)
                5 -> institutionType = genericDataAdapter.fromJson(reader)
                6 -> majorLov = genericDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the input leaves its property null.
        return ProfileApiParser.Values.EducationElement(
                completionDate = completionDate,
                completionPercent = completionPercent,
                degree = degree,
                id = id,
                instituteLov = instituteLov,
                institutionType = institutionType,
                majorLov = majorLov
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.EducationElement?) {
        // Passing a null element throws; a caller that needs a JSON null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written even when their values are null. The writer's serializeNulls
        // setting decides whether those pairs appear.
        writer.beginObject()
        writer.name("completion_date")
        dateModelAdapter.toJson(writer, value_.completionDate)
        writer.name("completion_percent")
        integerAdapter.toJson(writer, value_.completionPercent)
        writer.name("degree")
        genericDataAdapter.toJson(writer, value_.degree)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("institute_lov")
        genericDataAdapter.toJson(writer, value_.instituteLov)
        writer.name("institution_type")
        genericDataAdapter.toJson(writer, value_.institutionType)
        writer.name("major_lov")
        genericDataAdapter.toJson(writer, value_.majorLov)
        writer.endObject()
    }

    /**
     * The capacity 62 is the exact result length: 21 + 40 + 1.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.EducationElement").
          append(')')
    }
}
