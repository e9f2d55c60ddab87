/*
 * Converts a GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment to and from a JSON
 * object with the string fields "label" and "value", using one String adapter from the Moshi
 * instance for both. fromJson tracks which names appeared in a bit mask. It builds the object
 * through its ordinary constructor when both names appeared, and otherwise through a reflected
 * constructor that takes the mask so missing fields get their declared defaults. toJson writes
 * both names in a fixed order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeList_CommentJsonAdapter(moshi:
    Moshi) : JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment>() {
  /**
   * Index order matters: selectName returns 0 for "label" and 1 for "value", and the when branches
   * in fromJson rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "label")

  /**
   * Holds the reflected constructor once a read with a missing field has looked it up. Concurrent
   * first reads may each perform the lookup before one of them stores it.
   */
  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment>? = null

  /**
   * The capacity 86 is the exact length: 21 characters of prefix, 64 of type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(86) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment").append(')') }

  public override fun fromJson(reader: JsonReader): GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment {
    var label: String? = null
    var value: String? = null
    // Starts with all bits set. Bit 0 is cleared when "label" is read and bit 1 when "value" is
    // read. A repeated name overwrites the earlier value and leaves the mask as it was.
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
    // 3.inv() is -4, which means both bits were cleared. Example: an object with only "label"
    // gives -1 and 1.inv() = -2, so bit 1 stays set and the else branch runs.
    if (mask0 == 3.inv()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment(
          label = label,
          value = value)
    } else {
      // The extra Int and marker parameters select Kotlin's default-argument constructor. Its
      // parameter types must match the class's declared properties, or getDeclaredConstructor
      // throws NoSuchMethodException.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment> = this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells that constructor which arguments to replace with defaults, and null fills
      // the marker slot.
      return localConstructor.newInstance(label, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Comment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written every time, whichever of them were present when the object was read.
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    this.stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
