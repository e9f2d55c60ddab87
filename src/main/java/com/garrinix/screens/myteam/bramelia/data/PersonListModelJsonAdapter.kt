/*
 * Converts PersonListModel to and from a JSON object with the keys list and selectedPersonCount.
 * The array goes to a Moshi adapter for List<PersonBean>, which uses the PersonBean adapter for
 * each element.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonListModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "selectedPersonCount")

  private val listAdapter: JsonAdapter<List<PersonListModel.PersonBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonListModel.PersonBean::class.java),
      emptySet(), "list")

  private val selectedPersonCountAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "selectedPersonCount")

  override fun fromJson(reader: JsonReader): PersonListModel {
    var list: List<PersonListModel.PersonBean>? = null
    var selectedPersonCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for list, 1 for selectedPersonCount and -1 for any other key. A
      // repeated key overwrites the earlier value, and an explicit JSON null for either known key
      // throws.
      when (reader.selectName(options)) {
        0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
            reader)
        1 -> selectedPersonCount = selectedPersonCountAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedPersonCount", "selectedPersonCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonListModel(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    ).apply {
      // The count is assigned after construction through the setter. When the key is absent it
      // stays at the default 0, so no change notification fires.
      selectedCount = selectedPersonCount ?: selectedCount
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    // The key is selectedPersonCount, the same one fromJson reads, even though the property is
    // marked @Transient.
    writer.name("selectedPersonCount")
    selectedPersonCountAdapter.toJson(writer, value_.selectedCount)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the output length: 21 characters for GeneratedJsonAdapter(, 15 for
   * PersonListModel and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PersonListModel").append(')') }
}
