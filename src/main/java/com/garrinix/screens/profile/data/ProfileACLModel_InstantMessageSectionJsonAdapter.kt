/*
 * Converts JSON objects to and from ProfileACLModel.InstantMessageSection. Each object combines a
 * section detail, a list of instant messages and three label strings. fromJson routes each known
 * key to a child adapter and skips the rest. The list's entries go through the adapter Moshi
 * resolves for InstantMessage. toJson writes the five keys back in the order of options.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ProfileACLModel_InstantMessageSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileACLModel.InstantMessageSection>() {
  /**
   * A key's position in this list is its when-branch number: "imList" is 1 and "imFlagUiLabel" is
   * 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sectionDetail", "imList",
      "imTypeNameUiLabel", "imAliasUiLabel", "imFlagUiLabel")

  private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> =
      moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")

  /**
   * A parameterized List type makes Moshi resolve the InstantMessage adapter for each entry of
   * "imList".
   */
  private val imListAdapter:
      JsonAdapter<List<ProfileACLModel.InstantMessageSection.InstantMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProfileACLModel.InstantMessageSection.InstantMessage::class.java), emptySet(), "imList")

  /**
   * The three label keys share this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imTypeNameUiLabel")

  public override fun fromJson(reader: JsonReader): ProfileACLModel.InstantMessageSection? {
    // Any key missing from the input leaves its field null, because every local starts as null.
    var sectionDetail: ProfileApiParser.Section? = null
    var imList: List<ProfileACLModel.InstantMessageSection.InstantMessage>? = null
    var imTypeNameUiLabel: String? = null
    var imAliasUiLabel: String? = null
    var imFlagUiLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sectionDetail = sectionDetailAdapter.fromJson(reader)
        // If "imList" appears more than once, the last list read replaces any earlier one. The
        // lists are not merged.
        1 -> imList = imListAdapter.fromJson(reader)
        2 -> imTypeNameUiLabel = stringAdapter.fromJson(reader)
        3 -> imAliasUiLabel = stringAdapter.fromJson(reader)
        4 -> imFlagUiLabel = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is skipped before its value, because selectName does not consume
          // it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional and must stay in the constructor's parameter order.
    return ProfileACLModel.InstantMessageSection(
        sectionDetail,
        imList,
        imTypeNameUiLabel,
        imAliasUiLabel,
        imFlagUiLabel
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileACLModel.InstantMessageSection?) {
    if (value_ == null) {
      // A null section is refused. Use nullSafe() to write nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionDetail")
    sectionDetailAdapter.toJson(writer, value_.sectionDetail)
    writer.name("imList")
    imListAdapter.toJson(writer, value_.imList)
    writer.name("imTypeNameUiLabel")
    stringAdapter.toJson(writer, value_.imTypeNameUiLabel)
    writer.name("imAliasUiLabel")
    stringAdapter.toJson(writer, value_.imAliasUiLabel)
    writer.name("imFlagUiLabel")
    stringAdapter.toJson(writer, value_.imFlagUiLabel)
    writer.endObject()
  }

  /**
   * The capacity of 59 is the exact length: 21 characters for the prefix, 37 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(")
      append("ProfileACLModel.InstantMessageSection")
      append(')')
    }

}
