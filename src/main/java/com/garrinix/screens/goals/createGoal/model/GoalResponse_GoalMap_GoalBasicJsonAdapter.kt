/*
 * Reads and writes GoalResponse.GoalMap.GoalBasic: an "attributeList" object mapping names to
 * ObjectDetail and an "actions" array of Action, both optional. Converting the elements is left to
 * adapters Moshi builds for those parameterized types.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GoalResponse_GoalMap_GoalBasicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalResponse.GoalMap.GoalBasic>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributeList", "actions")

  /**
   * Types.newParameterizedType keeps the key and value types, so Moshi can pick adapters for
   * Map<String, ObjectDetail> rather than a raw Map.
   */
  private val attributeListAdapter: JsonAdapter<Map<String,
      GoalResponse.GoalMap.GoalBasic.ObjectDetail>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
          String::class.java, GoalResponse.GoalMap.GoalBasic.ObjectDetail::class.java),
      emptySet(), "attributeList")

  private val actionsAdapter: JsonAdapter<List<GoalResponse.GoalMap.Action>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoalResponse.GoalMap.Action::class.java),
          emptySet(), "actions")

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.GoalBasic {
    var attributeList: Map<String, GoalResponse.GoalMap.GoalBasic.ObjectDetail>? = null
    var actions: List<GoalResponse.GoalMap.Action>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: a missing or null attributeList or actions yields a
        // GoalBasic with that field null.
        0 -> attributeList = attributeListAdapter.fromJson(reader)
        1 -> actions = actionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping leaves the reader at the next name, so fields added by the server are ignored
          // rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoalResponse.GoalMap.GoalBasic(
        attributeList = attributeList,
        actions = actions
    )
  }

  override fun toJson(writer: JsonWriter, value_: GoalResponse.GoalMap.GoalBasic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributeList")
    // Both names are written each time, even when the value is null.
    attributeListAdapter.toJson(writer, value_.attributeList)
    writer.name("actions")
    actionsAdapter.toJson(writer, value_.actions)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.GoalBasic").append(')')
  }
}
