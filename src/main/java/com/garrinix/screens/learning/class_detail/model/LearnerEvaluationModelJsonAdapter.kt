/*
 * Reads and writes LearnerEvaluationModel as a JSON object with eighteen named fields. fromJson
 * matches each name against options by index and fills one local per field, then builds the model
 * once the object ends. toJson writes the same names in the same order. The field adapters are
 * fetched once from Moshi in the constructor, and several of them serve more than one field of the
 * same type. Renaming or retyping a field therefore means changing options, the when branches and
 * the writer calls, and possibly the shared adapter too.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnerEvaluationModel>() {
  /**
   * The index of each name is its branch number in fromJson, from certification at 0 to
   * subscriptionId at 17. Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("certification", "contentFormat",
      "contextId", "dateCompleted", "dateExpired", "dateSubmitted", "evalDeepLinkURL",
          "evaluationName", "evaluator", "heldCertification", "id", "isActive", "learner", "offering",
          "offeringTemplate", "registration", "status", "subscriptionId")

   /**
    * This adapter is shared by the untyped fields certification, evalDeepLinkURL,
    * heldCertification and learner. They hold whatever Moshi builds for Any, such as maps, lists,
    * strings, doubles or booleans.
    */
   private val certificationAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "certification")

   /**
    * Boxed Int, so the field can hold null; status uses this adapter too.
    */
   private val contentFormatAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "contentFormat")

   /**
    * Shared by contextId, evaluationName, id and subscriptionId.
    */
   private val contextIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "contextId")

   /**
    * Shared by dateCompleted, dateExpired and dateSubmitted.
    */
   private val dateCompletedAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter(SabaDateMoshi::class.java, emptySet(), "dateCompleted")

   private val evaluatorAdapter: JsonAdapter<LearnerEvaluationModel.Evaluator?> =
          moshi.adapter(LearnerEvaluationModel.Evaluator::class.java, emptySet(), "evaluator")

   private val isActiveAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")

   private val offeringAdapter: JsonAdapter<LearnerEvaluationModel.Offering?> =
          moshi.adapter(LearnerEvaluationModel.Offering::class.java, emptySet(), "offering")

   private val offeringTemplateAdapter: JsonAdapter<LearnerEvaluationModel.OfferingTemplate?> =
      moshi.adapter(LearnerEvaluationModel.OfferingTemplate::class.java, emptySet(),
          "offeringTemplate")

   private val registrationAdapter: JsonAdapter<LearnerEvaluationModel.Registration?> =
          moshi.adapter(LearnerEvaluationModel.Registration::class.java, emptySet(), "registration")

  /**
   * Every field starts as null and stays null when its name is absent; a name that appears twice
   * keeps its last value. Each value is decoded by its adapter as it is reached, so an error from
   * one field's adapter ends the whole read.
   */
  override fun fromJson(reader: JsonReader): LearnerEvaluationModel {
    var certification: Any? = null
    var contentFormat: Int? = null
    var contextId: String? = null
    var dateCompleted: SabaDateMoshi? = null
    var dateExpired: SabaDateMoshi? = null
    var dateSubmitted: SabaDateMoshi? = null
    var evalDeepLinkURL: Any? = null
    var evaluationName: String? = null
    var evaluator: LearnerEvaluationModel.Evaluator? = null
    var heldCertification: Any? = null
    var id: String? = null
    var isActive: Boolean? = null
    var learner: Any? = null
    var offering: LearnerEvaluationModel.Offering? = null
    var offeringTemplate: LearnerEvaluationModel.OfferingTemplate? = null
    var registration: LearnerEvaluationModel.Registration? = null
    var status: Int? = null
    var subscriptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, or -1 for a name it does not know.
      when (reader.selectName(options)) {
        0 -> certification = certificationAdapter.fromJson(reader)
        1 -> contentFormat = contentFormatAdapter.fromJson(reader)
        2 -> contextId = contextIdAdapter.fromJson(reader)
        3 -> dateCompleted = dateCompletedAdapter.fromJson(reader)
        4 -> dateExpired = dateCompletedAdapter.fromJson(reader)
        5 -> dateSubmitted = dateCompletedAdapter.fromJson(reader)
        6 -> evalDeepLinkURL = certificationAdapter.fromJson(reader)
        7 -> evaluationName = contextIdAdapter.fromJson(reader)
        8 -> evaluator = evaluatorAdapter.fromJson(reader)
        9 -> heldCertification = certificationAdapter.fromJson(reader)
        10 -> id = contextIdAdapter.fromJson(reader)
        11 -> isActive = isActiveAdapter.fromJson(reader)
        12 -> learner = certificationAdapter.fromJson(reader)
        13 -> offering = offeringAdapter.fromJson(reader)
        14 -> offeringTemplate = offeringTemplateAdapter.fromJson(reader)
        15 -> registration = registrationAdapter.fromJson(reader)
        16 -> status = contentFormatAdapter.fromJson(reader)
        17 -> subscriptionId = contextIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The model is built only after endObject, so the object must be properly closed before any
    // model is returned.
    return LearnerEvaluationModel(
        certification = certification,
        contentFormat = contentFormat,
        contextId = contextId,
        dateCompleted = dateCompleted,
        dateExpired = dateExpired,
        dateSubmitted = dateSubmitted,
        evalDeepLinkURL = evalDeepLinkURL,
        evaluationName = evaluationName,
        evaluator = evaluator,
        heldCertification = heldCertification,
        id = id,
        isActive = isActive,
        learner = learner,
        offering = offering,
        offeringTemplate = offeringTemplate,
        registration = registration,
        status = status,
        subscriptionId = subscriptionId
    )
  }

  override fun toJson(writer: JsonWriter, value_: LearnerEvaluationModel?) {
    // A null model cannot be written by this adapter; callers that need null output wrap it with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, and every field is passed to its adapter
    // whether it is null or not.
    writer.beginObject()
    writer.name("certification")
    certificationAdapter.toJson(writer, value_.certification)
    writer.name("contentFormat")
    contentFormatAdapter.toJson(writer, value_.contentFormat)
    writer.name("contextId")
    contextIdAdapter.toJson(writer, value_.contextId)
    writer.name("dateCompleted")
    dateCompletedAdapter.toJson(writer, value_.dateCompleted)
    writer.name("dateExpired")
    dateCompletedAdapter.toJson(writer, value_.dateExpired)
    writer.name("dateSubmitted")
    dateCompletedAdapter.toJson(writer, value_.dateSubmitted)
    writer.name("evalDeepLinkURL")
    certificationAdapter.toJson(writer, value_.evalDeepLinkURL)
    writer.name("evaluationName")
    contextIdAdapter.toJson(writer, value_.evaluationName)
    writer.name("evaluator")
    evaluatorAdapter.toJson(writer, value_.evaluator)
    writer.name("heldCertification")
    certificationAdapter.toJson(writer, value_.heldCertification)
    writer.name("id")
    contextIdAdapter.toJson(writer, value_.id)
    writer.name("isActive")
    isActiveAdapter.toJson(writer, value_.isActive)
    writer.name("learner")
    certificationAdapter.toJson(writer, value_.learner)
    writer.name("offering")
    offeringAdapter.toJson(writer, value_.offering)
    writer.name("offeringTemplate")
    offeringTemplateAdapter.toJson(writer, value_.offeringTemplate)
    writer.name("registration")
    registrationAdapter.toJson(writer, value_.registration)
    writer.name("status")
    contentFormatAdapter.toJson(writer, value_.status)
    writer.name("subscriptionId")
    contextIdAdapter.toJson(writer, value_.subscriptionId)
    writer.endObject()
  }

  /**
   * 44 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 22 for
   * "LearnerEvaluationModel" and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LearnerEvaluationModel").append(')')
     }
}
