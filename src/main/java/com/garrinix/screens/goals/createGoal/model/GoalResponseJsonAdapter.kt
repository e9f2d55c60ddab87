/*
 * Reads and writes GoalResponse as a JSON object whose only known field, "Map", is handed to the
 * Moshi adapter for GoalResponse.GoalMap.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Map")

  private val mapAdapter: JsonAdapter<GoalResponse.GoalMap> = moshi.adapter(
        GoalResponse.GoalMap::class.java,
        emptySet(), "map")

  override fun fromJson(reader: JsonReader): GoalResponse {
    var map: GoalResponse.GoalMap? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, so 0 means "Map" and -1
      // means any other name.
      when (reader.selectName(options)) {
        // An explicit null for "Map" throws here, while an absent "Map" throws after the loop.
        0 -> map = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("map", "Map", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoalResponse(
        map = map ?: throw Util.missingProperty("map", "Map", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output uses the same name fromJson looks for, so a written value reads back.
    writer.name("Map")
    mapAdapter.toJson(writer, value_.map)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("GoalResponse").append(')')
  }
}
