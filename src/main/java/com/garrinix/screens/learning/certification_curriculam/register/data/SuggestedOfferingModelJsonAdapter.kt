/*
 * Converts between JSON objects and SuggestedOfferingModel using Moshi, handing each field's value
 * to a per-type adapter fetched once from the Moshi instance at construction. fromJson matches
 * each key to its index in a fixed option list and collects values into locals. It then builds the
 * model through the plain constructor when isSelected was read, or otherwise through a
 * reflectively found constructor cached in constructorRef. toJson writes all 38 keys in the same
 * order as the option list with the same adapters, so the names it emits are the names fromJson
 * accepts.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import app.model2.LocalizedDate

class SuggestedOfferingModelJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedOfferingModel>() {
  /**
   * A key's position in this list is what selectName returns and what the when in fromJson
   * switches on, so a new key must be appended here and given a matching branch. Index 35 is
   * spelled waitlistedCount, while the local and the property use waitListedCount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adhocCompletion", "assignedOn",
      "assignmentId", "associatedCredits", "completed", "completedByEquivalent", "completionDate",
      "courseEnrollmentStatus", "courseName", "deliveryType", "earnedCredits", "endDate",
      "enrolledCount", "equivalentInfo", "eventId", "grade", "hasMoreClasses",
      "hideLaunchBySequencing", "inProgressRegistration", "language", "learningEventId", "location",
      "mandatory", "maximumCount", "offeringId", "previousExpiredOn", "price", "score",
      "sessionTemplate", "startDate", "status", "statusDescription", "trainingUnits", "transcriptId",
      "version", "waitlistedCount", "waivedTranscript", "isSelected")

  /**
   * One adapter serves every nullable Boolean field; the trailing string is only a label for
   * Moshi's error messages, which is why an adapter labelled adhocCompletion also reads completed,
   * mandatory and the rest.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "adhocCompletion")


  /**
   * Shared by assignedOn, completionDate, endDate and startDate, so any change to how
   * LocalizedDate is parsed affects all four.
   */
  private val dateAdapter: JsonAdapter<LocalizedDate> = moshi.adapter(LocalizedDate::class.java,
      emptySet(), "assignedOn")

  /**
   * Reused for every String field, from assignmentId through version.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "assignmentId")

  /**
   * The nested-object adapters here come from whatever Moshi has registered for each type; the
   * files that follow define adapters for CourseEnrollmentStatus, DeliveryType and Language.
   */
  private val courseEnrollmentStatusAdapter: JsonAdapter<SuggestedOfferingModel.CourseEnrollmentStatus>
          = moshi.adapter(SuggestedOfferingModel.CourseEnrollmentStatus::class.java, emptySet(),
      "courseEnrollmentStatus")

  private val deliveryTypeAdapter: JsonAdapter<SuggestedOfferingModel.DeliveryType> =
      moshi.adapter(SuggestedOfferingModel.DeliveryType::class.java, emptySet(), "deliveryType")

  private val languageAdapter: JsonAdapter<SuggestedOfferingModel.Language> =
      moshi.adapter(SuggestedOfferingModel.Language::class.java, emptySet(), "language")

  private val locationAdapter: JsonAdapter<SuggestedOfferingModel.Location> =
      moshi.adapter(SuggestedOfferingModel.Location::class.java, emptySet(), "location")

  private val priceAdapter: JsonAdapter<SuggestedOfferingModel.Price> =
      moshi.adapter(SuggestedOfferingModel.Price::class.java, emptySet(), "price")

  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * waitlistedCount has no fixed type, so it holds whatever Moshi's Object adapter builds (map,
   * list, string, double, boolean or null) and is written back with the same adapter.
   */
  private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "waitListedCount")

  /**
   * Kept apart from booleanAdapter because isSelected is the one non-nullable Boolean, matching
   * the primitive boolean in the constructor lookup below.
   */
  private val isSelectedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isSelected")

  @Volatile
  private var constructorRef: Constructor<SuggestedOfferingModel>? = null

  /**
   * The capacity 44 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 22
   * for SuggestedOfferingModel and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SuggestedOfferingModel").append(')')
  }

  /**
   * beginObject is called unconditionally, so input that is not a JSON object fails. A key absent
   * from the input leaves its local null, a repeated key overwrites the earlier value, and unknown
   * keys are skipped together with their values.
   */
  override fun fromJson(reader: JsonReader): SuggestedOfferingModel? {
    var adhocCompletion: Boolean? = null
    var assignedOn: LocalizedDate? = null
    var assignmentId: String? = null
    var associatedCredits: String? = null
    var completed: Boolean? = null
    var completedByEquivalent: Boolean? = null
    var completionDate: LocalizedDate? = null
    var courseEnrollmentStatus: SuggestedOfferingModel.CourseEnrollmentStatus? = null
    var courseName: String? = null
    var deliveryType: SuggestedOfferingModel.DeliveryType? = null
    var earnedCredits: String? = null
    var endDate: LocalizedDate? = null
    var enrolledCount: String? = null
    var equivalentInfo: String? = null
    var eventId: String? = null
    var grade: String? = null
    var hasMoreClasses: Boolean? = null
    var hideLaunchBySequencing: Boolean? = null
    var inProgressRegistration: Boolean? = null
    var language: SuggestedOfferingModel.Language? = null
    var learningEventId: String? = null
    var location: SuggestedOfferingModel.Location? = null
    var mandatory: Boolean? = null
    var maximumCount: String? = null
    var offeringId: String? = null
    var previousExpiredOn: String? = null
    var price: SuggestedOfferingModel.Price? = null
    var score: String? = null
    var sessionTemplate: String? = null
    var startDate: LocalizedDate? = null
    var status: Int? = null
    var statusDescription: String? = null
    var trainingUnits: String? = null
    var transcriptId: String? = null
    var version: String? = null
    var waitListedCount: Any? = null
    var waivedTranscript: Boolean? = null
    var isSelected: Boolean = false
    // mask0 starts at -1 and changes only when isSelected is read, to -33; the check after the
    // loop compares against that value to choose how the model is constructed.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch number is the key's position in options; for example, the key completed sits
        // at position 4 and lands in branch 4, so reordering options without reordering these
        // branches would put values into the wrong fields.
        0 -> adhocCompletion = booleanAdapter.fromJson(reader)
        1 -> assignedOn = dateAdapter.fromJson(reader)
        2 -> assignmentId = stringAdapter.fromJson(reader)
        3 -> associatedCredits = stringAdapter.fromJson(reader)
        4 -> completed = booleanAdapter.fromJson(reader)
        5 -> completedByEquivalent = booleanAdapter.fromJson(reader)
        6 -> completionDate = dateAdapter.fromJson(reader)
        7 -> courseEnrollmentStatus = courseEnrollmentStatusAdapter.fromJson(reader)
        8 -> courseName = stringAdapter.fromJson(reader)
        9 -> deliveryType = deliveryTypeAdapter.fromJson(reader)
        10 -> earnedCredits = stringAdapter.fromJson(reader)
        11 -> endDate = dateAdapter.fromJson(reader)
        12 -> enrolledCount = stringAdapter.fromJson(reader)
        13 -> equivalentInfo = stringAdapter.fromJson(reader)
        14 -> eventId = stringAdapter.fromJson(reader)
        15 -> grade = stringAdapter.fromJson(reader)
        16 -> hasMoreClasses = booleanAdapter.fromJson(reader)
        17 -> hideLaunchBySequencing = booleanAdapter.fromJson(reader)
        18 -> inProgressRegistration = booleanAdapter.fromJson(reader)
        19 -> language = languageAdapter.fromJson(reader)
        20 -> learningEventId = stringAdapter.fromJson(reader)
        21 -> location = locationAdapter.fromJson(reader)
        22 -> mandatory = booleanAdapter.fromJson(reader)
        23 -> maximumCount = stringAdapter.fromJson(reader)
        24 -> offeringId = stringAdapter.fromJson(reader)
        25 -> previousExpiredOn = stringAdapter.fromJson(reader)
        26 -> price = priceAdapter.fromJson(reader)
        27 -> score = stringAdapter.fromJson(reader)
        28 -> sessionTemplate = stringAdapter.fromJson(reader)
        29 -> startDate = dateAdapter.fromJson(reader)
        30 -> status = integerAdapter.fromJson(reader)
        31 -> statusDescription = stringAdapter.fromJson(reader)
        32 -> trainingUnits = stringAdapter.fromJson(reader)
        33 -> transcriptId = stringAdapter.fromJson(reader)
        34 -> version = stringAdapter.fromJson(reader)
        35 -> waitListedCount = objectAdapter.fromJson(reader)
        36 -> waivedTranscript = booleanAdapter.fromJson(reader)
        37 -> {
          // A null here throws Util.missingProperty rather than falling back to false.
          isSelected = isSelectedAdapter.fromJson(reader) ?: throw Util.missingProperty("isSelected", "isSelected", reader)
          mask0 = -33
        }
        -1 -> {
          // -1 means the key is not in options; both the name and its value must be consumed, or
          // the next selectName would treat the value as a name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject expects every member to have been consumed, which the loop ensures by reading or
    // skipping each one.
    reader.endObject()
    // With isSelected present, every constructor argument is known, so the primary constructor is
    // called directly and no reflection is needed.
    if(mask0 == -33){
      return SuggestedOfferingModel(adhocCompletion, assignedOn, assignmentId, associatedCredits,
          completed, completedByEquivalent, completionDate, courseEnrollmentStatus, courseName,
          deliveryType, earnedCredits, endDate, enrolledCount, equivalentInfo, eventId, grade,
          hasMoreClasses, hideLaunchBySequencing, inProgressRegistration, language, learningEventId,
          location, mandatory, maximumCount, offeringId, previousExpiredOn, price, score,
          sessionTemplate, startDate, status, statusDescription, trainingUnits, transcriptId,
          version, waitListedCount, waivedTranscript, isSelected)
    }
    else{
      // Reading the volatile field into a local means it is read only once on this path.
      var localConstructor = constructorRef
      if(localConstructor == null){
        // The class list must match the declared constructor parameter for parameter, in order: 38
        // property types with isSelected as primitive boolean, then two primitive int masks, then
        // the marker class. Any change to SuggestedOfferingModel's constructor that this list does
        // not mirror makes getDeclaredConstructor throw NoSuchMethodException.
        localConstructor = SuggestedOfferingModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            LocalizedDate::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, LocalizedDate::class.java, SuggestedOfferingModel.CourseEnrollmentStatus::class.java,
            String::class.java, SuggestedOfferingModel.DeliveryType::class.java, String::class.java,
            LocalizedDate::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, SuggestedOfferingModel.Language::class.java, String::class.java,
            SuggestedOfferingModel.Location::class.java, Boolean::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, SuggestedOfferingModel.Price::class.java,
            String::class.java, String::class.java, LocalizedDate::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, Any::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // The constructor is stored only after a successful lookup, so a failed lookup is
              // attempted again on the next call.
              constructorRef = it
            }
      }
      // The synthetic constructor takes two default masks (38 parameters) and a marker
      return localConstructor.newInstance(adhocCompletion, assignedOn, assignmentId,
          associatedCredits, completed, completedByEquivalent, completionDate, courseEnrollmentStatus,
          courseName, deliveryType, earnedCredits, endDate, enrolledCount, equivalentInfo, eventId,
          grade, hasMoreClasses, hideLaunchBySequencing, inProgressRegistration, language,
          learningEventId, location, mandatory, maximumCount, offeringId, previousExpiredOn, price,
          score, sessionTemplate, startDate, status, statusDescription, trainingUnits,
          transcriptId, version, waitListedCount, waivedTranscript, isSelected, -1, mask0, null)
    }
  }


  /**
   * The null check throws before anything is written, so the writer never gets a half-opened
   * object. Null fields are still passed to their adapters, and the writer's serializeNulls
   * setting decides whether such a name and null value appear in the output.
   */
  override fun toJson(writer: JsonWriter, value_: SuggestedOfferingModel?) {
    if(value_ == null){
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adhocCompletion")
    booleanAdapter.toJson(writer, value_.adhocCompletion)
    writer.name("assignedOn")
    dateAdapter.toJson(writer, value_.assignedOn)
    writer.name("assignmentId")
    stringAdapter.toJson(writer, value_.assignmentId)
    writer.name("associatedCredits")
    stringAdapter.toJson(writer, value_.associatedCredits)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.name("completedByEquivalent")
    booleanAdapter.toJson(writer, value_.completedByEquivalent)
    writer.name("completionDate")
    dateAdapter.toJson(writer, value_.completionDate)
    writer.name("courseEnrollmentStatus")
    courseEnrollmentStatusAdapter.toJson(writer, value_.courseEnrollmentStatus)
    writer.name("courseName")
    stringAdapter.toJson(writer, value_.courseName)
    writer.name("deliveryType")
    deliveryTypeAdapter.toJson(writer, value_.deliveryType)
    writer.name("earnedCredits")
    stringAdapter.toJson(writer, value_.earnedCredits)
    writer.name("endDate")
    dateAdapter.toJson(writer, value_.endDate)
    writer.name("enrolledCount")
    stringAdapter.toJson(writer, value_.enrolledCount)
    writer.name("equivalentInfo")
    stringAdapter.toJson(writer, value_.equivalentInfo)
    writer.name("eventId")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("grade")
    stringAdapter.toJson(writer, value_.grade)
    writer.name("hasMoreClasses")
    booleanAdapter.toJson(writer, value_.hasMoreClasses)
    writer.name("hideLaunchBySequencing")
    booleanAdapter.toJson(writer, value_.hideLaunchBySequencing)
    writer.name("inProgressRegistration")
    booleanAdapter.toJson(writer, value_.inProgressRegistration)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.name("learningEventId")
    stringAdapter.toJson(writer, value_.learningEventId)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("mandatory")
    booleanAdapter.toJson(writer, value_.mandatory)
    writer.name("maximumCount")
    stringAdapter.toJson(writer, value_.maximumCount)
    writer.name("offeringId")
    stringAdapter.toJson(writer, value_.offeringId)
    writer.name("previousExpiredOn")
    stringAdapter.toJson(writer, value_.previousExpiredOn)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("score")
    stringAdapter.toJson(writer, value_.score)
    writer.name("sessionTemplate")
    stringAdapter.toJson(writer, value_.sessionTemplate)
    writer.name("startDate")
    dateAdapter.toJson(writer, value_.startDate)
    writer.name("status")
    integerAdapter.toJson(writer, value_.status)
    writer.name("statusDescription")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.name("trainingUnits")
    stringAdapter.toJson(writer, value_.trainingUnits)
    writer.name("transcriptId")
    stringAdapter.toJson(writer, value_.transcriptId)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    // The lowercase-l spelling matches index 35 of options, not the property name, so written
    // output reads back into waitListedCount.
    writer.name("waitlistedCount")
    objectAdapter.toJson(writer, value_.waitListedCount)
    writer.name("waivedTranscript")
    booleanAdapter.toJson(writer, value_.waivedTranscript)
    // isSelected cannot be null, so output from this method always carries it, and reading that
    // output back takes the direct-constructor path.
    writer.name("isSelected")
    isSelectedAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }
}
