/*
 * Moshi adapter that turns ErrorMessageModel into a JSON object and back. The object holds an
 * integer apiErrorCode and a nested ConstraintViolationException object, and Moshi's own adapter
 * for that class reads and writes the nested object.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateGoalFragment_ErrorMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateGoalFragment.ErrorMessageModel>() {
  /**
   * A name's position here is the index that selectName returns: 0 for apiErrorCode and 1 for
   * ConstraintViolationException. The JSON key ConstraintViolationException maps to the Kotlin
   * property named exception.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiErrorCode",
      "ConstraintViolationException")

  private val apiErrorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "apiErrorCode")

  private val exceptionAdapter: JsonAdapter<CreateGoalFragment.ErrorMessageModel.ConstraintViolationException?> = moshi.adapter(CreateGoalFragment.ErrorMessageModel.ConstraintViolationException::class.java, emptySet(), "exception")

  override fun fromJson(reader: JsonReader): CreateGoalFragment.ErrorMessageModel {
    var apiErrorCode: Int? = null
    var exception: CreateGoalFragment.ErrorMessageModel.ConstraintViolationException? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options return -1 and are skipped along with their values. A repeated key
      // keeps its last value, and a missing key leaves its field null.
      when (reader.selectName(options)) {
        0 -> apiErrorCode = apiErrorCodeAdapter.fromJson(reader)
        1 -> exception = exceptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreateGoalFragment.ErrorMessageModel(
        apiErrorCode = apiErrorCode,
        exception = exception
    )
  }

  /**
   * A null model throws instead of writing JSON null. Otherwise both keys are written in the same
   * order as options.
   */
  override fun toJson(writer: JsonWriter, value_: CreateGoalFragment.ErrorMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiErrorCode")
    apiErrorCodeAdapter.toJson(writer, value_.apiErrorCode)
    writer.name("ConstraintViolationException")
    exceptionAdapter.toJson(writer, value_.exception)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("CreateGoalFragment.ErrorMessageModel").append(')')
  }
}
