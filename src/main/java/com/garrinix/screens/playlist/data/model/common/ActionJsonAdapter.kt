/*
 * Converts Action to and from a JSON object, pairing a table of key names with one shared adapter
 * per value type. Reading walks the object's keys once and stores each matched value in a local.
 * It builds the Action only after the closing brace, so absent keys stay null and a repeated key
 * keeps its last value. Writing always emits all four names in a fixed order.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

@Suppress("unused")
class ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionKey", "enabled", "primaryAction", "reference")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "actionKey")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "enabled")

    override fun toString(): String {
        // 28 is the exact length: 21 for the prefix, 6 for the type name and 1 for the closing
        // bracket.
        val sb = StringBuilder(28)
        sb.append("GeneratedJsonAdapter(").append("Action").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Action? {
        var actionKey: String? = null
        var enabled: Boolean? = null
        var primaryAction: Boolean? = null
        var reference: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name first and then value, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actionKey = stringAdapter.fromJson(reader)
                1 -> enabled = booleanAdapter.fromJson(reader)
                2 -> primaryAction = booleanAdapter.fromJson(reader)
                3 -> reference = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Action(actionKey, enabled, primaryAction, reference)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Action?) {
        if (value == null) {
            // Only a null top-level value is rejected here; null field values inside the object go
            // through the field adapters instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("actionKey")
        stringAdapter.toJson(writer, value.actionKey)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("primaryAction")
        booleanAdapter.toJson(writer, value.primaryAction)
        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)
        writer.endObject()
    }
}
