/*
 * Converts a Locale to and from a JSON object with two required string keys, "id" and
 * "displayName". One String adapter is used for both keys. fromJson accepts them in either order
 * and skips unknown keys. toJson always writes id and then displayName.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_UpdateMetadata_LocaleJsonAdapter(moshi: Moshi) :
  JsonAdapter<GoalResponse.GoalMap.UpdateMetadata.Locale>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName")

  /**
   * Shared by id and displayName, since both are non-null Strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity of 64 equals the label's length: 21 characters before the type name, 42 for the
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.UpdateMetadata.Locale").append(')')
  }

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.UpdateMetadata.Locale {
    var id: String? = null
    var displayName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either key throws immediately, before the rest of the object is
        // read.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayName = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws only here. For example, {"id":"x"} fails naming displayName.
    return GoalResponse.GoalMap.UpdateMetadata.Locale(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader)
    )
  }

  /**
   * A null Locale throws, so callers with nullable values must wrap the adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter,
      unsafe__: GoalResponse.GoalMap.UpdateMetadata.Locale?) {
    if (unsafe__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, unsafe__.id)
    writer.name("displayName")
    idAdapter.toJson(writer, unsafe__.displayName)
    writer.endObject()
  }
}
