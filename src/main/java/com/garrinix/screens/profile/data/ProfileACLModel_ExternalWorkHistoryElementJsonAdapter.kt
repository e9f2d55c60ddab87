/*
 * Converts JSON objects to and from ProfileACLModel.ExternalWorkHistoryElement using Moshi's
 * streaming reader and writer. fromJson reads the object's keys once and passes each known key to
 * the matching child adapter, which stores the value in a local variable. The element is built
 * from those locals at the end. toJson writes the same ten keys back in a fixed order. The layout
 * of the list entries and of the section detail is left to the adapters that the Moshi instance
 * supplies for those types.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProfileACLModel_ExternalWorkHistoryElementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileACLModel.ExternalWorkHistoryElement>() {
  /**
   * Key names in the order the when-branches in fromJson expect. selectName returns a name's
   * position in this list, so "sectionDetail" gives 1. Inserting or reordering names shifts every
   * later index, and each branch must then be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalWorkHistoryList",
      "sectionDetail", "jobTitleUiLabel", "companyNameUiLabel", "locationUiLabel",
      "startDateUiLabel", "endDateUiLabel", "scopeResponsibilitiesUiLabel", "functionalExpUiLabel",
      "geoExpUiLabel")

  /**
   * The List type is built with Types.newParameterizedType so that Moshi also resolves an element
   * adapter for ExternalWorkHistory. The trailing string only names the field in lookup error
   * messages.
   */
  private val externalWorkHistoryListAdapter:
      JsonAdapter<List<ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory::class.java),
      emptySet(), "externalWorkHistoryList")

  private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> =
      moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

  /**
   * A single String adapter is looked up once and serves all eight label keys, although it is
   * labelled with the first of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jobTitleUiLabel")

  public override fun fromJson(reader: JsonReader): ProfileACLModel.ExternalWorkHistoryElement? {
    // Every local starts as null, so a key that is missing from the JSON leaves that constructor
    // argument null instead of failing.
    var externalWorkHistoryList:
        List<ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory>? = null
    var sectionDetail: ProfileApiParser.Section? = null
    var jobTitleUiLabel: String? = null
    var companyNameUiLabel: String? = null
    var locationUiLabel: String? = null
    var startDateUiLabel: String? = null
    var endDateUiLabel: String? = null
    var scopeResponsibilitiesUiLabel: String? = null
    var functionalExpUiLabel: String? = null
    var geoExpUiLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in one object, it is read again and the later value overwrites the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> externalWorkHistoryList =
            externalWorkHistoryListAdapter.fromJson(reader)
        1 -> sectionDetail = sectionDetailAdapter.fromJson(reader)
        2 -> jobTitleUiLabel = stringAdapter.fromJson(reader)
        3 -> companyNameUiLabel = stringAdapter.fromJson(reader)
        4 -> locationUiLabel = stringAdapter.fromJson(reader)
        5 -> startDateUiLabel = stringAdapter.fromJson(reader)
        6 -> endDateUiLabel = stringAdapter.fromJson(reader)
        7 -> scopeResponsibilitiesUiLabel = stringAdapter.fromJson(reader)
        8 -> functionalExpUiLabel = stringAdapter.fromJson(reader)
        9 -> geoExpUiLabel = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it cannot match, so the name is skipped first.
          // skipValue then discards the whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are passed by position, so they must follow the constructor's parameter order, not
    // the order of options.
    return ProfileACLModel.ExternalWorkHistoryElement(
        externalWorkHistoryList,
        sectionDetail,
        jobTitleUiLabel,
        companyNameUiLabel,
        locationUiLabel,
        startDateUiLabel,
        endDateUiLabel,
        scopeResponsibilitiesUiLabel,
        functionalExpUiLabel,
        geoExpUiLabel
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileACLModel.ExternalWorkHistoryElement?) {
    if (value_ == null) {
      // This adapter cannot write null itself. A caller that needs a nullable element wraps it
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether the writer emits null or drops the
    // key depends on its serializeNulls setting.
    writer.name("externalWorkHistoryList")
    externalWorkHistoryListAdapter.toJson(writer, value_.externalWorkHistoryList)
    writer.name("sectionDetail")
    sectionDetailAdapter.toJson(writer, value_.sectionDetail)
    writer.name("jobTitleUiLabel")
    stringAdapter.toJson(writer, value_.jobTitleUiLabel)
    writer.name("companyNameUiLabel")
    stringAdapter.toJson(writer, value_.companyNameUiLabel)
    writer.name("locationUiLabel")
    stringAdapter.toJson(writer, value_.locationUiLabel)
    writer.name("startDateUiLabel")
    stringAdapter.toJson(writer, value_.startDateUiLabel)
    writer.name("endDateUiLabel")
    stringAdapter.toJson(writer, value_.endDateUiLabel)
    writer.name("scopeResponsibilitiesUiLabel")
    stringAdapter.toJson(writer, value_.scopeResponsibilitiesUiLabel)
    writer.name("functionalExpUiLabel")
    stringAdapter.toJson(writer, value_.functionalExpUiLabel)
    writer.name("geoExpUiLabel")
    stringAdapter.toJson(writer, value_.geoExpUiLabel)
    writer.endObject()
  }

  /**
   * The capacity of 64 is the exact length of the result: 21 characters for the prefix, 42 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(")
      append("ProfileACLModel.ExternalWorkHistoryElement")
      append(')')
    }

}
