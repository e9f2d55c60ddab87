/*
 * Converts JSON objects to and from a single ExternalWorkHistory entry, which is the element type
 * of the list read by the enclosing element's adapter. fromJson gathers twelve keys into nullable
 * locals, skips keys it does not know, and builds the entry from the locals once the object
 * closes. toJson writes the twelve keys back in the order of options. Three child adapters cover
 * all the fields: strings, boxed longs and lists of GenericData.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProfileACLModel_ExternalWorkHistoryElement_ExternalWorkHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory>() {
  /**
   * The position of a key here is the when-branch number in fromJson. For example, "endDateLong"
   * is at index 8 and "id" at 11, so adding a key in the middle renumbers everything after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyName", "companyId",
      "endDate", "functionalExperience", "geographicalExperience", "jobTitle", "location",
      "responsibilities", "endDateLong", "startDate", "startDateLong", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyName")

  /**
   * One list adapter is shared by both functionalExperience and geographicalExperience. Their
   * entries are parsed by whatever adapter Moshi holds for GenericData.
   */
  private val genericDataListAdapter:
      JsonAdapter<List<ProfileApiParser.Values.GenericData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProfileApiParser.Values.GenericData::class.java), emptySet(), "functionalExperience")

  /**
   * Long::class.javaObjectType requests the boxed java.lang.Long, which matches the nullable Long?
   * fields rather than a primitive long.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endDateLong")

  public override fun fromJson(reader: JsonReader):
      ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory? {
    // Each field stays null when its key is absent. The constructor call below therefore receives
    // null for every missing key.
    var companyName: String? = null
    var companyId: String? = null
    var endDate: String? = null
    var functionalExperience: List<ProfileApiParser.Values.GenericData>? = null
    var geographicalExperience: List<ProfileApiParser.Values.GenericData>? = null
    var jobTitle: String? = null
    var location: String? = null
    var responsibilities: String? = null
    // The start and end dates are each carried twice, once as a string and once as a long. They
    // are read independently, and nothing here checks that the two forms agree.
    var endDateLong: Long? = null
    var startDate: String? = null
    var startDateLong: Long? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyName = stringAdapter.fromJson(reader)
        1 -> companyId = stringAdapter.fromJson(reader)
        2 -> endDate = stringAdapter.fromJson(reader)
        3 -> functionalExperience = genericDataListAdapter.fromJson(reader)
        4 -> geographicalExperience = genericDataListAdapter.fromJson(reader)
        5 -> jobTitle = stringAdapter.fromJson(reader)
        6 -> location = stringAdapter.fromJson(reader)
        7 -> responsibilities = stringAdapter.fromJson(reader)
        // A repeated key overwrites the value read earlier, because each branch simply assigns to
        // its local.
        8 -> endDateLong = longAdapter.fromJson(reader)
        9 -> startDate = stringAdapter.fromJson(reader)
        10 -> startDateLong = longAdapter.fromJson(reader)
        11 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is left unconsumed by selectName, so skipName has to run before
          // skipValue. The value is skipped whole, whatever its nesting.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are passed positionally and must follow the constructor's parameter order.
    return ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory(
        companyName,
        companyId,
        endDate,
        functionalExperience,
        geographicalExperience,
        jobTitle,
        location,
        responsibilities,
        endDateLong,
        startDate,
        startDateLong,
        id
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory?) {
    if (value_ == null) {
      // Writing a null entry directly is refused. Callers that need null support use the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as options, and null-valued keys are passed on to the
    // writer's own serializeNulls handling.
    writer.beginObject()
    writer.name("companyName")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("companyId")
    stringAdapter.toJson(writer, value_.companyId)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("functionalExperience")
    genericDataListAdapter.toJson(writer, value_.functionalExperience)
    writer.name("geographicalExperience")
    genericDataListAdapter.toJson(writer, value_.geographicalExperience)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("responsibilities")
    stringAdapter.toJson(writer, value_.responsibilities)
    writer.name("endDateLong")
    longAdapter.toJson(writer, value_.endDateLong)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("startDateLong")
    longAdapter.toJson(writer, value_.startDateLong)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity of 84 is the exact length: 21 characters for the prefix, 62 for the nested type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(84) {
      append("GeneratedJsonAdapter(")
      append("ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory")
      append(')')
    }

}
