/*
 * Reads and writes a ProfileMetaDataApiModel.ElementInfo as a JSON object with the string keys
 * "defaultValue" and "name", using one shared string adapter for both. fromJson records in a bit
 * mask whether "defaultValue" was seen. If it was, fromJson calls the plain constructor directly.
 * If it was not, it calls Kotlin's default-arguments constructor, found by reflection and then
 * cached, so the declared default fills in the missing value. "name" is required in both paths, a
 * JSON null for either key throws, and toJson writes both keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileMetaDataApiModel_ElementInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileMetaDataApiModel.ElementInfo>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultValue",
        "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "defaultValue")

    // Cached synthetic constructor that applies the declared defaults for absent properties.
    @Volatile
    private var constructorRef: Constructor<ProfileMetaDataApiModel.ElementInfo>? = null

    override fun fromJson(reader: JsonReader): ProfileMetaDataApiModel.ElementInfo {
        var defaultValue: String? = null
        var name: String? = null
        // All bits start set, meaning "use the default"; only bit 0, for defaultValue, is ever
        // cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // defaultValue
                0 -> {
                    defaultValue = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("defaultValue", "defaultValue", reader)
                    // Clear bit 0: defaultValue was read, its default is not needed.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // name
                1 -> name = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName consumes it and
                    // skipValue discards its whole value, nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null "defaultValue" throws earlier, so this fails only when the key is absent.
        // Example: {"defaultValue":"a","name":"b"} clears bit 0, mask0 becomes -2 and this branch
        // runs; {"name":"b"} leaves mask0 at -1 and falls through to the reflective path.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProfileMetaDataApiModel.ElementInfo(
                    defaultValue = defaultValue as String,
                    name = name ?:
                        throw Util.missingProperty("name", "name", reader)
            )
        }
        // A first lookup by one thread is visible to later calls because the field is volatile,
        // and afterward the lookup is skipped.
        val localConstructor: Constructor<ProfileMetaDataApiModel.ElementInfo> =
                this.constructorRef ?: ProfileMetaDataApiModel.ElementInfo::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // defaultValue is null here, but bit 0 of mask0 is still set, so the constructor
        // substitutes its declared default; the final null fills the marker parameter.
        return localConstructor.newInstance(
                defaultValue,
                name ?: throw Util.missingProperty("name", "name", reader),
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileMetaDataApiModel.ElementInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultValue")
        stringAdapter.toJson(writer, value.defaultValue)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Capacity 57 is the exact output length: 21 for "GeneratedJsonAdapter(", 35 for the type name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("ProfileMetaDataApiModel.ElementInfo").append(')')
        }
}
