/*
 * Reads and writes the nested Result as a JSON object whose id and questionText are both required
 * strings. Keys may come in any order, and unknown ones are skipped. Both values are checked once
 * the object has ended.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInStarterQuestionBeanForRetro_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInStarterQuestionBeanForRetro.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "questionText")

  /**
   * This single String adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): CheckInStarterQuestionBeanForRetro.Result {
    var id: String? = null
    var questionText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once; a missing field throws missingProperty only
        // after endObject, with id checked before questionText.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> questionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionText",
            "questionText", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInStarterQuestionBeanForRetro.Result(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        questionText = questionText ?: throw Util.missingProperty("questionText", "questionText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInStarterQuestionBeanForRetro.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("questionText")
    stringAdapter.toJson(writer, value_.questionText)
    writer.endObject()
  }

  /**
   * 63 is 21 prefix characters, 41 for the class name with .Result and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(63) {
    append("GeneratedJsonAdapter(").append("CheckInStarterQuestionBeanForRetro.Result").append(')')
  }
}
