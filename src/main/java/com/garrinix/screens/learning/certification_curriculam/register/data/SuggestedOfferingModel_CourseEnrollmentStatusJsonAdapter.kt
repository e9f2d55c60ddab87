/*
 * Reads and writes the nested CourseEnrollmentStatus value as a JSON object with the keys name and
 * statusValue, both handled by one shared String adapter. fromJson builds the value with named
 * arguments once the whole object is consumed, and toJson writes the two keys in the same order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.garrinix.screens.learning.certification_curriculam.register.data.SuggestedOfferingModel.CourseEnrollmentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuggestedOfferingModel_CourseEnrollmentStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<CourseEnrollmentStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "statusValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 67 is the exact length of the result: 21 characters of prefix, 45 for the qualified name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("SuggestedOfferingModel.CourseEnrollmentStatus")
      append(')')}

  /**
   * Either key may be missing, which leaves that field null; unknown keys are skipped, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): CourseEnrollmentStatus {
    var name: String? = null
    var statusValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> statusValue = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourseEnrollmentStatus(
        name = name,
        statusValue = statusValue
    )
  }

  /**
   * Throws before writing when given null, so a caller that may pass null needs a nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CourseEnrollmentStatus?) {
    if(value_ == null){
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("statusValue")
    stringAdapter.toJson(writer, value_.statusValue)
    writer.endObject()
  }
}
