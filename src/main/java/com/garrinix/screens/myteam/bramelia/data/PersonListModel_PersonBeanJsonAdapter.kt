/*
 * Reads and writes PersonListModel.PersonBean as a JSON object that holds a nested basicProfile
 * object and an isSelectedPerson boolean. The Moshi adapter for BasicProfile handles the nested
 * profile.
 */
package com.garrinix.screens.myteam.bramelia.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonListModel_PersonBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonListModel.PersonBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("basicProfile",
      "isSelectedPerson")

  private val basicProfileAdapter: JsonAdapter<PersonListModel.PersonBean.BasicProfile> =
      moshi.adapter(PersonListModel.PersonBean.BasicProfile::class.java, emptySet(), "basicProfile")

  private val isSelectedPersonAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isSelectedPerson")

  override fun fromJson(reader: JsonReader): PersonListModel.PersonBean {
    var basicProfile: PersonListModel.PersonBean.BasicProfile? = null
    var isSelectedPerson: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys map to 0 and 1 in the order given in options, and unknown keys are skipped. A null
      // for either known key throws instead of being stored.
      when (reader.selectName(options)) {
        0 -> basicProfile = basicProfileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basicProfile", "basicProfile", reader)
        1 -> isSelectedPerson = isSelectedPersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelectedPerson", "isSelectedPerson", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonListModel.PersonBean(
        basicProfile = basicProfile ?: throw Util.missingProperty("basicProfile", "basicProfile", reader)
    ).apply {
      // isMandatorySelected is neither read here nor written in toJson, so a parsed bean always
      // has it false. isSelected also stays false when its key is missing.
      isSelected = isSelectedPerson ?: isSelected
    }
  }

  override fun toJson(writer: JsonWriter, value_: PersonListModel.PersonBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basicProfile")
    basicProfileAdapter.toJson(writer, value_.basicProfile)
    // The JSON key isSelectedPerson carries the isSelected property, matching the name fromJson
    // reads.
    writer.name("isSelectedPerson")
    isSelectedPersonAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  /**
   * The capacity of 48 is 21 characters for GeneratedJsonAdapter(, 26 for
   * PersonListModel.PersonBean and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PersonListModel.PersonBean").append(')') }
}
