/*
 * Converts ProfileUpdateRequestModel.DateType to and from a JSON object with "type" and "value"
 * string fields, using one Moshi string adapter for both. fromJson records which fields appeared
 * in a bit mask. It then calls the plain constructor or a reflectively found constructor that lets
 * the class supply values for absent fields; that constructor is cached after its first lookup.
 * toJson always writes both keys.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileUpdateRequestModel_DateTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileUpdateRequestModel.DateType>() {
    /**
     * Option indexes match the when branches in fromJson: 0 is "type" and 1 is "value".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

    @Volatile
    private var constructorCache:
        Constructor<ProfileUpdateRequestModel.DateType>? = null

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.DateType")
          .append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel.DateType {
        var type: String? = null
        var value_: String? = null
        // All bits start set, and reading field i clears bit i, so a bit still set marks a field
        // missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for any other key; the key and its value are skipped so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        @Suppress("DEPRECATION")
        return if (mask0 == -4) {
            ProfileUpdateRequestModel.DateType(
                type = type,
                value = value_
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProfileUpdateRequestModel.DateType> =
                constructorCache ?:
                ProfileUpdateRequestModel.DateType::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The mask tells this constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                type,
                value_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: ProfileUpdateRequestModel.DateType?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, `value`.type)
        writer.name("value")
        stringAdapter.toJson(writer, `value`.value)
        writer.endObject()
    }
}
