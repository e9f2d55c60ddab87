/*
 * Converts check-in impression records between JSON objects and CheckInImpressionBean values
 * through Moshi. fromJson reads keys in any order into nullable locals, then builds the bean once
 * the object is closed. Five fields are required and fail on an explicit null or an absent key.
 * badge is optional, so null and absence are both accepted. toJson writes all six keys in a fixed
 * order.
 */
package com.garrinix.screens.checkins.data

import app.model2.LocalizedDate
import app.model2.MediaTrack
import com.garrinix.spc.bean.BadgesBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInImpressionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInImpressionBean>() {

    /**
     * Each name's index here is the number matched in fromJson's when, so the two must change
     * together; "badge" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "impressionId", "impressionComment", "submittedBy", "submittedOn", "badge", "impressionScope",
    )

    /**
     * This single String adapter serves impressionId, impressionComment and impressionScope.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "impressionId")
    private val submittedByAdapter: JsonAdapter<MediaTrack> = moshi.adapter(MediaTrack::class.java, emptySet(), "submittedBy")
    private val submittedOnAdapter: JsonAdapter<LocalizedDate> = moshi.adapter(LocalizedDate::class.java, emptySet(), "submittedOn")
    /**
     * It is typed as nullable, so a null from it is stored as is rather than treated as an error.
     */
    private val badgeAdapter: JsonAdapter<BadgesBean?> = moshi.adapter(BadgesBean::class.java, emptySet(), "badge")

    override fun fromJson(reader: JsonReader): CheckInImpressionBean {
        reader.beginObject()
        var impressionId: String? = null
        var impressionComment: String? = null
        var submittedBy: MediaTrack? = null
        var submittedOn: LocalizedDate? = null
        // badge is never checked after the loop, so it ends up null both when the key is absent
        // and when it is JSON null; the two cases cannot be told apart.
        var badge: BadgesBean? = null
        var impressionScope: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value must be skipped, or the reader
                    // would be left in the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key throws here with the property name and the
                // reader path. Absence is caught only after the loop.
                0 -> impressionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressionId", "impressionId", reader)
                1 -> impressionComment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressionComment", "impressionComment", reader)
                2 -> submittedBy = submittedByAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedBy", "submittedBy", reader)
                3 -> submittedOn = submittedOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedOn", "submittedOn", reader)
                // This is the only branch without a null check, which is what makes badge
                // optional.
                4 -> badge = badgeAdapter.fromJson(reader)
                5 -> impressionScope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressionScope", "impressionScope", reader)
            }
        }

        // Presence is checked after endObject, so a missing key surfaces only once the whole
        // object has been read. For example, an object without "submittedOn" fails on that
        // argument, after the other keys are parsed.
        reader.endObject()
        return CheckInImpressionBean(
            impressionId = impressionId ?: throw Util.missingProperty("impressionId", "impressionId", reader),
            impressionComment = impressionComment ?: throw Util.missingProperty("impressionComment", "impressionComment", reader),
            submittedBy = submittedBy ?: throw Util.missingProperty("submittedBy", "submittedBy", reader),
            submittedOn = submittedOn ?: throw Util.missingProperty("submittedOn", "submittedOn", reader),
            badge = badge,
            impressionScope = impressionScope ?: throw Util.missingProperty("impressionScope", "impressionScope", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInImpressionBean?) {
        // Writing null is refused; a caller that may pass null has to use nullSafe() on this
        // adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("impressionId")
        stringAdapter.toJson(writer, value.impressionId)
        writer.name("impressionComment")
        stringAdapter.toJson(writer, value.impressionComment)
        writer.name("submittedBy")
        submittedByAdapter.toJson(writer, value.submittedBy)
        writer.name("submittedOn")
        submittedOnAdapter.toJson(writer, value.submittedOn)
        writer.name("badge")
        // badge is always given its name, even when null; the null value goes to badgeAdapter,
        // which decides how it is written.
        badgeAdapter.toJson(writer, value.badge)
        writer.name("impressionScope")
        stringAdapter.toJson(writer, value.impressionScope)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CheckInImpressionBean)"
}
