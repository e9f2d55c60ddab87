/*
 * Converts between a JSON object holding "label" and "value" strings and a StatusId value, in both
 * directions. fromJson reads the keys in any order and drops unknown ones. A bit mask notes which
 * of the two keys appeared, and it chooses between the plain constructor and a reflective
 * constructor cached on the adapter. toJson writes both keys back, label first. The cached
 * constructor is the adapter's only mutable state and is set on the first read that misses a key.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_StatusIdJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId>() {
  /**
   * selectName returns 0 for "label" and 1 for "value", the indices matched by the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId>? =
      null

  override fun toString(): String = buildString(99) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId").append(')')
  }

  override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId {
    reader.beginObject()
    var label: String? = null
    var value: String? = null
    // Starts with every bit set. Reading "label" clears bit 0 and reading "value" clears bit 1,
    // even if the value read is null. A duplicate key clears the bit again and its last value
    // wins.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next key.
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
    // 0xfffffffc equals -4, bits 0 and 1 cleared, so only an object containing both keys reaches
    // this branch. Example: an object with only "value" gives -1 & ~2 = -3, which takes the else
    // branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId(
          label = label,
          value = value)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults from the mask.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId> =
          this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }!!
      // Arguments match the signature (String, String, int, marker), with null for the marker. A
      // missing property arrives as null with its mask bit still set.
      localConstructor.newInstance(label, value, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.StatusId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written every time, "label" before "value", regardless of the property
    // values.
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
