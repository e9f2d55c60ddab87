/*
 * Converts CompletionPercent to and from JSON objects with the optional keys type and value. While
 * reading, it clears one mask bit for each key seen: bit 0 for type and bit 1 for value. If both
 * keys appeared, it uses the ordinary constructor. Otherwise it uses the cached reflective
 * constructor, so Kotlin applies the default of whichever key was absent.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.CompletionPercent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProfileUpdateRequestModel_CompletionPercentJsonAdapter(moshi: Moshi) : JsonAdapter<CompletionPercent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  /**
   * One nullable string adapter serves both keys, so an explicit JSON null is stored as null
   * rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<CompletionPercent>? = null

  override fun fromJson(reader: JsonReader): CompletionPercent {
    var type: String? = null
    var value: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = stringAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared. Example: {"type":"x"} leaves mask0 at
    // 0xfffffffe, so control goes on to the reflective path and value takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return CompletionPercent(
          type = type,
          value = value
      )
    }
    // This constructor is looked up on first need and stored in the volatile field. Later calls
    // reuse it.
    val localConstructor: Constructor<CompletionPercent> = this.constructorRef ?:
        CompletionPercent::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order follows the looked-up signature: the two fields, the mask, then null for
    // the marker slot.
    return localConstructor.newInstance(
        type,
        value,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompletionPercent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.CompletionPercent").append(')')
    }
}
