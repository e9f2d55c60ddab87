/*
 * Converts the exam Messages object to and from a JSON object with three optional string names:
 * conclusion, introduction and title. fromJson matches each name against the options table and
 * stores its value in a local. It builds the object only once the closing brace has been consumed.
 * toJson writes the same three names in a fixed order, and one string adapter taken from the Moshi
 * instance serves every field in both directions.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AssessmentBeanMVVM_PlayerExam_MessagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AssessmentBeanMVVM.PlayerExam.Messages>() {
  /**
   * The order of these names fixes what selectName returns: 0 is conclusion, 1 is introduction, 2 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conclusion", "introduction", "title")

  /**
   * Fetched once at construction and shared by all three fields; the trailing name only labels
   * this lookup in Moshi's error reports.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "conclusion")

  /**
   * All names are optional. One that is absent or JSON null stays null, and a repeated name keeps
   * its last value.
   */
  public override fun fromJson(reader: JsonReader): AssessmentBeanMVVM.PlayerExam.Messages {
    var conclusion: String? = null
    var introduction: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> conclusion = stringAdapter.fromJson(reader)
        1 -> introduction = stringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Construction waits until the whole object has been consumed, so the reader is left just past
    // the closing brace.
    reader.endObject()
    return AssessmentBeanMVVM.PlayerExam.Messages(
        conclusion = conclusion,
        introduction = introduction,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: AssessmentBeanMVVM.PlayerExam.Messages?) {
    if (value_ == null) {
      // Callers must not pass null; nullable values need this adapter wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conclusion")
    stringAdapter.toJson(writer, value_.conclusion)
    writer.name("introduction")
    stringAdapter.toJson(writer, value_.introduction)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters, the type
   * name 38 and ")" 1, for 60.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AssessmentBeanMVVM.PlayerExam.Messages")
          .append(')') }
}
