/*
 * Converts the comment date of a progress attribute list, a label string and a value string,
 * between JSON and its Kotlin object with Moshi. It works the same way as the actor adapter. Keys
 * are matched by index and a two-bit mask records which ones arrived. A missing key sends
 * construction through Kotlin's defaults constructor, which is found by reflection on first need
 * and reused from constructorRef.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeList_CommentDateJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate>? =
      null

  public override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate {
    var label: String? = null
    var value: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // value is read with the label adapter, so both properties go through the same String
          // conversion.
          value = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only "value" leaves mask0 at 0xfffffffd. Bit 0 remains set, so
    // label comes from its default. Only when both keys are read does mask0 reach 0xfffffffc.
    if (mask0 == 0xfffffffc.toInt()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate(
          label = label,
          value = value
      )
    } else {
      // Fields missing from the JSON fall back to the constructor's default values.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate> =
          this.constructorRef ?: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Unknown keys were skipped earlier, so only label and value reach this call. The mask and a
      // null marker complete the defaults-constructor signature.
      return localConstructor.newInstance(label, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("value")
    labelAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The builder is sized to the result exactly: 21 prefix characters, 68 for the type name and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentDate").append(')') }
}
