/*
 * Converts PossibleAction to and from a JSON object with one nullable String under "actionKey".
 * fromJson skips any other keys and sets mask0 when actionKey is read. With the key present it
 * calls the plain constructor. Without it, it calls the reflectively found default-argument
 * constructor, which it caches in constructorRef, so the Kotlin default for actionKey applies.
 * toJson writes only the actionKey entry and throws on a null object.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarkResultsLearnerDetailBean_Result_PossibleActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkResultsLearnerDetailBean.Result.PossibleAction>() {

  private val options: JsonReader.Options = JsonReader.Options.of("actionKey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionKey")

  @Volatile
  private var constructorRef:
      Constructor<MarkResultsLearnerDetailBean.Result.PossibleAction>? = null

  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result.PossibleAction").append(')')
  }

  override fun fromJson(reader: JsonReader):
      MarkResultsLearnerDetailBean.Result.PossibleAction? {
    var actionKey: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          actionKey = nullableStringAdapter.fromJson(reader)
          // Set even when the value is JSON null, so {"actionKey": null} yields a null actionKey
          // rather than the default.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"other": 1} never matches, so mask0 stays -1 and the default-argument
    // constructor is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      MarkResultsLearnerDetailBean.Result.PossibleAction(
          actionKey = actionKey
      )
    } else {
      val localConstructor =
          this.constructorRef
          ?: MarkResultsLearnerDetailBean.Result.PossibleAction::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The order must match the looked-up parameter list: value, mask, then null for the marker.
      localConstructor.newInstance(
          actionKey, // 0
          mask0, // 1
          null // 2
      )
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: MarkResultsLearnerDetailBean.Result.PossibleAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionKey")
    nullableStringAdapter.toJson(writer, value_.actionKey)
    writer.endObject()
  }
}
