/*
 * Converts ChoiceList.ChoiceItem to and from a JSON object with the keys displayName, id and name,
 * using one shared String adapter.
 */
package com.garrinix.screens.goals.createGoal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChoiceList_ChoiceItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChoiceList.ChoiceItem>() {
  /**
   * Indexes 0, 1 and 2 map to displayName, id and name in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): ChoiceList.ChoiceItem {
    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    // A missing key or a JSON null just leaves that property null, with no error, since ChoiceItem
    // accepts null in every field; a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChoiceList.ChoiceItem(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value: ChoiceList.ChoiceItem?) {
    // Null input throws; nullable values need a nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written every time in this fixed order, with null properties passed to
    // stringAdapter as they are.
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChoiceList.ChoiceItem").append(')') }
}
