/*
 * Reads and writes Evaluation as a flat JSON object of seven keys. Three shared adapters cover the
 * property types: one for the nested HeldCertification, one for the strings and one for the
 * nullable ints. fromJson fills local variables as names arrive in any order, skips unknown keys,
 * and builds the Evaluation only after endObject. toJson emits the keys in the same order as
 * options.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EvaluationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Evaluation>() {
  /**
   * Position in this list is the index matched in fromJson, from "heldCertification" at 0 through
   * "itemId" at 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heldCertification", "id",
      "status", "contentFormat", "subscriptionId", "contextId", "itemId")

  /**
   * Nested "heldCertification" objects are delegated to Moshi, which resolves
   * Evaluation_HeldCertificationJsonAdapter for that type.
   */
  private val heldCertificationAdapter: JsonAdapter<Evaluation.HeldCertification?> =
      moshi.adapter(Evaluation.HeldCertification::class.java, emptySet(), "heldCertification")

  /**
   * A single String adapter serves id, subscriptionId and contextId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.javaObjectType requests the boxed java.lang.Integer adapter rather than primitive
   * int, so a JSON null becomes a null Int; status, contentFormat and itemId all use it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  override fun fromJson(reader: JsonReader): Evaluation {
    // Each local starts null and changes only if its key appears, so an empty object {} yields an
    // Evaluation with all seven fields null.
    var heldCertification: Evaluation.HeldCertification? = null
    var id: String? = null
    var status: Int? = null
    var contentFormat: Int? = null
    var subscriptionId: String? = null
    var contextId: String? = null
    var itemId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; {"status":1,"status":2} gives status 2.
      when (reader.selectName(options)) {
        0 -> heldCertification = heldCertificationAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> status = nullableIntAdapter.fromJson(reader)
        3 -> contentFormat = nullableIntAdapter.fromJson(reader)
        4 -> subscriptionId = stringAdapter.fromJson(reader)
        5 -> contextId = stringAdapter.fromJson(reader)
        6 -> itemId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName() // Skip name and value of unknown property
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // itemId is always passed explicitly, so its constructor default of null applies only to
    // Kotlin callers that omit it.
    return Evaluation(
        heldCertification = heldCertification,
        id = id,
        status = status,
        contentFormat = contentFormat,
        subscriptionId = subscriptionId,
        contextId = contextId,
        itemId = itemId
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: Evaluation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is handed to its adapter even when it is null, in the order
    // heldCertification, id, status, contentFormat, subscriptionId, contextId, itemId.
    writer.beginObject()
    writer.name("heldCertification")
    heldCertificationAdapter.toJson(writer, value_.heldCertification)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("contentFormat")
    nullableIntAdapter.toJson(writer, value_.contentFormat)
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("contextId")
    stringAdapter.toJson(writer, value_.contextId)
    writer.name("itemId")
    nullableIntAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }

  /**
   * 32 is the exact length of "GeneratedJsonAdapter(Evaluation)": 21 for the prefix, 10 for the
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Evaluation").append(')')
    }
}
