/*
 * Converts between a JSON object holding "label" and "value" strings and a StatusCode value, in
 * both directions. fromJson reads the keys in any order and skips unknown ones. It records in a
 * bit mask which of the two keys appeared, and that mask decides whether the plain constructor is
 * called or a reflective constructor cached on the adapter. toJson writes both keys back in a
 * fixed order. The only mutable state is the cached constructor, which is filled on the first read
 * that lacks a key.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_StatusCodeJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode>() {
  /**
   * The positions here are what selectName returns: 0 for "label" and 1 for "value", matching the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode>? =
      null

  override fun toString(): String = buildString(101) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode").append(')')
  }

  override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode {
    reader.beginObject()
    var label: String? = null
    var value: String? = null
    // All bits start set. Bit 0 is cleared when "label" is seen and bit 1 when "value" is seen,
    // whatever value was read. A repeated key clears the same bit again, and its later value
    // replaces the earlier one.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, the mask with bits 0 and 1 cleared, so this path runs only when both keys
    // appeared. Example: an object holding only "label" leaves the mask at -1 & ~1 = -2 and goes
    // to the else branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode(
          label = label,
          value = value)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults from the mask.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode> =
          this.constructorRef ?:GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }!!
      // Arguments follow the looked-up signature (String, String, int, marker), with null in the
      // marker slot. A property whose key never appeared is passed as null and its mask bit is
      // still set.
      localConstructor.newInstance(label, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are emitted on every call, "label" first, whatever the property values are.
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
