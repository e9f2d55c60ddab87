/*
 * Converts single education entries between JSON and ProfileACLModel.EducationSection.Education.
 * Eleven fields pass through one String adapter, and completionDateLong passes through a boxed
 * Long adapter. fromJson gathers the fields into local variables in any key order, and toJson
 * writes all twelve keys in the order of the options list. The completion date is carried twice,
 * as completionDate text and as completionDateLong, and neither method derives one from the other.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileACLModel_EducationSection_EducationJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileACLModel.EducationSection.Education>() {
    /**
     * The index order must match the when branches. Each name sits next to its ID field, so
     * institutionType is 2 and institutionTypeID is 3, and completionDateLong is last at 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "completionPercent",
            "institutionType", "institutionTypeID",
            "institute", "instituteID",
            "degree", "degreeID",
            "major", "majorID",
            "completionDate", "completionDateLong")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests java.lang.Long rather than the primitive long, matching the nullable
     * Long? the value is held in.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "completionDateLong")

    /**
     * completionDateLong is the only key read as a number, through longAdapter; every other key is
     * read as a string. Fields whose keys never appear stay null, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): ProfileACLModel.EducationSection.Education {
        reader.beginObject()

        var id: String? = null
        var completionPercent: String? = null
        var institutionType: String? = null
        var institutionTypeID: String? = null
        var institute:String?= null
        var instituteID:String?= null
        var degree:String?= null
        var degreeID:String?= null
        var major:String?=null
        var majorID:String? = null
        var completionDate:String?= null
        var completionDateLong: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> completionPercent = stringAdapter.fromJson(reader)
                2 -> institutionType = stringAdapter.fromJson(reader)
                3 -> institutionTypeID = stringAdapter.fromJson(reader)
                4 -> institute = stringAdapter.fromJson(reader)
                5 -> instituteID = stringAdapter.fromJson(reader)
                6 -> degree = stringAdapter.fromJson(reader)
                7 -> degreeID = stringAdapter.fromJson(reader)
                8 -> major = stringAdapter.fromJson(reader)
                9 -> majorID = stringAdapter.fromJson(reader)
                10 -> completionDate = stringAdapter.fromJson(reader)
                11 -> completionDateLong = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps an unknown nested object or array from
                    // being read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments follow the constructor's order positionally. Because each text field sits
        // beside its ID field, swapping a pair would still compile but mix the two values.
        return ProfileACLModel.EducationSection.Education(id, completionPercent, institutionType,institutionTypeID,institute,
                instituteID,degree,degreeID,major,majorID, completionDate,completionDateLong)
    }

    /**
     * Writes a non-null entry as one object with all twelve keys in a fixed order; null input is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: ProfileACLModel.EducationSection.Education?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("completionPercent")
        this.stringAdapter.toJson(writer, value.completionPercent)
        writer.name("institutionType")
        this.stringAdapter.toJson(writer, value.institutionType)
        writer.name("institutionTypeID")
        this.stringAdapter.toJson(writer, value.institutionTypeID)
        writer.name("institute")
        this.stringAdapter.toJson(writer, value.institute)
        writer.name("instituteID")
        this.stringAdapter.toJson(writer, value.instituteID)
        writer.name("degree")
        this.stringAdapter.toJson(writer, value.degree)
        writer.name("degreeID")
        this.stringAdapter.toJson(writer, value.degreeID)
        writer.name("major")
        this.stringAdapter.toJson(writer, value.major)
        writer.name("majorID")
        this.stringAdapter.toJson(writer, value.majorID)
        writer.name("completionDate")
        this.stringAdapter.toJson(writer, value.completionDate)
        writer.name("completionDateLong")
        // This is the only numeric output. completionDateLong goes through the Long adapter, while
        // completionDate above is written as text unchanged.
        this.longAdapter.toJson(writer, value.completionDateLong)
        writer.endObject()
    }

    /**
     * Readable label for logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileACLModel.EducationSection.Education)"
}
