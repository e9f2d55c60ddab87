/*
 * Reads and writes a ListOfVals object as JSON with Moshi. fromJson walks the object's names,
 * matches each one against a fixed option table, sends its value to the string or list adapter,
 * and builds the object only after the closing brace is read. lovId must be present and non-null,
 * while lovList may be missing. toJson writes both fields in a fixed order.
 */
package com.garrinix.screens.learning.registerDrop.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RegistrationQuestionsModel_CustomField_ListOfValsJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationQuestionsModel.CustomField.ListOfVals>() {
  /**
   * selectName returns the index of a name in this table (lovId is 0, lovList is 1), and the when
   * branches in fromJson match on those indexes, so reordering the names here changes which field
   * receives each value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lovId", "lovList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lovId")

  private val lovListAdapter: JsonAdapter<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegistrationQuestionsModel.CustomField.ListOfVals.Lov::class.java),
      emptySet(), "lovList")

  override fun fromJson(reader: JsonReader): RegistrationQuestionsModel.CustomField.ListOfVals {
    var lovId: String? = null
    var lovList: List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for lovId fails here, while a lovId key that never appears fails later,
        // when the object is built.
        0 -> lovId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lovId", "lovId",
            reader)
        1 -> lovList = lovListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegistrationQuestionsModel.CustomField.ListOfVals(
        lovId = lovId ?: throw Util.missingProperty("lovId", "lovId", reader),
        lovList = lovList
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationQuestionsModel.CustomField.ListOfVals?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lovId")
    stringAdapter.toJson(writer, value_.lovId)
    writer.name("lovList")
    lovListAdapter.toJson(writer, value_.lovList)
    writer.endObject()
  }

  /**
   * The capacity of 71 is the 21-character prefix plus the 49-character type name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("RegistrationQuestionsModel.CustomField.ListOfVals").append(')')
    }
}
