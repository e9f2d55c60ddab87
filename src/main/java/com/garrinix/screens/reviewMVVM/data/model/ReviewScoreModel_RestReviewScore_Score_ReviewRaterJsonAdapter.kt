/*
 * Reads and writes the JSON object for ReviewRater, the nested value that the Score adapter
 * delegates its "reviewRater" key to when it resolves through this Moshi instance. The four
 * object-valued keys go to adapters for AccountabilityType, EvaluationDueDate, Party and
 * ReviewRaterState, all looked up from Moshi at construction. The scalar keys share two adapters:
 * one String adapter for id and pictureURL, and one Boolean adapter for isReviewOwner and
 * resultAnonymous. Unknown keys are skipped on read and never written.
 */
package com.garrinix.screens.reviewMVVM.data.model

import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.AccountabilityType
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.EvaluationDueDate
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.Party
import com.garrinix.screens.reviewMVVM.data.model.ReviewScoreModel.RestReviewScore.Score.ReviewRater.ReviewRaterState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewScoreModel_RestReviewScore_Score_ReviewRaterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewRater>() {
  /**
   * The index of each name selects a when branch in fromJson. For example, "party" is 4 and is
   * routed to partyAdapter, so reordering this list without also renumbering the branches would
   * store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountabilityType",
      "evaluationDueDate",
      "id",
      "isReviewOwner",
      "party",
      "pictureURL",
      "reviewRaterState",
      "resultAnonymous")

  private val accountabilityTypeAdapter: JsonAdapter<AccountabilityType?> =
      moshi.adapter(AccountabilityType::class.java, emptySet(), "accountabilityType")

  private val evaluationDueDateAdapter:
      JsonAdapter<EvaluationDueDate?> = moshi.adapter(EvaluationDueDate::class.java,
      emptySet(), "evaluationDueDate")

  /**
   * Reused for both "id" and "pictureURL". The "id" label does not restrict it to that key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Boxed Boolean type, shared by isReviewOwner and resultAnonymous. Both properties stay null
   * when their keys are absent, never defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isReviewOwner")

  private val partyAdapter: JsonAdapter<Party?> = moshi.adapter(Party::class.java, emptySet(),
      "party")

  private val reviewRaterStateAdapter: JsonAdapter<ReviewRaterState?> =
      moshi.adapter(ReviewRaterState::class.java, emptySet(), "reviewRaterState")

  override fun fromJson(reader: JsonReader): ReviewRater {
    var _reader = reader
    // Each local stays null unless its key is read, so a partial object still produces a
    // ReviewRater with the missing parts null.
    var accountabilityType: AccountabilityType? = null
    var evaluationDueDate: EvaluationDueDate? = null
    var id: String? = null
    var isReviewOwner: Boolean? = null
    var party: Party? = null
    var pictureURL: String? = null
    var reviewRaterState: ReviewRaterState? = null
    var resultAnonymous: Boolean? = null

    _reader.beginObject()
    // A repeated key overwrites the earlier value. Key order in the input does not matter.
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> accountabilityType = accountabilityTypeAdapter.fromJson(_reader)
        1 -> evaluationDueDate = evaluationDueDateAdapter.fromJson(_reader)
        2 -> id = stringAdapter.fromJson(_reader)
        3 -> isReviewOwner = booleanAdapter.fromJson(_reader)
        4 -> party = partyAdapter.fromJson(_reader)
        5 -> pictureURL = stringAdapter.fromJson(_reader)
        6 -> reviewRaterState = reviewRaterStateAdapter.fromJson(_reader)
        7 -> resultAnonymous = booleanAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // The value of an unrecognised key is skipped in full, even a large nested object, so
          // extra server fields do not cause a failure.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return ReviewRater(
        accountabilityType = accountabilityType,
        evaluationDueDate = evaluationDueDate,
        id = id,
        isReviewOwner = isReviewOwner,
        party = party,
        pictureURL = pictureURL,
        reviewRaterState = reviewRaterState,
        resultAnonymous = resultAnonymous
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewRater?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed by the sequence of name calls below, not by input order. The null
    // check above runs before beginObject, so a null argument leaves the writer untouched.
    writer.beginObject()
    writer.name("accountabilityType")
    accountabilityTypeAdapter.toJson(writer, value_.accountabilityType)

    writer.name("evaluationDueDate")
    evaluationDueDateAdapter.toJson(writer, value_.evaluationDueDate)

    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("isReviewOwner")
    booleanAdapter.toJson(writer, value_.isReviewOwner)

    writer.name("party")
    partyAdapter.toJson(writer, value_.party)

    writer.name("pictureURL")
    stringAdapter.toJson(writer, value_.pictureURL)

    writer.name("reviewRaterState")
    reviewRaterStateAdapter.toJson(writer, value_.reviewRaterState)

    writer.name("resultAnonymous")
    booleanAdapter.toJson(writer, value_.resultAnonymous)

    writer.endObject()
  }

  /**
   * The capacity of 72 is 21 + 50 + 1: the prefix,
   * "ReviewScoreModel.RestReviewScore.Score.ReviewRater" and ')'.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ReviewScoreModel.RestReviewScore.Score.ReviewRater").append(')') }
}
