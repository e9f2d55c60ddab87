/*
 * Maps a role JSON object with six string keys to Role and back through Moshi. fromJson fills six
 * local slots by matching each key's index from options, skips unknown keys, and builds Role from
 * the slots in that same order. toJson writes the keys in that order too. Every field is optional,
 * so an empty object gives a Role whose six fields are all null.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_RoleJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Role>()  {

    /**
     * Index order matters: selectName returns 0 for assignedBy through 5 for roleId, and both the
     * when branches and the Role constructor call rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assignedBy", "canChangeStatus", "canDeleteRole", "isAdhocRole", "role", "roleId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "assignedBy")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Role {
        var assignedBy: String? = null

        var canChangeStatus: String? = null

        var canDeleteRole: String? = null

        var isAdhocRole: String? = null

        var role: String? = null

        var roleId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> assignedBy = nullableStringAdapter.fromJson(reader)
                // canChangeStatus, canDeleteRole and isAdhocRole are read as strings, so a quoted
                // "true" is kept as text, while a bare JSON boolean makes the string adapter throw
                // a JsonDataException.
                1 -> canChangeStatus = nullableStringAdapter.fromJson(reader)
                2 -> canDeleteRole = nullableStringAdapter.fromJson(reader)
                3 -> isAdhocRole = nullableStringAdapter.fromJson(reader)
                4 -> role = nullableStringAdapter.fromJson(reader)
                5 -> roleId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Role(assignedBy, canChangeStatus, canDeleteRole, isAdhocRole, role, roleId)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Role?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are handed to the string adapter, which writes null; unless the writer has
        // serializeNulls enabled, Moshi then drops that key, so the output can hold fewer than six
        // keys.
        writer.beginObject()
        writer.name("assignedBy")
        nullableStringAdapter.toJson(writer, value_.assignedBy)
        writer.name("canChangeStatus")
        nullableStringAdapter.toJson(writer, value_.canChangeStatus)
        writer.name("canDeleteRole")
        nullableStringAdapter.toJson(writer, value_.canDeleteRole)
        writer.name("isAdhocRole")
        nullableStringAdapter.toJson(writer, value_.isAdhocRole)
        writer.name("role")
        nullableStringAdapter.toJson(writer, value_.role)
        writer.name("roleId")
        nullableStringAdapter.toJson(writer, value_.roleId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.Role)"
    }
}
