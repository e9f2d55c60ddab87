/*
 * Converts one TopicScoreCard object to and from JSON with Moshi. The two question counts are
 * required and may not be null, while score, status, name and scaledScore are optional and default
 * to null when absent. Reading accepts keys in any order and skips unknown ones, and all checks on
 * required fields happen after the object closes. Writing emits all six names in a fixed order
 * through three shared delegates for Int, Double and String.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean.TopicScoreCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentScoreCardBean_TopicScoreCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopicScoreCard>() {
  /**
   * Each name's position is the index that selectName returns to the when in fromJson, so this
   * list and those branches have to stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("correctAnsweredQuestions",
      "totalQuestions", "score", "status", "name", "scaledScore")

  /**
   * A primitive Int adapter shared by both counts, which the elvis checks treat as required.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "correctAnsweredQuestions")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "score")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * For example {"correctAnsweredQuestions":3,"totalQuestions":5,"x":1} yields counts 3 and 5,
   * skips x, and leaves the four optional fields null.
   */
  public override fun fromJson(reader: JsonReader): TopicScoreCard {
    reader.beginObject()
    var correctAnsweredQuestions: Int? = null
    var totalQuestions: Int? = null
    var score: Double? = null
    var status: String? = null
    var name: String? = null
    var scaledScore: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null such as {"correctAnsweredQuestions":null} throws here via
        // unexpectedNull.
        0 -> correctAnsweredQuestions = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("correctAnsweredQuestions", "correctAnsweredQuestions",
            reader)
        1 -> totalQuestions = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalQuestions", "totalQuestions", reader)
        // The optional fields pass through without checks, so JSON null and an absent key both end
        // as null.
        2 -> score = doubleAdapter.fromJson(reader)
        3 -> status = stringAdapter.fromJson(reader)
        4 -> name = stringAdapter.fromJson(reader)
        5 -> scaledScore = doubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either count never appeared, missingProperty throws naming it, even though the rest of
    // the object was read successfully.
    return TopicScoreCard(
        correctAnsweredQuestions = correctAnsweredQuestions ?: throw
            Util.missingProperty("correctAnsweredQuestions", "correctAnsweredQuestions",
            reader),
        totalQuestions = totalQuestions ?: throw Util.missingProperty("totalQuestions",
            "totalQuestions", reader),
        score = score,
        status = status,
        name = name,
        scaledScore = scaledScore
    )
  }

  public override fun toJson(writer: JsonWriter, value: TopicScoreCard?) {
    if (value == null) {
      // Only the whole card may not be null; its optional fields are written as null values,
      // subject to the writer's serializeNulls setting.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correctAnsweredQuestions")
    intAdapter.toJson(writer, value.correctAnsweredQuestions)
    writer.name("totalQuestions")
    intAdapter.toJson(writer, value.totalQuestions)
    writer.name("score")
    doubleAdapter.toJson(writer, value.score)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("scaledScore")
    doubleAdapter.toJson(writer, value.scaledScore)
    writer.endObject()
  }

  /**
   * 60 is the exact length: 21 for the prefix, 38 for the qualified name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("AssessmentScoreCardBean.TopicScoreCard").append(')')
      }
}
