/*
 * Reads and writes a single goal row with Moshi, using one string adapter for the seven string
 * fields plus separate adapters for weight, overdue and percentage. fromJson reads the keys in any
 * order into nullable locals and skips unknown keys. After the object closes, it builds the row,
 * throwing for any required field that is absent. toJson always writes all ten fields in
 * declaration order.
 */
package com.garrinix.screens.goals.goalList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GoalListBean_GoalListResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalListBean.GoalListResult>() {
  /**
   * The order of these names defines the indices 0–9 that fromJson switches on, so adding a field
   * means updating both this list and the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "itemName", "startDate",
      "dueDate", "assigneeId", "itemDisplayStatus", "weight", "overdue", "percentage", "statusId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemId")

  /**
   * Declared with a non-null type, yet its result is assigned to the nullable weight without a
   * null check, so a JSON null weight is accepted.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "weight")

  /**
   * The boxed Boolean type lets this adapter return null for the optional overdue flag.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "overdue")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "percentage")

  /**
   * The capacity 49 is 21 + 27 + 1, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GoalListBean.GoalListResult").append(')')
  }

  /**
   * Every local starts as null so the build step can tell an absent key from a present one.
   */
  public override fun fromJson(reader: JsonReader): GoalListBean.GoalListResult {
    var itemId: String? = null
    var itemName: String? = null
    var startDate: String? = null
    var dueDate: String? = null
    var assigneeId: String? = null
    var itemDisplayStatus: String? = null
    var weight: Any? = null
    var overdue: Boolean? = null
    var percentage: Int? = null
    var statusId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required strings fail here if the JSON gives an explicit null, and fail again during the
        // build step if the key never appears.
        0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
            "itemId", reader)
        1 -> itemName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemName",
            "itemName", reader)
        2 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        3 -> dueDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dueDate",
            "dueDate", reader)
        4 -> assigneeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assigneeId",
            "assigneeId", reader)
        5 -> itemDisplayStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemDisplayStatus", "itemDisplayStatus", reader)
        // Whatever JSON value is present is stored as-is, and an absent key leaves weight null.
        6 -> weight = anyAdapter.fromJson(reader)
        7 -> overdue = nullableBooleanAdapter.fromJson(reader)
        // percentage cannot be null: an explicit null throws here, and an absent key throws during
        // the build step.
        8 -> percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
            "percentage", reader)
        9 -> statusId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusId",
            "statusId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-property checks run in parameter order, so when several fields are absent the error
    // names the first missing one in this list.
    return GoalListBean.GoalListResult(
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        itemName = itemName ?: throw Util.missingProperty("itemName", "itemName", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
        assigneeId = assigneeId ?: throw Util.missingProperty("assigneeId", "assigneeId",
            reader),
        itemDisplayStatus = itemDisplayStatus ?: throw Util.missingProperty("itemDisplayStatus",
            "itemDisplayStatus", reader),
        weight = weight,
        overdue = overdue,
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage",
            reader),
        statusId = statusId ?: throw Util.missingProperty("statusId", "statusId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GoalListBean.GoalListResult?) {
    // Writing a null row throws; wrap the adapter with nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    stringAdapter.toJson(writer, value_.itemId)
    writer.name("itemName")
    stringAdapter.toJson(writer, value_.itemName)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("dueDate")
    stringAdapter.toJson(writer, value_.dueDate)
    writer.name("assigneeId")
    stringAdapter.toJson(writer, value_.assigneeId)
    writer.name("itemDisplayStatus")
    stringAdapter.toJson(writer, value_.itemDisplayStatus)
    writer.name("weight")
    // weight and overdue are written through their adapters even when null.
    anyAdapter.toJson(writer, value_.weight)
    writer.name("overdue")
    nullableBooleanAdapter.toJson(writer, value_.overdue)
    writer.name("percentage")
    intAdapter.toJson(writer, value_.percentage)
    writer.name("statusId")
    stringAdapter.toJson(writer, value_.statusId)
    writer.endObject()
  }
}
