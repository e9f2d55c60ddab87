/*
 * Converts ChecklistPersonBean to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each against a fixed option list, reads the value through a delegate adapter taken from
 * the Moshi instance at construction, and skips unknown keys. It then builds the bean, insisting
 * on hasMoreResults; toJson writes both fields in a fixed order.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 Kotlin *data class*: `ChecklistPersonBean` (2 constructor properties).

 - @{@link reflect.JsonClass JsonClass}(generateAdapter = true): yes.
 - Moshi delegate types: `Boolean`, `List<ChecklistPersonBean.Results>`.
 */
class ChecklistPersonBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ChecklistPersonBean>() {
  /**
   * The order here fixes the indexes selectName returns: 0 for hasMoreResults, 1 for results, and
   * -1 for any other name.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("hasMoreResults", "results")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasMoreResults")

  private val nullableListOfResultsAdapter: JsonAdapter<List<ChecklistPersonBean.Results>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChecklistPersonBean.Results::class.java), emptySet(), "results")

  override fun fromJson(reader: JsonReader): ChecklistPersonBean {
    var hasMoreResults: Boolean? = null
    var results: List<ChecklistPersonBean.Results>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for hasMoreResults throws rather than defaulting to false, while
        // results accepts null.
        0 -> hasMoreResults = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasMoreResults", "hasMoreResults", reader)
        1 -> results = nullableListOfResultsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing hasMoreResults throws, but a missing results key passes null, which
    // AssignChecklistDataSource treats as an empty page. If a key appears twice, the last value
    // wins.
    return ChecklistPersonBean(
        hasMoreResults = hasMoreResults ?: throw Util.missingProperty("hasMoreResults",
            "hasMoreResults", reader),
        results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChecklistPersonBean?) {
    // Writing requires a non-null bean; a nullable value must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMoreResults")
    booleanAdapter.toJson(writer, value_.hasMoreResults)
    writer.name("results")
    nullableListOfResultsAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ChecklistPersonBean").append(')')
      }
}
