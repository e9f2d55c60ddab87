/*
 * Converts between a JSON object and a Summary for Moshi. fromJson reads the two fields in any
 * order into locals and builds the Summary once the object closes. toJson writes both fields back
 * under the same names. The options table and the two delegate adapters are built once and used by
 * both directions.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Summary>() {
  /**
   * Order matters here: selectName returns 0 for "count" and 1 for "key", and the when branches in
   * fromJson depend on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "key")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "key")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Summary").append(')')
  }

  override fun fromJson(reader: JsonReader): Summary {
    var count: Int? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // count is required. An explicit JSON null fails here, and an absent count fails after
        // endObject through missingProperty. key may be null or absent and then stays null.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> key = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Summary(
        count ?: throw Util.missingProperty("count", "count", reader),
        key
    )
  }

  override fun toJson(writer: JsonWriter, value_: Summary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
