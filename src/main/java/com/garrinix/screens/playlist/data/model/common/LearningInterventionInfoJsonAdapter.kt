/*
 * Turns a JSON object holding two registration records into LearningInterventionInfo and back. One
 * RegistrationsObj adapter obtained from Moshi parses both keys. It consumes each nested object in
 * full before control returns to the key loop here. Reading leaves a field null when its key is
 * absent and keeps the last value when a key repeats, and writing always emits both keys in the
 * same order.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused")
class LearningInterventionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LearningInterventionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inprogressRegistrations", "completedRegistrations")

    /**
     * One adapter serves both fields because they share the RegistrationsObj type.
     */
    private val registrationsObjAdapter: JsonAdapter<LearningInterventionInfo.RegistrationsObj?> = moshi.adapter(LearningInterventionInfo.RegistrationsObj::class.java, emptySet(), "inProgressRegistrations")

    override fun toString(): String {
        // 46 = 21 for the prefix + 24 for the class name + 1 for the closing bracket.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("LearningInterventionInfo").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LearningInterventionInfo? {
        var inProgressRegistrations: LearningInterventionInfo.RegistrationsObj? = null
        var completedRegistrations: LearningInterventionInfo.RegistrationsObj? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> inProgressRegistrations = registrationsObjAdapter.fromJson(reader)
                1 -> completedRegistrations = registrationsObjAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LearningInterventionInfo(inProgressRegistrations, completedRegistrations)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LearningInterventionInfo?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("inprogressRegistrations")
        registrationsObjAdapter.toJson(writer, value.inProgressRegistrations)
        writer.name("completedRegistrations")
        registrationsObjAdapter.toJson(writer, value.completedRegistrations)
        writer.endObject()
    }
}
