/*
 * Converts one work-history entry between a JSON object and an ExternalWorkHistoryElement, reading
 * through Moshi's JsonReader and writing through JsonWriter. The constructor asks the supplied
 * Moshi for one child adapter per distinct field type. Both fromJson and toJson reuse those
 * adapters, so nested GenericData, DateModel and list values are handed off to them. fromJson
 * accepts the object's keys in any order it meets them. toJson writes all ten keys in one fixed
 * order with the same spellings, so its output can be read back.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values.DateModel
import com.garrinix.screens.profile.data.ProfileApiParser.Values.ExternalWorkHistoryElement
import com.garrinix.screens.profile.data.ProfileApiParser.Values.GenericData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileApiParser_Values_ExternalWorkHistoryElementJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalWorkHistoryElement>()
 {
  /**
   * These are the key spellings the reader matches against. selectName returns a key's position in
   * this list, so the when branches in fromJson depend on this order, and inserting a key shifts
   * every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_lov", "company_text", "end_date",
      "functionalExperience", "geographicalExperience", "id", "job_title", "location", "responsibilities",
      "start_date")

  /**
   * company_lov holds a nested GenericData object, decoded by the adapter Moshi provides for that
   * type.
   */
  private val companyLovAdapter: JsonAdapter<GenericData?> =
      moshi.adapter(GenericData::class.java, emptySet(), "companyLov")

  /**
   * Declared as Any, so company_text is taken in whatever JSON shape arrives, such as a string,
   * number, map or list, and written back through the same adapter.
   */
  private val companyTextAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "companyText")

  /**
   * Also used for start_date, as both dates share the DateModel type.
   */
  private val endDateAdapter: JsonAdapter<DateModel?> = moshi.adapter(DateModel::class.java, emptySet(), "endDate")

  /**
   * One list adapter serves both functionalExperience and geographicalExperience because both are
   * lists of GenericData.
   */
  private val functionalExperienceAdapter: JsonAdapter<List<GenericData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenericData::class.java), emptySet(),
      "functionalExperience")

  /**
   * Shared by every String field: id, job_title, location and responsibilities.
   */
  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Any key absent from the object leaves its field null, and if a key repeats, the later value
   * overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ExternalWorkHistoryElement  {
    var companyLov: GenericData? = null

    var companyText: Any? = null

    var endDate: DateModel? = null

    var functionalExperience: List<GenericData>? = null

    var geographicalExperience: List<GenericData>? = null

    var id: String? = null

    var jobTitle: String? = null

    var location: String? = null

    var responsibilities: String? = null

    var startDate: DateModel? = null

    // Throws if the current token is not an object, for example a JSON array or a bare null.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyLov = this.companyLovAdapter.fromJson(reader)
        1 -> companyText = this.companyTextAdapter.fromJson(reader)
        2 -> endDate = this.endDateAdapter.fromJson(reader)
        3 -> functionalExperience = this.functionalExperienceAdapter.fromJson(reader)
        4 -> geographicalExperience = this.functionalExperienceAdapter.fromJson(reader)
        5 -> id = this.idAdapter.fromJson(reader)
        6 -> jobTitle = this.idAdapter.fromJson(reader)
        7 -> location = this.idAdapter.fromJson(reader)
        8 -> responsibilities = this.idAdapter.fromJson(reader)
        9 -> startDate = this.endDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its value are
          // skipped to move the reader to the next key. For example, in {"id":"5","team":{"a":1}}
          // id becomes "5" and team is dropped with its nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExternalWorkHistoryElement(
        companyLov = companyLov,
        companyText = companyText,
        endDate = endDate,
        functionalExperience = functionalExperience,
        geographicalExperience = geographicalExperience,
        id = id,
        jobTitle = jobTitle,
        location = location,
        responsibilities = responsibilities,
        startDate = startDate)
  }

  /**
   * Writes a name and hands off to the child adapter for every field, whether its value is null or
   * not. The key names match options, so the output goes back through fromJson to the same values.
   */
  public override fun toJson(writer: JsonWriter, value_: ExternalWorkHistoryElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_lov")
    this.companyLovAdapter.toJson(writer, value_.companyLov)
    writer.name("company_text")
    this.companyTextAdapter.toJson(writer, value_.companyText)
    writer.name("end_date")
    this.endDateAdapter.toJson(writer, value_.endDate)
    writer.name("functionalExperience")
    this.functionalExperienceAdapter.toJson(writer, value_.functionalExperience)
    writer.name("geographicalExperience")
    this.functionalExperienceAdapter.toJson(writer, value_.geographicalExperience)
    writer.name("id")
    this.idAdapter.toJson(writer, value_.id)
    writer.name("job_title")
    this.idAdapter.toJson(writer, value_.jobTitle)
    writer.name("location")
    this.idAdapter.toJson(writer, value_.location)
    writer.name("responsibilities")
    this.idAdapter.toJson(writer, value_.responsibilities)
    writer.name("start_date")
    this.endDateAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }

  /**
   * The capacity 72 is the exact length of the returned text: 21 characters of prefix, 50 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(72) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.ExternalWorkHistoryElement").append(')')
  }
}
