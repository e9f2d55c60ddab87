/*
 * Converts the single-key date wrapper that ReviewUserIndices uses for both of its date fields.
 * The value under DateWithLocale goes to the SabaDateMoshi adapter obtained from Moshi, and the
 * result is wrapped. Unknown keys are skipped, and a missing key yields a wrapper holding null.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewRatingInfoBean_ReviewRatingInfoData_ReviewUserIndices_SubmitForApprovalDateJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate>() {
  /**
   * The JSON name starts with a capital D while the property is dateWithLocale. Changing either
   * spelling breaks the match and leaves the date null on read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DateWithLocale")

  private val sabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi?> = moshi.adapter(SabaDateMoshi::class.java,
      emptySet(), "dateWithLocale")

  override fun toString(): String = buildString(103) {
      append("GeneratedJsonAdapter(").append("ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate").append(')')
  }

  override fun fromJson(reader: JsonReader):
      ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate {
    var dateWithLocale: SabaDateMoshi? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateWithLocale = sabaDateMoshiAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate(dateWithLocale)
  }

  override fun toJson(writer: JsonWriter,
      value_: ReviewRatingInfoBean.ReviewRatingInfoData.ReviewUserIndices.SubmitForApprovalDate?) {
    // A null wrapper is refused, so nullSafe() is needed to write one as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DateWithLocale")
    sabaDateMoshiAdapter.toJson(writer, value_.dateWithLocale)
    writer.endObject()
  }
}
