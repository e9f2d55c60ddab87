/*
 * Converts CountInfo to and from a JSON object whose only known key is "learning", a list of
 * Summary entries that is read and written by a list adapter Moshi builds for that element type;
 * any other key is skipped.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean.CountInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DashboardLearningsApiResponseBean_CountInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<DashboardLearningsApiResponseBean.CountInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("learning")

  private val learningAdapter: JsonAdapter<List<DashboardLearningsApiResponseBean.CountInfo.Summary?>?> =
      moshi.adapter<List<DashboardLearningsApiResponseBean.CountInfo.Summary?>?>(Types.newParameterizedType(List::class.java,
      DashboardLearningsApiResponseBean.CountInfo.Summary::class.java), emptySet(), "learning")

  public override fun fromJson(reader: JsonReader):
      DashboardLearningsApiResponseBean.CountInfo {
    var learning: List<DashboardLearningsApiResponseBean.CountInfo.Summary?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> learning = learningAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every call passes learning explicitly, so a missing or null "learning" key yields null
    // rather than any default the class declares; a repeated key keeps the last list.
    return CountInfo(
        learning = learning
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: DashboardLearningsApiResponseBean.CountInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("learning")
    learningAdapter.toJson(writer, value_.learning)
    writer.endObject()
  }

  /**
   * 65 is the exact length: 21 prefix characters, 43 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("DashboardLearningsApiResponseBean.CountInfo")
      .append(')') }
}
