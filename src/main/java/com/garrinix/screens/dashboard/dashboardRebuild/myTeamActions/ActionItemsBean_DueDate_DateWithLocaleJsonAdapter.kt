/*
 * Converts ActionItemsBean.DueDate.DateWithLocale to and from a JSON object whose only recognised
 * key is "locale". Any other key is skipped when reading.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionItemsBean_DueDate_DateWithLocaleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ActionItemsBean.DueDate.DateWithLocale>() {
  private val options: JsonReader.Options = JsonReader.Options.of("locale")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "locale")


  /**
   * Capacity 60 equals the result length: 21 for the prefix, 38 for the type name and 1 for the
   * closing bracket.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ActionItemsBean.DueDate.DateWithLocale").append(')')
  }


  override fun fromJson(reader: JsonReader): ActionItemsBean.DueDate.DateWithLocale {
      var locale: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName gives 0 for "locale" and -1 for anything else. If "locale" is absent, for
          // example in {} or {"x":1}, the result holds a null locale.
          when (reader.selectName(options)) {
              0 -> locale = stringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return ActionItemsBean.DueDate.DateWithLocale(
          locale
      )
  }


  /**
   * Writes the "locale" name even when value_.locale is null; how that null appears in the output
   * is left to stringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: ActionItemsBean.DueDate.DateWithLocale?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("locale")
      stringAdapter.toJson(writer, value_.locale)
      writer.endObject()
  }


}
