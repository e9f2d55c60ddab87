/*
 * Reads and writes ProfileApiParser.Values.OptionalRole as a JSON object of six string fields, all
 * handled by a single Moshi string adapter. fromJson matches each key against a fixed option list,
 * skips unknown keys and passes whatever it found to the constructor, with null for absent keys.
 * toJson emits the same six keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class ProfileApiParser_Values_OptionalRoleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiParser.Values.OptionalRole>() {
  /**
   * The when in fromJson relies on this order, where adhocRole is 0 and roleName is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adhocRole", "assignedBy",
      "canChangeStatus", "canDeleteRole", "roleId", "roleName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adhocRole")

  /**
   * 58 is the built string's length: 21 for the prefix, 36 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.OptionalRole").append(')')
     }

  public override fun fromJson(reader: JsonReader): ProfileApiParser.Values.OptionalRole {
    var adhocRole: String? = null
    var assignedBy: String? = null
    var canChangeStatus: String? = null
    var canDeleteRole: String? = null
    var roleId: String? = null
    var roleName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adhocRole = stringAdapter.fromJson(reader)
        1 -> assignedBy = stringAdapter.fromJson(reader)
        // canChangeStatus and canDeleteRole are kept as the strings read, and nothing here turns
        // them into booleans.
        2 -> canChangeStatus = stringAdapter.fromJson(reader)
        3 -> canDeleteRole = stringAdapter.fromJson(reader)
        4 -> roleId = stringAdapter.fromJson(reader)
        5 -> roleName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProfileApiParser.Values.OptionalRole(
        adhocRole = adhocRole,
        assignedBy = assignedBy,
        canChangeStatus = canChangeStatus,
        canDeleteRole = canDeleteRole,
        roleId = roleId,
        roleName = roleName
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ProfileApiParser.Values.OptionalRole?): Unit {
    // A null value is refused outright, so callers that may pass null need the nullSafe wrapper
    // named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adhocRole")
    stringAdapter.toJson(writer, value_.adhocRole)
    writer.name("assignedBy")
    stringAdapter.toJson(writer, value_.assignedBy)
    writer.name("canChangeStatus")
    stringAdapter.toJson(writer, value_.canChangeStatus)
    writer.name("canDeleteRole")
    stringAdapter.toJson(writer, value_.canDeleteRole)
    writer.name("roleId")
    stringAdapter.toJson(writer, value_.roleId)
    writer.name("roleName")
    stringAdapter.toJson(writer, value_.roleName)
    writer.endObject()
  }
}
