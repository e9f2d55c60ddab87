/*
 * Reads and writes AttendanceInfoModel as JSON with Moshi. fromJson walks the object key by key,
 * matches each name against options by index and hands the value to a per-type delegate adapter. A
 * bit mask records whether @type was present, and that decides between the primary constructor and
 * Kotlin's default-argument constructor. toJson writes all seven names in a fixed order through
 * the same delegates. The reflective constructor is looked up on first need and cached in
 * constructorRef.
 */
package com.garrinix.screens.admin.sessiondetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AttendanceInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<AttendanceInfoModel>() {
    /**
     * Option indices 0 to 6 must match the when branches in fromJson; reordering names here
     * without changing those branches assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("classId", "classSessionId",
            "durationInMinutes", "id", "learnerId", "registrationId", "@type")

    /**
     * One nullable String delegate serves all six string fields, not just classId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "classId")

    private val durationInMinutesAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "durationInMinutes")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    @Volatile
    private var constructorRef: Constructor<AttendanceInfoModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AttendanceInfoModel)"

    override fun fromJson(reader: JsonReader): AttendanceInfoModel {
        var classId: String? = null
        var classSessionId: String? = null
        var durationInMinutes: List<Any>? = null
        var id: String? = null
        var learnerId: String? = null
        var registrationId: String? = null
        var type: String? = null
        // All bits start set. In Kotlin's default-argument constructor a set bit means the
        // parameter takes its default, so only the bit for the seventh parameter, type, has any
        // effect here.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> classId = stringAdapter.fromJson(reader)
                1 -> classSessionId = stringAdapter.fromJson(reader)
                2 -> durationInMinutes = durationInMinutesAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader)
                4 -> learnerId = stringAdapter.fromJson(reader)
                5 -> registrationId = stringAdapter.fromJson(reader)
                6 -> {
                    // An explicit null @type fails here, while a missing @type leaves the field to
                    // its default.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "@type",
                            reader)
                    // Clears bit 6 (0x40), turning -1 into 0xffffffbf, to mark that type was
                    // supplied.
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with @type gives mask 0xffffffbf and the direct constructor call; JSON
        // without it keeps mask -1, so the else branch fills type from its default.
        return if (mask == 0xffffffbf.toInt()) {
            AttendanceInfoModel(classId, classSessionId, durationInMinutes, id, learnerId,
                    registrationId, type as String)
        } else {
            val localConstructor: Constructor<AttendanceInfoModel> = constructorRef ?:
                    AttendanceInfoModel::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, MutableList::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            localConstructor.newInstance(classId, classSessionId, durationInMinutes, id, learnerId,
                    registrationId, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttendanceInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("classId")
        // Null string fields are passed to the delegate as null; whether the name is then emitted
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.classId)
        writer.name("classSessionId")
        stringAdapter.toJson(writer, value_.classSessionId)
        writer.name("durationInMinutes")
        durationInMinutesAdapter.toJson(writer, value_.durationInMinutes)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("learnerId")
        stringAdapter.toJson(writer, value_.learnerId)
        writer.name("registrationId")
        stringAdapter.toJson(writer, value_.registrationId)
        writer.name("@type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
