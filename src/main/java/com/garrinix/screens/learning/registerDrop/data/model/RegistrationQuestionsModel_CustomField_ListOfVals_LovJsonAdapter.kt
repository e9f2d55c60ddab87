/*
 * Reads and writes a single Lov entry as JSON with Moshi, using one string adapter for all three
 * fields. fromJson matches each name against the option table, skips unknown names together with
 * their values, and leaves any missing field null. An empty object therefore gives a Lov whose
 * fields are all null. toJson writes all three names in the same order, whatever their values.
 */
package com.garrinix.screens.learning.registerDrop.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationQuestionsModel_CustomField_ListOfVals_LovJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>() {
  /**
   * selectName returns 0, 1 or 2 in this order, and the branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  override fun fromJson(reader: JsonReader): RegistrationQuestionsModel.CustomField.ListOfVals.Lov {
    var displayName: String? = null
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegistrationQuestionsModel.CustomField.ListOfVals.Lov(
        displayName = displayName,
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationQuestionsModel.CustomField.ListOfVals.Lov?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity of 75 is 21 characters for the prefix, 53 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("RegistrationQuestionsModel.CustomField.ListOfVals.Lov").append(')')
    }
}
