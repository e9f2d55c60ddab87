/*
 * Converts CustomValueModel.SampleData to and from a JSON object with one key, "customValues". The
 * value under that key is handed to a map adapter. When reading, unknown keys are skipped and a
 * missing key leaves customValues null. When writing, the key is always emitted.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomValueModel_SampleDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomValueModel.SampleData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("customValues")

  /**
   * Moshi resolves this adapter for a map of string keys to untyped values, so each value comes
   * back as whatever Moshi's untyped adapter produces.
   */
  private val customValuesAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Any::class.java), emptySet(), "customValues")


  override fun fromJson(reader: JsonReader): CustomValueModel.SampleData {
    // If "customValues" appears more than once, the last occurrence wins.
    var customValues: Map<String, Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> customValues = customValuesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomValueModel.SampleData(
        customValues = customValues
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomValueModel.SampleData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customValues")
    // A null map is written as JSON null, or dropped along with its name if the writer has
    // serializeNulls off.
    customValuesAdapter.toJson(writer, value.customValues)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"CustomValueModel.SampleData"})"
}
