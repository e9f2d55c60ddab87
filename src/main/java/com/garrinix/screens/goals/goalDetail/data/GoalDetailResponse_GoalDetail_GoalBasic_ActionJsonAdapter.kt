/*
 * Converts between a JSON object with "actionKey", "primaryAction" and "enabled" keys and an
 * Action value. fromJson reads the keys in any order, skips unknown ones and clears one mask bit
 * for each key it sees. An object with all three keys goes to the plain constructor; any other
 * object goes to a reflective constructor that is cached after its first use. Both boolean keys
 * share one boxed Boolean adapter, and toJson writes all three keys in a fixed order.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GoalDetailResponse_GoalDetail_GoalBasic_ActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalBasic.Action>() {
  /**
   * Indices 0, 1 and 2 here map to actionKey, primaryAction and enabled in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionKey", "primaryAction", "enabled")

  private val actionKeyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "actionKey")

  /**
   * javaObjectType asks for the boxed java.lang.Boolean adapter. This matches the Boolean? locals
   * in fromJson and the Boolean object parameters in the constructor lookup, and it serves both
   * boolean keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaObjectType,
      emptySet(), "primaryAction")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalBasic.Action>? = null

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalBasic.Action").append(')')
  }

  override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalBasic.Action {
    reader.beginObject()
    var actionKey: String? = null
    var primaryAction: Boolean? = null
    var enabled: Boolean? = null
    // Bits 0, 1 and 2 stand for actionKey, primaryAction and enabled. Each bit is cleared when its
    // key is read, and a repeated key only overwrites the value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          actionKey = actionKeyAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          primaryAction = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          enabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the three low bits cleared. Example: an object with actionKey and enabled but
    // no primaryAction gives -1 & ~1 & ~4 = -6, so the reflective branch runs with bit 1 still
    // set.
    return if (mask0 == -8) {
      GoalDetailResponse.GoalDetail.GoalBasic.Action(
          actionKey = actionKey,
          primaryAction = primaryAction,
          enabled = enabled)
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults from the mask.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalBasic.Action> =
          this.constructorRef ?:
          GoalDetailResponse.GoalDetail.GoalBasic.Action::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }!!
      // The lookup uses boxed Boolean parameter types, so nullable primaryAction and enabled pass
      // through as objects; null fills the marker slot.
      localConstructor.newInstance(actionKey, primaryAction, enabled, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalBasic.Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written on every call, in the order actionKey, primaryAction, enabled,
    // whatever their values are.
    writer.beginObject()
    writer.name("actionKey")
    actionKeyAdapter.toJson(writer, value_.actionKey)
    writer.name("primaryAction")
    booleanAdapter.toJson(writer, value_.primaryAction)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
