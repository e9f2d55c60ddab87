/*
 * Converts SkillProficiencyLevelBean to and from a JSON object with six keys, handing each value
 * to a String or Int adapter obtained from Moshi. fromJson accepts keys in any order, skips
 * unknown ones, and records in a bitmask which of the four defaulted properties (id, description,
 * max value, comment) appeared. When all four were present it calls the primary constructor;
 * otherwise it passes the mask to the synthetic defaults constructor, which it finds by reflection
 * once and then caches. proficiencyName and proficiencyValue are required and fail on null or
 * absence, while toJson writes all six keys in a fixed order.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class SkillProficiencyLevelBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkillProficiencyLevelBean>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson handle indices 0 to 5 in this order, so reordering the names means reordering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("proficiencyId",
 "proficiencyName", "proficiencyDescription", "proficiencyValue",
        "maxProficiencyValue", "comment")

    /**
     * One nullable String adapter serves proficiencyId, proficiencyDescription and comment.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "proficiencyId")

    /**
     * Typed as non-null for proficiencyName, yet its fromJson can still return null for a JSON
     * null, which fromJson turns into an unexpectedNull error.
     */
    private val proficiencyNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "proficiencyName")

    /**
     * Primitive Int adapter shared by proficiencyValue and maxProficiencyValue; a JSON null read
     * through it is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "proficiencyValue")

    @Volatile
    private var constructorRef: Constructor<SkillProficiencyLevelBean>? = null

    override fun fromJson(reader: JsonReader): SkillProficiencyLevelBean {
        // Starts at 0 because the primitive parameter needs some value; if the key is absent its
        // mask bit stays set and the constructor substitutes the declared default instead.
        var maxProficiencyValue: Int = 0
        reader.beginObject()
        // -1 has every bit set, and bit n stands for constructor parameter n; clearing it records
        // that parameter n was read. Only bits 0, 2, 4 and 5 are ever cleared, for the properties
        // that have defaults.
        var mask = -1
        var proficiencyValue: Int? = null
        var proficiencyId: String? = null
        var proficiencyName: String? = null
        var proficiencyDescription: String? = null
        var comment: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    proficiencyId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                // Required and without a default, so it has no mask bit: a JSON null fails here,
                // and a missing key fails when the object is built.
                1 -> proficiencyName = proficiencyNameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("proficiencyName", "proficiencyName", reader)
                2 -> {
                    proficiencyDescription = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> proficiencyValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("proficiencyValue", "proficiencyValue", reader)
                4 -> {
                    maxProficiencyValue = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("maxProficiencyValue", "maxProficiencyValue", reader)
                    // 0x10 is bit 4, matching maxProficiencyValue as the fifth constructor
                    // parameter.
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    comment = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were read, so the primary constructor can be used
        if (mask == (0x1 or 0x4 or 0x10 or 0x20).inv()) {
            return SkillProficiencyLevelBean(
                proficiencyId = proficiencyId,
                proficiencyName = proficiencyName ?: throw
                        Util.missingProperty("proficiencyName", "proficiencyName", reader),
                proficiencyDescription = proficiencyDescription,
                proficiencyValue = proficiencyValue ?: throw
                        Util.missingProperty("proficiencyValue", "proficiencyValue", reader),
                maxProficiencyValue = maxProficiencyValue,
                comment = comment
            )
        }
        // Properties that were not read get their defaults from the synthetic constructor
        val localConstructor = constructorRef ?: SkillProficiencyLevelBean::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Example: JSON with only proficiencyName, proficiencyValue and comment leaves -1 with bit
        // 5 cleared, so bits 0, 2 and 4 make the constructor use defaults for proficiencyId,
        // proficiencyDescription and maxProficiencyValue. The trailing null fills the
        // DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            proficiencyId,
            proficiencyName ?: throw
                    Util.missingProperty("proficiencyName", "proficiencyName", reader),
            proficiencyDescription,
            proficiencyValue ?: throw
                    Util.missingProperty("proficiencyValue", "proficiencyValue", reader),
            maxProficiencyValue,
            comment,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SkillProficiencyLevelBean?) {
        if (value == null) {
            // A null bean is refused instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; how a null appears in the output
        // depends on the adapter and the writer's settings.
        writer.beginObject()
        writer.name("proficiencyId")
        stringAdapter.toJson(writer, value.proficiencyId)
        writer.name("proficiencyName")
        proficiencyNameAdapter.toJson(writer, value.proficiencyName)
        writer.name("proficiencyDescription")
        stringAdapter.toJson(writer, value.proficiencyDescription)
        writer.name("proficiencyValue")
        intAdapter.toJson(writer, value.proficiencyValue)
        writer.name("maxProficiencyValue")
        intAdapter.toJson(writer, value.maxProficiencyValue)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    /**
     * 47 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SkillProficiencyLevelBean")
            .append(')')
    }
}
