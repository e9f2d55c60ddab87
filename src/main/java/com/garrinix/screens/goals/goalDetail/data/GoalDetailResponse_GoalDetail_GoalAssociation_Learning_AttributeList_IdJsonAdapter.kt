/*
 * Reads and writes an Id as a JSON object holding the string keys "label" and "value", each
 * converted by the single String adapter. While reading, mask0 loses one bit for each key found.
 * After the object ends, the direct constructor is used if both keys were present; otherwise the
 * reflective defaults constructor is used, looked up once and then kept.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_IdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  /**
   * Looked up only on the path where a key was absent, then reused by later reads.
   */
  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id>? =
      null

  override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id {
    var label: String? = null
    var value_: String? = null
    // For input {"value":"x"} only bit 1 is cleared, leaving 0xfffffffd, which fails the check
    // below and makes label take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than "label" and "value" are ignored after their value is skipped.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          value_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id(
          label = label,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask goes in after the two values, and null fills the marker parameter matched by
      // DEFAULT_CONSTRUCTOR_MARKER in the lookup.
      return localConstructor.newInstance(
          label,
          value_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 93 counts the 21-character prefix, the 71-character type name and the parenthesis.
   */
  override fun toString(): String = buildString(93) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Id").append(')') }
}
