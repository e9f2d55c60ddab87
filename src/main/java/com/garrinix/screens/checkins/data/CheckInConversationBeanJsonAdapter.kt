/*
 * Converts CheckInConversationBean to and from a JSON object with Moshi, using one key per
 * constructor parameter. The field adapters are resolved once from the Moshi passed in, and both
 * fromJson and toJson use them. fromJson reads keys in any order into local variables. It tracks
 * in mask1 which of the seven Boolean keys appeared, then either calls the constructor directly or
 * reflectively calls the Kotlin defaults constructor, so parameters whose keys were absent take
 * the class's default values. toJson writes every property in a fixed order.
 */
package com.garrinix.screens.checkins.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model2.LocalizedDate
import app.model2.MediaTrack
import java.lang.reflect.Constructor

class CheckInConversationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInConversationBean>() {
  /**
   * Key names in the order of the indices selectName returns, which the when branches in fromJson
   * match by number; inserting or reordering a name here shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
      "checkInOfPerson", "checkInPersonManager", "checkInConversationStatus", "numberOfTopics",
      "numberOfTopicComment", "checkInSummaryComment", "checkInConversationTimeStr",
      "topicDetailStr", "startDate", "endDate", "checkInItems", "selected", "canEdit",
      "canAddTopic", "canStartCheckIn", "canEndCheckIn", "generateQuestions",
      "conversationStarter")

  /**
   * Lookups without qualifiers are shared by type: one MediaTrack adapter serves both people and
   * one nullable Int adapter serves both counts. The last argument only names the property in
   * Moshi's error messages.
   */
  private val conversationIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "conversationId")

  private val mediaTrackAdapter: JsonAdapter<MediaTrack> = moshi.adapter(MediaTrack::class.java,
      emptySet(), "checkInOfPerson")

  /**
   * Built from the primitive Int class for the non-null status; fromJson still checks its result
   * for null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "checkInConversationStatus")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "numberOfTopics")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "checkInSummaryComment")

  private val localizedDateAdapter: JsonAdapter<LocalizedDate> = moshi.adapter(LocalizedDate::class.java,
      emptySet(), "startDate")

  private val listOfNullableCheckInsBeanAdapter: JsonAdapter<ArrayList<CheckInsBean>?> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, CheckInsBean::class.java),
      emptySet(), "checkInItems")

  /**
   * A boxed Boolean adapter shared by all seven flags, so each flag can be read or written as
   * null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "selected")

  @Volatile
  private var constructorRef: Constructor<CheckInConversationBean>? = null

  /**
   * Names the adapter in debug output; 45 is only the builder's initial capacity.
   */
  override fun toString(): String =
      buildString(45) {
        append("GeneratedJsonAdapter(").append("CheckInConversationBean").append(')') }

  /**
   * Values are collected as nullable locals because keys can arrive in any order or not at all.
   * The bean is built only after endObject, and a repeated key simply overwrites the earlier
   * value.
   */
  override fun fromJson(reader: JsonReader): CheckInConversationBean {
    var conversationId: String? = null
    var checkInOfPerson: MediaTrack? = null
    var checkInPersonManager: MediaTrack? = null
    var checkInConversationStatus: Int? = null
    var numberOfTopics: Int? = null
    var numberOfTopicComment: Int? = null
    var checkInSummaryComment: String? = null
    var checkInConversationTimeStr: String? = null
    var topicDetailStr: String? = null
    var startDate: LocalizedDate? = null
    var endDate: LocalizedDate? = null
    var checkInItems: ArrayList<CheckInsBean>? = null
    var selected: Boolean? = null
    var canEdit: Boolean? = null
    var canAddTopic: Boolean? = null
    var canStartCheckIn: Boolean? = null
    var canEndCheckIn: Boolean? = null
    var generateQuestions: Boolean? = null
    var conversationStarter: Boolean? = null
    // Starts with every bit set. Branches 12 to 18 each clear bit n for option n, so a cleared bit
    // marks a Boolean key that was present, even when its value was an explicit null.
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields never fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          conversationId = conversationIdAdapter.fromJson(reader)
          // An explicit null is rejected here. A missing key gets past the loop and is reported by
          // missingProperty when the bean is built.
          if (conversationId == null) {
            throw Util.unexpectedNull("conversationId", "conversationId", reader)
          }
        }
        // There is no null check from here through the item list: these parameters accept null, so
        // an explicit null and an absent key both leave the local null.
        1 -> checkInOfPerson = mediaTrackAdapter.fromJson(reader)
        2 -> checkInPersonManager = mediaTrackAdapter.fromJson(reader)
        3 -> {
          checkInConversationStatus = intAdapter.fromJson(reader)
          if (checkInConversationStatus == null) {
            throw Util.unexpectedNull("checkInConversationStatus", "checkInConversationStatus", reader)
          }
        }
        4 -> numberOfTopics = nullableIntAdapter.fromJson(reader)
        5 -> numberOfTopicComment = nullableIntAdapter.fromJson(reader)
        6 -> checkInSummaryComment = nullableStringAdapter.fromJson(reader)
        7 -> checkInConversationTimeStr = nullableStringAdapter.fromJson(reader)
        8 -> topicDetailStr = nullableStringAdapter.fromJson(reader)
        9 -> startDate = localizedDateAdapter.fromJson(reader)
        10 -> endDate = localizedDateAdapter.fromJson(reader)
        11 -> checkInItems = listOfNullableCheckInsBeanAdapter.fromJson(reader)
        12 -> {
          selected = booleanAdapter.fromJson(reader)
          // Clearing the bit tells the defaults constructor to use the value read here, null
          // included, instead of the default.
          mask1 = mask1 and 0x1000.inv()
        }
        13 -> {
          canEdit = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
        14 -> {
          canAddTopic = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000.inv()
        }
        15 -> {
          canStartCheckIn = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000.inv()
        }
        16 -> {
          canEndCheckIn = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000.inv()
        }
        17 -> {
          generateQuestions = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000.inv()
        }
        18 -> {
          conversationStarter = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000.inv()
        }
      }
    }
    reader.endObject()
    // 0x7F000 (bits 12 to 18) is 520192, and -1 with those bits cleared is -520193, meaning all
    // seven Boolean keys were read. If only "selected" was absent, bit 12 stays set, mask1 is
    // -516097, and the reflective branch runs.
    return if (mask1 == -520193) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CheckInConversationBean(
        conversationId = conversationId ?: throw
            Util.missingProperty("conversationId", "conversationId", reader),
        checkInOfPerson = checkInOfPerson,
        checkInPersonManager = checkInPersonManager,
        checkInConversationStatus = checkInConversationStatus ?: throw
            Util.missingProperty("checkInConversationStatus", "checkInConversationStatus", reader),
        numberOfTopics = numberOfTopics,
        numberOfTopicComment = numberOfTopicComment,
        checkInSummaryComment = checkInSummaryComment,
        checkInConversationTimeStr = checkInConversationTimeStr,
        topicDetailStr = topicDetailStr,
        startDate = startDate,
        endDate = endDate,
        checkInItems = checkInItems,
        selected = selected,
        canEdit = canEdit,
        canAddTopic = canAddTopic,
        canStartCheckIn = canStartCheckIn,
        canEndCheckIn = canEndCheckIn,
        generateQuestions = generateQuestions,
        conversationStarter = conversationStarter
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CheckInConversationBean::class.java.getDeclaredConstructor(java.lang.String::class.java,
          MediaTrack::class.java, MediaTrack::class.java, Int::class.javaPrimitiveType,
          java.lang.Integer::class.java, java.lang.Integer::class.java, java.lang.String::class.java,
          java.lang.String::class.java, java.lang.String::class.java, LocalizedDate::class.java,
          LocalizedDate::class.java, java.util.ArrayList::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the looked-up constructor so later calls with absent Boolean keys skip the
            // reflection lookup. The type list above must match the primary constructor's
            // parameters in order, followed by Int for the mask and the marker class, or
            // getDeclaredConstructor throws.
            this.constructorRef = it
          }
      // Arguments follow constructor order, then mask1, so parameters whose bits are set receive
      // defaults, then null for the marker. The required fields are checked again here because the
      // loop only rejects explicit nulls.
      localConstructor.newInstance(
        conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
        checkInOfPerson,
        checkInPersonManager,
        checkInConversationStatus ?: throw
            Util.missingProperty("checkInConversationStatus", "checkInConversationStatus", reader),
        numberOfTopics,
        numberOfTopicComment,
        checkInSummaryComment,
        checkInConversationTimeStr,
        topicDetailStr,
        startDate,
        endDate,
        checkInItems,
        selected,
        canEdit,
        canAddTopic,
        canStartCheckIn,
        canEndCheckIn,
        generateQuestions,
        conversationStarter,
        mask1,
        /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckInConversationBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all nineteen keys in constructor order, null ones included; a null value is emitted
    // or dropped with its name according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("conversationId")
    conversationIdAdapter.toJson(writer, value_.conversationId)
    writer.name("checkInOfPerson")
    mediaTrackAdapter.toJson(writer, value_.checkInOfPerson)
    writer.name("checkInPersonManager")
    mediaTrackAdapter.toJson(writer, value_.checkInPersonManager)
    writer.name("checkInConversationStatus")
    intAdapter.toJson(writer, value_.checkInConversationStatus)
    writer.name("numberOfTopics")
    nullableIntAdapter.toJson(writer, value_.numberOfTopics)
    writer.name("numberOfTopicComment")
    nullableIntAdapter.toJson(writer, value_.numberOfTopicComment)
    writer.name("checkInSummaryComment")
    nullableStringAdapter.toJson(writer, value_.checkInSummaryComment)
    writer.name("checkInConversationTimeStr")
    nullableStringAdapter.toJson(writer, value_.checkInConversationTimeStr)
    writer.name("topicDetailStr")
    nullableStringAdapter.toJson(writer, value_.topicDetailStr)
    writer.name("startDate")
    localizedDateAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    localizedDateAdapter.toJson(writer, value_.endDate)
    writer.name("checkInItems")
    listOfNullableCheckInsBeanAdapter.toJson(writer, value_.checkInItems)
    writer.name("selected")
    booleanAdapter.toJson(writer, value_.selected)
    writer.name("canEdit")
    booleanAdapter.toJson(writer, value_.canEdit)
    writer.name("canAddTopic")
    booleanAdapter.toJson(writer, value_.canAddTopic)
    writer.name("canStartCheckIn")
    booleanAdapter.toJson(writer, value_.canStartCheckIn)
    writer.name("canEndCheckIn")
    booleanAdapter.toJson(writer, value_.canEndCheckIn)
    writer.name("generateQuestions")
    booleanAdapter.toJson(writer, value_.generateQuestions)
    writer.name("conversationStarter")
    booleanAdapter.toJson(writer, value_.conversationStarter)
    writer.endObject()
  }
}
