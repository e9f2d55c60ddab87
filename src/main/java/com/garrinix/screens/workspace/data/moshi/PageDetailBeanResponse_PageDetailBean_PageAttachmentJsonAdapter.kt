/*
 * Maps a page attachment to and from PageAttachment. The JSON object's only recognised key is
 * "CustomMap", whose value is handed to the WorkspacePageAttachmentBean adapter. The key is
 * required when reading, and other keys are skipped.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PageDetailBeanResponse_PageDetailBean_PageAttachmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageAttachment>() {
  /**
   * The JSON key is capitalised while the Kotlin property is customMap. Both names are passed to
   * the error helpers below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CustomMap")

  private val customMapAdapter:
      JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean>
      =
      moshi.adapter(PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean::class.java,
      emptySet(), "customMap")

  public override fun fromJson(reader: JsonReader):
      PageDetailBeanResponse.PageDetailBean.PageAttachment {
    var customMap: PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "CustomMap" fails at once, because the value is needed for the non-null
        // customMap argument.
        0 -> customMap = customMapAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("customMap", "CustomMap", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected after the whole object has been read, so an object such as
    // {"other":1} is fully consumed before this throws.
    return PageDetailBeanResponse.PageDetailBean.PageAttachment(
        customMap = customMap ?: throw Util.missingProperty("customMap", "CustomMap", reader),
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PageDetailBeanResponse.PageDetailBean.PageAttachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CustomMap")
    customMapAdapter.toJson(writer, value_.customMap)
    writer.endObject()
  }

  public override fun toString(): String = buildString(74) {
      append("GeneratedJsonAdapter(").append("PageDetailBeanResponse.PageDetailBean.PageAttachment").append(')') }
}
