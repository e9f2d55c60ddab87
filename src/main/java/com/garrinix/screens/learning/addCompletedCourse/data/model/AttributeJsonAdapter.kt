/*
 * Reads and writes Attribute as a JSON object with the keys displayName, id and name, and all
 * three go through one shared String adapter. fromJson records which keys appeared in a bit mask.
 * When all of them did, it builds Attribute with the primary constructor. Otherwise it uses the
 * reflective default-argument constructor cached in constructorRef.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AttributeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Attribute>() {

    /**
     * selectName returns these positions, so case 0 is displayName, 1 is id and 2 is name, and the
     * mask bits follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayName",
        "id",
        "name",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayName",
    )

    /**
     * Filled on the first fromJson call that lacks a key; concurrent first calls may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Attribute>? = null

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(Attribute).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Attribute").append(')')
    }

    override fun fromJson(reader: JsonReader): Attribute {
        var displayName: String? = null
        var id: String? = null
        var name: String? = null

        // Every bit starts set and reading key n clears bit n, so a bit still set marks an absent
        // key.
        var bitMask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with JSON null still clears its bit, so null reaches the
                    // constructor instead of the property's default.
                    displayName = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When all three keys are read, the low three bits are clear, giving 0xFFFFFFF8. If only
        // id is present, the mask is 0xFFFFFFFD, and its set bits 0 and 2 make the synthetic
        // constructor use the defaults for displayName and name.
        return when (bitMask) {
            0xFFFFFFF8.toInt() -> { // All parameters present, call primary constructor.
                Attribute(
                    displayName = displayName,
                    id = id,
                    name = name,
                )
            }

            else -> { // Some parameters are absent, call synthetic constructor.
                (constructorRef ?:
                    Attribute::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        DefaultConstructorMarker::class.java,
                    ).apply { constructorRef = this }
                    )
                    .newInstance(
                        displayName,
                        id,
                        name,
                        bitMask,
                        null,
                    )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Attribute?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
