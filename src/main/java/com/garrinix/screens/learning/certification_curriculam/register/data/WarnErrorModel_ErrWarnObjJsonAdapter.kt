/*
 * Maps WarnErrorModel.ErrWarnObj to and from a JSON object with displayName and id. Both fields
 * are read and written through one shared String adapter, and unknown keys are skipped when
 * reading.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class WarnErrorModel_ErrWarnObjJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarnErrorModel.ErrWarnObj>() {
  /**
   * selectName returns 0 for displayName, 1 for id and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayName")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): WarnErrorModel.ErrWarnObj {
    // Both fields start null, so an absent key stays null and a repeated key keeps its last value.
    // The repository reads id from this object to fill warningsToIgnore.
    var displayName: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WarnErrorModel.ErrWarnObj(
        displayName = displayName,
        id = id
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: WarnErrorModel.ErrWarnObj?) {
    // A null value is refused rather than written out as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the result: 21 for GeneratedJsonAdapter(, 25 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("WarnErrorModel.ErrWarnObj").append(')') }
}
