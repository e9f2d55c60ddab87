/*
 * Maps a DueDate to and from a JSON object with the string keys "label" and "value", both read and
 * written through one String adapter. fromJson records in mask0 which keys it met. It builds the
 * object directly when both are present, or through the cached defaults constructor when a key is
 * missing. toJson emits both keys.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_Learning_AttributeList_DueDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  /**
   * Also used for "value", though it is requested under the name "label".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate>?
      = null

  override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate {
    var label: String? = null
    var value_: String? = null
    // Starts with all bits set. A missing "label" leaves bit 0 set and a missing "value" leaves
    // bit 1 set, and an empty object keeps the mask at -1, so both properties get their defaults.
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
          value_ = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Reached only when both bits 0 and 1 were cleared by reading both keys.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate(
          label = label,
          value = value_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate::class.java.getDeclaredConstructor(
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
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate?) {
    // Throws instead of writing JSON null for a null DueDate.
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
   * 98 is 21 prefix characters, the 76-character type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(98) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList.DueDate").append(')') }
}
