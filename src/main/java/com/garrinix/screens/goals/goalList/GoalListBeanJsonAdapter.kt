/*
 * Reads and writes GoalListBean with Moshi. Each field is delegated to an adapter obtained from
 * the Moshi instance at construction. fromJson walks the object's keys, fills local variables and
 * builds the bean only after the object is closed, so missing fields are detected at the end.
 * toJson writes both fields in a fixed order.
 */
package com.garrinix.screens.goals.goalList

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The list adapter is resolved from the Moshi instance, so reading the nested results depends on a
 * GoalListResult adapter being available there.
 */
public class GoalListBeanJsonAdapter(moshi: Moshi) : JsonAdapter<GoalListBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hasMoreResult",
      "goalListResultList")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMoreResult")

  private val goalListResultListAdapter:
      JsonAdapter<List<GoalListBean.GoalListResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, GoalListBean.GoalListResult::class.java), emptySet(),
      "goalListResultList")

  /**
   * The capacity 34 equals the length of the returned text, so the builder never has to grow.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GoalListBean").append(')')
  }

  public override fun fromJson(reader: JsonReader): GoalListBean {
    var hasMoreResult: Boolean? = null
    var goalListResultList: List<GoalListBean.GoalListResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key. If a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for hasMoreResult throws here, and an absent key throws later when
        // the bean is built.
        0 -> hasMoreResult = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasMoreResult", "hasMoreResult", reader)
        // A null or absent list stays null because the field is nullable.
        1 -> goalListResultList = goalListResultListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Building after endObject ensures the whole object was consumed before required fields are
    // checked.
    return GoalListBean(
        hasMoreResult = hasMoreResult ?: throw Util.missingProperty("hasMoreResult",
            "hasMoreResult", reader),
        goalListResultList = goalListResultList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GoalListBean?) {
    // A null bean cannot be written directly; callers need nullSafe() for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMoreResult")
    booleanAdapter.toJson(writer, value_.hasMoreResult)
    writer.name("goalListResultList")
    goalListResultListAdapter.toJson(writer, value_.goalListResultList)
    writer.endObject()
  }
}
