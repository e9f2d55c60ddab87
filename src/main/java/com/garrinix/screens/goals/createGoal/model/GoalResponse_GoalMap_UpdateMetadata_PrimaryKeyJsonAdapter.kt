/*
 * Converts a PrimaryKey to and from a JSON object with two required string keys, "id" and
 * "prefix". A single String adapter is used for both keys. fromJson accepts the keys in either
 * order and ignores unknown ones. toJson writes id and then prefix.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_UpdateMetadata_PrimaryKeyJsonAdapter(moshi: Moshi) :
  JsonAdapter<GoalResponse.GoalMap.UpdateMetadata.PrimaryKey>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "prefix")

  /**
   * Shared by id and prefix, since both are non-null Strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity of 68 matches the label: 21 characters, plus 46 for the type name, plus 1.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.UpdateMetadata.PrimaryKey").append(')')
  }

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.UpdateMetadata.PrimaryKey {
    var id: String? = null
    var prefix: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once. If a key repeats, its later value replaces
        // the earlier one.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> prefix = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prefix", "prefix", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws after endObject, with id checked before prefix.
    return GoalResponse.GoalMap.UpdateMetadata.PrimaryKey(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        prefix = prefix ?: throw Util.missingProperty("prefix", "prefix", reader)
    )
  }

  /**
   * A null PrimaryKey throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter,
      unsafe__: GoalResponse.GoalMap.UpdateMetadata.PrimaryKey?) {
    if (unsafe__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, unsafe__.id)
    writer.name("prefix")
    idAdapter.toJson(writer, unsafe__.prefix)
    writer.endObject()
  }
}
