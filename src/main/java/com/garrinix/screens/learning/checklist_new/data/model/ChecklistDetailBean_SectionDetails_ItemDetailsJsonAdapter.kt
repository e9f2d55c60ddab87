/*
 * Converts one checklist item between JSON and ItemDetails using Moshi's streaming reader and
 * writer. The constructor asks the supplied Moshi for one delegate adapter per value type.
 * fromJson and toJson then route each JSON key through the matching delegate, and keys whose types
 * match share a delegate. Reading matches keys against a fixed option table, skips unknown keys
 * and insists only on id, while writing emits every key in a fixed order. The JSON key comments
 * maps to the Kotlin property itemComments.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChecklistDetailBean_SectionDetails_ItemDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails>() {
  /**
   * Positions in this table are the indices selectName returns, so the when branches in fromJson
   * must stay in the same order; inserting a key here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "ratedLevel",
      "comments", "attachments", "taskEvaluators", "actions", "forceEvaluationItemComment",
      "allowEvaluationItemAttachments", "allowOverallItemComment", "taskName", "taskDescription")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by status, taskName and taskDescription, since all three are nullable strings.
   */
  private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

  private val ratedLevelAdapter: JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel?> = moshi.adapter(ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel::class.java, emptySet(), "ratedLevel")

  /**
   * Read and written under the JSON key comments, though the value lands in the property
   * itemComments.
   */
  private val commentsAdapter: JsonAdapter<List<ChecklistDetailBean.Comments>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.Comments::class.java), emptySet(), "itemComments")

  private val attachmentsAdapter: JsonAdapter<List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel::class.java), emptySet(), "attachments")

  private val taskEvaluatorsAdapter: JsonAdapter<List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators::class.java), emptySet(), "taskEvaluators")

  private val actionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "actions")

  /**
   * One nullable Boolean delegate serves all three flag keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "forceEvaluationItemComment")

  override fun fromJson(reader: JsonReader): ChecklistDetailBean.SectionDetails.ItemDetails {
    var _reader = reader
    _reader.beginObject()
    // Every field starts null, so a key missing from the input stays null; only id is checked for
    // absence afterwards.
    var id: String? = null
    var status: String? = null
    var ratedLevel: ChecklistDetailBean.SectionDetails.ItemDetails.RatedLevel? = null
    var itemComments: List<ChecklistDetailBean.Comments>? = null
    var attachments: List<ChecklistDetailBean.SectionDetails.ItemDetails.ChecklistAttachmentModel>? =
        null
    var taskEvaluators: List<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>? = null
    var actions: List<String>? = null
    var forceEvaluationItemComment: Boolean? = null
    var allowEvaluationItemAttachments: Boolean? = null
    var allowOverallItemComment: Boolean? = null
    var taskName: String? = null
    var taskDescription: String? = null
    while (_reader.hasNext()) {
      // selectName returns the option index or -1. A key seen twice is read twice and the later
      // value wins, so id "a" followed by id "b" yields "b".
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        // A JSON null for id throws right away through Util.unexpectedNull, before any later keys
        // are read.
        0 -> id = idAdapter.fromJson(_reader)
            ?: throw Util.unexpectedNull("id", "id", _reader)
        1 -> status = statusAdapter.fromJson(_reader)
        2 -> ratedLevel = ratedLevelAdapter.fromJson(_reader)
        3 -> itemComments = commentsAdapter.fromJson(_reader)
        4 -> attachments = attachmentsAdapter.fromJson(_reader)
        5 -> taskEvaluators = taskEvaluatorsAdapter.fromJson(_reader)
        6 -> actions = actionsAdapter.fromJson(_reader)
        7 -> forceEvaluationItemComment = booleanAdapter.fromJson(_reader)
        8 -> allowEvaluationItemAttachments = booleanAdapter.fromJson(_reader)
        9 -> allowOverallItemComment = booleanAdapter.fromJson(_reader)
        10 -> taskName = statusAdapter.fromJson(_reader)
        11 -> taskDescription = statusAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    // An id key that never appeared throws through Util.missingProperty, but only after the whole
    // object has been consumed.
    return ChecklistDetailBean.SectionDetails.ItemDetails(
        id = id ?: throw Util.missingProperty("id", "id", _reader),
        status = status,
        ratedLevel = ratedLevel,
        itemComments = itemComments,
        attachments = attachments,
        taskEvaluators = taskEvaluators,
        actions = actions,
        forceEvaluationItemComment = forceEvaluationItemComment,
        allowEvaluationItemAttachments = allowEvaluationItemAttachments,
        allowOverallItemComment = allowOverallItemComment,
        taskName = taskName,
        taskDescription = taskDescription
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ChecklistDetailBean.SectionDetails.ItemDetails?) {
    // Null input is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order even when their values are null; whether a null key
    // survives in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("ratedLevel")
    ratedLevelAdapter.toJson(writer, value.ratedLevel)
    writer.name("comments")
    commentsAdapter.toJson(writer, value.itemComments)
    writer.name("attachments")
    attachmentsAdapter.toJson(writer, value.attachments)
    writer.name("taskEvaluators")
    taskEvaluatorsAdapter.toJson(writer, value.taskEvaluators)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("forceEvaluationItemComment")
    booleanAdapter.toJson(writer, value.forceEvaluationItemComment)
    writer.name("allowEvaluationItemAttachments")
    booleanAdapter.toJson(writer, value.allowEvaluationItemAttachments)
    writer.name("allowOverallItemComment")
    booleanAdapter.toJson(writer, value.allowOverallItemComment)
    writer.name("taskName")
    statusAdapter.toJson(writer, value.taskName)
    writer.name("taskDescription")
    statusAdapter.toJson(writer, value.taskDescription)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(ChecklistDetailBean.SectionDetails.ItemDetails)"
  }
}
