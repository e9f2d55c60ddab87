/*
 * Converts WorkspaceBean to and from a JSON object of seven named fields, handing each value to a
 * per-type adapter that the constructor obtains once from Moshi. fromJson walks the object's keys
 * and matches each against options by index into local nullable holders. It builds the bean only
 * after the whole object is consumed, so keys may arrive in any order. shortName and avgRating may
 * be null or absent, while the other five fields throw when null or missing. queryString is never
 * read or written, so decoded beans keep its empty default.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkspaceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WorkspaceBean>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "shortName",
            "updatedBy", "avgRating", "totalPageCount", "updatedOn")

    /**
     * The trailing string names the field in Moshi's error messages, and this one String adapter
     * serves id, name and updatedBy alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "shortName")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "avgRating")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalPageCount")

    private val dateUpdatedOnAdapter: JsonAdapter<DateUpdatedOn> = moshi.adapter(DateUpdatedOn::class.java,
            emptySet(), "updatedOn")

    override fun fromJson(reader: JsonReader): WorkspaceBean {
        var id: String? = null
        var name: String? = null
        var shortName: String? = null
        var updatedBy: String? = null
        var avgRating: Float? = null
        var totalPageCount: Int? = null
        var updatedOn: DateUpdatedOn? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a required key fails at once with unexpectedNull, and a key that
                // appears twice simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)

                2 -> shortName = nullableStringAdapter.fromJson(reader)
                3 -> updatedBy = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedBy", "updatedBy",
                                reader)

                4 -> avgRating = nullableFloatAdapter.fromJson(reader)
                5 -> totalPageCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPageCount", "totalPageCount",
                                reader)

                6 -> updatedOn = dateUpdatedOnAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("updatedOn", "updatedOn",
                                reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, even a nested object, so the reader lands on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its holder null and throws missingProperty
        // here, for example when an object has no totalPageCount.
        return WorkspaceBean(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                shortName = shortName,
                updatedBy = updatedBy
                        ?: throw Util.missingProperty("updatedBy", "updatedBy", reader),
                avgRating = avgRating,
                totalPageCount = totalPageCount
                        ?: throw Util.missingProperty("totalPageCount", "totalPageCount", reader),
                updatedOn = updatedOn
                        ?: throw Util.missingProperty("updatedOn", "updatedOn", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WorkspaceBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in one fixed order. A null shortName or avgRating is still named and
        // handed to its nullable adapter.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("updatedBy")
        stringAdapter.toJson(writer, value_.updatedBy)
        writer.name("avgRating")
        nullableFloatAdapter.toJson(writer, value_.avgRating)
        writer.name("totalPageCount")
        intAdapter.toJson(writer, value_.totalPageCount)
        writer.name("updatedOn")
        dateUpdatedOnAdapter.toJson(writer, value_.updatedOn)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 is exactly the length of the resulting text
        // "GeneratedJsonAdapter(WorkspaceBean)".
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("WorkspaceBean").append(')').toString()
    }
}
