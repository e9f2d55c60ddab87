/*
 * Converts ProfileUpdateRequestModel.Owner to and from a JSON object holding one required string
 * "id". Because that parameter has no default, no bitmask or reflective constructor is needed.
 * fromJson reads the keys, skips unknown ones and calls the constructor directly.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileUpdateRequestModel_OwnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileUpdateRequestModel.Owner>() {
  /**
   * The capacity 53 is the exact length of the result: 21 characters of prefix, 31 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.Owner").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel.Owner {
    var localId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          val idResult = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          localId = idResult
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "id" throws here, while an explicit null already threw during reading; with
    // duplicate keys, the last value wins.
    return ProfileUpdateRequestModel.Owner(id = localId ?: throw Util.missingProperty("id", "id",
        reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileUpdateRequestModel.Owner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
