/*
 * Converts a GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted to and from
 * a JSON object where "label" is a string and "value" is an integer. Each field has its own
 * adapter from the Moshi instance. While reading, a bit mask records which names were seen. A
 * complete object goes to the primary constructor, and an incomplete one goes to a reflected
 * constructor that fills in defaults from the mask. Writing emits label and then value.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeList_PercentCompletedJsonAdapter(moshi:
    Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted>() {
  /**
   * Positions here are the indexes selectName returns: 0 routes to the string adapter and 1 to the
   * integer adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "label")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, which matches the nullable Int?
   * that fromJson stores into value.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
      Int::class.javaObjectType, emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted>? = null

  /**
   * 95 is the exact length: the 21-character prefix, 73 characters of type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(95) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted").append(')') }

  public override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted {
    var label: String? = null
    var value: Int? = null
    // Bit 0 stands for "label" and bit 1 for "value". Both start set and are cleared as the names
    // are read.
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
          value = this.integerAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
          // Other indexes are ignored.
        }
      }
    }
    reader.endObject()
    // Only -4 (both bits cleared) takes the direct path. Example: only "value" present gives -1
    // and 2.inv() = -3, so bit 0 remains and label is defaulted.
    if (mask0 == 3.inv()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted(
          label = label,
          value = value)
    } else {
      // Here value is looked up as the boxed Integer class and the mask as primitive int. Swapping
      // either one would make the lookup fail with NoSuchMethodException.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted> = this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(label, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.PercentCompleted?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("value")
    // The same integer adapter used for reading writes value, so both directions treat it as a
    // JSON number.
    this.integerAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
