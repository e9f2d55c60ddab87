/*
 * Handles a Name as a JSON object of two strings, "label" and "value", using one String adapter in
 * both directions. fromJson skips unknown keys, tracks seen keys in mask0 and uses the plain
 * constructor only if both were seen. Otherwise it falls back to a defaults constructor found by
 * reflection and cached after its first lookup. toJson writes "label" then "value".
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_NameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name>() {
  /**
   * Index 0 is "label" and 1 is "value"; these match the branches and bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name>? =
      null

  override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name {
    var label: String? = null
    var value_: String? = null
    // With both keys given, the mask becomes -1 and 0xfffffffe and 0xfffffffd, which is 0xfffffffc
    // and selects the direct call.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          // A null result here still clears bit 1, so value stays null instead of taking its
          // default.
          value_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name(
          label = label,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          label,
          value_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name?) {
    // A null Name is never written; it fails fast with this exception.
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
   * 95 is the 21-character prefix plus the 73-character type name plus one.
   */
  override fun toString(): String = buildString(95) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.Name").append(')') }
}
