/*
 * Converts an ObjectDetail, a field description with type, value, label, flags, size limits and a
 * list of Options, to and from JSON. Each sub-adapter is reused for every field of the same Kotlin
 * type. optionListAdapter parses Option, whose addAttribute holds further ObjectDetail values, so
 * these types nest inside each other. fromJson gathers the fourteen keys into nullable locals and
 * checks the required ones once the object is closed. toJson writes all fourteen keys in the same
 * order as options.
 */
package com.garrinix.screens.goals.createGoal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoalResponse_GoalMap_GoalBasic_ObjectDetailJsonAdapter(moshi: Moshi) :
  JsonAdapter<GoalResponse.GoalMap.GoalBasic.ObjectDetail>() {
  /**
   * Positions 0 to 13 in this list are the numbers the when in fromJson switches on. Inserting a
   * name here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "ptype", "value", "label",
      "display", "options", "lov", "required", "disabled", "size", "minimum", "maximum",
      "lovEditable", "referenceId")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * value has no fixed type, so Moshi's Any adapter returns maps, lists, strings, booleans or
   * Double for numbers; for example, {"value": 3} arrives as 3.0.
   */
  private val valueAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "value")

  /**
   * Shared by label and referenceId, which are both optional Strings.
   */
  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * Built from the primitive Boolean class and shared by display, lov, required and disabled, none
   * of which may be null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "display")

  private val optionListAdapter: JsonAdapter<List<GoalResponse.GoalMap.GoalBasic.Option>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GoalResponse.GoalMap.GoalBasic.Option::class.java), emptySet(), "options")

  /**
   * Built from the boxed Int class so that size, minimum and maximum can hold null. All three
   * share this instance.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "size")

  /**
   * Boxed like integerAdapter, because lovEditable is the only optional flag.
   */
  private val lovEditableAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "lovEditable")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GoalResponse.GoalMap.GoalBasic.ObjectDetail").append(')')
  }

  override fun fromJson(reader: JsonReader): GoalResponse.GoalMap.GoalBasic.ObjectDetail {
    // Each local starts as null. After the loop, null means the key was absent, or for optional
    // fields that it was explicitly null.
    var type: String? = null
    var ptype: String? = null
    var value: Any? = null
    var label: String? = null
    var display: Boolean? = null
    var options: List<GoalResponse.GoalMap.GoalBasic.Option>? = null
    var lov: Boolean? = null
    var required: Boolean? = null
    var disabled: Boolean? = null
    var size: Int? = null
    var minimum: Int? = null
    var maximum: Int? = null
    var lovEditable: Boolean? = null
    var referenceId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is needed here because the local var options shadows the field.
      when (reader.selectName(this.options)) {
        // type and ptype are both required Strings and share typeAdapter. An explicit null for
        // either throws at once.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> ptype = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ptype", "ptype",
            reader)
        // Optional fields take whatever the adapter returns, so an explicit JSON null leaves them
        // null without error.
        2 -> value = valueAdapter.fromJson(reader)
        3 -> label = labelAdapter.fromJson(reader)
        4 -> display = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("display", "display", reader)
        5 -> options = optionListAdapter.fromJson(reader)
        6 -> lov = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lov", "lov",
            reader)
        7 -> required = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("required", "required", reader)
        8 -> disabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("disabled", "disabled", reader)
        9 -> size = integerAdapter.fromJson(reader)
        10 -> minimum = integerAdapter.fromJson(reader)
        11 -> maximum = integerAdapter.fromJson(reader)
        12 -> lovEditable = lovEditableAdapter.fromJson(reader)
        13 -> referenceId = labelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so an object holding only "type" fails on ptype,
    // the first absent required key.
    return GoalResponse.GoalMap.GoalBasic.ObjectDetail(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        ptype = ptype ?: throw Util.missingProperty("ptype", "ptype", reader),
        value = value,
        label = label,
        display = display ?: throw Util.missingProperty("display", "display", reader),
        options = options,
        lov = lov ?: throw Util.missingProperty("lov", "lov", reader),
        required = required ?: throw Util.missingProperty("required", "required", reader),
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        size = size,
        minimum = minimum,
        maximum = maximum,
        lovEditable = lovEditable,
        referenceId = referenceId
    )
  }

  /**
   * Optional fields are passed to their adapters even when null. Whether the key is then kept
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, unsafe__: GoalResponse.GoalMap.GoalBasic.ObjectDetail?) {
    if (unsafe__ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, unsafe__.type)
    writer.name("ptype")
    typeAdapter.toJson(writer, unsafe__.ptype)
    writer.name("value")
    valueAdapter.toJson(writer, unsafe__.value)
    writer.name("label")
    labelAdapter.toJson(writer, unsafe__.label)
    writer.name("display")
    booleanAdapter.toJson(writer, unsafe__.display)
    writer.name("options")
    optionListAdapter.toJson(writer, unsafe__.options)
    writer.name("lov")
    booleanAdapter.toJson(writer, unsafe__.lov)
    writer.name("required")
    booleanAdapter.toJson(writer, unsafe__.required)
    writer.name("disabled")
    booleanAdapter.toJson(writer, unsafe__.disabled)
    writer.name("size")
    integerAdapter.toJson(writer, unsafe__.size)
    writer.name("minimum")
    integerAdapter.toJson(writer, unsafe__.minimum)
    writer.name("maximum")
    integerAdapter.toJson(writer, unsafe__.maximum)
    writer.name("lovEditable")
    lovEditableAdapter.toJson(writer, unsafe__.lovEditable)
    writer.name("referenceId")
    labelAdapter.toJson(writer, unsafe__.referenceId)
    writer.endObject()
  }
}
