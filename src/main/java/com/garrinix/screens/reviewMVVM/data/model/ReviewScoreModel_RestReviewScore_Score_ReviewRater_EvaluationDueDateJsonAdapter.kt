/*
 * Converts EvaluationDueDate to and from a JSON object whose single key "DateWithLocale" holds the
 * date. The value itself is read and written by the SabaDateMoshi adapter that the supplied Moshi
 * instance resolves, so the date format is decided there, not here.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.EvaluationDueDate
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewScoreModel_RestReviewScore_Score_ReviewRater_EvaluationDueDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvaluationDueDate>() {
  /**
   * The JSON key is capitalised while the property is dateWithLocale. Matching is case-sensitive,
   * so a lowercase "dateWithLocale" key would be skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val sabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter(SabaDateMoshi::class.java, emptySet(), "dateWithLocale")

  override fun fromJson(reader: JsonReader): EvaluationDueDate {
    var _reader = reader
    // Stays null if "DateWithLocale" is absent or only unknown keys appear.
    var dateWithLocale: SabaDateMoshi? = null

    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> dateWithLocale = sabaDateMoshiAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // An object with no usable key still yields an EvaluationDueDate, not an error.
    return EvaluationDueDate(
        dateWithLocale = dateWithLocale
    )
  }

  override fun toJson(writer: JsonWriter, value_: EvaluationDueDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written with the same capitalised key that fromJson expects, so output from toJson reads
    // back through fromJson.
    writer.name("DateWithLocale")
    sabaDateMoshiAdapter.toJson(writer, value_.dateWithLocale)

    writer.endObject()
  }

  /**
   * The capacity of 90 is 21 + 68 + 1, with 68 being the length of the EvaluationDueDate type
   * path.
   */
  override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.Score.ReviewRater.EvaluationDueDate").append(')') }
}
