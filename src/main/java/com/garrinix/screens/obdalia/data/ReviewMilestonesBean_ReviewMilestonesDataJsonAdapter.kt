/*
 * Converts ReviewMilestonesData to and from a flat JSON object with four optional keys: a count,
 * two flags and a list of review steps. Int and Boolean values go through boxed-type adapters, so
 * a JSON null stays null rather than failing. The list is decoded element by element through
 * whatever adapter moshi resolves for ReviewSteps. Unlike the outer bean, no key here is required:
 * a missing or null key just leaves that property null.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewMilestonesBean_ReviewMilestonesDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewMilestonesData>() {
  /**
   * The position of each name here is the number its when branch in fromJson uses. Adding or
   * reordering names needs the same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numberOfReviewSteps",
      "numericRatingsEnabled", "privilegedUser", "reviewSteps")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "numberOfReviewSteps")

  /**
   * This one Boolean adapter serves both numericRatingsEnabled and privilegedUser. The name passed
   * to moshi only labels lookup errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "numericRatingsEnabled")

  /**
   * Types.newParameterizedType builds List<ReviewSteps> at runtime, because List::class.java alone
   * carries no element type.
   */
  private val reviewStepsListAdapter: JsonAdapter<List<ReviewSteps?>?> =
      moshi.adapter<List<ReviewSteps?>?>(Types.newParameterizedType(List::class.java,
      ReviewSteps::class.java), emptySet(), "reviewSteps")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReviewMilestonesBean.ReviewMilestonesData"})"

  public override fun fromJson(reader: JsonReader): ReviewMilestonesData {
    var _reader: JsonReader = reader
    var numberOfReviewSteps: Int? = null
    var numericRatingsEnabled: Boolean? = null
    var privilegedUser: Boolean? = null
    var reviewSteps: List<ReviewSteps?>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // Keys may come in any order, and a repeated key overwrites the earlier value. For
          // example, {"numberOfReviewSteps":2,"x":[1],"numberOfReviewSteps":3} yields 3, and "x"
          // is skipped whole.
          numberOfReviewSteps = integerAdapter.fromJson(_reader)
        }
        1 -> {
          numericRatingsEnabled = booleanAdapter.fromJson(_reader)
        }
        2 -> {
          privilegedUser = booleanAdapter.fromJson(_reader)
        }
        3 -> {
          reviewSteps = reviewStepsListAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReviewMilestonesData(
        numberOfReviewSteps = numberOfReviewSteps,
        numericRatingsEnabled = numericRatingsEnabled,
        privilegedUser = privilegedUser,
        reviewSteps = reviewSteps
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReviewMilestonesData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is named in a fixed order. With the writer's serializeNulls left off, a null value
    // drops its pending name, so null properties are left out of the output.
    writer.beginObject()
    writer.name("numberOfReviewSteps")
    integerAdapter.toJson(writer, value.numberOfReviewSteps)
    writer.name("numericRatingsEnabled")
    booleanAdapter.toJson(writer, value.numericRatingsEnabled)
    writer.name("privilegedUser")
    booleanAdapter.toJson(writer, value.privilegedUser)
    writer.name("reviewSteps")
    reviewStepsListAdapter.toJson(writer, value.reviewSteps)
    writer.endObject()
  }
}
