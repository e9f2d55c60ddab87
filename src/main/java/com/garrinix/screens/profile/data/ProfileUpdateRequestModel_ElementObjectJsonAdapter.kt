/*
 * Converts ProfileUpdateRequestModel.ElementObject to and from a JSON object with "displayName",
 * "id" and "type" string fields, sharing one Moshi string adapter. fromJson collects each
 * recognised field and clears a bit per field in a mask, then builds the object. If all three
 * fields were read it calls the plain constructor. Otherwise it uses a reflectively found
 * constructor, cached in constructorCache, that lets the class supply its own values for missing
 * fields. toJson writes all three keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileUpdateRequestModel_ElementObjectJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileUpdateRequestModel.ElementObject>() {
    /**
     * Option indexes match the when branches in fromJson: 0 is displayName, 1 is id, 2 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName",
            "id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

    /**
     * Volatile so a constructor stored by one thread is seen by others; two threads may both look
     * it up before it is stored, each getting an equivalent constructor.
     */
    @Volatile
    private var constructorCache:
        Constructor<ProfileUpdateRequestModel.ElementObject>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.ElementObject")
          .append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel.ElementObject {
        var displayName: String? = null
        var id: String? = null
        var type: String? = null
        // Bits 0, 1 and 2 start set and each is cleared when its field is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()

        @Suppress("DEPRECATION")
        return if (mask0 == -8) {
            ProfileUpdateRequestModel.ElementObject(
                displayName = displayName,
                id = id,
                type = type
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ProfileUpdateRequestModel.ElementObject> =
                constructorCache ?: ProfileUpdateRequestModel.ElementObject::class.java.getDeclaredConstructor(
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorCache = it
                    }
            // The trailing null fills the marker parameter; the mask picks which arguments get
            // defaults.
            localConstructor.newInstance(
                displayName,
                id,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: ProfileUpdateRequestModel.ElementObject?) {
        // Only a non-null object can be written; nullable values need the adapter wrapped with
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
