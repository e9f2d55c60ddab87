/*
 * Converts the nested resource stream descriptor of an attachment, holding a name and a content
 * type, between JSON and ResourceStream. Both fields are optional strings that one shared delegate
 * reads and writes. An empty object {} therefore parses to a ResourceStream with both values null.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistDetailBean_SectionDetails_ItemDetails_ChecklistAttachmentModel_ResourceStreamJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "contentType")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader):
      ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream {
    var _reader = reader
    _reader.beginObject()
    var name: String? = null
    var contentType: String? = null
    while (_reader.hasNext()) {
      // Only name and contentType are recognized; any other key is skipped together with its
      // value, including nested objects.
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(_reader)
        1 -> contentType = stringAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    return ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream(
        name = name,
        contentType = contentType
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream?) {
    // Null input throws; wrap this adapter with nullSafe() to accept it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are emitted in this order, and null values follow the writer's null handling.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("contentType")
    stringAdapter.toJson(writer, value.contentType)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel.ResourceStream)"
  }
}
