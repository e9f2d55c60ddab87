/*
 * Converts between a JSON object holding "label" and "value" strings and a Type value, in both
 * directions. fromJson reads the keys in any order and skips unknown ones. A bit mask tracks which
 * keys appeared and decides between the plain constructor and a reflective constructor cached on
 * the adapter. toJson writes both keys back, label first. The cached constructor, filled on the
 * first read that lacks a key, is the only shared state.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_TypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type>() {
  /**
   * selectName maps "label" to 0 and "value" to 1, the cases handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type>? = null

  override fun toString(): String = buildString(95) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type").append(')')
  }

  override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type {
    reader.beginObject()
    var label: String? = null
    var value: String? = null
    // Every bit starts set. "label" clears bit 0 and "value" clears bit 1 whenever the key
    // appears, null or not. A repeated key leaves the mask unchanged and replaces the stored
    // value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Consuming both the name and the value keeps the reader positioned at the next key.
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
    // 0xfffffffc is -4, meaning both keys were read. Example: with only "label" present, the mask
    // is -2, so the reflective constructor is used with bit 1 still set.
    return if (mask0 == 0xfffffffc.toInt()) {
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type(
          label = label,
          value = value)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults from the mask.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type> =
          this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }!!
      // Arguments line up with the signature (String, String, int, marker), with null in the
      // marker position. A missing property is passed as null.
      localConstructor.newInstance(label, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Type?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are emitted on every call, in the order "label" then "value".
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
