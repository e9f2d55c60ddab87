/*
 * Converts WorkspacePageBean to and from JSON, with four nested adapters covering its ten members.
 * One string adapter serves the six text fields, one UpdatedOn adapter serves both timestamps, and
 * createdBy and socialProfileDetail each have their own. Reading matches keys by index, keeps the
 * last value for a repeated key and skips unknown keys. It fails on any explicit null or absent
 * member, because every member is required. Writing emits all ten members under the same keys and
 * in the same order.
 */
package com.garrinix.screens.workspace.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkspacePageBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WorkspacePageBean>() {
  /**
   * The when branches in fromJson depend on these positions, e.g. "createdBy" is 6 and "status" is
   * 7; changing the order here without renumbering them assigns values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "updatedBy", "updatedOn",
      "createdOn", "createdBy", "status", "statusDisplayName", "socialProfileDetail")

  /**
   * Reused for all six string members even though it was created with the "id" field name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Used for both updatedOn and createdOn, which share the UpdatedOn type.
   */
  private val updatedOnAdapter: JsonAdapter<UpdatedOn> = moshi.adapter<UpdatedOn>(UpdatedOn::class.java,
      emptySet(), "updatedOn")

  private val createdByAdapter: JsonAdapter<CreatedBy> = moshi.adapter<CreatedBy>(CreatedBy::class.java,
      emptySet(), "createdBy")

  private val socialProfileDetailAdapter: JsonAdapter<SocialProfileDetail> = moshi.adapter<SocialProfileDetail>(SocialProfileDetail::class.java,
      emptySet(), "socialProfileDetail")

  /**
   * 39 = 21 for "GeneratedJsonAdapter(" + 17 for the class name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("WorkspacePageBean").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkspacePageBean {
    // Nulls mark keys not yet seen; since no member is optional, any local still null after the
    // loop is reported as missing.
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var updatedBy: String? = null
    var updatedOn: UpdatedOn? = null
    var createdOn: UpdatedOn? = null
    var createdBy: CreatedBy? = null
    var status: String? = null
    var statusDisplayName: String? = null
    var socialProfileDetail: SocialProfileDetail? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For -1, meaning a name absent from options, the value is skipped whole, nested objects and
      // arrays included.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          updatedBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedBy", "updatedBy",
              reader)
        }
        4 -> {
          updatedOn = updatedOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedOn", "updatedOn",
              reader)
        }
        5 -> {
          // createdOn reuses the UpdatedOn adapter but reports errors under its own property and
          // key.
          createdOn = updatedOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdOn", "createdOn",
              reader)
        }
        6 -> {
          createdBy = createdByAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy", "createdBy",
              reader)
        }
        7 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        8 -> {
          statusDisplayName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("statusDisplayName", "statusDisplayName", reader)
        }
        9 -> {
          socialProfileDetail = socialProfileDetailAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("socialProfileDetail", "socialProfileDetail", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction runs only after endObject, so a missing member is detected once the whole
    // object has been consumed.
    return WorkspacePageBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        updatedBy = updatedBy ?: throw Util.missingProperty("updatedBy", "updatedBy", reader),
        updatedOn = updatedOn ?: throw Util.missingProperty("updatedOn", "updatedOn", reader),
        createdOn = createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
        createdBy = createdBy ?: throw Util.missingProperty("createdBy", "createdBy", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        statusDisplayName = statusDisplayName ?: throw Util.missingProperty("statusDisplayName",
            "statusDisplayName", reader),
        socialProfileDetail = socialProfileDetail ?: throw Util.missingProperty("socialProfileDetail",
            "socialProfileDetail", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkspacePageBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No member is nullable, so each name is followed by a value that its adapter writes, in
    // options order.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("updatedBy")
    stringAdapter.toJson(writer, value_.updatedBy)
    writer.name("updatedOn")
    updatedOnAdapter.toJson(writer, value_.updatedOn)
    writer.name("createdOn")
    updatedOnAdapter.toJson(writer, value_.createdOn)
    writer.name("createdBy")
    createdByAdapter.toJson(writer, value_.createdBy)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("statusDisplayName")
    stringAdapter.toJson(writer, value_.statusDisplayName)
    writer.name("socialProfileDetail")
    socialProfileDetailAdapter.toJson(writer, value_.socialProfileDetail)
    writer.endObject()
  }
}
