/*
 * Converts a learner's checklist details between JSON and LearnerChecklistDetails through one
 * table. The key list gives each field a slot number, and adapterAt picks the adapter for that
 * slot. fromJson stores every decoded value in a slot array, which the constructor call then casts
 * back. The key list, adapterAt, the casts and toJson's fields must keep the same order and types.
 */
package com.garrinix.screens.fendaRio.data.model

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A learner's held checklist on a dashboard learner row; every field may be missing. */
class LearnerChecklistDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<LearnerChecklistDetails>() {
    private val names = arrayOf("dueDate", "completedOn", "heldChecklistId", "isLocked", "learnerId", "learnerName",
        "location", "organization", "pictureURL", "source", "status", "canEvaluate")
    private val options = JsonReader.Options.of(*names)
    private val string = moshi.adapter(String::class.java).nullSafe()
    private val date = moshi.adapter(SabaDateMoshi::class.java).nullSafe()
    private val int = moshi.adapter(Int::class.javaObjectType).nullSafe()
    private val bool = moshi.adapter(Boolean::class.javaObjectType).nullSafe()
    private val location = moshi.adapter(SuggestedOfferingModel.Location::class.java).nullSafe()

    /**
     * Slots 0 and 1 are dates, 3 and 11 are flags, 6 is a location and 10 is the integer status;
     * the rest (2, 4, 5, 7, 8, 9) are strings.
     */
    private fun adapterAt(i: Int): JsonAdapter<*> = when (i) {
        0, 1 -> date
        3, 11 -> bool
        6 -> location
        10 -> int
        else -> string
    }

    override fun fromJson(reader: JsonReader): LearnerChecklistDetails {
        // One slot per key, all null until read, so absent keys stay null.
        val v = arrayOfNulls<Any>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            // For "status", selectName gives 10, the Int adapter reads it, and v[10] is later cast
            // to Int?. An unknown key gives -1 and is skipped, and a repeated key overwrites its
            // slot.
            if (i < 0) { reader.skipName(); reader.skipValue() } else v[i] = adapterAt(i).fromJson(reader)
        }
        reader.endObject()
        // A slot holding a type other than the one its cast expects throws ClassCastException.
        return LearnerChecklistDetails(dueDate = v[0] as SabaDateMoshi?, completedOn = v[1] as SabaDateMoshi?,
            heldChecklistId = v[2] as String?, isLocked = v[3] as Boolean?, learnerId = v[4] as String?,
            learnerName = v[5] as String?, location = v[6] as SuggestedOfferingModel.Location?,
            organization = v[7] as String?, pictureURL = v[8] as String?, source = v[9] as String?,
            status = v[10] as Int?, canEvaluate = v[11] as Boolean?)
    }

    override fun toJson(writer: JsonWriter, value: LearnerChecklistDetails?) {
        if (value == null) { writer.nullValue(); return }
        writer.beginObject()
        writer.name("dueDate"); date.toJson(writer, value.dueDate)
        writer.name("completedOn"); date.toJson(writer, value.completedOn)
        writer.name("heldChecklistId"); string.toJson(writer, value.heldChecklistId)
        writer.name("isLocked"); bool.toJson(writer, value.isLocked)
        writer.name("learnerId"); string.toJson(writer, value.learnerId)
        writer.name("learnerName"); string.toJson(writer, value.learnerName)
        writer.name("location"); location.toJson(writer, value.location)
        writer.name("organization"); string.toJson(writer, value.organization)
        writer.name("pictureURL"); string.toJson(writer, value.pictureURL)
        writer.name("source"); string.toJson(writer, value.source)
        writer.name("status"); int.toJson(writer, value.status)
        writer.name("canEvaluate"); bool.toJson(writer, value.canEvaluate)
        writer.endObject()
    }
}
