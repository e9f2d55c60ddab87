/*
 * Reads and writes the inner team-activity object: three lists of ActionItemsBean and three Int
 * counts under fixed JSON keys. fromJson collects each field into a nullable local as its key
 * appears, in any order, and builds the data class only after the object closes, so presence is
 * judged over the whole object. toJson writes all six keys in a fixed order, list then count for
 * overdue, pending and upcoming. The list and Int adapters are built once in the constructor and
 * reused on every call.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions.ActionItemsBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MyTeamActionsCountAndRibbonDataApiBean_MyTeamActionsCountAndRibbonDataInternalApiBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean>() {
  /**
   * Each name's position here is its branch number in fromJson's when; reordering this list
   * without renumbering the branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("overdueActivities",
      "overdueActivityCount", "pendingActivities", "pendingActivityCount", "upcomingActivities",
      "upcomingActivityCount")

  /**
   * All three list fields are read and written through this one adapter, since they share the type
   * List<ActionItemsBean>.
   */
  private val overdueActivitiesAdapter: JsonAdapter<List<ActionItemsBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActionItemsBean::class.java),
      emptySet(), "overdueActivities")

  /**
   * Likewise shared by all three count fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "overdueActivityCount")

  public override fun fromJson(reader: JsonReader):
      MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean {
    // Locals start null so that, after the loop, null means the key never appeared; a JSON null is
    // rejected earlier, inside the loop.
    var overdueActivities: List<ActionItemsBean>? = null
    var overdueActivityCount: Int? = null
    var pendingActivities: List<ActionItemsBean>? = null
    var pendingActivityCount: Int? = null
    var upcomingActivities: List<ActionItemsBean>? = null
    var upcomingActivityCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch throws on an explicit JSON null, naming the Kotlin property and the JSON
        // key, which are equal here; if a key repeats, the later value replaces the earlier one.
        0 -> overdueActivities = overdueActivitiesAdapter.fromJson(reader) ?: throw
            unexpectedNull("overdueActivities", "overdueActivities", reader)
        1 -> overdueActivityCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "overdueActivityCount", "overdueActivityCount", reader)
        2 -> pendingActivities = overdueActivitiesAdapter.fromJson(reader) ?: throw
            unexpectedNull("pendingActivities", "pendingActivities", reader)
        3 -> pendingActivityCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "pendingActivityCount", "pendingActivityCount", reader)
        4 -> upcomingActivities = overdueActivitiesAdapter.fromJson(reader) ?: throw
            unexpectedNull("upcomingActivities", "upcomingActivities", reader)
        5 -> upcomingActivityCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "upcomingActivityCount", "upcomingActivityCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null fails here with a missing-property error; for example, an object
    // holding only the three lists and overdueActivityCount stops at pendingActivityCount, the
    // first absent field in argument order.
    return MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean(
        overdueActivities ?: throw missingProperty("overdueActivities", "overdueActivities",
        reader), overdueActivityCount ?: throw missingProperty("overdueActivityCount",
        "overdueActivityCount", reader), pendingActivities ?: throw
        missingProperty("pendingActivities", "pendingActivities", reader), pendingActivityCount ?:
        throw missingProperty("pendingActivityCount", "pendingActivityCount", reader),
        upcomingActivities ?: throw missingProperty("upcomingActivities", "upcomingActivities",
        reader), upcomingActivityCount ?: throw missingProperty("upcomingActivityCount",
        "upcomingActivityCount", reader))
  }

  public override fun toJson(writer: JsonWriter,
      value: MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean?):
      Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("overdueActivities")
    overdueActivitiesAdapter.toJson(writer, value.overdueActivities)
    writer.name("overdueActivityCount")
    intAdapter.toJson(writer, value.overdueActivityCount)
    writer.name("pendingActivities")
    overdueActivitiesAdapter.toJson(writer, value.pendingActivities)
    writer.name("pendingActivityCount")
    intAdapter.toJson(writer, value.pendingActivityCount)
    writer.name("upcomingActivities")
    overdueActivitiesAdapter.toJson(writer, value.upcomingActivities)
    writer.name("upcomingActivityCount")
    intAdapter.toJson(writer, value.upcomingActivityCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(107) {
      append("GeneratedJsonAdapter(").append("MyTeamActionsCountAndRibbonDataApiBean.MyTeamActionsCountAndRibbonDataInternalApiBean").append(')')
  }
}
