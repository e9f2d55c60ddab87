/*
 * Reads and writes LearnerEvaluationModel.Evaluator.ActivitySourceType as a JSON object with three
 * text fields (displayName, key and listId) and one integer field, sourceType. fromJson fills a
 * nullable local for each matched name and builds the object when the JSON object ends. toJson
 * writes the four names back in options order.
 */
package com.garrinix.screens.learning.class_detail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_Evaluator_ActivitySourceTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<LearnerEvaluationModel.Evaluator.ActivitySourceType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "key",
      "listId", "sourceType")

   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

   /**
    * Boxed Int, so the field can hold null. Here sourceType is read as a number, unlike
    * Evaluator.sourceType, which is read as text.
    */
   private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sourceType")

  override fun fromJson(reader: JsonReader): LearnerEvaluationModel.Evaluator.ActivitySourceType {
    var displayName: String? = null
    var key: String? = null
    var listId: String? = null
    var sourceType: Int? = null
    reader.beginObject()
    // Missing names stay null, a repeated name keeps its last value, and unknown names are
    // skipped.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> listId = stringAdapter.fromJson(reader)
        3 -> sourceType = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LearnerEvaluationModel.Evaluator.ActivitySourceType(
        displayName = displayName,
        key = key,
        listId = listId,
        sourceType = sourceType
    )
  }

  override
      fun toJson(writer: JsonWriter,
      value_: LearnerEvaluationModel.Evaluator.ActivitySourceType?) {
    // A null value throws instead of writing JSON null; wrap the adapter with nullSafe to allow
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("listId")
    stringAdapter.toJson(writer, value_.listId)
    writer.name("sourceType")
    integerAdapter.toJson(writer, value_.sourceType)
    writer.endObject()
  }

  /**
   * 73 is the exact length: 21 for the prefix, 51 for the dotted type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("LearnerEvaluationModel.Evaluator.ActivitySourceType")
      .append(')') }
}
