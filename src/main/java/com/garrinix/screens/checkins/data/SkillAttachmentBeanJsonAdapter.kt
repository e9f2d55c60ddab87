/*
 * Reads and writes SkillAttachmentBean as a flat JSON object of five strings and two booleans. One
 * shared string adapter and one shared boolean adapter serve all fields, and both are fetched from
 * Moshi once at construction. fromJson fills nullable locals in a key loop, then checks each one
 * after the object ends, so input with several fields absent fails on the first of them in
 * declaration order. toJson emits the seven keys in a fixed order, using private rather than
 * isPrivate for the privacy flag.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SkillAttachmentBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SkillAttachmentBean>() {
    /**
     * Each name's position is its branch number in fromJson; inserting or reordering a name here
     * without updating the when branches would route values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attachmentName",
            "fileExtension", "id", "isUrlAttachment", "mimeType", "private", "url")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "attachmentName")

    /**
     * java.lang.Boolean.TYPE asks for the primitive boolean adapter, which reads JSON true or
     * false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isUrlAttachment")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SkillAttachmentBean {
        reader.beginObject()
        var attachmentName: String? = null
        var fileExtension: String? = null
        var id: String? = null
        var isUrlAttachment: Boolean? = null
        var mimeType: String? = null
        var isPrivate: Boolean? = null
        var url: String? = null
        while (reader.hasNext()) {
            // For example, {"id":"a","extra":1} matches id at index 2 and sends extra to -1, where
            // it is discarded; the input still fails afterwards because attachmentName is missing.
            when (reader.selectName(options)) {
                0 -> {
                    attachmentName = stringAdapter.fromJson(reader)
                    if (attachmentName == null) {
                        throw Util.unexpectedNull("attachmentName", "attachmentName",
                            reader)
                    }
                }
                1 -> {
                    fileExtension = stringAdapter.fromJson(reader)
                    if (fileExtension == null) {
                        throw Util.unexpectedNull("fileExtension", "fileExtension",
                            reader)
                    }
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    isUrlAttachment = booleanAdapter.fromJson(reader)
                    // This check covers an explicit null result; a present but mistyped value
                    // fails earlier inside the adapter.
                    if (isUrlAttachment == null) {
                        throw Util.unexpectedNull("isUrlAttachment",
                            "isUrlAttachment", reader)
                    }
                }
                4 -> {
                    mimeType = stringAdapter.fromJson(reader)
                    if (mimeType == null) {
                        throw Util.unexpectedNull("mimeType", "mimeType", reader)
                    }
                }
                5 -> {
                    // The error names both the Kotlin property isPrivate and its JSON key private,
                    // so messages point at either spelling.
                    isPrivate = booleanAdapter.fromJson(reader)
                    if (isPrivate == null) {
                        throw Util.unexpectedNull("isPrivate", "private", reader)
                    }
                }
                6 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when several fields are absent only the first one in
        // this order is reported.
        if (attachmentName == null) {
            throw Util.missingProperty("attachmentName", "attachmentName", reader)
        }
        if (fileExtension == null) {
            throw Util.missingProperty("fileExtension", "fileExtension", reader)
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (isUrlAttachment == null) {
            throw Util.missingProperty("isUrlAttachment", "isUrlAttachment", reader)
        }
        if (mimeType == null) {
            throw Util.missingProperty("mimeType", "mimeType", reader)
        }
        if (isPrivate == null) {
            throw Util.missingProperty("isPrivate", "private", reader)
        }
        if (url == null) {
            throw Util.missingProperty("url", "url", reader)
        }
        return SkillAttachmentBean(attachmentName, fileExtension, id, isUrlAttachment, mimeType,
                isPrivate, url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: SkillAttachmentBean?) {
        if (value_ == null) {
            // Nulls are rejected instead of written; callers that need null output wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attachmentName")
        this.stringAdapter.toJson(writer, value_.attachmentName)
        writer.name("fileExtension")
        this.stringAdapter.toJson(writer, value_.fileExtension)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("isUrlAttachment")
        // Boolean.valueOf boxes the primitive for the generic adapter.
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.isUrlAttachment))
        writer.name("mimeType")
        this.stringAdapter.toJson(writer, value_.mimeType)
        writer.name("private")
        this.booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.isPrivate))
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 equals the length of GeneratedJsonAdapter(SkillAttachmentBean): 21 + 19 + 1.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("SkillAttachmentBean").append(')')
        return sb.toString()
    }
}
