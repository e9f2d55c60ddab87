/*
 * Converts the elements object to Elements, whose only recognised key is the capitalised "Person"
 * holding an array of people. List handling is delegated to a Moshi adapter for List<Person>.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BizProfileApiModel_Profile_ElementsJsonAdapter(
  moshi: Moshi)
  : JsonAdapter<BizProfileApiModel.Profile.Elements>() {
  /**
   * Matching is exact, so a lowercase "person" key gets -1 in fromJson and is skipped, leaving
   * personList null.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Person")

  /**
   * Types.newParameterizedType builds the List<Person> type so Moshi supplies a list adapter,
   * which reads each array item through the Person adapter; {"Person":[{},{}]} gives a two-item
   * list.
   */
  private val personListAdapter: JsonAdapter<List<BizProfileApiModel.Profile.Elements.Person>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BizProfileApiModel.Profile.Elements.Person::class.java), emptySet(), "personList")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("BizProfileApiModel.Profile.Elements").append(')') }

  override fun fromJson(reader: JsonReader): BizProfileApiModel.Profile.Elements {
    var personList: List<BizProfileApiModel.Profile.Elements.Person>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> personList = personListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BizProfileApiModel.Profile.Elements(
        personList = personList
    )
  }

  override fun toJson(writer: JsonWriter, value_: BizProfileApiModel.Profile.Elements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Person")
    personListAdapter.toJson(writer, value_.personList)
    writer.endObject()
  }
}
