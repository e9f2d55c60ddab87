/*
 * Converts AssessmentHistoryBean to and from JSON objects, one named property per constructor
 * field. fromJson reads properties in any order into local nullable values and then builds the
 * bean, enforcing which fields are required. comment is the only field that may be absent or null.
 * toJson writes all seven properties in a fixed order and rejects a null bean. Moshi supplies the
 * per-field adapters when this adapter is constructed.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model2.LocalizedDate
import app.model2.MediaTrack

public class AssessmentHistoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AssessmentHistoryBean>() {
    /**
     * selectName returns the position of a name in this list, so the order here fixes the indexes
     * 0 to 6 used in fromJson; reordering the names without changing the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assessedBy", "assessmentMethodName", "comment", "maxProficiencyLevel",
        "acquiredOnDate", "status", "heldProficiencyLevelBean"
    )

    private val assessedByAdapter: JsonAdapter<MediaTrack> =
        moshi.adapter(MediaTrack::class.java, emptySet(), "assessedBy")

    private val assessmentMethodNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "assessmentMethodName")

    private val commentAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * This single int adapter is used for both maxProficiencyLevel and status.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "maxProficiencyLevel")

    private val acquiredOnDateAdapter: JsonAdapter<LocalizedDate> =
        moshi.adapter(LocalizedDate::class.java, emptySet(), "acquiredOnDate")

    private val heldProficiencyLevelBeanAdapter: JsonAdapter<SkillProficiencyLevelBean> =
        moshi.adapter(SkillProficiencyLevelBean::class.java, emptySet(), "heldProficiencyLevelBean")

    override fun toString(): String {
        // The capacity matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 21
        // for the class name and 1 for ")" make 43.
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("AssessmentHistoryBean").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): AssessmentHistoryBean {
        reader.beginObject()
        var assessedBy: MediaTrack? = null
        var assessmentMethodName: String? = null
        var comment: String? = null
        var maxProficiencyLevel: Int? = null
        var acquiredOnDate: LocalizedDate? = null
        var status: Int? = null
        var heldProficiencyLevelBean: SkillProficiencyLevelBean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }

                0 -> {
                    // An explicit JSON null for a required field throws at once via
                    // unexpectedNull, naming the field and the reader's path; a repeated key
                    // simply overwrites the earlier value.
                    assessedBy = assessedByAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "assessedBy",
                        "assessedBy",
                        reader
                    )
                }

                1 -> {
                    assessmentMethodName = assessmentMethodNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assessmentMethodName", "assessmentMethodName", reader)
                }

                // comment is optional, so a JSON null or a missing key leaves it null without an
                // error.
                2 -> comment = commentAdapter.fromJson(reader)
                3 -> {
                    maxProficiencyLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxProficiencyLevel",
                        "maxProficiencyLevel",
                        reader
                    )
                }

                4 -> {
                    acquiredOnDate = acquiredOnDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "acquiredOnDate",
                        "acquiredOnDate",
                        reader
                    )
                }

                5 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }

                6 -> {
                    heldProficiencyLevelBean = heldProficiencyLevelBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heldProficiencyLevelBean",
                        "heldProficiencyLevelBean",
                        reader
                    )
                }
            }
        }

        // Required fields that never appeared are checked in constructor order, so {"comment":"x"}
        // fails with missingProperty for assessedBy first.
        reader.endObject()
        return AssessmentHistoryBean(
            assessedBy = assessedBy
                ?: throw Util.missingProperty(
                    "assessedBy",
                    "assessedBy",
                    reader
                ),
            assessmentMethodName = assessmentMethodName
                ?: throw Util.missingProperty("assessmentMethodName", "assessmentMethodName", reader),
            comment = comment,
            maxProficiencyLevel = maxProficiencyLevel?.toInt()
                ?: throw Util.missingProperty(
                    "maxProficiencyLevel", "maxProficiencyLevel", reader
                ),
            acquiredOnDate = acquiredOnDate
                ?: throw Util.missingProperty(
                    "acquiredOnDate", "acquiredOnDate", reader
                ),
            status = status?.toInt() ?: throw Util.missingProperty(
                "status",
                "status",
                reader
            ),
            heldProficiencyLevelBean = heldProficiencyLevelBean
                ?: throw Util.missingProperty(
                    "heldProficiencyLevelBean", "heldProficiencyLevelBean", reader
                )
        )
    }

    public override fun toJson(writer: JsonWriter, value: AssessmentHistoryBean?) {
        if (value == null) {
            // Callers that may pass null must wrap this adapter with nullSafe, as the bean's
            // toString does.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property, including a null comment, is passed to its adapter in the same order as
        // the constructor.
        writer.beginObject()
        writer.name("assessedBy")
        assessedByAdapter.toJson(writer, value.assessedBy)
        writer.name("assessmentMethodName")
        assessmentMethodNameAdapter.toJson(writer, value.assessmentMethodName)
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.name("maxProficiencyLevel")
        intAdapter.toJson(writer, value.maxProficiencyLevel)
        writer.name("acquiredOnDate")
        acquiredOnDateAdapter.toJson(writer, value.acquiredOnDate)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("heldProficiencyLevelBean")
        heldProficiencyLevelBeanAdapter.toJson(writer, value.heldProficiencyLevelBean)
        writer.endObject()
    }
}
