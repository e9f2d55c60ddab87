/*
 * Converts TaskAdminAttachmentBean to and from a JSON object with eight keys. fromJson matches
 * each key to an index in options, keeps the value in a local and builds the bean after endObject.
 * toJson writes the same keys in a fixed order. Only id is required; the other properties stay
 * null when their key is absent.
 */
package com.garrinix.screens.learning.taskMVVM.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskAdminAttachmentBeanJsonAdapter(moshi: Moshi) : JsonAdapter<TaskAdminAttachmentBean>() {
  /**
   * Indexes must match the when branches in fromJson: for example index 3, "attachment-name",
   * fills attachmentName. Matching is exact, so "fileExtension" stays camelCase while the other
   * multiword keys are hyphenated.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "fileExtension",
      "attachment-name", "is-url", "is-private", "mime-type", "file-name")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "url")

  /**
   * This adapter is nullable and shared by isUrl and isPrivate, so either property may come back
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isUrl")

  override fun toString(): String = "GeneratedJsonAdapter(${"TaskAdminAttachmentBean"})"

  override fun fromJson(reader: JsonReader): TaskAdminAttachmentBean? {
    var id: String? = null
    var url: String? = null
    var fileExtension: String? = null
    var attachmentName: String? = null
    var isUrl: Boolean? = null
    var isPrivate: Boolean? = null
    var mimeType: String? = null
    var fileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here at once. A repeated key simply overwrites the earlier
        // value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> fileExtension = nullableStringAdapter.fromJson(reader)
        3 -> attachmentName = nullableStringAdapter.fromJson(reader)
        4 -> isUrl = booleanAdapter.fromJson(reader)
        5 -> isPrivate = booleanAdapter.fromJson(reader)
        6 -> mimeType = nullableStringAdapter.fromJson(reader)
        7 -> fileName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A key outside options is dropped together with its whole value, so extra fields never
          // fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The id check runs only after the object is fully consumed: {"is-url": true} reaches
    // endObject and only then throws for the missing id.
    return TaskAdminAttachmentBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url,
        fileExtension = fileExtension,
        attachmentName = attachmentName,
        isUrl = isUrl,
        isPrivate = isPrivate,
        mimeType = mimeType,
        fileName = fileName
    )
  }

  override fun toJson(writer: JsonWriter, value_: TaskAdminAttachmentBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are still handed to the writer, which writes them as null or leaves them out
    // depending on its serializeNulls setting.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("fileExtension")
    nullableStringAdapter.toJson(writer, value_.fileExtension)
    writer.name("attachment-name")
    nullableStringAdapter.toJson(writer, value_.attachmentName)
    writer.name("is-url")
    booleanAdapter.toJson(writer, value_.isUrl)
    writer.name("is-private")
    booleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("mime-type")
    nullableStringAdapter.toJson(writer, value_.mimeType)
    writer.name("file-name")
    nullableStringAdapter.toJson(writer, value_.fileName)
    writer.endObject()
  }
}
