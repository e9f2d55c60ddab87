/*
 * Reads and writes ResponseModel as a JSON object with the capitalised keys Certification, Course
 * and Curriculum. One list adapter, built for a List of LearningModel, handles all three arrays
 * and leaves each element to the LearningModel adapter that Moshi resolves. Any key may be absent
 * or null, which leaves that list null, and unknown keys are skipped.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.data

import com.garrinix.screens.checkins.checkindetail.skillDetail.data.RecommendationParser.ResponseModel
import com.garrinix.screens.checkins.checkindetail.skillDetail.data.RecommendationParser.ResponseModel.LearningModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendationParser_ResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResponseModel>() {
  /**
   * Positions 0 to 2 here match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Certification", "Course",
      "Curriculum")

  /**
   * The field name passed here is used by Moshi only in error reporting. The same adapter instance
   * serves all three lists.
   */
  private val listAdapter: JsonAdapter<List<LearningModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LearningModel::class.java),
      emptySet(), "certification")

  override fun fromJson(reader: JsonReader): ResponseModel {
    var certification: List<LearningModel>? = null
    var course: List<LearningModel>? = null
    var curriculum: List<LearningModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, unlike the string fields elsewhere, so an explicit null is kept
        // as null.
        0 -> certification = listAdapter.fromJson(reader)
        1 -> course = listAdapter.fromJson(reader)
        2 -> curriculum = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseModel(
        certification = certification,
        course = course,
        curriculum = curriculum
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("Certification")
    listAdapter.toJson(writer, value_.certification)
    writer.name("Course")
    listAdapter.toJson(writer, value_.course)
    writer.name("Curriculum")
    listAdapter.toJson(writer, value_.curriculum)
    writer.endObject()
  }

  /**
   * The capacity 56 equals the result's length: 21 for the prefix, 34 for the type name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("RecommendationParser.ResponseModel").append(')') }
}
