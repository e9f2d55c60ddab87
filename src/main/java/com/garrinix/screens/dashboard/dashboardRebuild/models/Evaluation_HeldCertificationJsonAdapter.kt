/*
 * Reads and writes Evaluation.HeldCertification as a JSON object with a single "id" string.
 * fromJson keeps the last "id" value seen and skips every other key, so {} or {"other":1} both
 * give an id of null. toJson rejects a null value and otherwise writes {"id": ...}.
 * EvaluationJsonAdapter reaches this adapter through Moshi for its "heldCertification" key.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Evaluation_HeldCertificationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Evaluation.HeldCertification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): Evaluation.HeldCertification {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 exists, so any name other than "id" takes the -1 branch.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName() // Skip name and value of unknown property
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Evaluation.HeldCertification(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: Evaluation.HeldCertification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 50 is the exact length of the text: 21 for "GeneratedJsonAdapter(", 28 for
   * "Evaluation.HeldCertification" and 1 for ")".
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("Evaluation.HeldCertification").append(')')
    }
}
