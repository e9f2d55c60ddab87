/*
 * Converts WorkspaceDetailBean to and from JSON with Moshi, passing each member to a nested
 * adapter that the constructor builds once. Reading walks the object's keys and matches each one
 * by index against a fixed name table. It keeps the last value seen for each key, then builds the
 * bean and fails if any required member never appeared. Writing emits every member in one fixed
 * order under the same keys, so the JSON member "text" carries homeText and "owner" carries author
 * in both directions.
 */
package com.garrinix.screens.workspace.data

import com.garrinix.screens.workspace.data.WorkspaceDetailBean.DateUpdatedOn
import com.garrinix.screens.workspace.data.moshi.InfoObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkspaceDetailBeanJsonAdapter(moshi: Moshi) : JsonAdapter<WorkspaceDetailBean>() {
  /**
   * Each key's position here is the index selectName returns, and the when branches in fromJson
   * are keyed to those positions; for example "text" is 6 and fills homeText, so inserting or
   * reordering names shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "updatedOn", "avgRating", "totalPageCount", "announcementText","text", "owner", "childWorkspaces",
      "coOwners", "contributors")

  /**
   * Shared by the id and name members, which are both non-null strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val updatedOnAdapter: JsonAdapter<DateUpdatedOn> = moshi.adapter<DateUpdatedOn>(DateUpdatedOn::class.java,
      emptySet(), "updatedOn")

  /**
   * The boxed Float type lets a JSON null come back as null, which fits avgRating being the
   * optional numeric member while totalPageCount is required.
   */
  private val avgRatingAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "avgRating")

  /**
   * Built for the primitive int type; fromJson still guards its result and throws if it yields
   * null, so totalPageCount is always required.
   */
  private val totalPageCountAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "totalPageCount")

  /**
   * Also reads and writes homeText, under the "text" key.
   */
  private val announcementTextAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "announcementText")

  private val ownerAdapter: JsonAdapter<InfoObject> = moshi.adapter<InfoObject>(InfoObject::class.java,
      emptySet(), "author")

  private val childWorkspacesAdapter: JsonAdapter<List<WorkspaceBean>> = moshi.adapter<List<WorkspaceBean>>(
      Types.newParameterizedType(List::class.java, WorkspaceBean::class.java),
      emptySet(), "childWorkspaces")

  /**
   * Serves both coOwners and contributors, since both are lists of InfoObject.
   */
  private val coOwnersAdapter: JsonAdapter<List<InfoObject>> = moshi.adapter<List<InfoObject>>(
      Types.newParameterizedType(List::class.java, InfoObject::class.java),
      emptySet(), "coOwners")

  /**
   * The capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("WorkspaceDetailBean").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkspaceDetailBean {
    // Every local starts null, so after the loop a null means the key never appeared or, for the
    // optional members, held JSON null.
    var id: String? = null
    var name: String? = null
    var updatedOn: DateUpdatedOn? = null
    var avgRating: Float? = null
    var totalPageCount: Int? = null
    var announcementText: String? = null
    var homeText: String? = null
    var owner: InfoObject? = null
    var childWorkspaces: List<WorkspaceBean>? = null
    var coOwners: List<InfoObject>? = null
    var contributors: List<InfoObject>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table; a key
      // seen twice overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required member fails here at once, naming the property and JSON
          // key, rather than later at construction.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          updatedOn = updatedOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedOn",
              "updatedOn", reader)
        }
        3 -> avgRating = avgRatingAdapter.fromJson(reader)
        4 -> {
          totalPageCount = totalPageCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPageCount",
              "totalPageCount", reader)
        }
        5 -> announcementText = announcementTextAdapter.fromJson(reader)
        6 -> homeText = announcementTextAdapter.fromJson(reader)
        7 -> {
          // Error reports name the Kotlin property author together with the JSON key owner.
          owner = ownerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "owner", reader)
        }
        8 -> {
          childWorkspaces = childWorkspacesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("childWorkspaces",
              "childWorkspaces", reader)
        }
        9 -> {
          coOwners = coOwnersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coOwners", "coOwners",
              reader)
        }
        10 -> {
          contributors = coOwnersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contributors", "contributors",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required member still null here was absent from the object and raises a missing-property
    // error; avgRating, announcementText and homeText pass through as they are, null included.
    return WorkspaceDetailBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        updatedOn = updatedOn ?: throw Util.missingProperty("updatedOn", "updatedOn", reader),
        avgRating = avgRating,
        totalPageCount = totalPageCount ?: throw Util.missingProperty("totalPageCount", "totalPageCount",
            reader),
        announcementText = announcementText,
        homeText = homeText,
        author = owner ?: throw Util.missingProperty("author", "owner", reader),
        childWorkspaces = childWorkspaces ?: throw Util.missingProperty("childWorkspaces", "childWorkspaces",
            reader),
        coOwners = coOwners ?: throw Util.missingProperty("coOwners", "coOwners", reader),
        contributors = contributors ?: throw Util.missingProperty("contributors", "contributors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WorkspaceDetailBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every member is written in options order; for the nullable ones a null value becomes a JSON
    // null, which the writer drops along with its name unless serializeNulls is set.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("updatedOn")
    updatedOnAdapter.toJson(writer, value_.updatedOn)
    writer.name("avgRating")
    avgRatingAdapter.toJson(writer, value_.avgRating)
    writer.name("totalPageCount")
    totalPageCountAdapter.toJson(writer, value_.totalPageCount)
    writer.name("announcementText")
    announcementTextAdapter.toJson(writer, value_.announcementText)
    writer.name("text")
    announcementTextAdapter.toJson(writer, value_.homeText)
    writer.name("owner")
    ownerAdapter.toJson(writer, value_.author)
    writer.name("childWorkspaces")
    childWorkspacesAdapter.toJson(writer, value_.childWorkspaces)
    writer.name("coOwners")
    coOwnersAdapter.toJson(writer, value_.coOwners)
    writer.name("contributors")
    coOwnersAdapter.toJson(writer, value_.contributors)
    writer.endObject()
  }
}
