/*
 * Converts between a JSON object holding "label" and "value" strings and a StatusName value, in
 * both directions. fromJson accepts the keys in any order, ignores unknown ones and marks each key
 * it sees by clearing a bit in a mask. When both keys are present it calls the plain constructor;
 * otherwise it uses a reflective constructor that is looked up once and cached. toJson writes both
 * keys in a fixed order. The cached constructor is the only state shared across calls.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_StatusNameJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName>() {
  /**
   * Index 0 is "label" and index 1 is "value"; fromJson's when branches rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName>? =
      null

  override fun toString(): String = buildString(101) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName").append(')')
  }

  override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName {
    reader.beginObject()
    var label: String? = null
    var value: String? = null
    // -1 has every bit set. Bit 0 drops when "label" is read and bit 1 drops when "value" is read,
    // independent of the value. A key seen twice clears its bit again, and the second value
    // overwrites the first.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and the value are both consumed so the loop resumes at the following key.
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
    // 0xfffffffc is -4, both low bits cleared, so the plain constructor is used only when both
    // keys were read. Example: an empty object keeps the mask at -1 and takes the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName(
          label = label,
          value = value)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults from the mask.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName> =
          this.constructorRef ?:GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }!!
      // The argument order mirrors the looked-up signature (String, String, int, marker), and null
      // fills the marker. An absent property is passed as null with its bit still set in the mask.
      localConstructor.newInstance(label, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusName?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // "label" then "value" are written on every call, whatever the property values are.
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
