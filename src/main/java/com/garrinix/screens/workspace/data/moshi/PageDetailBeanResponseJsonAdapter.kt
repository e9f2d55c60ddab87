/*
 * Converts between PageDetailBeanResponse and a JSON object with one "RestPageDetail" key. The
 * nested value is passed in both directions to the adapter that the supplied Moshi instance
 * returns for PageDetailBean. When reading, an absent or null key leaves restPageDetail null, and
 * any other key is skipped. When writing, "RestPageDetail" is emitted on every call.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PageDetailBeanResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageDetailBeanResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("RestPageDetail")

  private val restPageDetailAdapter: JsonAdapter<PageDetailBeanResponse.PageDetailBean> =
      moshi.adapter(PageDetailBeanResponse.PageDetailBean::class.java, emptySet(), "restPageDetail")

  public override fun fromJson(reader: JsonReader): PageDetailBeanResponse {
    var restPageDetail: PageDetailBeanResponse.PageDetailBean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "RestPageDetail" and -1 for any other key. If the key is repeated,
      // the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> restPageDetail = restPageDetailAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageDetailBeanResponse(
        restPageDetail = restPageDetail,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageDetailBeanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RestPageDetail")
    restPageDetailAdapter.toJson(writer, value_.restPageDetail)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PageDetailBeanResponse").append(')') }
}
