/*
 * Maps StepDueDate, which wraps a single SabaDateMoshi, to and from a JSON object keyed
 * "DateWithLocale". The date value itself is read and written by whatever adapter moshi holds for
 * SabaDateMoshi. An absent or null key leaves dateWithLocale null.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepDueDate
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_StepDueDateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepDueDate>() {
  /**
   * The JSON key starts with a capital letter while the property is dateWithLocale. Because
   * matching is exact, a lower-case "dateWithLocale" key is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val sabaDateAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter<SabaDateMoshi?>(SabaDateMoshi::class.java, emptySet(), "dateWithLocale")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepDueDate"})"

  public override fun fromJson(reader: JsonReader): StepDueDate {
    var _reader: JsonReader = reader
    var dateWithLocale: SabaDateMoshi? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          dateWithLocale = sabaDateAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Any other key, including one holding an object or array, is discarded so the reader
          // stays on the next name.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An empty object {} therefore decodes to a StepDueDate whose date is null.
    return StepDueDate(
        dateWithLocale = dateWithLocale
    )
  }

  public override fun toJson(writer: JsonWriter, value: StepDueDate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The capitalised key is written back, so output reads in again through index 0.
    writer.name("DateWithLocale")
    sabaDateAdapter.toJson(writer, value.dateWithLocale)
    writer.endObject()
  }
}
