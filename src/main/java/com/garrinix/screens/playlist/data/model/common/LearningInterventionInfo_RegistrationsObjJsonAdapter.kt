/*
 * Reads and writes the seven-field registration record, handing each value to an adapter chosen by
 * its type: strings, a nested enrollment status, a boxed Boolean and a boxed Int. fromJson walks
 * the object's keys and sends each matched name to the adapter for its field. It builds the record
 * once the object closes, so missing keys stay null and a repeated key keeps its last value. Moshi
 * finds this class by name from the @JsonClass annotation on the nested type, joining the outer
 * and inner class names with an underscore, so this name must follow the model's names.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused")
class LearningInterventionInfo_RegistrationsObjJsonAdapter(moshi: Moshi) : JsonAdapter<LearningInterventionInfo.RegistrationsObj>() {
    /**
     * Positions 0 to 6 here are the branch values in fromJson, so adding or moving a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignmentId", "courseEnrollmentStatus", "inProgressRegistration", "learningEventId", "offeringId", "status", "statusDescription")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "assignmentId")

    private val courseEnrollmentStatusAdapter: JsonAdapter<LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus?> = moshi.adapter(LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus::class.java, emptySet(), "courseEnrollmentStatus")

    /**
     * javaObjectType requests the boxed java.lang.Boolean adapter, which lets a JSON null become a
     * null field instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inProgressRegistration")

    /**
     * Reads status through the boxed Int adapter, so a number with a fraction or beyond Int range
     * makes reading fail rather than being rounded or clipped.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

    override fun toString(): String {
        // 63 = 21 for the prefix + 41 for the dotted type name + 1 for the closing bracket.
        val sb = StringBuilder(63)
        sb.append("GeneratedJsonAdapter(").append("LearningInterventionInfo.RegistrationsObj").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LearningInterventionInfo.RegistrationsObj? {
        var assignmentId: String? = null
        var courseEnrollmentStatus: LearningInterventionInfo.RegistrationsObj.CourseEnrollmentStatus? = null
        var inProgressRegistration: Boolean? = null
        var learningEventId: String? = null
        var offeringId: String? = null
        var status: Int? = null
        var statusDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignmentId = stringAdapter.fromJson(reader)
                1 -> courseEnrollmentStatus = courseEnrollmentStatusAdapter.fromJson(reader)
                2 -> inProgressRegistration = booleanAdapter.fromJson(reader)
                3 -> learningEventId = stringAdapter.fromJson(reader)
                4 -> offeringId = stringAdapter.fromJson(reader)
                5 -> status = integerAdapter.fromJson(reader)
                6 -> statusDescription = stringAdapter.fromJson(reader)
                -1 -> {
                    // This branch comes last but works as in the other adapters: the name and
                    // value are skipped so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LearningInterventionInfo.RegistrationsObj(assignmentId, courseEnrollmentStatus, inProgressRegistration, learningEventId, offeringId, status, statusDescription)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LearningInterventionInfo.RegistrationsObj?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("assignmentId")
        stringAdapter.toJson(writer, value.assignmentId)
        writer.name("courseEnrollmentStatus")
        courseEnrollmentStatusAdapter.toJson(writer, value.courseEnrollmentStatus)
        writer.name("inProgressRegistration")
        booleanAdapter.toJson(writer, value.inProgressRegistration)
        writer.name("learningEventId")
        stringAdapter.toJson(writer, value.learningEventId)
        writer.name("offeringId")
        stringAdapter.toJson(writer, value.offeringId)
        writer.name("status")
        integerAdapter.toJson(writer, value.status)
        writer.name("statusDescription")
        stringAdapter.toJson(writer, value.statusDescription)
        writer.endObject()
    }
}
