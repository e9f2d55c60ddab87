/*
 * Unwraps the "body" object of an LXPAuthBeanResponse. All decoding of the inner fields is passed
 * to Moshi's adapter for LXPAuthBean. Keys other than "body" are skipped. A missing or null body
 * leaves lxpAuthBean null. toJson writes the value back under "body", so the Kotlin name
 * lxpAuthBean never appears in the JSON.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LXPAuthBeanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LXPAuthBeanResponse>() {
  /**
   * The JSON key is "body", not the property name; selectName returns 0 only for "body".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body")

  /**
   * The last argument names the Kotlin property, while the key actually read and written is
   * "body".
   */
  private val lxpAuthBeanAdapter: JsonAdapter<LXPAuthBeanResponse.LXPAuthBean?> =
      moshi.adapter(LXPAuthBeanResponse.LXPAuthBean::class.java, emptySet(), "lxpAuthBean")

  override fun fromJson(reader: JsonReader): LXPAuthBeanResponse {
    var lxpAuthBean: LXPAuthBeanResponse.LXPAuthBean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lxpAuthBean = lxpAuthBeanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName() // Skip name and value of unknown property
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LXPAuthBeanResponse(
        lxpAuthBean = lxpAuthBean
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: LXPAuthBeanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    lxpAuthBeanAdapter.toJson(writer, value_.lxpAuthBean)
    writer.endObject()
  }

  /**
   * 41 is the length of "GeneratedJsonAdapter(LXPAuthBeanResponse)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LXPAuthBeanResponse").append(')')
    }
}
