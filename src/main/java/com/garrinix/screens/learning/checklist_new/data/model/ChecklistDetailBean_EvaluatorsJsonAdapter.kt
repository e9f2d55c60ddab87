/*
 * Maps ChecklistDetailBean.Evaluators to and from a JSON object with the keys "fullName" and "id".
 * fromJson accepts the names in any order, skips unknown ones and builds the bean only after the
 * object closes. toJson always writes both keys, even when their values are null. Neither field is
 * required, so an empty object {} gives an Evaluators with both properties null.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChecklistDetailBean_EvaluatorsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.Evaluators>() {
  /**
   * Index 0 is fullName and index 1 is id, matching the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullName", "id")

  /**
   * Shared by fullName and id, because both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullName")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.Evaluators").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.Evaluators {
    reader.beginObject()
    var fullName: String? = null
    var id: String? = null
    while (reader.hasNext()) {
      // Unmatched names give -1. Both the name and its value are skipped so the loop lands on the
      // next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> fullName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.Evaluators(
        fullName = fullName,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.Evaluators?): Unit {
    // Writing a null bean throws here, so nullable output needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
