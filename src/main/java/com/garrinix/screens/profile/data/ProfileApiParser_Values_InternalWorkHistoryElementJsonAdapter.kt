/*
 * Converts one internal work-history entry between JSON and an InternalWorkHistoryElement. Three
 * child adapters from the supplied Moshi cover all nine fields. One handles strings, one handles
 * the DateModel start and end dates, and one handles the GenericData values for job type,
 * location, manager and organization. fromJson fills locals by key and builds the element after
 * the object closes, and toJson writes every key back in the order of options.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values.DateModel
import com.garrinix.screens.profile.data.ProfileApiParser.Values.GenericData
import com.garrinix.screens.profile.data.ProfileApiParser.Values.InternalWorkHistoryElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_InternalWorkHistoryElementJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternalWorkHistoryElement>()
 {
  /**
   * job_type_id, location_id, manager_id and organization_id each hold a nested GenericData
   * object, not a plain string. The list order fixes the index each when branch tests.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additional_responsibilities", "end_date", "id",
      "job_title", "job_type_id", "location_id", "manager_id", "organization_id", "start_date")

  /**
   * Also reused for the id and job_title fields, since all three are nullable Strings.
   */
  private val additionalResponsibilitiesAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "additionalResponsibilities")

  private val endDateAdapter: JsonAdapter<DateModel?> = moshi.adapter(DateModel::class.java, emptySet(), "endDate")

  /**
   * Also reused for location_id, manager_id and organization_id.
   */
  private val jobTypeIdAdapter: JsonAdapter<GenericData?> =
      moshi.adapter(GenericData::class.java, emptySet(), "jobTypeId")

  /**
   * For example, {"id":"9","manager_id":{"id":"42","displayName":"A"}} gives id "9", managerId as
   * a GenericData with id "42" and displayName "A", and every other field null.
   */
  public override fun fromJson(reader: JsonReader): InternalWorkHistoryElement  {
    var additionalResponsibilities: String? = null

    var endDate: DateModel? = null

    var id: String? = null

    var jobTitle: String? = null

    var jobTypeId: GenericData? = null

    var locationId: GenericData? = null

    var managerId: GenericData? = null

    var organizationId: GenericData? = null

    var startDate: DateModel? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> additionalResponsibilities = this.additionalResponsibilitiesAdapter.fromJson(reader)
        1 -> endDate = this.endDateAdapter.fromJson(reader)
        2 -> id = this.additionalResponsibilitiesAdapter.fromJson(reader)
        3 -> jobTitle = this.additionalResponsibilitiesAdapter.fromJson(reader)
        4 -> jobTypeId = this.jobTypeIdAdapter.fromJson(reader)
        5 -> locationId = this.jobTypeIdAdapter.fromJson(reader)
        6 -> managerId = this.jobTypeIdAdapter.fromJson(reader)
        7 -> organizationId = this.jobTypeIdAdapter.fromJson(reader)
        8 -> startDate = this.endDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name in place, so both the name and its value are
          // skipped for the loop to reach the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader just past this element, for example at
    // the next entry of an enclosing array.
    reader.endObject()
    return InternalWorkHistoryElement(
        additionalResponsibilities = additionalResponsibilities,
        endDate = endDate,
        id = id,
        jobTitle = jobTitle,
        jobTypeId = jobTypeId,
        locationId = locationId,
        managerId = managerId,
        organizationId = organizationId,
        startDate = startDate)
  }

  /**
   * Writes the nine keys with the same spellings fromJson reads. A null element throws instead of
   * being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: InternalWorkHistoryElement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additional_responsibilities")
    this.additionalResponsibilitiesAdapter.toJson(writer, value_.additionalResponsibilities)
    writer.name("end_date")
    this.endDateAdapter.toJson(writer, value_.endDate)
    writer.name("id")
    this.additionalResponsibilitiesAdapter.toJson(writer, value_.id)
    writer.name("job_title")
    this.additionalResponsibilitiesAdapter.toJson(writer, value_.jobTitle)
    writer.name("job_type_id")
    this.jobTypeIdAdapter.toJson(writer, value_.jobTypeId)
    writer.name("location_id")
    this.jobTypeIdAdapter.toJson(writer, value_.locationId)
    writer.name("manager_id")
    this.jobTypeIdAdapter.toJson(writer, value_.managerId)
    writer.name("organization_id")
    this.jobTypeIdAdapter.toJson(writer, value_.organizationId)
    writer.name("start_date")
    this.endDateAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }

  /**
   * 72 is 21 prefix characters, plus 50 for the type name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(72) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.InternalWorkHistoryElement").append(')')
  }
}
