/*
 * Reads and writes the LearningModel entries inside ResponseModel lists as JSON objects with the
 * string keys id and name. Both fields go through one shared String adapter, and unknown keys are
 * skipped. A missing or null value for either key throws, which makes the enclosing response
 * decode fail.
 */
package com.garrinix.screens.checkins.checkindetail.skillDetail.data

import com.garrinix.screens.checkins.checkindetail.skillDetail.data.RecommendationParser.ResponseModel.LearningModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RecommendationParser_ResponseModel_LearningModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<LearningModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): LearningModel {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty reports the absent key together with the reader's current path.
    return LearningModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LearningModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes id before name, the same order as options.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity 70 equals the result's length: 21 for the prefix, 48 for the type name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(70) {
    append("GeneratedJsonAdapter(").append("RecommendationParser.ResponseModel.LearningModel").append(')') }
}
