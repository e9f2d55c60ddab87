/*
 * Reads and writes the outermost object of the profile response. It matches only the "profile" key
 * and passes that value to the Moshi adapter for Profile, which is looked up once in the
 * constructor.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BizProfileApiModelJsonAdapter(
  moshi: Moshi)
  : JsonAdapter<BizProfileApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile")

  private val profileAdapter: JsonAdapter<BizProfileApiModel.Profile?> =
      moshi.adapter(BizProfileApiModel.Profile::class.java, emptySet(), "profile")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BizProfileApiModel").append(')') }

  override fun fromJson(reader: JsonReader): BizProfileApiModel {
    var profile: BizProfileApiModel.Profile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "profile" and -1 for any other key. An unknown key has both its
      // name and its value skipped so the reader lands on the next key, e.g.
      // {"profile":{},"extra":1} ignores "extra".
      when (reader.selectName(options)) {
        0 -> profile = profileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BizProfileApiModel(
        profile = profile
    )
  }

  override fun toJson(writer: JsonWriter, value_: BizProfileApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name is written even when profile is null; whether the null pair reaches the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("profile")
    profileAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }
}
