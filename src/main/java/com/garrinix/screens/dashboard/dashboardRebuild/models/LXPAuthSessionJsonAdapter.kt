/*
 * Reads and writes LXPAuthSession as an object with a single "token" key. fromJson skips unknown
 * keys and keeps the last "token" value, so {} gives a null token. toJson requires a non-null
 * session and writes {"token": ...} using the shared String adapter.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LXPAuthSessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LXPAuthSession>() {
  /**
   * selectName returns 0 for "token" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): LXPAuthSession {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName() // Skip name and value of unknown property
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LXPAuthSession(
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: LXPAuthSession?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 36 is the exact length of "GeneratedJsonAdapter(LXPAuthSession)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LXPAuthSession").append(')')
    }
}
