/*
 * Reads and writes LearnerEvaluationModel.Evaluator as a JSON object of six fields, in the same
 * way as the model adapter. fromJson matches names by index and toJson writes them back in the
 * same order. The two nested types use their own adapters from Moshi. One String adapter serves
 * displayName, id and sourceType, and locale is left untyped.
 */
package com.garrinix.screens.learning.class_detail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_EvaluatorJsonAdapter(moshi: Moshi) :
    JsonAdapter<LearnerEvaluationModel.Evaluator>() {
  /**
   * The order here sets the branch numbers in fromJson, from 0 for activitySourceType to 5 for
   * sourceType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activitySourceType", "displayName",
      "id", "locale", "prescriptionActionType", "sourceType")

   private val activitySourceTypeAdapter: JsonAdapter<LearnerEvaluationModel.Evaluator.ActivitySourceType?>
          = moshi.adapter(LearnerEvaluationModel.Evaluator.ActivitySourceType::class.java,
      emptySet(), "activitySourceType")

   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

   /**
    * locale is untyped, so it keeps whatever shape the JSON value has, such as a string or a map.
    */
   private val localeAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "locale")

   private val prescriptionActionTypeAdapter: JsonAdapter<LearnerEvaluationModel.Evaluator.PrescriptionActionType?>
          = moshi.adapter(LearnerEvaluationModel.Evaluator.PrescriptionActionType::class.java,
      emptySet(), "prescriptionActionType")

  /**
   * Absent names leave their field null, a repeated name keeps its last value, and unknown names
   * are skipped together with their values.
   */
  override fun fromJson(reader: JsonReader): LearnerEvaluationModel.Evaluator {
    var activitySourceType: LearnerEvaluationModel.Evaluator.ActivitySourceType? = null
    var displayName: String? = null
    var id: String? = null
    var locale: Any? = null
    var prescriptionActionType: LearnerEvaluationModel.Evaluator.PrescriptionActionType? = null
    var sourceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activitySourceType = activitySourceTypeAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> locale = localeAdapter.fromJson(reader)
        4 -> prescriptionActionType = prescriptionActionTypeAdapter.fromJson(reader)
        5 -> sourceType = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LearnerEvaluationModel.Evaluator(
        activitySourceType = activitySourceType,
        displayName = displayName,
        id = id,
        locale = locale,
        prescriptionActionType = prescriptionActionType,
        sourceType = sourceType
    )
  }

  /**
   * Writing a null evaluator throws; null fields inside it are passed on to their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: LearnerEvaluationModel.Evaluator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activitySourceType")
    activitySourceTypeAdapter.toJson(writer, value_.activitySourceType)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("locale")
    localeAdapter.toJson(writer, value_.locale)
    writer.name("prescriptionActionType")
    prescriptionActionTypeAdapter.toJson(writer, value_.prescriptionActionType)
    writer.name("sourceType")
    stringAdapter.toJson(writer, value_.sourceType)
    writer.endObject()
  }

  /**
   * 54 is the exact length: 21 for the prefix, 32 for "LearnerEvaluationModel.Evaluator" and 1 for
   * the bracket.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LearnerEvaluationModel.Evaluator").append(')')
     }
}
