/*
 * Reads and writes CheckInStarterQuestionBeanForRetro as a JSON object with a single results key.
 * The list itself goes to the adapter Moshi supplies for a List of Result.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckInStarterQuestionBeanForRetroJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInStarterQuestionBeanForRetro>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val listOfResultAdapter: JsonAdapter<List<CheckInStarterQuestionBeanForRetro.Result>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInStarterQuestionBeanForRetro.Result::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): CheckInStarterQuestionBeanForRetro {
    var results: List<CheckInStarterQuestionBeanForRetro.Result>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave results null, and every other key is skipped.
        0 -> results = listOfResultAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInStarterQuestionBeanForRetro(
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInStarterQuestionBeanForRetro?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    // The results key is written even when the list is null.
    listOfResultAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 56 is 21 prefix characters, 34 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("CheckInStarterQuestionBeanForRetro").append(')')
  }
}
