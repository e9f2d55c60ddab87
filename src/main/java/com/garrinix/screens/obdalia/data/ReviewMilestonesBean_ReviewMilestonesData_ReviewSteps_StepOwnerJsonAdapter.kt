/*
 * Maps one step owner between JSON and StepOwner, covering nine optional keys. There are three
 * flags and two strings, and the owner, evaluation due date, accountability type and status are
 * delegated to adapters moshi resolves for those types. fromJson fills a nullable local for each
 * recognised key, skips unknown keys with their whole value, and builds the StepOwner from what it
 * found. toJson writes all nine keys back in declaration order.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.AccountabilityType
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.EvaluationDueDate
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Owner
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewMilestonesBean_ReviewMilestonesData_ReviewSteps_StepOwnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepOwner>() {
  /**
   * Indices 0 to 8 follow this order, so "pictureURL" is 5 and "status" is 8. Adding or reordering
   * names means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountabilityType",
      "isLoggedInUser", "isResultAnonymous", "isReviewOwner", "jobTitle", "pictureURL", "owner",
      "evaluationDueDate", "status")

  private val accountabilityTypeAdapter: JsonAdapter<AccountabilityType?> =
      moshi.adapter<AccountabilityType?>(AccountabilityType::class.java, emptySet(),
      "accountabilityType")

  /**
   * One Boolean adapter serves isLoggedInUser, isResultAnonymous and isReviewOwner. The name
   * argument only labels errors from the lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isLoggedInUser")

  /**
   * This String adapter is shared by jobTitle and pictureURL.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "jobTitle")

  /**
   * Owner, EvaluationDueDate, AccountabilityType and Status each get their own adapter from moshi,
   * so their inner JSON shape is decided there.
   */
  private val ownerAdapter: JsonAdapter<Owner?> =
      moshi.adapter<Owner?>(Owner::class.java, emptySet(), "owner")

  private val evaluationDueDateAdapter: JsonAdapter<EvaluationDueDate?> =
      moshi.adapter<EvaluationDueDate?>(EvaluationDueDate::class.java, emptySet(),
      "evaluationDueDate")

  private val statusAdapter: JsonAdapter<Status?> =
      moshi.adapter<Status?>(Status::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner"})"

  public override fun fromJson(reader: JsonReader): StepOwner {
    var _reader: JsonReader = reader
    var accountabilityType: AccountabilityType? = null
    var isLoggedInUser: Boolean? = null
    var isResultAnonymous: Boolean? = null
    var isReviewOwner: Boolean? = null
    var jobTitle: String? = null
    var pictureURL: String? = null
    var owner: Owner? = null
    var evaluationDueDate: EvaluationDueDate? = null
    var status: Status? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // Example: {"isReviewOwner":true,"owner":{…},"isReviewOwner":false} runs branch 3, then 6,
      // then 3 again. The result keeps isReviewOwner false, because a repeated key overwrites the
      // earlier value.
      when (_reader.selectName(options)) {
        0 -> {
          accountabilityType = accountabilityTypeAdapter.fromJson(_reader)
        }
        1 -> {
          isLoggedInUser = booleanAdapter.fromJson(_reader)
        }
        2 -> {
          isResultAnonymous = booleanAdapter.fromJson(_reader)
        }
        3 -> {
          isReviewOwner = booleanAdapter.fromJson(_reader)
        }
        4 -> {
          jobTitle = stringAdapter.fromJson(_reader)
        }
        5 -> {
          // The JSON key "pictureURL" keeps its upper-case "URL" and must match exactly.
          pictureURL = stringAdapter.fromJson(_reader)
        }
        6 -> {
          owner = ownerAdapter.fromJson(_reader)
        }
        7 -> {
          evaluationDueDate = evaluationDueDateAdapter.fromJson(_reader)
        }
        8 -> {
          status = statusAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Every property is nullable, so a missing key never throws here. It just leaves that property
    // null.
    return StepOwner(
        accountabilityType = accountabilityType,
        isLoggedInUser = isLoggedInUser,
        isResultAnonymous = isResultAnonymous,
        isReviewOwner = isReviewOwner,
        jobTitle = jobTitle,
        pictureURL = pictureURL,
        owner = owner,
        evaluationDueDate = evaluationDueDate,
        status = status
    )
  }

  public override fun toJson(writer: JsonWriter, value: StepOwner?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // When serializeNulls is off, each null property's name is dropped with its value, so absent
    // inputs stay absent on output.
    writer.beginObject()
    writer.name("accountabilityType")
    accountabilityTypeAdapter.toJson(writer, value.accountabilityType)
    writer.name("isLoggedInUser")
    booleanAdapter.toJson(writer, value.isLoggedInUser)
    writer.name("isResultAnonymous")
    booleanAdapter.toJson(writer, value.isResultAnonymous)
    writer.name("isReviewOwner")
    booleanAdapter.toJson(writer, value.isReviewOwner)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value.jobTitle)
    writer.name("pictureURL")
    stringAdapter.toJson(writer, value.pictureURL)
    writer.name("owner")
    ownerAdapter.toJson(writer, value.owner)
    writer.name("evaluationDueDate")
    evaluationDueDateAdapter.toJson(writer, value.evaluationDueDate)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
