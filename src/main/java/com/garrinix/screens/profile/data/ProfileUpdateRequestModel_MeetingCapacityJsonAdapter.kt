/*
 * Maps ProfileUpdateRequestModel.MeetingCapacity to and from a JSON object with "type" and
 * "value". A separate adapter serves each field because "type" must be a non-null string while
 * "value" may be null. fromJson records seen fields in mask0, then builds through the plain
 * constructor when both were present, or through a cached reflective defaults constructor
 * otherwise. toJson writes both fields in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProfileUpdateRequestModel_MeetingCapacityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileUpdateRequestModel.MeetingCapacity>() {
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.MeetingCapacity")
          .append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val valueAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "value")

  @Volatile
  private var cachedConstructor: Constructor<ProfileUpdateRequestModel.MeetingCapacity>? = null

  public override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel.MeetingCapacity {
    var localType: String? = null
    var localValue: String? = null
    // Bit 0 tracks "type" and bit 1 tracks "value"; a bit still set at the end means that
    // parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          val typeResult = typeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          localType = typeResult
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // value
          localValue = valueAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys appeared.
    if (mask0 == 0xfffffffc.toInt()) {
      return ProfileUpdateRequestModel.MeetingCapacity(type = localType as String, value = localValue)
    }
    // For example, {"type":"a"} ends with mask0 0xfffffffe, so value gets its default; the
    // trailing null argument fills the marker parameter.
    val localConstructor: Constructor<ProfileUpdateRequestModel.MeetingCapacity> =
        this.cachedConstructor ?:
        ProfileUpdateRequestModel.MeetingCapacity::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it }
    return localConstructor.newInstance(localType, localValue, mask0, null)
  }

  public override fun toJson(writer: JsonWriter,
      value_: ProfileUpdateRequestModel.MeetingCapacity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
