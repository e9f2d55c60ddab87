/*
 * Converts SkillDetailBean to and from a JSON object with one fixed key per constructor property.
 * The child adapters are looked up once from the Moshi instance given to the constructor and are
 * reused for every call. fromJson reads the object key by key into nullable locals and rejects an
 * explicit null for a required field as soon as it arrives. It then builds the bean and reports
 * any required key that never appeared. toJson writes every property with the same child adapters,
 * so both directions share the key names and types.
 */
package com.garrinix.screens.checkins.data

import com.garrinix.screens.skills.data.SkillType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SkillDetailBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SkillDetailBean>() {
  /**
   * The order of keys here fixes the indices that selectName returns in fromJson: index 0 is
   * skillID and 16 is isAssessAllowed. Inserting or reordering a name must be matched in the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("skillID",
      "skillName", "sourceType","sourceName","progress", "heldProficiencyLevelValue", 
      "requiredProficiencyLevelValue", "maximumProficiencyLevelValue", "description", 
      "shortDescription", "proficiencyLevelsList", "behaviouralIndicatorList", "attachmentList", 
      "groupList", "isPendingApproval", "assessType", "isAssessAllowed")

  /**
   * stringAdapter and nullableStringAdapter are looked up the same way. A field is required only
   * because fromJson and the constructor call reject a null result from the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "skillID")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sourceType")


  private val progressAdapter: JsonAdapter<SkillType?> = moshi.adapter(SkillType::class.java, emptySet(),
      "progress")

  /**
   * One Int adapter serves all four integer properties, and one Boolean adapter below serves both
   * flags, even though each is looked up under a single property name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "heldProficiencyLevelValue")

  /**
   * The list adapters are built from parameterised ArrayList types, so each element goes through
   * Moshi's adapter for its element class.
   */
  private val proficiencyLevelsListAdapter: JsonAdapter<ArrayList<SkillProficiencyLevelBean>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SkillProficiencyLevelBean::class.java),
      emptySet(), "proficiencyLevelsList")

  private val behaviouralIndicatorListAdapter: JsonAdapter<ArrayList<SkillBehaviouralIndicatorBean>>
      = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SkillBehaviouralIndicatorBean::class.java),
      emptySet(), "behaviouralIndicatorList")

  private val attachmentListAdapter: JsonAdapter<ArrayList<SkillAttachmentBean>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, SkillAttachmentBean::class.java),
          emptySet(), "attachmentList")

  private val groupListAdapter: JsonAdapter<ArrayList<String>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java,
      String::class.java), emptySet(), "groupList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPendingApproval")

  override 
  /**
   * The reader must be positioned at an object; any other value makes beginObject throw.
   */
  fun fromJson(reader: JsonReader): SkillDetailBean {
    reader.beginObject()
    // Null here means the key has not been seen yet. For the nullable properties it also stands
    // for an explicit JSON null, so those two cases end up the same.
    var skillID: String? = null
    var skillName: String? = null
    var sourceType:String? = null
    var sourceName:String? = null
    var progress: SkillType? = null
    var heldProficiencyLevelValue: Int? = null
    var requiredProficiencyLevelValue: Int? = null
    var maximumProficiencyLevelValue: Int? = null
    var description: String? = null
    var shortDescription: String? = null
    var proficiencyLevelsList: ArrayList<SkillProficiencyLevelBean>? = null
    var behaviouralIndicatorList: ArrayList<SkillBehaviouralIndicatorBean>? = null
    var attachmentList: ArrayList<SkillAttachmentBean>? = null
    var groupList: ArrayList<String>? = null
    var isPendingApproval: Boolean? = null
    var assessType: Int? = null
    var isAssessAllowed: Boolean? = null

    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, and the unexpectedNull
      // checks apply to each occurrence.
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once with the key's name and the reader's
        // path, before the rest of the object is read.
        0 -> skillID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillID",
            "skillID", reader)

        1 -> skillName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillName",
            "skillName", reader)
         2 -> sourceType = nullableStringAdapter.fromJson(reader)
         3 -> sourceName = nullableStringAdapter.fromJson(reader)

        4 -> progress = progressAdapter.fromJson(reader)

        5 -> heldProficiencyLevelValue = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("heldProficiencyLevelValue", "heldProficiencyLevelValue", reader)

        6 -> requiredProficiencyLevelValue = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("requiredProficiencyLevelValue", "requiredProficiencyLevelValue", reader)

        7 -> maximumProficiencyLevelValue = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("maximumProficiencyLevelValue", "maximumProficiencyLevelValue", reader)

        8 -> description = nullableStringAdapter.fromJson(reader)

        9 -> shortDescription = nullableStringAdapter.fromJson(reader)

        10 -> proficiencyLevelsList = proficiencyLevelsListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("proficiencyLevelsList", "proficiencyLevelsList", reader)

        11 -> behaviouralIndicatorList = behaviouralIndicatorListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("behaviouralIndicatorList", "behaviouralIndicatorList", reader)

        // attachmentList is the only nullable list: absent or null, it stays null, while the other
        // three lists are required.
        12 -> attachmentList = attachmentListAdapter.fromJson(reader)

        13 -> groupList = groupListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("groupList", "groupList", reader)

        14 -> isPendingApproval = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isPendingApproval", "isPendingApproval", reader)

        15 -> assessType = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("assessType", "assessType", reader)

        16 -> isAssessAllowed = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("isAssessAllowed", "isAssessAllowed", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipValue after skipName discards the whole value, including nested arrays or
          // objects, so unknown keys of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key missing from the object throws here. The checks run in constructor order, so
    // only the first missing key is reported; for example, {"skillID":"a"} fails on skillName.
    return SkillDetailBean(
        skillID = skillID ?: throw Util.missingProperty("skillID", "skillID", reader),
        skillName = skillName ?: throw Util.missingProperty("skillName", "skillName", reader),
        sourceType =   sourceType,
        sourceName =  sourceName,
        progress = progress,
        heldProficiencyLevelValue = heldProficiencyLevelValue ?:
            throw Util.missingProperty("heldProficiencyLevelValue", "heldProficiencyLevelValue", reader),
        requiredProficiencyLevelValue = requiredProficiencyLevelValue ?:
            throw Util.missingProperty("requiredProficiencyLevelValue", "requiredProficiencyLevelValue", reader),
        maximumProficiencyLevelValue = maximumProficiencyLevelValue ?:
            throw Util.missingProperty("maximumProficiencyLevelValue", "maximumProficiencyLevelValue", reader),
        description = description,
        shortDescription = shortDescription,
        proficiencyLevelsList = proficiencyLevelsList ?: throw Util.missingProperty("proficiencyLevelsList",
            "proficiencyLevelsList", reader),
        behaviouralIndicatorList = behaviouralIndicatorList ?:
            throw Util.missingProperty("behaviouralIndicatorList", "behaviouralIndicatorList", reader),
        attachmentList = attachmentList,
        groupList = groupList ?: throw Util.missingProperty("groupList", "groupList", reader),
        isPendingApproval = isPendingApproval ?: throw Util.missingProperty("isPendingApproval", "isPendingApproval",
            reader),
        assessType = assessType ?: throw Util.missingProperty("assessType", "assessType", reader),
        isAssessAllowed = isAssessAllowed ?: throw Util.missingProperty("isAssessAllowed", "isAssessAllowed", reader)
    )
  }

  /**
   * Writes all seventeen keys in the bean's declaration order. A null bean is rejected, so callers
   * with a nullable value must go through nullSafe(), as SkillDetailBean.toString does.
   */
  override fun toJson(writer: JsonWriter, value: SkillDetailBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skillID")
    stringAdapter.toJson(writer, value.skillID)
    writer.name("skillName")
    stringAdapter.toJson(writer, value.skillName)
    // A null sourceType is written as a JSON null value; whether the name is kept then depends on
    // the writer's serializeNulls setting.
    writer.name("sourceType")
    nullableStringAdapter.toJson(writer, value.sourceType)
    writer.name("sourceName")
    nullableStringAdapter.toJson(writer, value.sourceName)
    writer.name("progress")
    progressAdapter.toJson(writer, value.progress)
    writer.name("heldProficiencyLevelValue")
    intAdapter.toJson(writer, value.heldProficiencyLevelValue)
    writer.name("requiredProficiencyLevelValue")
    intAdapter.toJson(writer, value.requiredProficiencyLevelValue)
    writer.name("maximumProficiencyLevelValue")
    intAdapter.toJson(writer, value.maximumProficiencyLevelValue)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value.shortDescription)
    writer.name("proficiencyLevelsList")
    proficiencyLevelsListAdapter.toJson(writer, value.proficiencyLevelsList)
    writer.name("behaviouralIndicatorList")
    behaviouralIndicatorListAdapter.toJson(writer, value.behaviouralIndicatorList)
    writer.name("attachmentList")
    attachmentListAdapter.toJson(writer, value.attachmentList)
    writer.name("groupList")
    groupListAdapter.toJson(writer, value.groupList)
    writer.name("isPendingApproval")
    booleanAdapter.toJson(writer, value.isPendingApproval)
    writer.name("assessType")
    intAdapter.toJson(writer, value.assessType)
    writer.name("isAssessAllowed")
    booleanAdapter.toJson(writer, value.isAssessAllowed)
    writer.endObject()
  }

  /**
   * The capacity of 37 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 15
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("SkillDetailBean").append(')')
  }
}
