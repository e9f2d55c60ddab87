/*
 * Converts JSON objects to and from ProfileACLModel.HRInfo, covering seventeen keys. fromJson
 * matches each key against options, reads its value with one of four child adapters (section,
 * string, boxed long or boxed int), and builds the HRInfo from the collected locals. Keys it does
 * not recognise are skipped. toJson writes every key back in the same order, so a value that is
 * read and then written keeps its field layout. An HRInfo passed to toJson must not be null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileACLModel_HRInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileACLModel.HRInfo>() {
  /**
   * The match is exact and case-sensitive. "ethnicityID", "genderID" and "religionID" must be
   * spelled with a capital ID in the input, otherwise they fall through to the unknown-key branch
   * and stay null. The index of each name is its when-branch number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectionDetail", "dateOfBirth",
      "dateOfBirthUiLabel", "date", "ethnicity", "ethnicityUiLabel", "ethnicityID", "gender",
      "genderUiLabel", "genderID", "legalId", "ssNoUiLabel", "religion", "religionUiLabel",
      "religionID", "personNo", "personNoUiLabel")

  /**
   * The section detail is delegated to the adapter Moshi returns for ProfileApiParser.Section, so
   * its inner keys are not handled here.
   */
  private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> =
      moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

  /**
   * This one adapter handles all fourteen string keys. The "dateOfBirth" label only appears in
   * lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateOfBirth")

  /**
   * The boxed Long adapter is used only for the "date" key. dateOfBirth, by contrast, is kept as a
   * string and is not converted.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "date")

  /**
   * Int::class.javaObjectType gives the boxed Integer, so genderID can remain null. The other ID
   * keys are read as strings.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "genderID")

  public override fun fromJson(reader: JsonReader): ProfileACLModel.HRInfo? {
    // The locals start as null, so an absent key yields a null field in the resulting HRInfo.
    var sectionDetail: ProfileApiParser.Section? = null
    var dateOfBirth: String? = null
    var dateOfBirthUiLabel: String? = null
    var date: Long? = null
    var ethnicity: String? = null
    var ethnicityUiLabel: String? = null
    // The local uses "Id" while the JSON key uses "ID". The two are linked only by the branch
    // index 6, not by their names.
    var ethnicityId: String? = null
    var gender: String? = null
    var genderUiLabel: String? = null
    var genderId: Int? = null
    var legalId: String? = null
    var ssNoUiLabel: String? = null
    var religion: String? = null
    var religionUiLabel: String? = null
    var religionId: String? = null
    var personNo: String? = null
    var personNoUiLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sectionDetail = sectionDetailAdapter.fromJson(reader)
        1 -> dateOfBirth = stringAdapter.fromJson(reader)
        2 -> dateOfBirthUiLabel = stringAdapter.fromJson(reader)
        3 -> date = longAdapter.fromJson(reader)
        4 -> ethnicity = stringAdapter.fromJson(reader)
        5 -> ethnicityUiLabel = stringAdapter.fromJson(reader)
        6 -> ethnicityId = stringAdapter.fromJson(reader)
        7 -> gender = stringAdapter.fromJson(reader)
        8 -> genderUiLabel = stringAdapter.fromJson(reader)
        // genderID is the only key read as an int. A string value here would make the int adapter
        // fail rather than be accepted as text.
        9 -> genderId = integerAdapter.fromJson(reader)
        10 -> legalId = stringAdapter.fromJson(reader)
        11 -> ssNoUiLabel = stringAdapter.fromJson(reader)
        12 -> religion = stringAdapter.fromJson(reader)
        13 -> religionUiLabel = stringAdapter.fromJson(reader)
        14 -> religionId = stringAdapter.fromJson(reader)
        15 -> personNo = stringAdapter.fromJson(reader)
        16 -> personNoUiLabel = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves a name it does not know unconsumed, so skipName runs first.
          // skipValue then drops the whole value, including any nested structure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The seventeen arguments are positional. Their order must follow the HRInfo constructor, not
    // the order of options.
    return ProfileACLModel.HRInfo(
        sectionDetail,
        dateOfBirth,
        dateOfBirthUiLabel,
        date,
        ethnicity,
        ethnicityUiLabel,
        ethnicityId,
        gender,
        genderUiLabel,
        genderId,
        legalId,
        ssNoUiLabel,
        religion,
        religionUiLabel,
        religionId,
        personNo,
        personNoUiLabel
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileACLModel.HRInfo?) {
    if (value_ == null) {
      // A null HRInfo is rejected outright. nullSafe() is the wrapper for callers that need null
      // support.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionDetail")
    sectionDetailAdapter.toJson(writer, value_.sectionDetail)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("dateOfBirthUiLabel")
    stringAdapter.toJson(writer, value_.dateOfBirthUiLabel)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("ethnicity")
    stringAdapter.toJson(writer, value_.ethnicity)
    writer.name("ethnicityUiLabel")
    stringAdapter.toJson(writer, value_.ethnicityUiLabel)
    // The key is written with the same "ID" spelling that fromJson expects, so the output can be
    // read back by this adapter.
    writer.name("ethnicityID")
    stringAdapter.toJson(writer, value_.ethnicityID)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("genderUiLabel")
    stringAdapter.toJson(writer, value_.genderUiLabel)
    writer.name("genderID")
    integerAdapter.toJson(writer, value_.genderID)
    writer.name("legalId")
    stringAdapter.toJson(writer, value_.legalId)
    writer.name("ssNoUiLabel")
    stringAdapter.toJson(writer, value_.ssNoUiLabel)
    writer.name("religion")
    stringAdapter.toJson(writer, value_.religion)
    writer.name("religionUiLabel")
    stringAdapter.toJson(writer, value_.religionUiLabel)
    writer.name("religionID")
    stringAdapter.toJson(writer, value_.religionID)
    writer.name("personNo")
    stringAdapter.toJson(writer, value_.personNo)
    writer.name("personNoUiLabel")
    stringAdapter.toJson(writer, value_.personNoUiLabel)
    writer.endObject()
  }

  /**
   * The capacity of 44 is the exact length: 21 characters for the prefix, 22 for
   * "ProfileACLModel.HRInfo" and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(")
      append("ProfileACLModel.HRInfo")
      append(')')
    }

}
