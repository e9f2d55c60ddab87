/*
 * Reads and writes SuccessFailureBean.SuccessDetail.LearningEvent as a JSON object whose key @type
 * maps to the property type, alongside id and displayName. One non-null string adapter serves both
 * type and id, while displayName uses a nullable one. fromJson skips unknown keys, rejects an
 * explicit null or a missing value for type or id, and leaves displayName null when it is absent.
 * toJson writes all three keys in fixed order.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SuccessFailureBean_SuccessDetail_LearningEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuccessFailureBean.SuccessDetail.LearningEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("@type", "id", "displayName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayName")

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("SuccessFailureBean.SuccessDetail.LearningEvent").append(')') }

    override fun fromJson(reader: JsonReader): SuccessFailureBean.SuccessDetail.LearningEvent {
        var type: String? = null
        var id: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name both the property type and its JSON key @type.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "@type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                2 -> displayName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // type and id are checked in that order, so JSON lacking both reports type.
        return SuccessFailureBean.SuccessDetail.LearningEvent(
            type = type ?: throw Util.missingProperty("type", "@type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayName = displayName
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuccessFailureBean.SuccessDetail.LearningEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("@type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("displayName")
        this.nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
