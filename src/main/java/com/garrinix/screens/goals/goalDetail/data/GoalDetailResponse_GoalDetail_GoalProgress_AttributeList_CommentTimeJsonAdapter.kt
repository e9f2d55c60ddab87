/*
 * Converts a GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime to and from a
 * JSON object with the string fields "label" and "value", sharing one String adapter between them.
 * fromJson clears one bit per recognised name. If both names arrived, it calls the primary
 * constructor directly. If not, it calls a reflected, cached constructor that receives the mask
 * and supplies defaults for the names that never arrived. toJson is the reverse and emits label
 * before value.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeList_CommentTimeJsonAdapter(moshi:
    Moshi) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime>() {
  /**
   * selectName maps "label" to 0 and "value" to 1. Reordering these strings would swap the fields
   * read in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "label")

  /**
   * Empty until the first incomplete object is read. After that, every incomplete read reuses the
   * stored constructor instead of looking it up by reflection again.
   */
  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime>? = null

  /**
   * 21 + 68 + 1 = 90, the exact length of the returned text.
   */
  public override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime").append(')') }

  public override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime {
    var label: String? = null
    var value: String? = null
    // -1 has every bit set. Each recognised name clears its own bit, so a bit still set after the
    // loop marks a field that was absent.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name: skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          label = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
          // Other indexes are ignored.
        }
      }
    }
    reader.endObject()
    // -4 is the value with only bits 0 and 1 cleared. Example: an empty object leaves -1, so both
    // fields fall back to defaults through the else branch.
    if (mask0 == 3.inv()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime(
          label = label,
          value = value)
    } else {
      // The constructor's signature is the two String properties, then an Int mask, then the
      // marker type. A change to the class's property types must be mirrored here.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime> = this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing mask0 unchanged lets the constructor tell which of label and value to default.
      return localConstructor.newInstance(label, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.CommentTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The object is opened here, after the null check, so a rejected null writes nothing.
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    this.stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
