/*
 * Handles the same JSON shape as the optional-role adapter, six string keys, but binds it to
 * ProfileApiParser.Values.RequiredRole. Nothing in the JSON tells the two role kinds apart, so the
 * target type depends on which adapter the caller requests. Each read builds a fresh object from
 * locals, and the adapter keeps no state between calls beyond its options and delegate.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class ProfileApiParser_Values_RequiredRoleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileApiParser.Values.RequiredRole>() {
  /**
   * Branch numbers in fromJson follow this list, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adhocRole", "assignedBy",
      "canChangeStatus", "canDeleteRole", "roleId", "roleName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adhocRole")

  /**
   * Capacity 58 covers the 21-character prefix, the 36-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.RequiredRole").append(')')
     }

  public override fun fromJson(reader: JsonReader): ProfileApiParser.Values.RequiredRole {
    var adhocRole: String? = null
    var assignedBy: String? = null
    var canChangeStatus: String? = null
    var canDeleteRole: String? = null
    var roleId: String? = null
    var roleName: String? = null
    reader.beginObject()
    // Keys may arrive in any order, and a duplicate overwrites the earlier value because each
    // branch just reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> adhocRole = stringAdapter.fromJson(reader)
        1 -> assignedBy = stringAdapter.fromJson(reader)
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
    return ProfileApiParser.Values.RequiredRole(
        adhocRole = adhocRole,
        assignedBy = assignedBy,
        canChangeStatus = canChangeStatus,
        canDeleteRole = canDeleteRole,
        roleId = roleId,
        roleName = roleName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.RequiredRole?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when null, and whether a null pair reaches the output depends
    // on the writer's serializeNulls setting.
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
