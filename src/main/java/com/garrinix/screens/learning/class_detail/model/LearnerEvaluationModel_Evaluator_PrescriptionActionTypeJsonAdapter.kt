/*
 * Reads and writes LearnerEvaluationModel.Evaluator.PrescriptionActionType as a JSON object of
 * four text fields, all decoded by one String adapter. fromJson matches names to options by index.
 * It keeps null for an absent name and the last value for a repeated one, and it skips unknown
 * names. toJson writes the four names back in options order.
 */
package com.garrinix.screens.learning.class_detail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_Evaluator_PrescriptionActionTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<LearnerEvaluationModel.Evaluator.PrescriptionActionType>() {
  /**
   * Branch numbers follow this order: displayName is 0, key 1, logicClassForPrescriptionActionType
   * 2 and name 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "key",
      "logicClassForPrescriptionActionType", "name")

   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): LearnerEvaluationModel.Evaluator.PrescriptionActionType
          {
    var displayName: String? = null
    var key: String? = null
    var logicClassForPrescriptionActionType: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> key = stringAdapter.fromJson(reader)
        2 -> logicClassForPrescriptionActionType = stringAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LearnerEvaluationModel.Evaluator.PrescriptionActionType(
        displayName = displayName,
        key = key,
        logicClassForPrescriptionActionType = logicClassForPrescriptionActionType,
        name = name
    )
  }

  override
      fun toJson(writer: JsonWriter,
      value_: LearnerEvaluationModel.Evaluator.PrescriptionActionType?) {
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
    writer.name("logicClassForPrescriptionActionType")
    stringAdapter.toJson(writer, value_.logicClassForPrescriptionActionType)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 77 is the exact length: 21 for the prefix, 55 for the dotted type name and 1 for the bracket.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("LearnerEvaluationModel.Evaluator.PrescriptionActionType")
      .append(')') }
}
