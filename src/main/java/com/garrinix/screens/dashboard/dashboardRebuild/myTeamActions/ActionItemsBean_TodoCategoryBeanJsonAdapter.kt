package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionItemsBean_TodoCategoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ActionItemsBean.TodoCategoryBean>() {
  /**
   * Position here is the index selectName returns: 0 is categoryName, 1 is displayName and 2 is
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryName",
      "displayName",
      "key")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "categoryName")


  /**
   * Capacity 54 is 21 for the prefix, 32 for the type name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ActionItemsBean.TodoCategoryBean").append(')')
  }


  override fun fromJson(reader: JsonReader): ActionItemsBean.TodoCategoryBean {
      var categoryName: String? = null
      var displayName: String? = null
      var key: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // For {"key":"a","extra":1}, key becomes "a", "extra" is skipped, and categoryName and
          // displayName stay null.
          when (reader.selectName(options)) {
              0 -> categoryName = stringAdapter.fromJson(reader)
              1 -> displayName = stringAdapter.fromJson(reader)
              2 -> key = stringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return ActionItemsBean.TodoCategoryBean(
          categoryName,
          displayName,
          key
      )
  }


  /**
   * Output keys use the same names as the options list, so fromJson can read back what this
   * writes.
   */
  override fun toJson(writer: JsonWriter, value_: ActionItemsBean.TodoCategoryBean?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("categoryName")
      stringAdapter.toJson(writer, value_.categoryName)
      writer.name("displayName")
      stringAdapter.toJson(writer, value_.displayName)
      writer.name("key")
      stringAdapter.toJson(writer, value_.key)
      writer.endObject()
  }


}
