/*
 * Maps one review step between JSON and ReviewSteps, covering ten optional keys. Scalars go
 * through shared boxed or String adapters. The approver status, due date, owner list and
 * completion date are delegated to adapters that moshi resolves for those types. fromJson collects
 * every recognised key into a nullable local, skips the rest, and builds ReviewSteps from whatever
 * was found. toJson writes the same ten keys back in the order they are declared.
 */
package com.garrinix.screens.obdalia.data

import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.ApproverStatus
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepDueDate
import com.garrinix.screens.obdalia.data.ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps.StepOwner
import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ReviewMilestonesBean_ReviewMilestonesData_ReviewStepsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewSteps>() {
  /**
   * Branch numbers 0 to 9 in fromJson follow this order, for example 5 is "stepDueDate" and 9 is
   * "stepCompletedDate". Any edit here must be mirrored in the when statement.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approverStatus", "currentStep",
      "reviewStepStatus", "stepName", "stepSequence", "stepDueDate", "stepOwners", "isOverdue",
      "numberOfDaysLeft", "stepCompletedDate")

  private val approverStatusAdapter: JsonAdapter<ApproverStatus?> =
      moshi.adapter<ApproverStatus?>(ApproverStatus::class.java, emptySet(), "approverStatus")

  /**
   * This adapter is shared by currentStep and isOverdue. Likewise, the String adapter covers
   * reviewStepStatus and stepName, and the Int adapter covers stepSequence and numberOfDaysLeft.
   * The third argument only names the property in lookup errors.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "currentStep")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "reviewStepStatus")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "stepSequence")

  private val stepDueDateAdapter: JsonAdapter<StepDueDate?> =
      moshi.adapter<StepDueDate?>(StepDueDate::class.java, emptySet(), "stepDueDate")

  /**
   * The element type is supplied through Types.newParameterizedType so that each array entry is
   * decoded as a StepOwner.
   */
  private val stepOwnersListAdapter: JsonAdapter<List<StepOwner?>> =
      moshi.adapter<List<StepOwner?>>(Types.newParameterizedType(List::class.java,
      StepOwner::class.java), emptySet(), "stepOwners")

  /**
   * The completion date is read as a bare SabaDateMoshi, whereas the due date arrives wrapped in a
   * StepDueDate object.
   */
  private val sabaDateAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter<SabaDateMoshi?>(SabaDateMoshi::class.java, emptySet(), "stepCompletedDate")

  override fun toString(): String = "GeneratedJsonAdapter(${"ReviewMilestonesBean.ReviewMilestonesData.ReviewSteps"})"

  public override fun fromJson(reader: JsonReader): ReviewSteps {
    var _reader: JsonReader = reader
    var approverStatus: ApproverStatus? = null
    var currentStep: Boolean? = null
    var reviewStepStatus: String? = null
    var stepName: String? = null
    var stepSequence: Int? = null
    var stepDueDate: StepDueDate? = null
    var stepOwners: List<StepOwner?>? = null
    var isOverdue: Boolean? = null
    var numberOfDaysLeft: Int? = null
    var stepCompletedDate: SabaDateMoshi? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // Example: {"stepName":"A","stepSequence":2,"extra":{}} hits branch 3, then branch 4, then
      // -1. The result is stepName "A", stepSequence 2, and the other eight properties null.
      when (_reader.selectName(options)) {
        0 -> {
          approverStatus = approverStatusAdapter.fromJson(_reader)
        }
        1 -> {
          currentStep = booleanAdapter.fromJson(_reader)
        }
        2 -> {
          reviewStepStatus = stringAdapter.fromJson(_reader)
        }
        3 -> {
          stepName = stringAdapter.fromJson(_reader)
        }
        4 -> {
          stepSequence = integerAdapter.fromJson(_reader)
        }
        5 -> {
          stepDueDate = stepDueDateAdapter.fromJson(_reader)
        }
        6 -> {
          stepOwners = stepOwnersListAdapter.fromJson(_reader)
        }
        7 -> {
          isOverdue = booleanAdapter.fromJson(_reader)
        }
        8 -> {
          numberOfDaysLeft = integerAdapter.fromJson(_reader)
        }
        9 -> {
          stepCompletedDate = sabaDateAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Every property is nullable, so a step with no recognised keys at all, such as {}, still
    // decodes into an all-null ReviewSteps.
    return ReviewSteps(
        approverStatus = approverStatus,
        currentStep = currentStep,
        reviewStepStatus = reviewStepStatus,
        stepName = stepName,
        stepSequence = stepSequence,
        stepDueDate = stepDueDate,
        stepOwners = stepOwners,
        isOverdue = isOverdue,
        numberOfDaysLeft = numberOfDaysLeft,
        stepCompletedDate = stepCompletedDate
    )
  }

  public override fun toJson(writer: JsonWriter, value: ReviewSteps?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // When serializeNulls is off on the writer, each null property's name is dropped along with
    // its value. Round-tripping therefore omits keys that were absent or null on input.
    writer.beginObject()
    writer.name("approverStatus")
    approverStatusAdapter.toJson(writer, value.approverStatus)
    writer.name("currentStep")
    booleanAdapter.toJson(writer, value.currentStep)
    writer.name("reviewStepStatus")
    stringAdapter.toJson(writer, value.reviewStepStatus)
    writer.name("stepName")
    stringAdapter.toJson(writer, value.stepName)
    writer.name("stepSequence")
    integerAdapter.toJson(writer, value.stepSequence)
    writer.name("stepDueDate")
    stepDueDateAdapter.toJson(writer, value.stepDueDate)
    writer.name("stepOwners")
    stepOwnersListAdapter.toJson(writer, value.stepOwners)
    writer.name("isOverdue")
    booleanAdapter.toJson(writer, value.isOverdue)
    writer.name("numberOfDaysLeft")
    integerAdapter.toJson(writer, value.numberOfDaysLeft)
    writer.name("stepCompletedDate")
    sabaDateAdapter.toJson(writer, value.stepCompletedDate)
    writer.endObject()
  }
}
