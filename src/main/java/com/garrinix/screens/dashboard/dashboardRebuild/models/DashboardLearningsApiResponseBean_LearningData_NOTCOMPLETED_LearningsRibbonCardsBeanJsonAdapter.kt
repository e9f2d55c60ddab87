/*
 * Converts one ribbon card to and from a JSON object with seven known keys: nested
 * "additionalInfo" and "dueDate" objects, a nullable "dueInDays" number and four strings. Each
 * value goes through the adapter for its type into a local, and all seven locals are passed to the
 * constructor at once, so any key left out of the JSON becomes null. toJson writes the same seven
 * keys in the order listed in options.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.AdditionalInfo
import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean.DueDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DashboardLearningsApiResponseBean_LearningData_NOTCOMPLETED_LearningsRibbonCardsBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean>()
        {
  /**
   * Each name's position is its branch index in fromJson, so inserting a key shifts the number of
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalInfo",
      "associatedObjectId", "dueDate", "dueInDays", "imageURL", "planItemType", "title")

  private val additionalInfoAdapter: JsonAdapter<AdditionalInfo?> =
      moshi.adapter<AdditionalInfo?>(AdditionalInfo::class.java, emptySet(), "additionalInfo")

  /**
   * One string adapter serves associatedObjectId, imageURL, planItemType and title, since all four
   * are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "associatedObjectId")

  private val dueDateAdapter: JsonAdapter<DueDate?> =
      moshi.adapter<DueDate?>(DueDate::class.java, emptySet(), "dueDate")

  /**
   * The boxed Integer type gives a nullable Int, so a JSON null "dueInDays" reads as null instead
   * of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "dueInDays")

  public override fun fromJson(reader: JsonReader):
      DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean {
    var additionalInfo: AdditionalInfo? = null
    var associatedObjectId: String? = null
    var dueDate: DueDate? = null
    var dueInDays: Int? = null
    var imageURL: String? = null
    var planItemType: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> additionalInfo = additionalInfoAdapter.fromJson(reader)
        1 -> associatedObjectId = stringAdapter.fromJson(reader)
        2 -> dueDate = dueDateAdapter.fromJson(reader)
        3 -> dueInDays = integerAdapter.fromJson(reader)
        // The JSON key "imageURL" maps to the property imageURL, and toJson writes it back under
        // "imageURL".
        4 -> imageURL = stringAdapter.fromJson(reader)
        5 -> planItemType = stringAdapter.fromJson(reader)
        6 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title": "X", "dueInDays": 4} yields a card with title "X", dueInDays 4 and the
    // other five properties null; a repeated key keeps the last value.
    return LearningsRibbonCardsBean(
        additionalInfo = additionalInfo,
        associatedObjectId = associatedObjectId,
        dueDate = dueDate,
        dueInDays = dueInDays,
        imageURL = imageURL,
        planItemType = planItemType,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are still handed to their adapters; the writer's serializeNulls setting
    // decides whether a null name-value pair appears in the output.
    writer.beginObject()
    writer.name("additionalInfo")
    additionalInfoAdapter.toJson(writer, value_.additionalInfo)
    writer.name("associatedObjectId")
    stringAdapter.toJson(writer, value_.associatedObjectId)
    writer.name("dueDate")
    dueDateAdapter.toJson(writer, value_.dueDate)
    writer.name("dueInDays")
    integerAdapter.toJson(writer, value_.dueInDays)
    writer.name("imageURL")
    stringAdapter.toJson(writer, value_.imageURL)
    writer.name("planItemType")
    stringAdapter.toJson(writer, value_.planItemType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 106 is the exact length: 21 prefix characters, 84 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(106) {
      append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.LearningData.NOTCOMPLETED.LearningsRibbonCardsBean")
      .append(')') }
}
