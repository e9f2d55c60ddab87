/*
 * Converts a JSON object to and from TimRecommendationItem.Action with Moshi. fromJson matches
 * each key to its index in options and records in a bitmask which of the two defaulted booleans
 * appeared. If both appeared, it calls the normal constructor. Otherwise it calls the
 * default-arguments constructor through reflection, which is looked up once and cached in
 * constructorRef. toJson always writes the three fields in the same fixed order.
 */
package com.garrinix.screens.recommendation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class TimRecommendationItem_ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimRecommendationItem.Action>() {
  /**
   * The order here sets the indices 0, 1 and 2 that the when branches in fromJson match, so
   * reordering the names remaps the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionKey", "enabled",
      "primaryAction")

  private val actionKeyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "actionKey")

  /**
   * One nullable Boolean adapter serves both enabled and primaryAction, so an explicit JSON null
   * is stored as null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?>
      = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  /**
   * Volatile makes a constructor found on one thread visible to the others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TimRecommendationItem.Action>? = null

  override fun toString(): String = buildString(50){
      append("GeneratedJsonAdapter(").append("TimRecommendationItem.Action").append(')')
  }

  override fun fromJson(reader: JsonReader): TimRecommendationItem.Action {
    // Each bit cleared here marks a defaulted parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    var actionKey: String? = null
    var enabled: Boolean? = null
    var primaryAction: Boolean? = null
    while (reader.hasNext()) {
      // Unknown keys come back as -1 and are skipped with their values; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> actionKey = actionKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionKey",
            "actionKey", reader)
        1 -> {
          enabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          primaryAction = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -7 is -1 with bits 1 and 2 cleared, so this branch runs only when both enabled and
    // primaryAction were present. actionKey uses bit 0, which is never cleared because that field
    // has no default.
    return if (mask0 == -7) {
      TimRecommendationItem.Action(
          actionKey = actionKey ?: throw Util.missingProperty("actionKey", "actionKey", reader),
          enabled = enabled,
          primaryAction = primaryAction
      )
    } else {
      // Some defaulted values are missing, so use the synthetic default-arguments constructor.
      val localConstructor = constructorRef ?: TimRecommendationItem.Action::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // A set bit tells the constructor to use that parameter's default; for example, if only
      // enabled was sent, mask0 is -3 and primaryAction takes its declared default.
      localConstructor.newInstance(
          actionKey ?: throw Util.missingProperty("actionKey", "actionKey", reader),
          enabled,
          primaryAction,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TimRecommendationItem.Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionKey")
    actionKeyAdapter.toJson(writer, value_.actionKey)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("primaryAction")
    booleanAdapter.toJson(writer, value_.primaryAction)
    writer.endObject()
  }
}
