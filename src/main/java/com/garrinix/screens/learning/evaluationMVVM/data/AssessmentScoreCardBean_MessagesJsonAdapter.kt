/*
 * Converts the nested Messages object to and from JSON with Moshi. Both keys, failure and passing,
 * are optional and may be null, so one String delegate serves both, and an empty object {} reads
 * as Messages with both fields null.
 */
package com.garrinix.screens.learning.evaluationMVVM.data

import com.garrinix.screens.learning.evaluationMVVM.data.AssessmentScoreCardBean.Messages
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AssessmentScoreCardBean_MessagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Messages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("failure", "passing")

  /**
   * Typed as nullable, so a JSON null is stored as-is instead of causing an error.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "failure")

  public override fun fromJson(reader: JsonReader): Messages {
    reader.beginObject()
    var failure: String? = null
    var passing: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites the earlier value, and nothing here rejects null.
        0 -> failure = stringAdapter.fromJson(reader)
        1 -> passing = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with its name so the next hasNext call starts at the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments make the result independent of constructor parameter order.
    return Messages(
        failure = failure,
        passing = passing
    )
  }

  public override fun toJson(writer: JsonWriter, value: Messages?) {
    if (value == null) {
      // The adapter refuses a null Messages itself; only its fields may be null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("failure")
    stringAdapter.toJson(writer, value.failure)
    writer.name("passing")
    stringAdapter.toJson(writer, value.passing)
    writer.endObject()
  }

  /**
   * 54 equals 21 for the prefix, 32 for the qualified name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AssessmentScoreCardBean.Messages").append(')') }
}
