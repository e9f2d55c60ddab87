/*
 * Converts one attachment entry of a checklist item between JSON and ChecklistAttachmentModel. A
 * shared nullable String delegate covers extension, file, uRL and name. Separate delegates handle
 * the required id, the expired flag and the nested resourceStream object, which goes to whatever
 * adapter Moshi resolves for ResourceStream. Two keys differ from their properties in both
 * directions: JSON id fills attachmentId, and JSON uRL fills url.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChecklistDetailBean_SectionDetails_ItemDetails_ChecklistAttachmentModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>() {
  /**
   * Order here fixes the indices used by the when branches in fromJson; id sits at index 2 and
   * feeds attachmentId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extension", "file", "id", "uRL",
      "itemExpired", "resourceStream", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "extension")

  /**
   * Kept apart from stringAdapter because attachmentId is the one required value.
   */
  private val attachmentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "attachmentId")

  private val itemExpiredAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "itemExpired")

  private val resourceStreamAdapter: JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream?> = moshi.adapter(ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream::class.java, emptySet(), "resourceStream")

  override fun fromJson(reader: JsonReader):
      ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel {
    var _reader = reader
    _reader.beginObject()
    var extension: String? = null
    var file: String? = null
    var attachmentId: String? = null
    var url: String? = null
    var itemExpired: Boolean? = null
    var resourceStream:
        ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream? =
        null
    var name: String? = null
    while (_reader.hasNext()) {
      // Unknown keys are skipped, so extra fields in the input do not break parsing; a repeated
      // key keeps its last value.
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> extension = stringAdapter.fromJson(_reader)
        1 -> file = stringAdapter.fromJson(_reader)
        // A JSON null under id throws at once, and the error names both attachmentId and its JSON
        // key id.
        2 -> attachmentId = attachmentIdAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("attachmentId", "id", _reader)
        3 -> url = stringAdapter.fromJson(_reader)
        4 -> itemExpired = itemExpiredAdapter.fromJson(_reader)
        5 -> resourceStream = resourceStreamAdapter.fromJson(_reader)
        6 -> name = stringAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    // If no id key arrived, building the model throws via Util.missingProperty; all other fields
    // simply stay null.
    return ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel(
        extension = extension,
        file = file,
      attachmentId = attachmentId ?: throw Util.missingProperty("attachmentId", "id", _reader),
        url = url,
        itemExpired = itemExpired,
        resourceStream = resourceStream,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel?) {
    // Null input throws; wrap this adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extension")
    stringAdapter.toJson(writer, value.extension)
    writer.name("file")
    stringAdapter.toJson(writer, value.file)
    // Written back under id and, below, under uRL, so the output keys match the names that
    // fromJson accepts.
    writer.name("id")
    attachmentIdAdapter.toJson(writer, value.attachmentId)
    writer.name("uRL")
    stringAdapter.toJson(writer, value.url)
    writer.name("itemExpired")
    itemExpiredAdapter.toJson(writer, value.itemExpired)
    writer.name("resourceStream")
    resourceStreamAdapter.toJson(writer, value.resourceStream)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel)"
  }
}
