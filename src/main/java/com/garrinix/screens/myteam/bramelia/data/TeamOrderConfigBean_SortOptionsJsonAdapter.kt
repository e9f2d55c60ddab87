/*
 * Converts SortOptions to and from a JSON object with three required string fields, name, label
 * and value, using Moshi. fromJson matches each key by index against the options list, rejects an
 * explicit null, skips unknown keys, and throws once the object ends if any field was never seen.
 * toJson writes the same three keys in a fixed order and throws on a null value.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class TeamOrderConfigBean_SortOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamOrderConfigBean.SortOptions>() {
    /**
     * selectName returns 0, 1 or 2 in this order, so reordering these names means changing the
     * when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "value")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TeamOrderConfigBean.SortOptions {
        var name: String? = null
        var label: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> name = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> label = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> value_ = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks for missing fields run after endObject, so a key counts wherever it appears
        // in the object.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        } else if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        } else {
            return TeamOrderConfigBean.SortOptions(name, label, value_)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TeamOrderConfigBean.SortOptions?) {
        // A null can only be written by wrapping this adapter with nullSafe, as the exception
        // message states.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)

        writer.name("label")
        this.stringAdapter.toJson(writer, value_.label)

        writer.name("value")
        this.stringAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TeamOrderConfigBean.SortOptions").append(')')
    }
}
