/*
 * Reads and writes UpdatedOn as a JSON object holding only DateWithLocale, handing the value to
 * the adapter moshi provides for SabaDateMoshi; its JSON shape matches that of DateUpdatedOn.
 * Other keys are skipped, and a missing or null date fails.
 */
package com.garrinix.screens.workspace.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatedOnJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedOn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val dateAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java, emptySet(),
      "date")

  /**
   * Capacity 31 is 21 prefix characters, 9 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UpdatedOn").append(')')
  }

  override fun fromJson(reader: JsonReader): UpdatedOn {
    var date: SabaDateMoshi? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("date", "DateWithLocale", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdatedOn(
        date = date ?: throw Util.missingProperty("date", "DateWithLocale", reader)
    )
  }

  /**
   * A null UpdatedOn throws immediately, so a caller must wrap this adapter with nullSafe to write
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: UpdatedOn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DateWithLocale")
    dateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
