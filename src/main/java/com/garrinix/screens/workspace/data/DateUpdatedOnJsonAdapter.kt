/*
 * Reads and writes DateUpdatedOn as a JSON object with the single key DateWithLocale, handing the
 * value itself to whatever adapter moshi supplies for SabaDateMoshi. Any other key is skipped, and
 * the date must be present and non-null.
 */
package com.garrinix.screens.workspace.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DateUpdatedOnJsonAdapter(moshi: Moshi) : JsonAdapter<DateUpdatedOn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val dateAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java, emptySet(),
      "date")

  /**
   * Capacity 35 is 21 prefix characters, 13 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DateUpdatedOn").append(')')
  }

  override fun fromJson(reader: JsonReader): DateUpdatedOn {
    var date: SabaDateMoshi? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property date and the JSON key DateWithLocale.
        0 -> date = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("date", "DateWithLocale",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected here, after the object has closed.
    return DateUpdatedOn(
        date = date ?: throw Util.missingProperty("date", "DateWithLocale",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateUpdatedOn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DateWithLocale")
    dateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
