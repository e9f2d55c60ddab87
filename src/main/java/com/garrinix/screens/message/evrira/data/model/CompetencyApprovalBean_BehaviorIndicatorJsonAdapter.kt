/*
 * Converts between JSON objects and CompetencyApprovalBean.BehaviorIndicator values, which hold
 * one Int field and three String fields. Reading matches each key against a prebuilt options table
 * and hands its value to the Int or String adapter fetched from Moshi when this adapter is built.
 * Writing emits the same four keys in a fixed order through those adapters.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [CompetencyApprovalBean.BehaviorIndicator] with Moshi.
 */
public class CompetencyApprovalBean_BehaviorIndicatorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompetencyApprovalBean.BehaviorIndicator>() {
  /**
   * The position of each name is the index selectName returns, so the branches in fromJson depend
   * on this order: "competencyLevelValue" is 0 and "comments" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("competencyLevelValue",
      "competencyLevelId", "competencyLevelName", "comments")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "competencyLevelValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "competencyLevelId")

  /**
   * Capacity 62 is the exact length of the result: 21 characters of prefix, 40 of type name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CompetencyApprovalBean.BehaviorIndicator")
      append(')') 
      }

  public override fun fromJson(reader: JsonReader): CompetencyApprovalBean.BehaviorIndicator {
    // Each local stays null unless its key appears, so an empty object {} yields all four
    // properties null. A repeated key keeps its last value.
    var competencyLevelValue: Int? = null
    var competencyLevelId: String? = null
    var competencyLevelName: String? = null
    var comments: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> competencyLevelValue = nullableIntAdapter.fromJson(reader)
        1 -> competencyLevelId = nullableStringAdapter.fromJson(reader)
        2 -> competencyLevelName = nullableStringAdapter.fromJson(reader)
        3 -> comments = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetencyApprovalBean.BehaviorIndicator(
        competencyLevelValue = competencyLevelValue,
        competencyLevelId = competencyLevelId,
        competencyLevelName = competencyLevelName,
        comments = comments
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean.BehaviorIndicator?)
      {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competencyLevelValue")
    nullableIntAdapter.toJson(writer, value_.competencyLevelValue)
    writer.name("competencyLevelId")
    nullableStringAdapter.toJson(writer, value_.competencyLevelId)
    writer.name("competencyLevelName")
    nullableStringAdapter.toJson(writer, value_.competencyLevelName)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
