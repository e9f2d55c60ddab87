/*
 * Reads and writes GoalResponse.GoalMap as a JSON object with an optional "updateMetadata" and a
 * required "goalBasic", each delegated to its own Moshi adapter. Any other names are skipped.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMapJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalResponse.GoalMap>() {
  /**
   * The order here fixes the indexes used in fromJson: 0 is updateMetadata and 1 is goalBasic.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("updateMetadata",
      "goalBasic")

  private val updateMetadataAdapter: JsonAdapter<GoalResponse.GoalMap.UpdateMetadata> =
      moshi.adapter(GoalResponse.GoalMap.UpdateMetadata::class.java, emptySet(),
          "updateMetadata")

  private val goalBasicAdapter: JsonAdapter<GoalResponse.GoalMap.GoalBasic> =
      moshi.adapter(GoalResponse.GoalMap.GoalBasic::class.java, emptySet(),
          "goalBasic")

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap {
    var updateMetadata: GoalResponse.GoalMap.UpdateMetadata? = null
    var goalBasic: GoalResponse.GoalMap.GoalBasic? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent updateMetadata is allowed and stays null.
        0 -> updateMetadata = updateMetadataAdapter.fromJson(reader)
        // An explicit null for goalBasic throws at once, and an absent one throws after the loop,
        // so every returned GoalMap has a goalBasic.
        1 -> goalBasic = goalBasicAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goalBasic",
            "goalBasic", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue steps past both the unknown name and its whole value, nested
          // objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoalResponse.GoalMap(
        updateMetadata = updateMetadata,
        goalBasic = goalBasic ?: throw Util.missingProperty("goalBasic", "goalBasic", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalResponse.GoalMap?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateMetadata")
    // Both names are written every time, including updateMetadata when it is null.
    updateMetadataAdapter.toJson(writer, value_.updateMetadata)
    writer.name("goalBasic")
    goalBasicAdapter.toJson(writer, value_.goalBasic)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap").append(')')
  }
}
