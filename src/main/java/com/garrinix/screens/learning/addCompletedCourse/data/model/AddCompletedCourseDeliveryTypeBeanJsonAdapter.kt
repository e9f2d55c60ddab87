/*
 * Reads and writes AddCompletedCourseDeliveryTypeBean with Moshi's streaming API while keeping the
 * data class's Kotlin defaults. fromJson records which keys it saw in a bit mask and rejects an
 * explicit JSON null for any non-nullable field. It then calls the primary constructor directly
 * when all six keys arrived, or otherwise the defaults-aware constructor found by reflection and
 * cached in constructorRef. toJson writes all six keys in fixed order. The options order, the bit
 * each branch clears and the constructor's parameter order must stay aligned.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCompletedCourseDeliveryTypeBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCompletedCourseDeliveryTypeBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "auditReason",
        "componentName",
        "description",
        "displayName",
        "id",
        "name"
    )
    /**
     * Moshi's String adapter still returns null for a JSON null despite this non-null type, which
     * is why each required branch checks the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "auditReason")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Volatile so a constructor found on one thread is seen by others; two threads racing may both
     * look it up, which only repeats the reflection call.
     */
    @Volatile
    private var constructorRef: Constructor<AddCompletedCourseDeliveryTypeBean>? = null

    override fun fromJson(reader: JsonReader): AddCompletedCourseDeliveryTypeBean {
        reader.beginObject()
        var auditReason: String? = null
        var componentName: String? = null
        var description: String? = null
        var displayName: String? = null
        var id: String? = null
        var name: String? = null
        // All bits start set; each key seen clears its bit, bit 0 for auditReason up to bit 5 for
        // name, and a bit left set makes the constructor use that parameter's default. Example:
        // only id and name present gives -1 & ~16 & ~32 = -49, so auditReason, componentName and
        // displayName become "" and description null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    auditReason = stringAdapter.fromJson(reader)
                    // An explicit null is an error rather than a default: {"auditReason": null}
                    // throws the JsonDataException built by Util.unexpectedNull.
                    if (auditReason == null) {
                        throw Util.unexpectedNull("auditReason", "auditReason", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    componentName = stringAdapter.fromJson(reader)
                    if (componentName == null) {
                        throw Util.unexpectedNull("componentName", "componentName", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // Clears its bit even for JSON null, so a present null is kept instead of
                    // taking the default.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    displayName = stringAdapter.fromJson(reader)
                    if (displayName == null) {
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key arrived; the casts below
        // cannot fail because each null was rejected before its bit was cleared.
        if (mask0 == -64) {
            return AddCompletedCourseDeliveryTypeBean(
                    auditReason = auditReason as String,
                    componentName = componentName as String,
                    description = description,
                    displayName = displayName as String,
                    id = id as String,
                    name = name as String
            )
        } else {
            // Missing fields fall back to the defaults through the synthetic constructor
            val localConstructor: Constructor<AddCompletedCourseDeliveryTypeBean> = this.constructorRef
                    ?: AddCompletedCourseDeliveryTypeBean::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, so the null
            // locals at those positions are ignored; the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(auditReason, componentName, description, displayName, id, name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddCompletedCourseDeliveryTypeBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written; only description can be null, so only it goes through the
        // nullable adapter.
        writer.beginObject()
        writer.name("auditReason")
        stringAdapter.toJson(writer, value_.auditReason)
        writer.name("componentName")
        stringAdapter.toJson(writer, value_.componentName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 56 equals the 21 + 34 + 1 characters appended.
        val sb = StringBuilder(56).apply {
            append("GeneratedJsonAdapter(")
            append("AddCompletedCourseDeliveryTypeBean")
            append(')')
        }.toString()
        return sb
    }
}
