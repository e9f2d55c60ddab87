/*
 * Converts UpdateMetadata to and from JSON with three required keys: a timestamp string, a Locale
 * object and a PrimaryKey object. The two nested objects are read and written by their own
 * adapters from the Moshi instance. Parsing therefore descends one level for each of those keys
 * and returns here once the nested object is closed. fromJson rejects an explicit null at once and
 * a missing key only after endObject. toJson writes the keys in a fixed order.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_UpdateMetadataJsonAdapter(moshi: Moshi) :
  JsonAdapter<GoalResponse.GoalMap.UpdateMetadata>() {
  /**
   * Index 0 is timestamp, 1 is locale and 2 is primaryKey, which is the order the when below
   * relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "locale",
      "primaryKey")

  /**
   * The timestamp is kept as the raw JSON string, and no date parsing happens in this adapter.
   */
  private val timestampAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timestamp")

  private val localeAdapter: JsonAdapter<GoalResponse.GoalMap.UpdateMetadata.Locale> =
      moshi.adapter(GoalResponse.GoalMap.UpdateMetadata.Locale::class.java, emptySet(), "locale")

  private val primaryKeyAdapter: JsonAdapter<GoalResponse.GoalMap.UpdateMetadata.PrimaryKey> =
      moshi.adapter(GoalResponse.GoalMap.UpdateMetadata.PrimaryKey::class.java, emptySet(),
      "primaryKey")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.UpdateMetadata").append(')')
  }

  /**
   * If a key appears twice, the later value wins. Unknown keys are skipped together with their
   * whole value, even when it is a nested object or array.
   */
  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.UpdateMetadata {
    var timestamp: String? = null
    var locale: GoalResponse.GoalMap.UpdateMetadata.Locale? = null
    var primaryKey: GoalResponse.GoalMap.UpdateMetadata.PrimaryKey? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timestamp = timestampAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
        1 -> locale = localeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
            "locale", reader)
        2 -> primaryKey = primaryKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryKey", "primaryKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in the order timestamp, locale, primaryKey, so the first absent one
    // is the one reported.
    return GoalResponse.GoalMap.UpdateMetadata(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        primaryKey = primaryKey ?: throw Util.missingProperty("primaryKey", "primaryKey", reader)
    )
  }

  /**
   * A null model throws here. The nested adapters are called only for non-null fields.
   */
  override fun toJson(writer: JsonWriter, unsafe__: GoalResponse.GoalMap.UpdateMetadata?) {
    if (unsafe__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, unsafe__.timestamp)
    writer.name("locale")
    localeAdapter.toJson(writer, unsafe__.locale)
    writer.name("primaryKey")
    primaryKeyAdapter.toJson(writer, unsafe__.primaryKey)
    writer.endObject()
  }
}
