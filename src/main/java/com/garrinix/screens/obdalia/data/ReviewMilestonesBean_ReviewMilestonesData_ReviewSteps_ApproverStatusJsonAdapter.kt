/*
 * Maps an approver status between JSON and ApproverStatus: one Int code plus three strings named
 * displayName, key and listId. fromJson reads the keys in any order, ignores unknown ones, and
 * leaves missing or null keys as null properties. toJson writes all four keys back in a fixed
 * order.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.ApproverStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_ApproverStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApproverStatus>() {
  /**
   * Indices 0 to 3 follow this order: "approverStatus" is 0 and "listId" is 3. These are the
   * numbers the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approverStatus", "displayName",
      "key", "listId")

  /**
   * This adapter is boxed, so a JSON null for approverStatus becomes a null Int. A non-integer
   * number, such as 1.5, makes the reader throw.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "approverStatus")

  /**
   * displayName, key and listId all share this single String adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "displayName")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.ApproverStatus"})"

  public override fun fromJson(reader: JsonReader): ApproverStatus {
    var _reader: JsonReader = reader
    var approverStatus: Int? = null
    var displayName: String? = null
    var key: String? = null
    var listId: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          approverStatus = integerAdapter.fromJson(_reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(_reader)
        }
        2 -> {
          // The JSON name "key" is matched exactly like the others. Only the three string keys
          // share this adapter; approverStatus does not.
          key = stringAdapter.fromJson(_reader)
        }
        3 -> {
          listId = stringAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // No property is required, so an input such as {"key":"k"} yields key "k" with the other three
    // null.
    return ApproverStatus(
        approverStatus = approverStatus,
        displayName = displayName,
        key = key,
        listId = listId
    )
  }

  public override fun toJson(writer: JsonWriter, value: ApproverStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options list. With serializeNulls off, a null
    // property's name is dropped along with its value.
    writer.beginObject()
    writer.name("approverStatus")
    integerAdapter.toJson(writer, value.approverStatus)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("listId")
    stringAdapter.toJson(writer, value.listId)
    writer.endObject()
  }
}
