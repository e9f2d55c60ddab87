/*
 * Reads and writes GoalResponse.GoalMap.Action, an object with a boolean "enabled" and a string
 * "actionKey", both required.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_ActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalResponse.GoalMap.Action>() {
  /**
   * In fromJson, index 0 is enabled and index 1 is actionKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "actionKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "actionKey")

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.Action {
    // Held as nullable so that a field never seen can be told apart from one that was read.
    var enabled: Boolean? = null
    var actionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws immediately, naming the field and the reader path.
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        1 -> actionKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionKey",
            "actionKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either field never appeared, missingProperty throws; for example, {"enabled": true} on
    // its own fails on actionKey.
    return GoalResponse.GoalMap.Action(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        actionKey = actionKey ?: throw Util.missingProperty("actionKey", "actionKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalResponse.GoalMap.Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    // Fields are written in a fixed order, enabled then actionKey, whatever order they had on
    // input.
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("actionKey")
    stringAdapter.toJson(writer, value_.actionKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.Action").append(')')
  }
}
