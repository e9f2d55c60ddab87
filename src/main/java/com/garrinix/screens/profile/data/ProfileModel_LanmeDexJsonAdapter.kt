/*
 * Reads and writes a ProfileModel.LanmeDex as a JSON object with two optional string keys,
 * "description" and "displayName", through one shared string adapter. A missing key leaves its
 * property null and unknown keys are skipped.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileModel_LanmeDexJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileModel.LanmeDex>() {
  private val options: JsonReader.Options = JsonReader.Options.of("description", "displayName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): ProfileModel.LanmeDex {
    var description: String? = null
    var displayName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 by position in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        // description
        0 -> description = stringAdapter.fromJson(reader)
        // displayName
        1 -> displayName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"displayName":"x","extra":1} yields description null and displayName "x", after
    // the "extra" entry has been skipped.
    return ProfileModel.LanmeDex(
        description = description,
        displayName = displayName
    )
  }

  override fun toJson(writer: JsonWriter, value: ProfileModel.LanmeDex?) {
    // Writing a null LanmeDex throws here; nullSafe() must wrap this adapter to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.endObject()
  }

  /**
   * 49 is 21 + 27 for "ProfileModel.LanmeDex" + 1.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("ProfileModel.LanmeDex").append(')')
  }
}
