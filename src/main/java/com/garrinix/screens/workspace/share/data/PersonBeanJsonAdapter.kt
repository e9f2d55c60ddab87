/*
 * Converts PersonBean to and from a JSON object with Moshi. Reading walks the object's keys once
 * and matches each against the known names. It fills local nullable holders and builds the bean
 * only after the object is closed, so the keys may come in any order. Writing emits both fields in
 * a fixed order through one shared string adapter.
 */
package com.garrinix.screens.workspace.share.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for PersonBean
 */
class PersonBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PersonBean>() {
    /**
     * The key order here fixes the numbers selectName returns: "id" is 0, "name" is 1 and any
     * other key is -1.
     */
    private val options = JsonReader.Options.of("id", "name")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PersonBean {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an explicit JSON null throws at
                // once.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return PersonBean(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonBean?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(32).append("GeneratedJsonAdapter(").append("PersonBean").append(')').toString()
}
