/*
 * Converts ProfileSearchFieldLovModel to and from JSON, handling only the data key. The array
 * itself goes to a Moshi list adapter, which in turn handles the Data entries. Reading keeps the
 * last data value seen and skips every other key along with its value. Writing emits the data key
 * every time.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileSearchFieldLovModel.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileSearchFieldLovModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSearchFieldLovModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Requesting the parameterized type List<Data> makes Moshi supply a list adapter that converts
   * each element with the Data adapter.
   */
  private val listAdapter: JsonAdapter<List<Data>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Data::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): ProfileSearchFieldLovModel {
    reader.beginObject()

    var `data`: List<Data>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key or a JSON null both leave data as null, which the model's nullable field
        // accepts.
        0 -> `data` = listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileSearchFieldLovModel(
        `data` = `data`
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileSearchFieldLovModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ProfileSearchFieldLovModel").append(')')
    }
}
