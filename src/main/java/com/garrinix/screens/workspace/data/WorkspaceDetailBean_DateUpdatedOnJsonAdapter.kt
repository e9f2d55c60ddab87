/*
 * Reads and writes the DateUpdatedOn wrapper, whose single date member sits under the JSON key
 * "DateWithLocale" and goes through a SabaDateMoshi adapter; other keys in the object are skipped.
 */
package com.garrinix.screens.workspace.data

import com.garrinix.screens.workspace.data.WorkspaceDetailBean.DateUpdatedOn
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkspaceDetailBean_DateUpdatedOnJsonAdapter(moshi: Moshi) : JsonAdapter<DateUpdatedOn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val dateAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter<SabaDateMoshi>(SabaDateMoshi::class.java,
      emptySet(), "date")

  /**
   * The capacity 55 is the exact result length: 21 for the prefix, 33 for the qualified class name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("WorkspaceDetailBean.DateUpdatedOn").append(')')
  }

  override fun fromJson(reader: JsonReader): DateUpdatedOn {
    var date: SabaDateMoshi? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only known key; a JSON null there throws at once, and a repeated key
        // keeps its last value.
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "DateWithLocale", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "DateWithLocale" never appeared, construction fails with a missing-property error.
    return DateUpdatedOn(
        date = date ?: throw Util.missingProperty("date", "DateWithLocale", reader)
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
