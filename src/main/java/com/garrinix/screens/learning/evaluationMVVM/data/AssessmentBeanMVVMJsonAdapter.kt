/*
 * Converts one JSON object into an AssessmentBeanMVVM and back, using Moshi's streaming reader and
 * writer. The constructor asks the given Moshi for one adapter per distinct value type. fromJson
 * and toJson handle the braces and key names themselves and pass each value to those adapters.
 * Reading gathers every field into a local nullable variable, matching keys by position in a fixed
 * name table, and builds the bean only after the closing brace, once every required field has been
 * seen. Writing emits all twelve keys in a fixed order.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.PlayerExam
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.ResultExam
import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM.TrackingKey
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentBeanMVVMJsonAdapter(moshi:Moshi) : com.squareup.moshi.JsonAdapter<com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM>() {
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("currentPage", "id", "playerExam", "remoteProctered", "resultExam", "startedOn", "status", "timeSpent", "trackingKey", "@type", "unansQuesBtnClicked", "versionNo")
    
    /**
     * Both Int fields, currentPage and versionNo, are read and written through this one instance.
     */
    private val currentPageAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "currentPage")
    
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    
    private val playerExamAdapter: com.squareup.moshi.JsonAdapter<AssessmentBeanMVVM.PlayerExam> = moshi.adapter(PlayerExam::class.java, emptySet(), "playerExam")
    
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(), "remoteProctered")
    
    private val resultExamAdapter: com.squareup.moshi.JsonAdapter<AssessmentBeanMVVM.ResultExam> = moshi.adapter(ResultExam::class.java, emptySet(), "resultExam")
    
    private val startedOnAdapter: com.squareup.moshi.JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java, emptySet(), "startedOn")
    
    private val timeSpentAdapter: com.squareup.moshi.JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java, emptySet(), "timeSpent")
    
    private val trackingKeyAdapter: com.squareup.moshi.JsonAdapter<AssessmentBeanMVVM.TrackingKey> = moshi.adapter(TrackingKey::class.java, emptySet(), "trackingKey")
 
    
    /**
     * Consumes exactly one object, starting at its opening brace. Keys may come in any order. A
     * key that appears twice overwrites its earlier value, because each branch simply reassigns
     * its local variable.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM {
        reader.beginObject()
        
        var currentPage: kotlin.Int? = null
        var id: String? = null
        var playerExam: PlayerExam? = null
        var remoteProctered: kotlin.Boolean? = null
        var resultExam: ResultExam? = null
        var startedOn: SabaDateMoshi? = null
        var status: String? = null
        var timeSpent: kotlin.Long? = null
        var trackingKey: TrackingKey? = null
        var type: String? = null
        var unansQuesBtnClicked: kotlin.Boolean? = null
        var versionNo: kotlin.Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    currentPage = currentPageAdapter.fromJson(reader)
                    // A key that is present but yields null fails at once, before the rest of the
                    // object is read; the error gives both the property name and the JSON name.
                    if (currentPage == null) {
                        throw Util.unexpectedNull("currentPage", "currentPage", reader)
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    playerExam = playerExamAdapter.fromJson(reader)
                    if (playerExam == null) {
                        throw Util.unexpectedNull("playerExam", "playerExam", reader)
                    }
                }
                3 -> {
                    remoteProctered = booleanAdapter.fromJson(reader)
                    if (remoteProctered == null) {
                        throw Util.unexpectedNull("remoteProctered", "remoteProctered", reader)
                    }
                }
                // resultExam is the only field with no null check here and no missing-property
                // check after the loop, so an absent or null "resultExam" leaves it null in the
                // result.
                4 -> resultExam = resultExamAdapter.fromJson(reader)
                5 -> {
                    startedOn = startedOnAdapter.fromJson(reader)
                    if (startedOn == null) {
                        throw Util.unexpectedNull("startedOn", "startedOn", reader)
                    }
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                7 -> {
                    timeSpent = timeSpentAdapter.fromJson(reader)
                    if (timeSpent == null) {
                        throw Util.unexpectedNull("timeSpent", "timeSpent", reader)
                    }
                }
                8 -> {
                    trackingKey = trackingKeyAdapter.fromJson(reader)
                    if (trackingKey == null) {
                        throw Util.unexpectedNull("trackingKey", "trackingKey", reader)
                    }
                }
                // The error reports "type" as the property and "@type" as the JSON key, so the
                // message names the key as it appears in the input.
                9 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "@type", reader)
                    }
                }
                10 -> {
                    unansQuesBtnClicked = booleanAdapter.fromJson(reader)
                    if (unansQuesBtnClicked == null) {
                        throw Util.unexpectedNull("unansQuesBtnClicked", "unansQuesBtnClicked", reader)
                    }
                }
                11 -> {
                    versionNo = currentPageAdapter.fromJson(reader)
                    if (versionNo == null) {
                        throw Util.unexpectedNull("versionNo", "versionNo", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName drops the key and skipValue drops its whole
                    // value, including any nested object or array, so the next iteration starts on
                    // a fresh key.
                    reader.skipValue()
                }
            }
        }
        // The presence checks run only after the closing brace is consumed, so they catch keys
        // that never appeared, as distinct from keys whose value was null.
        reader.endObject()
        // The checks run in this fixed order, so when several fields are missing only the first
        // one is reported: an object lacking both id and status fails with a message about id.
        if (currentPage == null) {
            throw Util.missingProperty("currentPage", "currentPage", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (playerExam == null) {
            throw Util.missingProperty("playerExam", "playerExam", reader)
        }
        if (remoteProctered == null) {
            throw Util.missingProperty("remoteProctered", "remoteProctered", reader)
        }
        if (startedOn == null) {
            throw Util.missingProperty("startedOn", "startedOn", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (timeSpent == null) {
            throw Util.missingProperty("timeSpent", "timeSpent", reader)
        }
        if (trackingKey == null) {
            throw Util.missingProperty("trackingKey", "trackingKey", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "@type", reader)
        }
        if (unansQuesBtnClicked == null) {
            throw Util.missingProperty("unansQuesBtnClicked", "unansQuesBtnClicked", reader)
        }
        if (versionNo == null) {
            throw Util.missingProperty("versionNo", "versionNo", reader)
        }

        // Every required local is known to be non-null here, so smart casts let them pass as
        // non-null constructor arguments; only resultExam may still be null.
        return com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM(
            currentPage = currentPage,
            id = id,
            playerExam = playerExam,
            remoteProctered = remoteProctered,
            resultExam = resultExam,
            startedOn = startedOn,
            status = status,
            timeSpent = timeSpent,
            trackingKey = trackingKey,
            type = type,
            unansQuesBtnClicked = unansQuesBtnClicked,
            versionNo = versionNo
        )
    }
    
    /**
     * A null bean is rejected instead of being written as JSON null; callers who need that wrap
     * the adapter with nullSafe(). The output always holds all twelve keys in the order below,
     * whatever order they were read in.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: com.garrinix.screens.learning.evaluationMVVM.data.AssessmentBeanMVVM?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        currentPageAdapter.toJson(writer, value.currentPage)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("playerExam")
        playerExamAdapter.toJson(writer, value.playerExam)
        writer.name("remoteProctered")
        booleanAdapter.toJson(writer, value.remoteProctered)
        writer.name("resultExam")
        resultExamAdapter.toJson(writer, value.resultExam)
        writer.name("startedOn")
        startedOnAdapter.toJson(writer, value.startedOn)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("timeSpent")
        timeSpentAdapter.toJson(writer, value.timeSpent)
        writer.name("trackingKey")
        trackingKeyAdapter.toJson(writer, value.trackingKey)
        // The property type is written under "@type", the same key the name table reads, so a
        // written object reads back the same way.
        writer.name("@type")
        stringAdapter.toJson(writer, value.type)
        writer.name("unansQuesBtnClicked")
        booleanAdapter.toJson(writer, value.unansQuesBtnClicked)
        writer.name("versionNo")
        currentPageAdapter.toJson(writer, value.versionNo)
        writer.endObject()
    }
    
    /**
     * Returns the fixed label "GeneratedJsonAdapter(AssessmentBeanMVVM)". The capacity of 40 is
     * its exact length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString (capacity = 40) {
        append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM").append(')')
    }
}
