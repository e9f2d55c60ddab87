/*
 * Converts MandatoryResultBean.PlanReference to and from JSON with Moshi, mapping the JSON key id
 * onto the planId property in both directions. fromJson reads only that key and skips any other,
 * and toJson writes it back under the same name.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 Kotlin *data class*: `MandatoryResultBean.PlanReference` (1 constructor property).

 - @{@link reflect.JsonClass JsonClass}(generateAdapter = true): yes.
 - Moshi delegate types: `String?`.
 */
class MandatoryResultBean_PlanReferenceJsonAdapter(moshi: Moshi) :
    JsonAdapter<MandatoryResultBean.PlanReference>() {
  /**
   * The single option gives index 0 for id and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "planId")

  override fun fromJson(reader: JsonReader): MandatoryResultBean.PlanReference {
    var planId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both an explicit null and an absent id leave planId null; nothing here throws on a
        // missing value.
        0 -> planId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building never fails for lack of data, so an empty object {} yields a PlanReference with a
    // null planId.
    return MandatoryResultBean.PlanReference(
        planId = planId
    )
  }

  /**
   * The key is written as id, not planId, so the output reads back through fromJson unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: MandatoryResultBean.PlanReference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.planId)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MandatoryResultBean.PlanReference").append(')')
      }
}
