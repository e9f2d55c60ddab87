/*
 * Converts an HRInfo JSON object to and from HRInfo. The object combines a DateModel birth date,
 * an Int gender code, a Boolean is_diverse flag and seven string fields. The four child adapters
 * come from the supplied Moshi once, in the constructor. The string adapter, named for ethnicity,
 * is reused for every string field in both directions. fromJson gathers values by key into locals
 * and builds HRInfo once the object closes, and toJson writes all ten keys in the order of
 * options.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiParser.Values.DateModel
import com.garrinix.screens.profile.data.ProfileApiParser.Values.HRInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiParser_Values_HRInfoJsonAdapter(moshi: Moshi) : JsonAdapter<HRInfo>()
 {
  /**
   * Mixes snake_case keys such as date_of_birth with camelCase ones such as ethnicityDisplay. Each
   * spelling must match the JSON exactly, and a key's position in this list is the index the when
   * branches switch on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date_of_birth", "ethnicity", "ethnicityDisplay",
      "gender", "genderString", "is_diverse", "person_no", "religion", "religionDisplay", "ss_no")

  private val dateOfBirthAdapter: JsonAdapter<DateModel?> =
      moshi.adapter(DateModel::class.java, emptySet(), "dateOfBirth")

  private val ethnicityAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ethnicity")

  /**
   * Asks for the boxed Integer type so the field can hold null. gender is read as an Int code, for
   * example 2, while its text form comes separately under genderString.
   */
  private val genderAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "gender")

  /**
   * isDiverse can be true, false, or null when is_diverse is missing from the object.
   */
  private val isDiverseAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDiverse")

  /**
   * For example, {"gender":1,"is_diverse":false,"ss_no":"X"} gives gender 1, isDiverse false, ssNo
   * "X" and every other field null. A repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): HRInfo  {
    var dateOfBirth: DateModel? = null

    var ethnicity: String? = null

    var ethnicityDisplay: String? = null

    var gender: Int? = null

    var genderString: String? = null

    var isDiverse: Boolean? = null

    var personNo: String? = null

    var religion: String? = null

    var religionDisplay: String? = null

    var ssNo: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dateOfBirth = this.dateOfBirthAdapter.fromJson(reader)
        1 -> ethnicity = this.ethnicityAdapter.fromJson(reader)
        2 -> ethnicityDisplay = this.ethnicityAdapter.fromJson(reader)
        3 -> gender = this.genderAdapter.fromJson(reader)
        // genderString, personNo, religion, religionDisplay and ssNo all share the ethnicity
        // adapter, since each is a nullable String.
        4 -> genderString = this.ethnicityAdapter.fromJson(reader)
        5 -> isDiverse = this.isDiverseAdapter.fromJson(reader)
        6 -> personNo = this.ethnicityAdapter.fromJson(reader)
        7 -> religion = this.ethnicityAdapter.fromJson(reader)
        8 -> religionDisplay = this.ethnicityAdapter.fromJson(reader)
        9 -> ssNo = this.ethnicityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name. The name and its whole value, nested
          // objects included, are therefore skipped before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HRInfo(
        dateOfBirth = dateOfBirth,
        ethnicity = ethnicity,
        ethnicityDisplay = ethnicityDisplay,
        gender = gender,
        genderString = genderString,
        isDiverse = isDiverse,
        personNo = personNo,
        religion = religion,
        religionDisplay = religionDisplay,
        ssNo = ssNo)
  }

  /**
   * Throws NullPointerException for a null HRInfo instead of writing JSON null. Otherwise each
   * field is written under the same key fromJson reads.
   */
  public override fun toJson(writer: JsonWriter, value_: HRInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date_of_birth")
    this.dateOfBirthAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("ethnicity")
    this.ethnicityAdapter.toJson(writer, value_.ethnicity)
    writer.name("ethnicityDisplay")
    this.ethnicityAdapter.toJson(writer, value_.ethnicityDisplay)
    writer.name("gender")
    this.genderAdapter.toJson(writer, value_.gender)
    writer.name("genderString")
    this.ethnicityAdapter.toJson(writer, value_.genderString)
    writer.name("is_diverse")
    this.isDiverseAdapter.toJson(writer, value_.isDiverse)
    writer.name("person_no")
    this.ethnicityAdapter.toJson(writer, value_.personNo)
    writer.name("religion")
    this.ethnicityAdapter.toJson(writer, value_.religion)
    writer.name("religionDisplay")
    this.ethnicityAdapter.toJson(writer, value_.religionDisplay)
    writer.name("ss_no")
    this.ethnicityAdapter.toJson(writer, value_.ssNo)
    writer.endObject()
  }

  /**
   * 52 is 21 prefix characters, plus 30 for the type name, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.HRInfo").append(')')
  }
}
