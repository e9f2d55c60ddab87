/*
 * Reads and writes the person section. personId and name must be present and non-null, while
 * profilePictureUrl and jobTitle may be missing. Two String adapters each serve two fields.
 * fromJson checks for nulls as values arrive, then checks for missing keys once the object closes.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchSkillsMetaBean_PersonDetailDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSkillsMetaBean.PersonDetailDTO>() {
  /**
   * Indices 0 to 3 are personId, profilePictureUrl, jobTitle and name, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personId", "profilePictureUrl",
      "jobTitle", "name")

  /**
   * Both adapters convert String: personIdAdapter also reads and writes name, and
   * profilePictureUrlAdapter also handles jobTitle.
   */
  private val personIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "personId")

  private val profilePictureUrlAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "profilePictureUrl")

  override fun fromJson(reader: JsonReader): SearchSkillsMetaBean.PersonDetailDTO {
    var personId: String? = null
    var profilePictureUrl: String? = null
    var jobTitle: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            personId = personIdAdapter.fromJson(reader)
            if (personId == null) {
                throw Util.unexpectedNull("personId", "personId", reader)
            }
        }

        // The optional fields take whatever the adapter returns, null included, with no check.
        1 -> profilePictureUrl = profilePictureUrlAdapter.fromJson(reader)
        2 -> jobTitle = profilePictureUrlAdapter.fromJson(reader)
        3 -> {
            // name goes through personIdAdapter but gets its own null check and error label.
            name = personIdAdapter.fromJson(reader)
            if (name == null) {
                throw Util.unexpectedNull("name", "name", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"name":"A"} gets through the loop but throws missingProperty for personId
    // here, while profilePictureUrl and jobTitle simply stay null.
    return SearchSkillsMetaBean.PersonDetailDTO(
        personId = personId ?: throw Util.missingProperty("personId", "personId", reader),
        profilePictureUrl = profilePictureUrl,
        jobTitle = jobTitle,
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchSkillsMetaBean.PersonDetailDTO?) {
    // A null person throws instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    personIdAdapter.toJson(writer, value_.personId)
    writer.name("profilePictureUrl")
    profilePictureUrlAdapter.toJson(writer, value_.profilePictureUrl)
    writer.name("jobTitle")
    profilePictureUrlAdapter.toJson(writer, value_.jobTitle)
    writer.name("name")
    personIdAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(").append("SearchSkillsMetaBean.PersonDetailDTO").append(')') }
}
