/*
 * Maps ChecklistDetailBean.Rating to and from a JSON object whose only key, "ratingLevels", holds
 * a list of RatingLevel objects. That list is stored in the bean's ratingLevel property. The list
 * adapter from Moshi converts each element with whatever adapter Moshi resolves for RatingLevel,
 * on both read and write. The list is optional: a missing key or JSON null gives a null property,
 * while [] gives an empty list.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ChecklistDetailBean_RatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.Rating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ratingLevels")

  /**
   * Types.newParameterizedType builds List<RatingLevel> at runtime so Moshi can pick a collection
   * adapter that knows the element type. A plain List class would lose that element type.
   */
  private val ratingLevelsAdapter: JsonAdapter<List<ChecklistDetailBean.Rating.RatingLevel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.Rating.RatingLevel::class.java),
      emptySet(), "ratingLevel")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.Rating").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.Rating {
    reader.beginObject()
    var ratingLevels: List<ChecklistDetailBean.Rating.RatingLevel>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Any element that fails in the RatingLevel adapter, such as one without "id", makes the
        // whole Rating fail.
        0 -> ratingLevels = ratingLevelsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.Rating(
        ratingLevel = ratingLevels
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.Rating?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratingLevels")
    // The JSON key is plural ("ratingLevels") while the property is singular (ratingLevel), and
    // the two must stay paired in both directions.
    ratingLevelsAdapter.toJson(writer, value_.ratingLevel)
    writer.endObject()
  }
}
