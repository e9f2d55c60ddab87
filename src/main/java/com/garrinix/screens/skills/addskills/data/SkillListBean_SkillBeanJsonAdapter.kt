/*
 * Converts one skill entry between JSON and SkillListBean.SkillBean with Moshi, field by field.
 * The constructor resolves the delegate adapters once. fromJson reads the object's names in any
 * order into local variables and builds the bean only after the closing brace, and toJson writes
 * the five properties back in a fixed order. id and name must be present and non-null, while
 * groups and both counts may be absent or null.
 */
package com.garrinix.screens.skills.addskills.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SkillListBean_SkillBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SkillListBean.SkillBean>() {
  /**
   * selectName returns the position of the matched name in this list, so the when branches 0 to 4
   * below must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "groups",
      "behaviorIndicatorCount", "proficiencyLevelCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val groupsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groups")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "behaviorIndicatorCount")

  override fun fromJson(reader: JsonReader): SkillListBean.SkillBean {
    var id: String? = null
    var name: String? = null
    var groups: String? = null
    var behaviorIndicatorCount: Int? = null
    var proficiencyLevelCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. For {"id":"a","name":"b","extra":1} the -1
      // branch skips extra and groups stays null.
      when (reader.selectName(options)) {
        0 ->
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 ->
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 ->
          groups = groupsAdapter.fromJson(reader)
        3 ->
          behaviorIndicatorCount = integerAdapter.fromJson(reader)
        4 ->
          proficiencyLevelCount = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only here, so a missing id fails only after the whole object
    // has been consumed.
    return SkillListBean.SkillBean(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        groups = groups,
        behaviorIndicatorCount = behaviorIndicatorCount,
        proficiencyLevelCount = proficiencyLevelCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: SkillListBean.SkillBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.name("behaviorIndicatorCount")
    integerAdapter.toJson(writer, value_.behaviorIndicatorCount)
    writer.name("proficiencyLevelCount")
    integerAdapter.toJson(writer, value_.proficiencyLevelCount)
    writer.endObject()
  }

  /**
   * The capacity 45 equals the length of the text built here.
   */
  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("SkillListBean.SkillBean").append(')')
  }
}
