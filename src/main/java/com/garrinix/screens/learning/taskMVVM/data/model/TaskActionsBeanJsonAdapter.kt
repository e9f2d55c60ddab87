/*
 * Reads and writes TaskActionsBean as a JSON object with Moshi, using five adapters looked up once
 * in the constructor and shared by fields of the same type. fromJson fills thirteen locals by
 * matching each key against the options table, then passes them to the constructor. No key is
 * required, so an empty object yields a bean with every field null, and toJson writes all thirteen
 * keys in one fixed order.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TaskActionsBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskActionsBean>() {
    /**
     * Each position in this list is tied to a when branch below, so reordering or inserting a name
     * here shifts every mapping after it.
     */
    private val options = JsonReader.Options.of("completionStatus",
            "regId",
            "regModId",
            "title",
            "compStatusDesc",
            "learnerAttempts",
            "signedOff",
            "assignmentId",
            "actions",
            "classId",
            "status",
            "learner",
            "regModuleStatus")
    /**
     * Serves both Int fields, completionStatus and learnerAttempts.
     */
    private val integerAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "completionStatus")
    /**
     * Serves all eight String fields, not only regId.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "regId")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "signedOff")
    /**
     * Built from a parameterized List type so that elements decode as TaskActionsBean.Actions
     * rather than untyped maps.
     */
    private val actionsListAdapter = moshi.adapter<List<TaskActionsBean.Actions>>(Types.newParameterizedType(List::class.java, TaskActionsBean.Actions::class.java), emptySet(), "actions")
    private val learnerAdapter = moshi.adapter<TaskActionsBean.Learner>(TaskActionsBean.Learner::class.java, emptySet(), "learner")

    override fun fromJson(reader: JsonReader): TaskActionsBean {
        reader.beginObject()
        var completionStatus: Int? = null
        var regId: String? = null
        var regModId: String? = null
        var title: String? = null
        var compStatusDesc: String? = null
        var learnerAttempts: Int? = null
        var signedOff: Boolean? = null
        var assignmentId: String? = null
        var actions: List<TaskActionsBean.Actions>? = null
        var classId: String? = null
        var status: String? = null
        var learner: TaskActionsBean.Learner? = null
        var regModuleStatus: String? = null
        // Loops until the object's keys run out; a key seen twice keeps its last value.
        while (reader.hasNext()) {
            // Names outside options give -1, and both the key and its value are skipped, so extra
            // fields do not make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> completionStatus = integerAdapter.fromJson(reader)
                1 -> regId = stringAdapter.fromJson(reader)
                2 -> regModId = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> compStatusDesc = stringAdapter.fromJson(reader)
                5 -> learnerAttempts = integerAdapter.fromJson(reader)
                6 -> signedOff = booleanAdapter.fromJson(reader)
                7 -> assignmentId = stringAdapter.fromJson(reader)
                // A missing actions key leaves actions null rather than an empty list.
                8 -> actions = actionsListAdapter.fromJson(reader)
                9 -> classId = stringAdapter.fromJson(reader)
                10 -> status = stringAdapter.fromJson(reader)
                11 -> learner = learnerAdapter.fromJson(reader)
                12 -> regModuleStatus = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must follow the primary constructor; many
        // neighbours share a type, so a swap would still compile.
        return TaskActionsBean(completionStatus, regId, regModId, title, compStatusDesc, learnerAttempts, signedOff, assignmentId, actions, classId, status, learner, regModuleStatus)
    }

    override fun toJson(writer: JsonWriter, value_: TaskActionsBean?) {
        // A null bean is rejected here, so callers that need null output must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to their adapters, and whether a null entry shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("completionStatus")
        integerAdapter.toJson(writer, value_.completionStatus)
        writer.name("regId")
        stringAdapter.toJson(writer, value_.regId)
        writer.name("regModId")
        stringAdapter.toJson(writer, value_.regModId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("compStatusDesc")
        stringAdapter.toJson(writer, value_.compStatusDesc)
        writer.name("learnerAttempts")
        integerAdapter.toJson(writer, value_.learnerAttempts)
        writer.name("signedOff")
        booleanAdapter.toJson(writer, value_.signedOff)
        writer.name("assignmentId")
        stringAdapter.toJson(writer, value_.assignmentId)
        writer.name("actions")
        actionsListAdapter.toJson(writer, value_.actions)
        writer.name("classId")
        stringAdapter.toJson(writer, value_.classId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("learner")
        learnerAdapter.toJson(writer, value_.learner)
        writer.name("regModuleStatus")
        stringAdapter.toJson(writer, value_.regModuleStatus)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for TaskActionsBean and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TaskActionsBean").append(')')
    }
}
