/*
 * Moshi adapter for SabaMultipleExceptionModel, which has the same shape as ErrorMessageModel: an
 * integer apiErrorCode and a nested ConstraintViolationException. Here the nested object sits
 * under the JSON key SabaMultipleException.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateGoalFragment_SabaMultipleExceptionModelJsonAdapter(moshi: Moshi) : JsonAdapter<CreateGoalFragment.SabaMultipleExceptionModel>() {
  /**
   * Index 0 selects apiErrorCode and index 1 selects SabaMultipleException, the key that fills the
   * exception property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiErrorCode",
      "SabaMultipleException")

  private val apiErrorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "apiErrorCode")

  /**
   * The nested value reuses the ConstraintViolationException type, so its object is parsed for
   * errorCode and errorMessage.
   */
  private val exceptionAdapter: JsonAdapter<CreateGoalFragment.ErrorMessageModel.ConstraintViolationException?> = moshi.adapter(CreateGoalFragment.ErrorMessageModel.ConstraintViolationException::class.java, emptySet(), "exception")

  override fun fromJson(reader: JsonReader): CreateGoalFragment.SabaMultipleExceptionModel {
    var apiErrorCode: Int? = null
    var exception: CreateGoalFragment.ErrorMessageModel.ConstraintViolationException? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A payload that uses the key ConstraintViolationException instead falls to -1 and leaves
      // exception null, while apiErrorCode is still read. Absent keys also stay null.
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
    return CreateGoalFragment.SabaMultipleExceptionModel(
        apiErrorCode = apiErrorCode,
        exception = exception
    )
  }

  /**
   * Writes apiErrorCode and then SabaMultipleException. A null model throws.
   */
  override fun toJson(writer: JsonWriter, value_: CreateGoalFragment.SabaMultipleExceptionModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiErrorCode")
    apiErrorCodeAdapter.toJson(writer, value_.apiErrorCode)
    writer.name("SabaMultipleException")
    exceptionAdapter.toJson(writer, value_.exception)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
    append("GeneratedJsonAdapter(").append("CreateGoalFragment.SabaMultipleExceptionModel").append(')')
  }
}
