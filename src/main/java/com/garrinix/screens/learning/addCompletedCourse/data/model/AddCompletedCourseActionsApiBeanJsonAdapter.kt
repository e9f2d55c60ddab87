/*
 * Converts AddCompletedCourseActionsApiBean to and from JSON with Moshi's streaming JsonReader and
 * JsonWriter. fromJson walks the object's keys once, matches each against a fixed options table by
 * index, and hands each value to a nullable String or Boolean adapter fetched from the Moshi
 * instance when the adapter is built. toJson writes all nine keys in the same order. The options
 * table, the when branches and the toJson names must list the same keys in the same positions;
 * reordering one without the others silently puts values into the wrong property.
 */
package com.garrinix.screens.learning.addCompletedCourse.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddCompletedCourseActionsApiBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCompletedCourseActionsApiBean>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "@type",
        "CAN_ADD_EXISTING_CATALOG_COURSE_TO_SELF",
        "CAN_ADD_EXISTING_EXTERNAL_COURSE_TO_SELF",
        "CAN_ADD_ATTACHMENT_FOR_OTHERS",
        "CAN_ADD_EXISTING_CATALOG_COURSE_TO_OTHERS",
        "CAN_ADD_EXISTING_EXTERNAL_COURSE_TO_OTHERS",
        "CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_OTHERS",
        "CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_SELF",
        "CAN_ADD_ATTACHMENT_FOR_SELF"
    )
    /**
     * Adapters are looked up once per adapter instance; the trailing string only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * javaObjectType requests the boxed Boolean adapter, which reads and writes JSON null; this
     * one adapter serves all eight flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "canAddExistingCatalogCourseToSelf")

    override fun fromJson(reader: JsonReader): AddCompletedCourseActionsApiBean {
        reader.beginObject()
        // Every local starts null and none is checked at the end, so a missing key or an explicit
        // JSON null both give a null property and no field is required.
        var type: String? = null
        var canAddExistingCatalogCourseToSelf: Boolean? = null
        var canAddExistingExternalCourseToSelf: Boolean? = null
        var canAddAttachmentForOthers: Boolean? = null
        var canAddExistingCatalogCourseToOthers: Boolean? = null
        var canAddExistingExternalCourseToOthers: Boolean? = null
        var canAddExistingNewExternalCourseToOthers: Boolean? = null
        var canAddExistingNewExternalCourseToSelf: Boolean? = null
        var canAddAttachmentForSelf: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options, together with their whole value, are skipped so extra
                    // keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that appears twice is simply assigned twice, so the later value wins.
                0 -> type = stringAdapter.fromJson(reader)
                1 -> canAddExistingCatalogCourseToSelf = booleanAdapter.fromJson(reader)
                2 -> canAddExistingExternalCourseToSelf = booleanAdapter.fromJson(reader)
                3 -> canAddAttachmentForOthers = booleanAdapter.fromJson(reader)
                4 -> canAddExistingCatalogCourseToOthers = booleanAdapter.fromJson(reader)
                5 -> canAddExistingExternalCourseToOthers = booleanAdapter.fromJson(reader)
                6 -> canAddExistingNewExternalCourseToOthers = booleanAdapter.fromJson(reader)
                7 -> canAddExistingNewExternalCourseToSelf = booleanAdapter.fromJson(reader)
                8 -> canAddAttachmentForSelf = booleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace; it must follow the loop, which stops only when hasNext finds
        // no more members.
        reader.endObject()
        return AddCompletedCourseActionsApiBean(
                type = type,
                canAddExistingCatalogCourseToSelf = canAddExistingCatalogCourseToSelf,
                canAddExistingExternalCourseToSelf = canAddExistingExternalCourseToSelf,
                canAddAttachmentForOthers = canAddAttachmentForOthers,
                canAddExistingCatalogCourseToOthers = canAddExistingCatalogCourseToOthers,
                canAddExistingExternalCourseToOthers = canAddExistingExternalCourseToOthers,
                canAddExistingNewExternalCourseToOthers = canAddExistingNewExternalCourseToOthers,
                canAddExistingNewExternalCourseToSelf = canAddExistingNewExternalCourseToSelf,
                canAddAttachmentForSelf = canAddAttachmentForSelf
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCompletedCourseActionsApiBean?) {
        if (value_ == null) {
            // Writing a null bean is refused outright; a nullable bean needs the nullSafe wrapper
            // named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null flags are passed to the Boolean adapter as JSON null, so whether their keys appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("@type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("CAN_ADD_EXISTING_CATALOG_COURSE_TO_SELF")
        booleanAdapter.toJson(writer, value_.canAddExistingCatalogCourseToSelf)
        writer.name("CAN_ADD_EXISTING_EXTERNAL_COURSE_TO_SELF")
        booleanAdapter.toJson(writer, value_.canAddExistingExternalCourseToSelf)
        writer.name("CAN_ADD_ATTACHMENT_FOR_OTHERS")
        booleanAdapter.toJson(writer, value_.canAddAttachmentForOthers)
        writer.name("CAN_ADD_EXISTING_CATALOG_COURSE_TO_OTHERS")
        booleanAdapter.toJson(writer, value_.canAddExistingCatalogCourseToOthers)
        writer.name("CAN_ADD_EXISTING_EXTERNAL_COURSE_TO_OTHERS")
        booleanAdapter.toJson(writer, value_.canAddExistingExternalCourseToOthers)
        writer.name("CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_OTHERS")
        booleanAdapter.toJson(writer, value_.canAddExistingNewExternalCourseToOthers)
        writer.name("CAN_ADD_EXISTING_NEW_EXTERNAL_COURSE_TO_SELF")
        booleanAdapter.toJson(writer, value_.canAddExistingNewExternalCourseToSelf)
        writer.name("CAN_ADD_ATTACHMENT_FOR_SELF")
        booleanAdapter.toJson(writer, value_.canAddAttachmentForSelf)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 54 equals the 21 + 32 + 1 characters appended, so the builder never has
        // to grow.
        val sb = StringBuilder(54).apply {
            append("GeneratedJsonAdapter(")
            append("AddCompletedCourseActionsApiBean")
            append(')')
        }.toString()
        return sb
    }
}
