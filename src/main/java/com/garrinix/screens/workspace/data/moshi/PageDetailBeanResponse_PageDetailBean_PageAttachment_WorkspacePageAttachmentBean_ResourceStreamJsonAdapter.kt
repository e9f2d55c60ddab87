/*
 * Reads and writes the ResourceStream object nested inside an attachment. Only its "contentType"
 * string is kept, and any other key is skipped. An absent key and a JSON null both give a null
 * contentType, so an empty object {} yields ResourceStream(contentType = null).
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class
    PageDetailBeanResponse_PageDetailBean_PageAttachment_WorkspacePageAttachmentBean_ResourceStreamJsonAdapter(moshi: Moshi) :
    JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("contentType")

  // The adapter is typed for a nullable String, matching contentType, so no null check follows the
  // read.
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contentType")

  public override
      fun fromJson(reader: JsonReader):
      PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream
      {
    var contentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "contentType" appears twice, the later value is kept.
        0 -> contentType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream(
        contentType = contentType,
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // toJson emits "contentType" on every call and passes a null property straight to the String
    // adapter.
    writer.beginObject()
    writer.name("contentType")
    stringAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(117) {
      append("GeneratedJsonAdapter(").append("PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream").append(')') }
}
