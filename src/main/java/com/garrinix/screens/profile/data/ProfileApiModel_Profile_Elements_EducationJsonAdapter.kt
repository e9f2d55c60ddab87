/*
 * Converts an Education profile element to and from JSON, combining a string id and a boxed Int
 * with five object-valued fields. Each object field gets its own adapter from Moshi, so the nested
 * InstitutionType, InstituteLov, Degree, MajorLov and ServerDate values are decoded by whatever
 * adapters Moshi has registered for those types. fromJson fills locals by option index and builds
 * the model at the end. toJson writes all seven keys in table order, emitting "instituteLov" from
 * the institute property.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_EducationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Education>() {
    /**
     * Order matters: the index of each key is the case number in fromJson, so "instituteLov" at
     * index 3 goes to institute and "completionDate" at index 6 goes to completionDate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "completionPercent",
        "institutionType",
        "instituteLov",
        "degree",
        "majorLov",
        "completionDate"
    )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Integer type lets completionPercent remain null when the server omits it, rather
     * than defaulting to 0.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "completionPercent")

    private val institutionTypeAdapter:
            JsonAdapter<ProfileApiModel.Profile.Elements.Education.InstitutionType?> =
        moshi.adapter(
            ProfileApiModel.Profile.Elements.Education.InstitutionType::class.java,
        emptySet(), "institutionType")

    /**
     * The JSON key is "instituteLov", but the model property it fills is institute.
     */
    private val instituteLovAdapter:
            JsonAdapter<ProfileApiModel.Profile.Elements.Education.InstituteLov?> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Education.InstituteLov::class.java,
                emptySet(), "institute")

    private val degreeAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Education.Degree?> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Education.Degree::class.java,
                emptySet(), "degree")

    private val majorLovAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Education.MajorLov?> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Education.MajorLov::class.java,
                emptySet(), "majorLov")

    /**
     * ServerDate is declared directly under Elements rather than inside Education, so its adapter
     * is shared with any other element that uses it.
     */
    private val completionDateAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.ServerDate?> =
        moshi.adapter(ProfileApiModel.Profile.Elements.ServerDate::class.java,
                emptySet(), "completionDate")

    override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Education {
        // All seven locals default to null; a missing key leaves its property null in the result.
        var id: String? = null
        var completionPercent: Int? = null
        var institutionType: ProfileApiModel.Profile.Elements.Education.InstitutionType? = null
        var institute: ProfileApiModel.Profile.Elements.Education.InstituteLov? = null
        var degree: ProfileApiModel.Profile.Elements.Education.Degree? = null
        var majorLov: ProfileApiModel.Profile.Elements.Education.MajorLov? = null
        var completionDate: ProfileApiModel.Profile.Elements.ServerDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> completionPercent = integerAdapter.fromJson(reader)
                2 -> institutionType = institutionTypeAdapter.fromJson(reader)
                3 -> institute = instituteLovAdapter.fromJson(reader)
                4 -> degree = degreeAdapter.fromJson(reader)
                5 -> majorLov = majorLovAdapter.fromJson(reader)
                6 -> completionDate = completionDateAdapter.fromJson(reader)
                -1 -> {
                    // For a key outside the options table, skipName drops the name and skipValue
                    // drops its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.Education(
                id = id,
                completionPercent = completionPercent,
                institutionType = institutionType,
                institute = institute,
                degree = degree,
                majorLov = majorLov,
                completionDate = completionDate
        )
    }

    override fun toJson(writer: JsonWriter,
            value: ProfileApiModel.Profile.Elements.Education?) {
        // Writing a null Education throws; a nullable position needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("completionPercent")
        integerAdapter.toJson(writer, value.completionPercent)

        writer.name("institutionType")
        institutionTypeAdapter.toJson(writer, value.institutionType)

        // The key written here must match options entry 3 so that a written object reads back into
        // the same property.
        writer.name("instituteLov")
        instituteLovAdapter.toJson(writer, value.institute)

        writer.name("degree")
        degreeAdapter.toJson(writer, value.degree)

        writer.name("majorLov")
        majorLovAdapter.toJson(writer, value.majorLov)

        writer.name("completionDate")
        completionDateAdapter.toJson(writer, value.completionDate)

        writer.endObject()
    }

    /**
     * 64 = 21 for the prefix + 42 for "ProfileApiModel.Profile.Elements.Education" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Education")
        .append(')') }
}
