/*
 * Maps a certification record between JSON with snake_case keys and
 * ProfileApiParser.Values.ExternalCertElement with camelCase properties. Three delegate adapters
 * are built once from the Moshi instance: one GenericData adapter serves both lov fields, one
 * DateModel adapter serves both date fields, and a string adapter handles the id. fromJson fills
 * nullable locals from whichever keys appear and then builds the object, while toJson writes all
 * five keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class ProfileApiParser_Values_ExternalCertElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiParser.Values.ExternalCertElement>() {
  /**
   * The index in this list is the branch number in fromJson, from 0 for accrediting_body_lov
   * through 4 for id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accrediting_body_lov",
      "acquired_on", "certification_lov", "expires_on", "id")

  private val genericDataAdapter: JsonAdapter<ProfileApiParser.Values.GenericData> =
      moshi.adapter(ProfileApiParser.Values.GenericData::class.java, emptySet(),
      "accreditingBodyLov")

  private val dateModelAdapter: JsonAdapter<ProfileApiParser.Values.DateModel> =
      moshi.adapter(ProfileApiParser.Values.DateModel::class.java, emptySet(), "acquiredOn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 65 is 21 prefix characters, plus 43 for the type name, plus 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.ExternalCertElement").append(')')
     }

  public override fun
      fromJson(reader: JsonReader): ProfileApiParser.Values.ExternalCertElement {
    var accreditingBodyLov: ProfileApiParser.Values.GenericData? = null
    var acquiredOn: ProfileApiParser.Values.DateModel? = null
    var certificationLov: ProfileApiParser.Values.GenericData? = null
    var expiresOn: ProfileApiParser.Values.DateModel? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accreditingBodyLov = genericDataAdapter.fromJson(reader)
        1 -> acquiredOn = dateModelAdapter.fromJson(reader)
        2 -> certificationLov = genericDataAdapter.fromJson(reader)
        3 -> expiresOn = dateModelAdapter.fromJson(reader)
        4 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName alone would leave the value as the next token where selectName
          // expects a name, so both calls are needed.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileApiParser.Values.ExternalCertElement(
        accreditingBodyLov = accreditingBodyLov,
        acquiredOn = acquiredOn,
        certificationLov = certificationLov,
        expiresOn = expiresOn,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ProfileApiParser.Values.ExternalCertElement?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in snake_case to match what fromJson reads, so toJson output can be read
    // back by fromJson.
    writer.name("accrediting_body_lov")
    genericDataAdapter.toJson(writer, value_.accreditingBodyLov)
    writer.name("acquired_on")
    dateModelAdapter.toJson(writer, value_.acquiredOn)
    writer.name("certification_lov")
    genericDataAdapter.toJson(writer, value_.certificationLov)
    writer.name("expires_on")
    dateModelAdapter.toJson(writer, value_.expiresOn)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
