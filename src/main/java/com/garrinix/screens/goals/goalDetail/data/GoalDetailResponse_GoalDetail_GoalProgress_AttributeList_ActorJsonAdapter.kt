/*
 * Reads and writes the actor entry of a progress attribute list, a pair of label and value
 * strings, via Moshi. fromJson notes in a bitmask which of the two keys arrived. It builds the
 * object directly when both did, and otherwise through a defaults constructor found by reflection
 * and then cached. toJson writes both keys back.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class GoalDetailResponse_GoalDetail_GoalProgress_AttributeList_ActorJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  /**
   * This one String adapter serves both label and value, for reading and for writing.
   */
  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor>? =
      null

  public override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor {
    var label: String? = null
    var value: String? = null
    // Bit 0 tracks label and bit 1 tracks value, and each bit is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = labelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives 0xfffffffc. An object with only "label" leaves 0xfffffffe, and bit 1
    // still set makes value fall back to its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      return GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor(
          label = label,
          value = value
      )
    } else {
      // Fields missing from the JSON fall back to the constructor's default values.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor> =
          this.constructorRef ?: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask marks which of label and value take their declared defaults, and null fills the
      // marker parameter. A value read from the JSON, even null, overrides the default because its
      // bit was cleared.
      return localConstructor.newInstance(label, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.name("value")
    labelAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 84 is the exact result length: 21 prefix characters, 62 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress.AttributeList.Actor").append(')') }
}
