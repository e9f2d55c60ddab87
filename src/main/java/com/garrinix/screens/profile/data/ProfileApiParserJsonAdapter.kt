/*
 * Converts ProfileApiParser to and from a JSON object with four optional keys: an id, a picture
 * URL string, a list of Section objects and a Values object. fromJson collects the four values by
 * option index, skips unknown keys and builds the result once the object ends. toJson writes the
 * same four keys in a fixed order. Nested values go to the adapters Moshi resolves for Section and
 * Values.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Section
import com.garrinix.screens.profile.data.ProfileApiParser.Values
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProfileApiParserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileApiParser>() {
  /**
   * These positions drive the numbered branches in fromJson, so the order here and the branch
   * numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pictureURL", "section",
      "values")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Built from the parameterized type List<Section>, so each element passes through the adapter
   * Moshi resolves for Section. A JSON null list comes back as null.
   */
  private val sectionListAdapter: JsonAdapter<List<Section>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
      "section")

  private val valuesAdapter: JsonAdapter<Values> = moshi.adapter(Values::class.java, emptySet(),
      "values")

  public override fun fromJson(reader: JsonReader): ProfileApiParser {
    reader.beginObject()

    var id: String? = null
    var pictureURL: String? = null
    var section: List<Section>? = null
    var values: Values? = null

    // A key that is absent leaves its field null. A repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> pictureURL = stringAdapter.fromJson(reader)
        2 -> section = sectionListAdapter.fromJson(reader)
        3 -> values = valuesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue removes the unknown key's whole value, including any nested content, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileApiParser(
        id = id,
        pictureURL = pictureURL,
        section = section,
        values = values
    )
  }

  /**
   * A null value throws rather than writing JSON null; use nullSafe() when null must be written.
   */
  public override fun toJson(writer: JsonWriter, value: ProfileApiParser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are emitted in this order. Null fields are written or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)

    writer.name("pictureURL")
    stringAdapter.toJson(writer, value.pictureURL)

    writer.name("section")
    sectionListAdapter.toJson(writer, value.section)

    writer.name("values")
    valuesAdapter.toJson(writer, value.values)

    writer.endObject()
  }

  /**
   * 38 = 21 prefix characters + 16 for the type name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser").append(')')
  }
}
