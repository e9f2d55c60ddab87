/*
 * Converts the attribute model of a goal's basic section between a JSON object and its Kotlin
 * instance using a Moshi reader and writer. fromJson walks the object once, matching each key
 * through the options table and handing its value to a String or Any adapter taken from the same
 * Moshi instance. toJson writes the three keys back in a fixed order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GoalDetailResponse_GoalDetail_GoalBasic_AttributeModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel>() {
  /**
   * Key order sets the indices selectName returns in fromJson: 0 is label, 1 is referenceId, 2 is
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "referenceId", "value")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val valueAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "value")

  public override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel {
    var label: String? = null
    var referenceId: String? = null
    var value: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = labelAdapter.fromJson(reader)
        // referenceId is read with the label adapter, so both keys go through the same String
        // conversion.
        1 -> referenceId = labelAdapter.fromJson(reader)
        2 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no mask or defaults-constructor path here. A key absent from the JSON leaves its
    // local at null, and that null goes straight to the constructor. A repeated key keeps the last
    // value read.
    return GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel(
        label = label,
        referenceId = referenceId,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("referenceId")
    labelAdapter.toJson(writer, value_.referenceId)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 76 is the exact length of the result (21 prefix characters, 54 for the type name and 1 for the
   * closing parenthesis), so the builder never grows.
   */
  public override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalBasic.AttributeModel").append(')') }
}
