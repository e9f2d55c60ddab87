/*
 * Converts an AddAttribute to and from a JSON object with two keys, "weight" and
 * "excludeFromReviews", each holding a nested ObjectDetail. Both keys go through one ObjectDetail
 * adapter taken from the shared Moshi instance. fromJson accepts the keys in any order and builds
 * the object only after endObject. toJson always writes both keys in a fixed order.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_GoalBasic_AddAttributeJsonAdapter(moshi: Moshi) :
  JsonAdapter<GoalResponse.GoalMap.GoalBasic.AddAttribute>() {
  /**
   * selectName returns each name's position here, so "weight" gives 0 and "excludeFromReviews"
   * gives 1, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("weight", "excludeFromReviews")

  /**
   * A single instance serves both fields, because both are ObjectDetail values.
   */
  private val objectDetailAdapter: JsonAdapter<GoalResponse.GoalMap.GoalBasic.ObjectDetail> =
      moshi.adapter(GoalResponse.GoalMap.GoalBasic.ObjectDetail::class.java, emptySet(), "weight")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.GoalBasic.AddAttribute").append(')')
  }

  /**
   * If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
   * throws as soon as it is read, while an absent key throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.GoalBasic.AddAttribute {
    var weight: GoalResponse.GoalMap.GoalBasic.ObjectDetail? = null
    var excludeFromReviews: GoalResponse.GoalMap.GoalBasic.ObjectDetail? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> weight = objectDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
            "weight", reader)
        1 -> excludeFromReviews = objectDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excludeFromReviews", "excludeFromReviews", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GoalResponse.GoalMap.GoalBasic.AddAttribute(
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
        excludeFromReviews =
            excludeFromReviews ?: throw Util.missingProperty("excludeFromReviews",
            "excludeFromReviews", reader)
    )
  }

  /**
   * A null model throws here, so callers with nullable values must wrap the adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, unsafe__: GoalResponse.GoalMap.GoalBasic.AddAttribute?) {
    if (unsafe__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weight")
    objectDetailAdapter.toJson(writer, unsafe__.weight)
    writer.name("excludeFromReviews")
    objectDetailAdapter.toJson(writer, unsafe__.excludeFromReviews)
    writer.endObject()
  }
}
