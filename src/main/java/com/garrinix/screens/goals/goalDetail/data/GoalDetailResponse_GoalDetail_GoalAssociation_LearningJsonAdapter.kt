/*
 * Converts a Learning value to and from a JSON object with the keys "id" and "attributeList",
 * handing each value to an adapter taken from the Moshi instance at construction. fromJson tracks
 * which keys appeared in a bit mask. When both keys appeared it calls the plain constructor;
 * otherwise it calls a defaults constructor that is looked up once by reflection and kept in
 * constructorRef. toJson always writes both keys, in the same order as options.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalAssociation_LearningJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>() {
  /**
   * selectName returns a position in this list, so the when branches in fromJson rely on 0 meaning
   * "id" and 1 meaning "attributeList".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "attributeList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val attributeListAdapter:
      JsonAdapter<GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList::class.java,
      emptySet(), "attributeList")

  @Volatile
  private var constructorRef:
      Constructor<GoalDetailResponse.GoalDetail.GoalAssociation.Learning>? =
      null

  override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalAssociation.Learning {
    var id: String? = null
    var attributeList:
        GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList? = null
    // All bits start set, and reading key i clears bit i even when the value read is null. With
    // only "id" present the mask ends at 0xfffffffe, so bit 1 stays set and attributeList falls
    // back to its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          attributeList = attributeListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // True only when bits 0 and 1 are both cleared, meaning both keys were read.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GoalDetailResponse.GoalDetail.GoalAssociation.Learning(
          id = id,
          attributeList = attributeList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      val localConstructor = constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalAssociation.Learning::class.java.getDeclaredConstructor(
              String::class.java,
              GoalDetailResponse.GoalDetail.GoalAssociation.Learning.AttributeList::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          id,
          attributeList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalAssociation.Learning?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributeList")
    attributeListAdapter.toJson(writer, value_.attributeList)
    writer.endObject()
  }

  /**
   * The capacity 76 equals the 21-character prefix, the 54-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalAssociation.Learning").append(')') }
}
