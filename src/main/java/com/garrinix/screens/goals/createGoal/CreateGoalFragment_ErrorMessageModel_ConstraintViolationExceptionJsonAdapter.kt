/*
 * Moshi adapter that reads and writes ConstraintViolationException as a JSON object with an
 * integer errorCode and a string errorMessage. This is the nested object type that both
 * error-model adapters in this package declare for their exception field.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class
CreateGoalFragment_ErrorMessageModel_ConstraintViolationExceptionJsonAdapter(moshi: Moshi) : JsonAdapter<CreateGoalFragment.ErrorMessageModel.ConstraintViolationException>() {
  // These keys match the property names. Index 0 selects errorCode and index 1 selects
  // errorMessage.
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode",
      "errorMessage")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

  private val errorMessageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorMessage")

  override fun
      fromJson(reader: JsonReader): CreateGoalFragment.ErrorMessageModel.ConstraintViolationException {
    var errorCode: Int? = null
    var errorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values, and missing keys stay null. For example, an
      // empty object {} yields an instance with both fields null.
      when (reader.selectName(options)) {
        0 -> errorCode = errorCodeAdapter.fromJson(reader)
        1 -> errorMessage = errorMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateGoalFragment.ErrorMessageModel.ConstraintViolationException(
        errorCode = errorCode,
        errorMessage = errorMessage
    )
  }

  // Writes errorCode and then errorMessage. A null instance throws rather than producing JSON
  // null.
  override fun
      toJson(writer: JsonWriter, value_: CreateGoalFragment.ErrorMessageModel.ConstraintViolationException?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    errorMessageAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(87) {
    append("GeneratedJsonAdapter(").append("CreateGoalFragment.ErrorMessageModel.ConstraintViolationException").append(')')
  }
}
