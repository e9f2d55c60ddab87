/*
 * Converts a LearningModule to and from a JSON object whose single key, learningInterventions,
 * holds a list. The list itself is handed to a delegate adapter for List<LearningIntervention>
 * obtained from the Moshi instance, so each element goes through whatever adapter Moshi resolves
 * for that type.
 */
package com.garrinix.screens.playlist.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LearningModuleJsonAdapter(moshi: Moshi) : JsonAdapter<LearningModule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("learningInterventions")

  private val learningInterventionsAdapter: JsonAdapter<List<LearningModule.LearningIntervention>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LearningModule.LearningIntervention::class.java),
        emptySet(), 
        "learningInterventions"
    )

  override fun fromJson(reader: JsonReader): LearningModule {
    var learningInterventions: List<LearningModule.LearningIntervention>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any key other than learningInterventions returns -1 and is skipped; if the key never
      // appears, the list stays null.
      when (reader.selectName(options)) {
        0 -> learningInterventions = learningInterventionsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return LearningModule(learningInterventions = learningInterventions)
  }

  override fun toJson(writer: JsonWriter, value_: LearningModule?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()

      writer.name("learningInterventions")
      learningInterventionsAdapter.toJson(writer, value_.learningInterventions)

      writer.endObject()

  }

  /**
   * Capacity 36 is the full length: 21 for the prefix, 14 for LearningModule and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(")
      append("LearningModule")
      append(')')
  }
}
