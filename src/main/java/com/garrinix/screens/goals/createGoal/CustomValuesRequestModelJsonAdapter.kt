/*
 * Reads and writes CustomValuesRequestModel as a JSON object with a single key,
 * "definitionCustomValues". The key's value is a list whose elements are handled by the
 * DefinitionCustomValue adapter that Moshi looks up. Reading skips unknown keys and accepts a
 * missing key. Writing always names the key, even when the list is null.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CustomValuesRequestModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomValuesRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("definitionCustomValues")

  /**
   * Moshi builds this list adapter from the element type, so each element goes through the
   * generated DefinitionCustomValue adapter, including its required-name check.
   */
  private val listOfDefinitionCustomValueAdapter: JsonAdapter<List<CustomValuesRequestModel.DefinitionCustomValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CustomValuesRequestModel.DefinitionCustomValue::class.java), emptySet(),
      "definitionCustomValues")


  override fun fromJson(reader: JsonReader): CustomValuesRequestModel {
    // Remains null when the key is absent or its value is JSON null. A repeated key keeps its last
    // value.
    var definitionCustomValues: List<CustomValuesRequestModel.DefinitionCustomValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> definitionCustomValues = listOfDefinitionCustomValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomValuesRequestModel(
        definitionCustomValues = definitionCustomValues
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomValuesRequestModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("definitionCustomValues")
    // A null list becomes JSON null, or is omitted with its name when the writer does not
    // serialize nulls.
    listOfDefinitionCustomValueAdapter.toJson(writer, value.definitionCustomValues)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"CustomValuesRequestModel"})"
}
