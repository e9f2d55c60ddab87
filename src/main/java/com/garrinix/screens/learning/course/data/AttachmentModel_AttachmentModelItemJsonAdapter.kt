/*
 * Reads and writes an AttachmentModel.AttachmentModelItem with Moshi, mapping hyphenated JSON keys
 * such as attachment-name onto the item's properties. fromJson puts each recognised key into a
 * local variable and skips unknown keys. It then checks that the four required values were present
 * before it builds the item. toJson writes all nine keys in a fixed order. The options table and
 * the when branches share one index order, so adding or reordering a key means changing both
 * together.
 */
package com.garrinix.screens.learning.course.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttachmentModel_AttachmentModelItemJsonAdapter(moshi: Moshi) : JsonAdapter<AttachmentModel.AttachmentModelItem>() {
    /**
     * The position of each name here is the index that selectName returns, 0 to 8, and the when
     * branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachment-name", "category", "fileExtension", "file-name", "id", "is-private", "is-url", "mime-type", "url")
    /**
     * Used for the four required string fields: attachment-name, category, mime-type and url. A
     * null read through it is caught by the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attachmentName")
    /**
     * Shared by fileExtension, file-name and id, which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fileExtension")
    /**
     * Uses the boxed Boolean type, so is-private and is-url stay null when they are null or
     * absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")

    /**
     * Optional keys that are left out stay null in the result, while a required key that is null
     * or missing throws through Util.
     */
    override fun fromJson(reader: JsonReader): AttachmentModel.AttachmentModelItem {
        reader.beginObject()
        var attachmentName: String? = null
        var category: String? = null
        var fileExtension: String? = null
        var fileName: String? = null
        var id: String? = null
        var isPrivate: Boolean? = null
        var isUrl: Boolean? = null
        var mimeType: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field given as JSON null fails at once, and the error names both the
                // Kotlin property and the JSON key.
                0 -> {
                    attachmentName = this.stringAdapter.fromJson(reader)
                    if (attachmentName == null) {
                        throw Util.unexpectedNull("attachmentName", "attachment-name", reader)
                    }
                }
                1 -> {
                    category = this.stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }
                // Optional fields keep whatever the adapter returns, including null.
                2 -> fileExtension = this.nullableStringAdapter.fromJson(reader)
                3 -> fileName = this.nullableStringAdapter.fromJson(reader)
                4 -> id = this.nullableStringAdapter.fromJson(reader)
                5 -> isPrivate = this.nullableBooleanAdapter.fromJson(reader)
                6 -> isUrl = this.nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    mimeType = this.stringAdapter.fromJson(reader)
                    if (mimeType == null) {
                        throw Util.unexpectedNull("mimeType", "mime-type", reader)
                    }
                }
                8 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
            }
        }

        reader.endObject()
        // A required key that never appeared throws missingProperty instead of unexpectedNull.
        // Example: {"category":"x","mime-type":"y","url":"z"} fails here on attachment-name.
        if (attachmentName == null) {
            throw Util.missingProperty("attachmentName", "attachment-name", reader)
        }
        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (mimeType == null) {
            throw Util.missingProperty("mimeType", "mime-type", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        // The arguments follow the item's constructor order, and the four required values are
        // known to be non-null by this point.
        val result = AttachmentModel.AttachmentModelItem(attachmentName, category, fileExtension, fileName, id, isPrivate, isUrl, mimeType, url)
        return result
    }

    /**
     * Writes keys in the order of options. fileExtension is written in camelCase and the other
     * keys are hyphenated, which matches what fromJson expects to read.
     */
    override fun toJson(writer: JsonWriter, value_: AttachmentModel.AttachmentModelItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachment-name")
        this.stringAdapter.toJson(writer, value_.attachmentName)
        writer.name("category")
        this.stringAdapter.toJson(writer, value_.category)
        writer.name("fileExtension")
        this.nullableStringAdapter.toJson(writer, value_.fileExtension)
        writer.name("file-name")
        this.nullableStringAdapter.toJson(writer, value_.fileName)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("is-private")
        this.nullableBooleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("is-url")
        this.nullableBooleanAdapter.toJson(writer, value_.isUrl)
        writer.name("mime-type")
        this.stringAdapter.toJson(writer, value_.mimeType)
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 57 is the exact length of "GeneratedJsonAdapter(AttachmentModel.AttachmentModelItem)":
        // 21 + 35 + 1.
        val sb = StringBuilder(57)
        sb.append("GeneratedJsonAdapter(").append("AttachmentModel.AttachmentModelItem").append(')')
        return sb.toString()
    }
}
