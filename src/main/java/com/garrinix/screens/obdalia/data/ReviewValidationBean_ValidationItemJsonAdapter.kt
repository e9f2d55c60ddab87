/*
 * Converts one ValidationItem to and from a JSON object with the keys "displayName" and "id". Both
 * are optional strings, read through a single String adapter taken from Moshi once at
 * construction.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewValidationBean.ValidationItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewValidationBean_ValidationItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidationItem>() {
    private final val options: Options = Options.of("displayName", "id")
    private final val nullableStringAdapter: JsonAdapter<String>

    init {
        this.nullableStringAdapter =
            moshi.adapter(String::class.java, Util.NO_ANNOTATIONS, "displayName")
    }

    public override fun fromJson(reader: JsonReader): ValidationItem {
        var result: ValidationItem
        reader.beginObject()

        var displayName: String? = null
        var id: String? = null
        while (reader.hasNext()) {
            // Index 0 fills displayName and index 1 fills id, matching the order in options. An
            // unrecognized key returns -1 and is skipped, name first and then value. Absent keys
            // stay null, so {} yields ValidationItem(null, null).
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> displayName = this.nullableStringAdapter.fromJson(reader)
                1 -> id = this.nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        result = ValidationItem(displayName, id)
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: ValidationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Both keys are always named, in a fixed order. A null property is passed to the
            // String adapter as null, and whether that pair then appears in the output depends on
            // the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("displayName")
            this.nullableStringAdapter.toJson(writer, value_.displayName)
            writer.name("id")
            this.nullableStringAdapter.toJson(writer, value_.id)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        // 57 = 21 for the prefix + 35 for "ReviewValidationBean.ValidationItem" + 1 for ')'.
        val builder = StringBuilder(57)
        builder.append("GeneratedJsonAdapter(").append("ReviewValidationBean.ValidationItem").append(')')
        return builder.toString()
    }
}
