/*
 * Converts an Option, one choice with an id, a value, an optional AddAttribute and a disabled
 * flag, to and from a JSON object. addAttributeAdapter parses its nested object, which in turn
 * holds ObjectDetail values, so an Option can carry further field descriptions. fromJson accepts
 * keys in any order, skips unknown ones and checks the required fields after the object ends.
 * toJson writes the four keys in a fixed order.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_GoalBasic_OptionJsonAdapter(moshi: Moshi) :
  JsonAdapter<GoalResponse.GoalMap.GoalBasic.Option>() {
  /**
   * The positions 0 to 3 in this list must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "addAttribute",
      "disabled")

  /**
   * Used for both id and value, since both are non-null Strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val addAttributeAdapter: JsonAdapter<GoalResponse.GoalMap.GoalBasic.AddAttribute> =
      moshi.adapter(GoalResponse.GoalMap.GoalBasic.AddAttribute::class.java, emptySet(),
      "addAttribute")

  private val disabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "disabled")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.GoalBasic.Option").append(')')
  }

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.GoalBasic.Option {
    var id: String? = null
    var value: String? = null
    var addAttribute: GoalResponse.GoalMap.GoalBasic.AddAttribute? = null
    var disabled: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // The property label given to Util is "value__" while the JSON key is "value", so error
        // messages carry both names.
        1 -> value = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        // addAttribute is optional: if it is absent or null it stays null, and no error is raised.
        2 -> addAttribute = addAttributeAdapter.fromJson(reader)
        3 -> disabled = disabledAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("disabled", "disabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id, value and disabled are required. For example, {"id":"a","value":"b"} fails on disabled
    // after the whole object has been read.
    return GoalResponse.GoalMap.GoalBasic.Option(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        addAttribute = addAttribute,
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader)
    )
  }

  /**
   * A null addAttribute is handed to its adapter as is, while a null Option itself throws.
   */
  override fun toJson(writer: JsonWriter, unsafe__: GoalResponse.GoalMap.GoalBasic.Option?) {
    if (unsafe__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, unsafe__.id)
    writer.name("value")
    idAdapter.toJson(writer, unsafe__.value)
    writer.name("addAttribute")
    addAttributeAdapter.toJson(writer, unsafe__.addAttribute)
    writer.name("disabled")
    disabledAdapter.toJson(writer, unsafe__.disabled)
    writer.endObject()
  }
}
