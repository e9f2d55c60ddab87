/*
 * Converts check-in goal records between JSON objects and CheckInGoalBean values through Moshi.
 * fromJson matches each key against the options table and sends the value to one of four shared
 * adapters by type. It holds the results in nullable locals and builds the bean only after the
 * object is closed. toJson writes all eleven keys in one fixed order with the same adapters. The
 * options list and the when branches must stay in step.
 */
package com.garrinix.screens.checkins.data

import app.model2.LocalizedDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInGoalBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInGoalBean>() {

    /**
     * The position in this list is the index selectName returns. Inserting or reordering a name
     * means renumbering the when branches in fromJson; for example, "daysDueIn" is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "goalId", "goalName", "dueDate", "startDate", "hasNote", "noteCount",
        "skillCount", "learningCount", "daysDueIn", "complete", "mandatory",
    )

    /**
     * This adapter is looked up once under the goalId name and reused for goalName as well.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "goalId")
    private val dateAdapter: JsonAdapter<LocalizedDate> = moshi.adapter(LocalizedDate::class.java, emptySet(), "dueDate")
    /**
     * It is looked up by the primitive type and shared by hasNote, complete and mandatory, as
     * intAdapter is by the four count fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasNote")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "noteCount")

    override fun fromJson(reader: JsonReader): CheckInGoalBean {
        reader.beginObject()
        // Every local starts null, so a null left after the loop means the key never appeared. All
        // eleven bean fields are required, so any one left null fails the read.
        var goalId: String? = null
        var goalName: String? = null
        var dueDate: LocalizedDate? = null
        var startDate: LocalizedDate? = null
        var hasNote: Boolean? = null
        var noteCount: Int? = null
        var skillCount: Int? = null
        var learningCount: Int? = null
        var daysDueIn: Int? = null
        var complete: Boolean? = null
        var mandatory: Boolean? = null

        // Keys may come in any order. A repeated key overwrites the earlier value, so the last one
        // wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key takes two steps: skip the name, then skip its value,
                    // whatever its shape. Unknown fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails at once, with an exception naming
                // the property and the reader's path, before any later key is read.
                0 -> goalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalId", "goalId", reader)
                1 -> goalName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalName", "goalName", reader)
                2 -> dueDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDate", "dueDate", reader)
                3 -> startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                4 -> hasNote = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNote", "hasNote", reader)
                5 -> noteCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteCount", "noteCount", reader)
                6 -> skillCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillCount", "skillCount", reader)
                7 -> learningCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learningCount", "learningCount", reader)
                8 -> daysDueIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("daysDueIn", "daysDueIn", reader)
                9 -> complete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("complete", "complete", reader)
                10 -> mandatory = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
            }
        }

        // The object is closed before the presence checks, so a missing key is reported only after
        // the whole object is consumed. For example, JSON lacking "mandatory" reads the other ten
        // keys and then fails on the mandatory argument.
        reader.endObject()
        return CheckInGoalBean(
            goalId = goalId ?: throw Util.missingProperty("goalId", "goalId", reader),
            goalName = goalName ?: throw Util.missingProperty("goalName", "goalName", reader),
            dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            hasNote = hasNote ?: throw Util.missingProperty("hasNote", "hasNote", reader),
            noteCount = noteCount ?: throw Util.missingProperty("noteCount", "noteCount", reader),
            skillCount = skillCount ?: throw Util.missingProperty("skillCount", "skillCount", reader),
            learningCount = learningCount ?: throw Util.missingProperty("learningCount", "learningCount", reader),
            daysDueIn = daysDueIn ?: throw Util.missingProperty("daysDueIn", "daysDueIn", reader),
            complete = complete ?: throw Util.missingProperty("complete", "complete", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInGoalBean?) {
        // A null value is rejected; callers holding a possibly null bean must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("goalId")
        stringAdapter.toJson(writer, value.goalId)
        writer.name("goalName")
        stringAdapter.toJson(writer, value.goalName)
        writer.name("dueDate")
        dateAdapter.toJson(writer, value.dueDate)
        writer.name("startDate")
        dateAdapter.toJson(writer, value.startDate)
        writer.name("hasNote")
        booleanAdapter.toJson(writer, value.hasNote)
        writer.name("noteCount")
        intAdapter.toJson(writer, value.noteCount)
        writer.name("skillCount")
        intAdapter.toJson(writer, value.skillCount)
        writer.name("learningCount")
        intAdapter.toJson(writer, value.learningCount)
        writer.name("daysDueIn")
        intAdapter.toJson(writer, value.daysDueIn)
        writer.name("complete")
        booleanAdapter.toJson(writer, value.complete)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value.mandatory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckInGoalBean)"
}
