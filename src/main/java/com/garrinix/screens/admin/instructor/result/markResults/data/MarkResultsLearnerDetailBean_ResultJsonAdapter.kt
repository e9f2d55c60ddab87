/*
 * Converts a marked learner result between JSON and MarkResultsLearnerDetailBean.Result through
 * Moshi, covering eighteen named fields. fromJson looks up each key in the options table and
 * passes its value to a delegate adapter that Moshi supplied when this adapter was built. It also
 * records in a bit mask which defaulted constructor parameters were seen. If all nine defaulted
 * parameters arrived, it calls the primary constructor; otherwise it calls the synthetic defaults
 * constructor by reflection and caches that lookup in constructorCache. toJson writes the same
 * eighteen keys in the same order, so its output reads back under identical names.
 */
package com.garrinix.screens.admin.instructor.result.markResults.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MarkResultsLearnerDetailBean_ResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkResultsLearnerDetailBean.Result>() {
  /**
   * Position in this list is what selectName returns, the case number in fromJson and the mask bit
   * of the matching constructor parameter, so reordering names means renumbering all three.
   * Several keys differ from the property they fill: score feeds _score, attendanceCountMap feeds
   * attendanceCount, allSessionStatus feeds overallSessionStatusMap, and actionsOnRegistration
   * feeds actionsList.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("attendanceMap", "learnerPictureURL", "jobType", "learnerFirstName",
      "learnerLastName", "learner", "offeringId", "grade", "score", "completionStatus",
      "attendanceCountMap", "allSessionStatus", "overallSessionStatus", "registrationStatus",
      "actionsOnRegistration", "possibleActions", "orderApprovalStatus", "regId")

  private val attendanceMapAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "attendanceMap")

  /**
   * A single String delegate serves learnerPictureURL, jobType, learnerFirstName, learnerLastName,
   * grade and regId; the trailing name only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "learnerPictureURL")

  private val learnerAdapter: JsonAdapter<MarkResultsLearnerDetailBean.Result.Learner?> =
      moshi.adapter(MarkResultsLearnerDetailBean.Result.Learner::class.java, emptySet(), "learner")

  private val offeringIdAdapter: JsonAdapter<MarkResultsLearnerDetailBean.Result.OfferingId?> =
      moshi.adapter(MarkResultsLearnerDetailBean.Result.OfferingId::class.java, emptySet(), "offeringId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "_score")

  private val completionStatusAdapter:
      JsonAdapter<MarkResultsLearnerDetailBean.Result.CompletionStatus?> =
      moshi.adapter(MarkResultsLearnerDetailBean.Result.CompletionStatus::class.java, emptySet(),
      "completionStatus")

  private val attendanceCountAdapter:
      JsonAdapter<MarkResultsLearnerDetailBean.Result.AttendanceCount?> =
      moshi.adapter(MarkResultsLearnerDetailBean.Result.AttendanceCount::class.java, emptySet(),
      "attendanceCount")

  /**
   * Map values may be null; this fills overallSessionStatusMap from allSessionStatus, while the
   * next delegate reads the single overallSessionStatus object.
   */
  private val nullableMapOfStringNullableOverallSessionStatusAdapter:
      JsonAdapter<Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, MarkResultsLearnerDetailBean.Result.OverallSessionStatus::class.java), emptySet(), "overallSessionStatusMap")

  private val nullableOverallSessionStatusAdapter:
      JsonAdapter<MarkResultsLearnerDetailBean.Result.OverallSessionStatus?> =
      moshi.adapter(MarkResultsLearnerDetailBean.Result.OverallSessionStatus::class.java, emptySet(),
      "overallSessionStatus")

  private val registrationStatusAdapter:
      JsonAdapter<MarkResultsLearnerDetailBean.Result.RegistrationStatus?> =
      moshi.adapter(MarkResultsLearnerDetailBean.Result.RegistrationStatus::class.java, emptySet(),
      "registrationStatus")

  private val actionsListAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actionsList")

  /**
   * Its result type is not nullable at the outer level: fromJson rejects a JSON null for the whole
   * list, although single elements may be null.
   */
  private val possibleActionsAdapter: JsonAdapter<List<MarkResultsLearnerDetailBean.Result.PossibleAction?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarkResultsLearnerDetailBean.Result.PossibleAction::class.java), emptySet(), "possibleActions")

  /**
   * Boxed Short; a number outside the Short range, such as 40000, makes the delegate throw instead
   * of wrapping.
   */
  private val nullableShortAdapter: JsonAdapter<Short?> =
      moshi.adapter(Short::class.javaObjectType, emptySet(), "orderApprovalStatus")

  /**
   * Filled on the first reflective construction and reused; volatile so other threads see it.
   * Racing first calls may each do the lookup, which only repeats work.
   */
  @Volatile
  private var constructorCache: Constructor<MarkResultsLearnerDetailBean.Result>? = null

  /**
   * Fields collect in locals and the result is built only after the closing brace; beginObject
   * throws unless the reader is at an object.
   */
  override fun fromJson(reader: JsonReader): MarkResultsLearnerDetailBean.Result {
    // Starts with every bit set. Reading a defaulted parameter clears the bit at its constructor
    // position, e.g. learnerPictureURL bit 1, grade bit 7, regId bit 17, while keys without
    // defaults never touch it. A present key clears its bit even when its value is JSON null, so
    // an explicit null replaces the default with null.
    var mask = -1
    var attendanceMap: Map<String, String>? = null
    var learnerPictureURL: String? = null
    var jobType: String? = null
    var learnerFirstName: String? = null
    var learnerLastName: String? = null
    var learner: MarkResultsLearnerDetailBean.Result.Learner? = null
    var offeringId: MarkResultsLearnerDetailBean.Result.OfferingId? = null
    var grade: String? = null
    var score: Double? = null
    var completionStatus: MarkResultsLearnerDetailBean.Result.CompletionStatus? = null
    var attendanceCount: MarkResultsLearnerDetailBean.Result.AttendanceCount? = null
    var allSessionStatusMap: Map<String, MarkResultsLearnerDetailBean.Result.OverallSessionStatus?>? = null
    var overallSessionStatus: MarkResultsLearnerDetailBean.Result.OverallSessionStatus? = null
    var registrationStatus: MarkResultsLearnerDetailBean.Result.RegistrationStatus? = null
    var actionsList: List<String?>? = null
    var possibleActions: List<MarkResultsLearnerDetailBean.Result.PossibleAction?>? = null
    var orderApprovalStatus: Short? = null
    var regId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or it would be read as the next name.
          reader.skipValue()
        }
        // No mask update: bit 0 is set in both the running and the expected mask, so this key
        // never decides which constructor runs, and a missing one passes null.
        0 -> attendanceMap = attendanceMapAdapter.fromJson(reader)
        1 -> {
          learnerPictureURL = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          jobType = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          learnerFirstName = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          learnerLastName = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> learner = learnerAdapter.fromJson(reader)
        6 -> offeringId = offeringIdAdapter.fromJson(reader)
        7 -> {
          grade = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          score = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> completionStatus = completionStatusAdapter.fromJson(reader)
        10 -> attendanceCount = attendanceCountAdapter.fromJson(reader)
        11 -> allSessionStatusMap = nullableMapOfStringNullableOverallSessionStatusAdapter.fromJson(reader)
        12 -> overallSessionStatus = nullableOverallSessionStatusAdapter.fromJson(reader)
        13 -> registrationStatus = registrationStatusAdapter.fromJson(reader)
        14 -> actionsList = actionsListAdapter.fromJson(reader)
        15 -> {
          // A JSON null throws the exception built by Util.unexpectedNull, naming the field and
          // reader path. A missing key is allowed: bit 15 stays set and the declared default
          // applies.
          possibleActions =
              possibleActionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("possibleActions",
              "possibleActions", reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          orderApprovalStatus = nullableShortAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          regId = stringAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
      }
    }
    // Consumes the closing brace so an enclosing adapter resumes after this object.
    reader.endObject()
    // 0xfffc7e61 is -1 with bits 1 to 4, 7, 8, 15, 16 and 17 cleared, meaning all nine defaulted
    // parameters were read. Example: JSON lacking only grade leaves bit 7 set, giving 0xfffc7ee1,
    // so the reflective branch runs and grade takes its default.
    return if (mask == 0xfffc7e61.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MarkResultsLearnerDetailBean.Result(
        attendanceMap = attendanceMap,
        learnerPictureURL = learnerPictureURL,
        jobType = jobType,
        learnerFirstName = learnerFirstName,
        learnerLastName = learnerLastName,
        learner = learner,
        offeringId = offeringId,
        grade = grade,
        _score = score,
        completionStatus = completionStatus,
        attendanceCount = attendanceCount,
        overallSessionStatusMap = allSessionStatusMap,
        overallSessionStatus = overallSessionStatus,
        registrationStatus = registrationStatus,
        actionsList = actionsList,
        possibleActions = possibleActions as List<MarkResultsLearnerDetailBean.Result.PossibleAction?>,
        orderApprovalStatus = orderApprovalStatus,
        regId = regId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorCache
      if (localConstructor == null) {
        // The types must match the synthetic constructor exactly: the eighteen parameter types in
        // order, with maps and lists as their JVM interfaces and the Short boxed, then the
        // primitive int mask and the DefaultConstructorMarker class. Any mismatch makes
        // getDeclaredConstructor throw NoSuchMethodException.
        localConstructor = MarkResultsLearnerDetailBean.Result::class.java.getDeclaredConstructor(MutableMap::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, MarkResultsLearnerDetailBean.Result.Learner::class.java,
            MarkResultsLearnerDetailBean.Result.OfferingId::class.java, String::class.java, Double::class.javaObjectType,
            MarkResultsLearnerDetailBean.Result.CompletionStatus::class.java, MarkResultsLearnerDetailBean.Result.AttendanceCount::class.java,
            MutableMap::class.java, MarkResultsLearnerDetailBean.Result.OverallSessionStatus::class.java,
            MarkResultsLearnerDetailBean.Result.RegistrationStatus::class.java, MutableList::class.java, MutableList::class.java,
            java.lang.Short::class.javaObjectType, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
      }
      // The mask marks which defaulted slots the constructor fills with defaults, ignoring what is
      // passed there; the marker is null. Constructor exceptions arrive wrapped in
      // InvocationTargetException.
      localConstructor.newInstance(
          /* attendanceMap = */ attendanceMap,
          /* learnerPictureURL = */ learnerPictureURL,
          /* jobType = */ jobType,
          /* learnerFirstName = */ learnerFirstName,
          /* learnerLastName = */ learnerLastName,
          /* learner = */ learner,
          /* offeringId = */ offeringId,
          /* grade = */ grade,
          /* _score = */ score,
          /* completionStatus = */ completionStatus,
          /* attendanceCount = */ attendanceCount,
          /* overallSessionStatusMap = */ allSessionStatusMap,
          /* overallSessionStatus = */ overallSessionStatus,
          /* registrationStatus = */ registrationStatus,
          /* actionsList = */ actionsList,
          /* possibleActions = */ possibleActions,
          /* orderApprovalStatus = */ orderApprovalStatus,
          /* regId = */ regId,
          /* mask = */ mask,
          /* constructorMarker = */ null
      )
    }
  }

  /**
   * Refuses null, so callers with a nullable value wrap this adapter using nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MarkResultsLearnerDetailBean.Result?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key in options order with the names fromJson accepts, so output reads back
    // field for field; whether null values appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("attendanceMap")
    attendanceMapAdapter.toJson(writer, value.attendanceMap)
    writer.name("learnerPictureURL")
    stringAdapter.toJson(writer, value.learnerPictureURL)
    writer.name("jobType")
    stringAdapter.toJson(writer, value.jobType)
    writer.name("learnerFirstName")
    stringAdapter.toJson(writer, value.learnerFirstName)
    writer.name("learnerLastName")
    stringAdapter.toJson(writer, value.learnerLastName)
    writer.name("learner")
    learnerAdapter.toJson(writer, value.learner)
    writer.name("offeringId")
    offeringIdAdapter.toJson(writer, value.offeringId)
    writer.name("grade")
    stringAdapter.toJson(writer, value.grade)
    writer.name("score")
    nullableDoubleAdapter.toJson(writer, value._score)
    writer.name("completionStatus")
    completionStatusAdapter.toJson(writer, value.completionStatus)
    writer.name("attendanceCountMap")
    attendanceCountAdapter.toJson(writer, value.attendanceCount)
    writer.name("allSessionStatus")
    nullableMapOfStringNullableOverallSessionStatusAdapter.toJson(writer, value.overallSessionStatusMap)
    writer.name("overallSessionStatus")
    nullableOverallSessionStatusAdapter.toJson(writer, value.overallSessionStatus)
    writer.name("registrationStatus")
    registrationStatusAdapter.toJson(writer, value.registrationStatus)
    writer.name("actionsOnRegistration")
    actionsListAdapter.toJson(writer, value.actionsList)
    writer.name("possibleActions")
    possibleActionsAdapter.toJson(writer, value.possibleActions)
    writer.name("orderApprovalStatus")
    nullableShortAdapter.toJson(writer, value.orderApprovalStatus)
    writer.name("regId")
    stringAdapter.toJson(writer, value.regId)
    writer.endObject()
  }

  /**
   * Capacity 57 is the 21 characters of the prefix plus 35 of the type name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MarkResultsLearnerDetailBean.Result")
          .append(')')
    }
}
