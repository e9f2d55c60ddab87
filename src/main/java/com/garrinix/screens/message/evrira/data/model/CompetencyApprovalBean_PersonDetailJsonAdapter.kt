/*
 * Converts between JSON objects and CompetencyApprovalBean.PersonDetail, whose four properties are
 * all nullable Strings. A single String adapter from Moshi therefore handles every value in both
 * directions. Reading fills one local per recognised key and builds the object after endObject.
 * Writing emits the keys in the options order.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [CompetencyApprovalBean.PersonDetail] with Moshi.
 */
public class CompetencyApprovalBean_PersonDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetencyApprovalBean.PersonDetail>() {
  /**
   * Index order here drives fromJson: "personId" is 0 and "name" is 3. Adding a key means
   * appending it here and adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personId", "profilePictureUrl",
      "jobTitle", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "personId")

  /**
   * Capacity 57 is the exact result length: 21 + 35 + 1.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CompetencyApprovalBean.PersonDetail")
      append(')') 
      }

  public override fun fromJson(reader: JsonReader): CompetencyApprovalBean.PersonDetail {
    var personId: String? = null
    var profilePictureUrl: String? = null
    var jobTitle: String? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> personId = nullableStringAdapter.fromJson(reader)
        1 -> profilePictureUrl = nullableStringAdapter.fromJson(reader)
        2 -> jobTitle = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader after this object for whichever
    // adapter called this one.
    reader.endObject()
    return CompetencyApprovalBean.PersonDetail(
        personId = personId,
        profilePictureUrl = profilePictureUrl,
        jobTitle = jobTitle,
        name = name
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean.PersonDetail?) {
    // This method throws instead of writing null. Wrapping it with nullSafe() lets a null
    // PersonDetail be written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personId")
    nullableStringAdapter.toJson(writer, value_.personId)
    writer.name("profilePictureUrl")
    nullableStringAdapter.toJson(writer, value_.profilePictureUrl)
    writer.name("jobTitle")
    nullableStringAdapter.toJson(writer, value_.jobTitle)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
