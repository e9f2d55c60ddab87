/*
 * Converts a GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL to and from a
 * JSON object with two string fields, "label" and "value", read and written by a single String
 * adapter. Each recognised name clears a bit in a mask while fromJson scans the object. The final
 * mask picks one of two paths: the plain constructor, or a cached reflected constructor that
 * applies defaults to absent fields. toJson writes label then value.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeList_PictureURLJsonAdapter(moshi:
    Moshi) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL>() {
  /**
   * selectName returns each name's position in this list, which is why branch 0 fills label and
   * branch 1 fills value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "label")

  /**
   * Volatile so a constructor stored by one thread is visible to reads on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL>? = null

  /**
   * The string is exactly 89 characters: the 21-character prefix, 67 characters of type name and 1
   * parenthesis.
   */
  public override fun toString(): String = buildString(89) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL").append(')') }

  public override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL {
    var label: String? = null
    var value: String? = null
    // Bits of mask0 still set after the loop mark the fields the JSON did not supply.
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
    // Both names read leaves -4, which is 3.inv(). Example: only "value" present leaves -3, so the
    // reflected path defaults label.
    if (mask0 == 3.inv()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL(
          label = label,
          value = value)
    } else {
      // The lookup names the two String parameters, the Int mask and the marker type, in that
      // order, matching the constructor Kotlin emits for default arguments.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL> = this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(label, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PictureURL?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    // A value read as a string is written back with the same adapter, so round trips keep it a
    // JSON string.
    this.stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
