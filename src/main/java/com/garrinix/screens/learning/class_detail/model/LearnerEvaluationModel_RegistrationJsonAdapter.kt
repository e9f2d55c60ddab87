/*
 * Maps a Registration to and from a JSON object with displayName, id and primaryKey, each read and
 * written through its own adapter built from the Moshi instance. fromJson gathers recognised
 * fields into nullable locals and builds the Registration after the closing brace. toJson writes
 * the three fields in that same order. Unlike in the Offering adapter, displayName here is
 * untyped, so it may hold a JSON value that is not a string.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel.Registration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_RegistrationJsonAdapter(moshi: Moshi) :
    JsonAdapter<Registration>() {
    /**
     * Indexes 0 to 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName", "id", "primaryKey")

    /**
     * Because it is typed as Any, displayName keeps whatever JSON value arrives, such as a string,
     * number or nested object.
     */
    private val displayNameAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "displayName")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * primaryKey is decoded by whatever adapter Moshi supplies for Registration.PrimaryKey, which
     * is a different type from Offering.PrimaryKey.
     */
    private val primaryKeyAdapter: JsonAdapter<Registration.PrimaryKey?> = moshi.adapter(Registration.PrimaryKey::class.java, emptySet(), "primaryKey")

    override fun fromJson(reader: JsonReader): Registration {
        reader.beginObject()
        var displayName: Any? = null
        var id: String? = null
        var primaryKey: Registration.PrimaryKey? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayName = displayNameAdapter.fromJson(reader)
                1 -> id = idAdapter.fromJson(reader)
                2 -> primaryKey = primaryKeyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // The name is consumed first because selectName did not consume it, and then
                    // the entire value is skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields missing from the input stay null.
        return Registration(
            displayName = displayName,
            id = id,
            primaryKey = primaryKey)
    }

    override fun toJson(writer: JsonWriter, value: Registration?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("primaryKey")
        primaryKeyAdapter.toJson(writer, value.primaryKey)
        writer.endObject()
    }

    /**
     * 57 is the text length: 21 for the prefix, 35 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append(
            "LearnerEvaluationModel.Registration").append(')')
    }
}
