/*
 * Maps CheckInsBean to and from a JSON object with eighteen keys. fromJson reads the keys in any
 * order into local nullable variables and skips unknown keys. Only after the object closes does it
 * check the required fields and construct the bean. toJson writes all eighteen keys in declaration
 * order. Adapters are resolved once at construction and shared across fields of the same type: one
 * String adapter serves four nullable strings, one Boolean adapter three flags and one Int adapter
 * four integers. Nested beans are handed to their own adapters, so those adapters' rules apply
 * inside each nested object.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.model2.LocalizedDate

class CheckInsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInsBean>() {
  /**
   * The index of each name is the value selectName returns, and the when branches in fromJson are
   * numbered to match. Inserting or reordering a name means renumbering those branches. toJson
   * writes names as literals, so it must be edited separately.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topicId", "associationId",
      "canDelete", "topicType", "revisitStatus", "revisitStatusStr", "revisitDuration",
      "revisitDurationType", "topicComment", "topicCreatedOn", "generateQuestions",
      "checkInGoalBean", "checkInSkillBean", "checkInTaskBean",
      "checkInImpressionBean", "checkInNoteBean", "isHeader", "headerText")

  /**
   * Used only for topicId, the one required string; its result is null-checked on read.
   */
  private val topicIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topicId")

  /**
   * Shared by associationId, revisitStatusStr, topicComment and headerText. For each of these, a
   * JSON null and a missing key both end as null.
   */
  private val associationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "associationId")

  /**
   * Shared by the three required flags canDelete, generateQuestions and isHeader.
   */
  private val canDeleteAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canDelete")

  /**
   * Shared by the four required integers topicType, revisitStatus, revisitDuration and
   * revisitDurationType.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "topicType")

  private val topicCreatedOnAdapter: JsonAdapter<LocalizedDate> =
      moshi.adapter(LocalizedDate::class.java, emptySet(), "topicCreatedOn")

  /**
   * All five nested bean adapters feed optional fields: a JSON null or an absent key leaves the
   * field null. More than one of them may be set at once, because nothing here limits them to one.
   */
  private val checkInGoalBeanAdapter: JsonAdapter<CheckInGoalBean> =
      moshi.adapter(CheckInGoalBean::class.java, emptySet(), "checkInGoalBean")

  private val checkInSkillBeanAdapter: JsonAdapter<CheckInSkillBean> =
      moshi.adapter(CheckInSkillBean::class.java, emptySet(), "checkInSkillBean")

  private val checkInTaskBeanAdapter: JsonAdapter<CheckInTaskBean> =
      moshi.adapter(CheckInTaskBean::class.java, emptySet(), "checkInTaskBean")

  private val checkInImpressionBeanAdapter: JsonAdapter<CheckInImpressionBean> =
      moshi.adapter(CheckInImpressionBean::class.java, emptySet(), "checkInImpressionBean")

  private val checkInNoteBeanAdapter: JsonAdapter<CheckInNoteBean> =
      moshi.adapter(CheckInNoteBean::class.java, emptySet(), "checkInNoteBean")

  @Suppress("UNUSED_EXPRESSION")
  override fun fromJson(reader: JsonReader): CheckInsBean {
    var topicId: String? = null
    var associationId: String? = null
    var canDelete: Boolean? = null
    var topicType: Int? = null
    var revisitStatus: Int? = null
    var revisitStatusStr: String? = null
    var revisitDuration: Int? = null
    var revisitDurationType: Int? = null
    var topicComment: String? = null
    var topicCreatedOn: LocalizedDate? = null
    var generateQuestions: Boolean? = null
    var checkInGoalBean: CheckInGoalBean? = null
    var checkInSkillBean: CheckInSkillBean? = null
    var checkInTaskBean: CheckInTaskBean? = null
    var checkInImpressionBean: CheckInImpressionBean? = null
    var checkInNoteBean: CheckInNoteBean? = null
    var isHeader: Boolean? = null
    var headerText: String? = null
    reader.beginObject()
    // Runs until the object's closing brace; a repeated key is read again, and its later value
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so both the name and its value must be
          // skipped to keep the reader on the next key.
          reader.skipValue()
        }

        0 -> {
          // An explicit null for a required key fails here through unexpectedNull, while an absent
          // key fails only after the loop through missingProperty.
          topicId = topicIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicId",
              "topicId", reader)
        }

        1 -> {
          // There is no null check, so a JSON null stores null, the same as never seeing the key.
          associationId = associationIdAdapter.fromJson(reader)
        }

        2 -> {
          canDelete = canDeleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "canDelete", "canDelete", reader)
        }

        3 -> {
          topicType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicType",
              "topicType", reader)
        }

        4 -> {
          revisitStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "revisitStatus", "revisitStatus", reader)
        }

        5 -> {
          revisitStatusStr = associationIdAdapter.fromJson(reader)
        }

        6 -> {
          revisitDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "revisitDuration", "revisitDuration", reader)
        }

        7 -> {
          revisitDurationType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "revisitDurationType", "revisitDurationType", reader)
        }

        8 -> {
          topicComment = associationIdAdapter.fromJson(reader)
        }

        9 -> {
          topicCreatedOn = topicCreatedOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "topicCreatedOn", "topicCreatedOn", reader)
        }

        10 -> {
          generateQuestions = canDeleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "generateQuestions", "generateQuestions", reader)
        }

        11 -> {
          // Each nested adapter consumes a whole object or a null, and any failure inside it
          // propagates out of this fromJson.
          checkInGoalBean = checkInGoalBeanAdapter.fromJson(reader)
        }

        12 -> {
          checkInSkillBean = checkInSkillBeanAdapter.fromJson(reader)
        }

        13 -> {
          checkInTaskBean = checkInTaskBeanAdapter.fromJson(reader)
        }

        14 -> {
          checkInImpressionBean = checkInImpressionBeanAdapter.fromJson(reader)
        }

        15 -> {
          checkInNoteBean = checkInNoteBeanAdapter.fromJson(reader)
        }

        16 -> {
          isHeader = canDeleteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHeader",
              "isHeader", reader)
        }

        17 -> {
          headerText = associationIdAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order the arguments are written, so when several are
    // missing, the first one in this list is reported. For example, with both canDelete and
    // isHeader missing, the error names canDelete.
    return CheckInsBean(
        topicId = topicId ?: throw Util.missingProperty("topicId", "topicId", reader),
        associationId = associationId,
        canDelete = canDelete ?: throw Util.missingProperty("canDelete", "canDelete", reader),
        topicType = topicType ?: throw Util.missingProperty("topicType", "topicType", reader),
        revisitStatus = revisitStatus ?: throw Util.missingProperty("revisitStatus",
            "revisitStatus", reader),
        revisitStatusStr = revisitStatusStr,
        revisitDuration = revisitDuration ?: throw Util.missingProperty("revisitDuration",
            "revisitDuration", reader),
        revisitDurationType = revisitDurationType ?: throw Util.missingProperty(
            "revisitDurationType", "revisitDurationType", reader),
        topicComment = topicComment,
        topicCreatedOn = topicCreatedOn ?: throw Util.missingProperty("topicCreatedOn",
            "topicCreatedOn", reader),
        generateQuestions = generateQuestions ?: throw Util.missingProperty(
            "generateQuestions", "generateQuestions", reader),
        checkInGoalBean = checkInGoalBean,
        checkInSkillBean = checkInSkillBean,
        checkInTaskBean = checkInTaskBean,
        checkInImpressionBean = checkInImpressionBean,
        checkInNoteBean = checkInNoteBean,
        isHeader = isHeader ?: throw Util.missingProperty("isHeader", "isHeader", reader),
        headerText = headerText
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInsBean?) {
    if (value_ == null) {
      // Callers writing a bean that may be null must use nullSafe(), as CheckInsBean.toString
      // does.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and nullable fields are still passed
    // to their adapters rather than left out.
    writer.beginObject()
    writer.name("topicId")
    topicIdAdapter.toJson(writer, value_.topicId)
    writer.name("associationId")
    associationIdAdapter.toJson(writer, value_.associationId)
    writer.name("canDelete")
    canDeleteAdapter.toJson(writer, value_.canDelete)
    writer.name("topicType")
    intAdapter.toJson(writer, value_.topicType)
    writer.name("revisitStatus")
    intAdapter.toJson(writer, value_.revisitStatus)
    writer.name("revisitStatusStr")
    associationIdAdapter.toJson(writer, value_.revisitStatusStr)
    writer.name("revisitDuration")
    intAdapter.toJson(writer, value_.revisitDuration)
    writer.name("revisitDurationType")
    intAdapter.toJson(writer, value_.revisitDurationType)
    writer.name("topicComment")
    associationIdAdapter.toJson(writer, value_.topicComment)
    writer.name("topicCreatedOn")
    topicCreatedOnAdapter.toJson(writer, value_.topicCreatedOn)
    writer.name("generateQuestions")
    canDeleteAdapter.toJson(writer, value_.generateQuestions)
    writer.name("checkInGoalBean")
    checkInGoalBeanAdapter.toJson(writer, value_.checkInGoalBean)
    writer.name("checkInSkillBean")
    checkInSkillBeanAdapter.toJson(writer, value_.checkInSkillBean)
    writer.name("checkInTaskBean")
    checkInTaskBeanAdapter.toJson(writer, value_.checkInTaskBean)
    writer.name("checkInImpressionBean")
    checkInImpressionBeanAdapter.toJson(writer, value_.checkInImpressionBean)
    writer.name("checkInNoteBean")
    checkInNoteBeanAdapter.toJson(writer, value_.checkInNoteBean)
    writer.name("isHeader")
    canDeleteAdapter.toJson(writer, value_.isHeader)
    writer.name("headerText")
    associationIdAdapter.toJson(writer, value_.headerText)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 34 matches the result length: 21 prefix characters, 12 for CheckInsBean and
    // 1 for the parenthesis.
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("CheckInsBean").append(')')
    }
  }
}
