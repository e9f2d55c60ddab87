/*
 * Converts a MapDetails to and from a JSON object holding one key, "questions", whose value is a
 * list of strings; every other key is skipped. Reading fails when questions is null or absent, and
 * writing a null MapDetails throws rather than emitting null.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckInGenerateAIQuestionBean_MapDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInGenerateAIQuestionBean.MapDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questions")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "questions")

  override fun fromJson(reader: JsonReader): CheckInGenerateAIQuestionBean.MapDetails {
    var questions: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here at once; an absent key fails only after the whole object is
        // read.
        0 -> questions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questions", "questions", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Still null here only when the key never appeared; a repeated key keeps its last list.
    return CheckInGenerateAIQuestionBean.MapDetails(
        questions = questions ?: throw Util.missingProperty("questions", "questions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInGenerateAIQuestionBean.MapDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questions")
    listOfStringAdapter.toJson(writer, value_.questions)
    writer.endObject()
  }

  override fun toString(): String = buildString(62) {
    append("GeneratedJsonAdapter(").append("CheckInGenerateAIQuestionBean.MapDetails").append(')')
  }
}
