/*
 * Maps Progress to and from a JSON object with keys count and key, both required and non-null.
 * Reading records each recognised key as it appears, skips unknown names with their values, and
 * builds Progress only after the object closes; writing always emits count then key.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Progress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  public override fun fromJson(reader: JsonReader): Progress {
    var count: Int? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under either key fails here, before the object is fully read.
        0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fail only at this point, with count checked before key, so {"key":"a"} reports
    // count as missing.
    return Progress(count ?: throw missingProperty("count", "count", reader), key ?:
        throw missingProperty("key", "key", reader))
  }

  public override fun toJson(writer: JsonWriter, value: Progress?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Progress").append(')')
  }
}
