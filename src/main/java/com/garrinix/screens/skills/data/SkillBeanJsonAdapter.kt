/*
 * Converts SkillBean objects to and from JSON objects with thirteen fixed keys. fromJson walks the
 * object one key at a time and matches each name against options. It decodes the value with one of
 * six child adapters, all built once from the Moshi instance at construction. It then checks the
 * collected values and passes them to the SkillBean constructor. toJson writes the same keys back
 * in the same order through the same adapters.
 */
package com.garrinix.screens.skills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SkillBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillBean>() {
  /**
   * selectName returns the position of a key in this list, so this order fixes the numbers used by
   * the when branches in fromJson. Inserting or reordering a name without renumbering those
   * branches sends values to the wrong fields. A key not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "isPendingApproval",
      "skillId", "sourceType", "sourceName", "groupName", "progress",
      "heldProficiencyLevelValue", "requiredProficiencyLevelValue", "maximumProficiencyLevelValue",
      "groupList", "sourceList","toDoList")

  /**
   * Shared by name, skillId, sourceType and sourceName, and each of these rejects a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPendingApproval")

  /**
   * Kept apart from stringAdapter because groupName is the only property read without a null
   * check, so it may be null or absent and still produce a SkillBean.
   */
  private val groupNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  /**
   * SkillType opts out of its own adapter, so Moshi's standard enum handling applies: the JSON
   * string must equal a constant name exactly, for example "AVERAGE" or "All".
   */
  private val progressAdapter: JsonAdapter<SkillType> = moshi.adapter(SkillType::class.java,
      emptySet(), "progress")

  /**
   * One adapter serves all three proficiency level values.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "heldProficiencyLevelValue")

  private val mapAdapter: JsonAdapter<Map<String,String>>
      = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.javaObjectType,
      String::class.javaObjectType), emptySet(), "groupList")

  /**
   * Each property is held in a nullable local so that a missing key can be detected afterwards. A
   * key present with a JSON null fails at once through unexpectedNull, while a key never seen
   * fails after the loop through missingProperty. If a key repeats, the later value overwrites the
   * earlier one.
   */
  override fun fromJson(reader: JsonReader): SkillBean {
    reader.beginObject()
    var name: String? = null
    var isPendingApproval: Boolean? = null
    var skillId: String? = null
    var sourceType: String? = null
    var sourceName: String? = null
    var groupName: String? = null
    var progress: SkillType? = null
    var heldProficiencyLevelValue: Int? = null
    var requiredProficiencyLevelValue: Int? = null
    var maximumProficiencyLevelValue: Int? = null
    var groupList: Map<String, String>? = null
    var sourceList: Map<String, String>? = null
    var toDoList: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> isPendingApproval = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPendingApproval",
            "isPendingApproval", reader)
        2 -> skillId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skillId",
            "skillId", reader)
        3 -> sourceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceType",
            "sourceType", reader)
        4 -> sourceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceName",
            "sourceName", reader)
        // There is no null check here, so {"groupName":null} leaves the local null and the
        // constructor receives null.
        5 -> groupName = groupNameAdapter.fromJson(reader)
        6 -> progress = progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
            "progress", reader)
        7 -> heldProficiencyLevelValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heldProficiencyLevelValue",
            "heldProficiencyLevelValue", reader)
        8 -> requiredProficiencyLevelValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredProficiencyLevelValue",
            "requiredProficiencyLevelValue", reader)
        9 -> maximumProficiencyLevelValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maximumProficiencyLevelValue",
            "maximumProficiencyLevelValue", reader)
        10 -> groupList = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupList",
            "groupList", reader)

        11 -> sourceList = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceList",
            "sourceList", reader)
        12 -> toDoList = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDoList",
            "toDoList", reader)


        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key and skipValue consumes the value after it, however
          // deeply nested, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Must come after the loop, which ends only when hasNext reports no more members in this
    // object.
    reader.endObject()
    return SkillBean(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isPendingApproval = isPendingApproval ?: throw Util.missingProperty(
            "isPendingApproval", "isPendingApproval", reader),
        skillId = skillId ?: throw Util.missingProperty("skillId", "skillId", reader),
        sourceType = sourceType ?: throw Util.missingProperty("sourceType", "sourceType",
            reader),
        sourceName = sourceName ?: throw Util.missingProperty("sourceName", "sourceName",
            reader),
        groupName = groupName,
        progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
        heldProficiencyLevelValue = heldProficiencyLevelValue ?: throw Util.missingProperty(
            "heldProficiencyLevelValue", "heldProficiencyLevelValue", reader),
        requiredProficiencyLevelValue =
        requiredProficiencyLevelValue ?: throw Util.missingProperty(
            "requiredProficiencyLevelValue", "requiredProficiencyLevelValue", reader),
        maximumProficiencyLevelValue =
        maximumProficiencyLevelValue?: throw Util.missingProperty(
            "maximumProficiencyLevelValue", "maximumProficiencyLevelValue", reader),
        groupList =
        groupList?: throw Util.missingProperty("groupList", "groupList", reader),
        sourceList =
        sourceList?: throw Util.missingProperty("sourceList", "sourceList", reader),
        toDoList =
        toDoList?: throw Util.missingProperty("toDoList", "toDoList", reader)
    )
  }

  /**
   * Rejects a null SkillBean outright, and callers who need null output must wrap the adapter with
   * nullSafe. Otherwise all thirteen keys are written in the same order as options, each through
   * the adapter used to read it, so fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value: SkillBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("isPendingApproval")
    booleanAdapter.toJson(writer, value.isPendingApproval)
    writer.name("skillId")
    stringAdapter.toJson(writer, value.skillId)
    writer.name("sourceType")
    stringAdapter.toJson(writer, value.sourceType)
    writer.name("sourceName")
    stringAdapter.toJson(writer, value.sourceName)
    writer.name("groupName")
    groupNameAdapter.toJson(writer, value.groupName)
    writer.name("progress")
    progressAdapter.toJson(writer, value.progress)
    writer.name("heldProficiencyLevelValue")
    intAdapter.toJson(writer, value.heldProficiencyLevelValue)
    writer.name("requiredProficiencyLevelValue")
    intAdapter.toJson(writer, value.requiredProficiencyLevelValue)
    writer.name("maximumProficiencyLevelValue")
    intAdapter.toJson(writer, value.maximumProficiencyLevelValue)
    writer.name("groupList")
    mapAdapter.toJson(writer, value.groupList)
    writer.name("sourceList")
    mapAdapter.toJson(writer, value.sourceList)
    writer.name("toDoList")
    mapAdapter.toJson(writer, value.toDoList)
    writer.endObject()
  }

  /**
   * The capacity 31 is the exact length of the result: 21 characters of prefix, 9 for SkillBean
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("SkillBean").append(')')
  }
}
