/*
 * Moshi adapter that reads a CompetencyApprovalBean from a JSON object and writes one back. The
 * JSON key names come from a fixed options table. Three delegate adapters, resolved from the Moshi
 * instance at construction, handle the nested lists, and one shared Int adapter handles the three
 * level fields. Reading collects values into locals and builds the bean once the object closes.
 */
package com.garrinix.screens.message.evrira.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [CompetencyApprovalBean].
 */
class CompetencyApprovalBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CompetencyApprovalBean>() {

  /**
   * Positions in this table are the indices matched in fromJson's when branch, so reordering or
   * inserting a key means renumbering those branches too.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("currentLevel", "assessedLevel", "requiredLevel",
        "behaviorIndicators", "cardDetailList", "personDetailList")
  /**
   * javaObjectType gives the boxed Integer, whose adapter accepts JSON null. The same adapter
   * serves currentLevel, assessedLevel and requiredLevel.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "currentLevel")
  private val behaviorIndicatorsAdapter:
      JsonAdapter<List<CompetencyApprovalBean.BehaviorIndicator>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetencyApprovalBean.BehaviorIndicator::class.java), emptySet(), "behaviorIndicators")
  private val cardDetailListAdapter: JsonAdapter<List<CompetencyApprovalBean.CardDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetencyApprovalBean.CardDetail::class.java), emptySet(), "cardDetailList")
  private val personDetailListAdapter: JsonAdapter<List<CompetencyApprovalBean.PersonDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CompetencyApprovalBean.PersonDetail::class.java), emptySet(), "personDetailList")

  /**
   * Absent keys leave their local null. If a key repeats, the later value overwrites the earlier
   * one.
   */
  override fun fromJson(reader: JsonReader): CompetencyApprovalBean {
    var currentLevel: Int? = null
    var assessedLevel: Int? = null
    var requiredLevel: Int? = null
    var behaviorIndicators: List<CompetencyApprovalBean.BehaviorIndicator>? = null
    var cardDetailList: List<CompetencyApprovalBean.CardDetail>? = null
    var personDetailList: List<CompetencyApprovalBean.PersonDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentLevel = intAdapter.fromJson(reader)
        1 -> assessedLevel = intAdapter.fromJson(reader)
        2 -> requiredLevel = intAdapter.fromJson(reader)
        3 -> behaviorIndicators = behaviorIndicatorsAdapter.fromJson(reader)
        4 -> cardDetailList = cardDetailListAdapter.fromJson(reader)
        5 -> personDetailList = personDetailListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next hasNext/selectName would
          // land on the value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Transient fields are not set here, so they take their null defaults.
    return CompetencyApprovalBean(
        currentLevel = currentLevel,
        assessedLevel = assessedLevel,
        requiredLevel = requiredLevel,
        behaviorIndicators = behaviorIndicators,
        cardDetailList = cardDetailList,
        personDetailList = personDetailList
    )
  }

  /**
   * All six names are written even when the value is null. Whether a null is emitted or dropped
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CompetencyApprovalBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentLevel")
    intAdapter.toJson(writer, value_.currentLevel)
    writer.name("assessedLevel")
    intAdapter.toJson(writer, value_.assessedLevel)
    writer.name("requiredLevel")
    intAdapter.toJson(writer, value_.requiredLevel)
    writer.name("behaviorIndicators")
    behaviorIndicatorsAdapter.toJson(writer, value_.behaviorIndicators)
    writer.name("cardDetailList")
    cardDetailListAdapter.toJson(writer, value_.cardDetailList)
    writer.name("personDetailList")
    personDetailListAdapter.toJson(writer, value_.personDetailList)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact length of "GeneratedJsonAdapter(CompetencyApprovalBean)", 21 + 22
   * + 1 characters.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("CompetencyApprovalBean").append(')')
  }
}
