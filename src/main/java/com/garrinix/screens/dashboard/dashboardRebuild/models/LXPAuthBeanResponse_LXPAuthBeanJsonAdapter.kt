/*
 * Maps the inner auth object between JSON keys "access_token" and "url" and the properties
 * accessToken and url. Both values go through one shared String adapter. fromJson accepts the keys
 * in any order, skips others, and returns nulls for absent keys. toJson writes access_token first
 * and url second.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LXPAuthBeanResponse_LXPAuthBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LXPAuthBeanResponse.LXPAuthBean>() {
  /**
   * Index 0 is "access_token" and index 1 is "url"; the snake_case key is mapped to accessToken
   * only through this position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun fromJson(reader: JsonReader): LXPAuthBeanResponse.LXPAuthBean {
    var accessToken: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"url":"u","access_token":"t"}, selectName returns 1 and then 0, giving accessToken
        // "t" and url "u" regardless of key order.
        0 -> accessToken = stringAdapter.fromJson(reader)
        1 -> url = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName() // Skip name and value of unknown property
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LXPAuthBeanResponse.LXPAuthBean(
        accessToken = accessToken,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: LXPAuthBeanResponse.LXPAuthBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing uses the JSON key "access_token", so output round-trips through fromJson.
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 53 is the exact length of the text: 21 + 31 + 1.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("LXPAuthBeanResponse.LXPAuthBean").append(')')
    }
}
