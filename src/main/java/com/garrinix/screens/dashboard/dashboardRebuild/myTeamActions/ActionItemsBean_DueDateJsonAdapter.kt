/*
 * Converts ActionItemsBean.DueDate to and from a JSON object with the keys "locale" and
 * "DateWithLocale". It uses Moshi's String adapter for the first key and a DateWithLocale adapter
 * for the second.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionItemsBean_DueDateJsonAdapter(moshi: Moshi) : JsonAdapter<ActionItemsBean.DueDate>() {
  /**
   * Each key's position here is the index that selectName returns, so it must match the when
   * branches in fromJson: 0 is locale and 1 is the capitalised DateWithLocale key, which toJson
   * also writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locale",
      "DateWithLocale")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "locale")


  private val dateWithLocaleAdapter: JsonAdapter<ActionItemsBean.DueDate.DateWithLocale> =
      moshi.adapter<ActionItemsBean.DueDate.DateWithLocale>(
      ActionItemsBean.DueDate.DateWithLocale::class.java, emptySet(), "dateWithLocale")


  /**
   * Capacity 45 is the exact length of the result: 21 for the prefix, 23 for the type name and 1
   * for the closing bracket.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ActionItemsBean.DueDate").append(')')
  }


  override fun fromJson(reader: JsonReader): ActionItemsBean.DueDate {
      var locale: String? = null
      var dateWithLocale: ActionItemsBean.DueDate.DateWithLocale? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // Key order in the input doesn't matter. A repeated key overwrites the earlier value,
          // and a missing key leaves its field null in the returned DueDate.
          when (reader.selectName(options)) {
              0 -> locale = stringAdapter.fromJson(reader)
              1 -> dateWithLocale = dateWithLocaleAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return ActionItemsBean.DueDate(
          locale,
          dateWithLocale
      )
  }


  override fun toJson(writer: JsonWriter, value_: ActionItemsBean.DueDate?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("locale")
      stringAdapter.toJson(writer, value_.locale)
      writer.name("DateWithLocale")
      dateWithLocaleAdapter.toJson(writer, value_.dateWithLocale)
      writer.endObject()
  }


}
