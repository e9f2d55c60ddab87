/*
 * Converts between a JSON object with string fields "type" and "value" and
 * ProfileUpdateRequestModel.Flags. fromJson collects matched fields into locals and tracks in
 * mask0 which defaultable parameters were seen. It then picks either the plain constructor or a
 * cached reflective defaults constructor. toJson writes both fields back in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProfileUpdateRequestModel_FlagsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileUpdateRequestModel.Flags>() {
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.Flags").append(')')
    }

  /**
   * The index order here is what selectName returns, so 0 is "type" and 1 is "value"; a repeated
   * key overwrites the earlier local.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<ProfileUpdateRequestModel.Flags>? = null

  public override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel.Flags {
    var localType: String? = null
    var localValue: String? = null
    // All bits start set, and a cleared bit marks a parameter that was read; only "type" clears
    // bit 0, so "value" has no default and is required.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          val typeResult = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          localType = typeResult
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // value
          val valueResult__ = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("value__", "value", reader)
          localValue = valueResult__
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when "type" was read: -1 with bit 0 cleared. In that case localType is
    // non-null, since a JSON null for "type" already threw.
    if (mask0 == 0xfffffffe.toInt()) {
      return ProfileUpdateRequestModel.Flags(
          type = localType as String, value = localValue ?: throw Util.missingProperty("value__", "value",
          reader))
    }
    // Reached when "type" is absent: for example, {"value":"x"} leaves mask0 at -1, so the
    // defaults constructor fills type. The constructor lookup is stored in the volatile field and
    // reused by later calls.
    val localConstructor: Constructor<ProfileUpdateRequestModel.Flags> =
        this.cachedConstructor ?:
        ProfileUpdateRequestModel.Flags::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it }
    return localConstructor.newInstance(localType,
        localValue ?: throw Util.missingProperty("value__", "value", reader), mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileUpdateRequestModel.Flags?) {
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
}
