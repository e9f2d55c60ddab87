/*
 * Converts InstructorClassDetailBean to and from a JSON object with eighteen named fields.
 * fromJson reads the names in any order into nullable locals and skips unknown names. It then
 * builds the bean from those locals. classId, facility and priceText may be absent or JSON null.
 * Every other field throws unexpectedNull when given as JSON null, and missingProperty when still
 * absent after the object ends. toJson writes all eighteen names in declaration order. The
 * per-type adapters come once from the Moshi passed in, and fields of the same type share one
 * adapter.
 */
package com.garrinix.screens.admin.instructor.instructorClassDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import app.model2.LocalizedDate

class InstructorClassDetailBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstructorClassDetailBean>() {
  /**
   * Name order sets the selectName indices 0 to 17 in fromJson, so inserting a name shifts every
   * later index. Names must match the JSON keys exactly, including cancelActionAffectedLearnerCout
   * as spelled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("classId", "startDate",
      "endDate", "classNo", "name", "location", "facility", "status", "statusKey", "maxBook",
      "deliveryType", "language", "price", "priceText", "showGrantCreditAndMarkDelivered",
      "sessionList", "cancelActionAffectedLearnerCout",
      "deliveredActionAffectedLearnerCount")

  /**
   * Shared by classId, facility and priceText, the only fields that may stay null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "classId")

  /**
   * Both startDate and endDate go through this one LocalizedDate adapter.
   */
  private val dateAdapter: JsonAdapter<LocalizedDate> =
    moshi.adapter(LocalizedDate::class.java, emptySet(), "startDate")

  /**
   * Same String type as stringAdapter, but fromJson treats its null result as an error for
   * classNo, name, location, status, deliveryType and language.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "classNo")

  /**
   * Shared by statusKey, maxBook, price and both affected-learner counts.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "statusKey")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showGrantCreditAndMarkDelivered")

  /**
   * Built as the parameterized type List<SessionBean>, so element conversion is delegated to
   * Moshi's adapter for SessionBean.
   */
  private val sessionListAdapter: JsonAdapter<List<SessionBean>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SessionBean::class.java), emptySet(),
      "sessionList")

  /**
   * The capacity only sizes the builder; the text is fixed.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("InstructorClassDetailBean").append(')') }

  override fun fromJson(reader: JsonReader): InstructorClassDetailBean {
    reader.beginObject()

    // Every local starts null, so an absent name and a present one can be told apart when the bean
    // is built.
    var classId: String? = null
    var startDate: LocalizedDate? = null
    var endDate: LocalizedDate? = null
    var classNo: String? = null
    var name: String? = null
    var location: String? = null
    var facility: String? = null
    var status: String? = null
    var statusKey: Int? = null
    var maxBook: Int? = null
    var deliveryType: String? = null
    var language: String? = null
    var price: Int? = null
    var priceText: String? = null
    var showGrantCreditAndMarkDelivered: Boolean? = null
    var sessionList: List<SessionBean>? = null
    var cancelActionAffectedLearnerCout: Int? = null
    var deliveredActionAffectedLearnerCount: Int? = null

    while (reader.hasNext()) {
      // A name that appears twice keeps its later value, because each branch just assigns.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> classId = this.stringAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails here at once, naming the field and the
        // reader's path.
        1 -> startDate = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        2 -> endDate = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate",
            reader)
        3 -> classNo = this.requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("classNo", "classNo", reader)
        4 -> name = this.requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        5 -> location = this.requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("location", "location", reader)
        // A null facility is stored as is, and an absent one leaves it null.
        6 -> facility = this.stringAdapter.fromJson(reader)
        7 -> status = this.requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        8 -> statusKey = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusKey",
            "statusKey", reader)
        9 -> maxBook = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxBook", "maxBook",
            reader)
        10 -> deliveryType = this.requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryType", "deliveryType", reader)
        11 -> language = this.requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("language", "language", reader)
        12 -> price = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // priceText is optional like facility, so null is kept.
        13 -> priceText = this.stringAdapter.fromJson(reader)
        14 -> showGrantCreditAndMarkDelivered = this.booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("showGrantCreditAndMarkDelivered",
            "showGrantCreditAndMarkDelivered", reader)
        // A JSON null sessionList is rejected, although an empty array is accepted.
        15 -> sessionList = this.sessionListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionList", "sessionList", reader)
        16 -> cancelActionAffectedLearnerCout = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cancelActionAffectedLearnerCout",
            "cancelActionAffectedLearnerCout", reader)
        17 -> deliveredActionAffectedLearnerCount = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveredActionAffectedLearnerCount",
            "deliveredActionAffectedLearnerCount", reader)
      }
    }

    // endObject consumes the closing brace, so the reader is left after this object for the
    // caller.
    reader.endObject()

    // Required fields still null here were never present. For example, JSON without "price" reads
    // every other name and then throws missingProperty for price. classId, facility and priceText
    // pass through as null.
    return InstructorClassDetailBean(
        classId = classId,
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        classNo = classNo ?: throw Util.missingProperty("classNo", "classNo", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        location = location ?: throw Util.missingProperty("location", "location", reader),
        facility = facility,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        statusKey = statusKey ?: throw Util.missingProperty("statusKey", "statusKey", reader),
        maxBook = maxBook ?: throw Util.missingProperty("maxBook", "maxBook", reader),
        deliveryType = deliveryType ?: throw Util.missingProperty("deliveryType", "deliveryType", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        priceText = priceText,
        showGrantCreditAndMarkDelivered = showGrantCreditAndMarkDelivered ?:
            throw Util.missingProperty("showGrantCreditAndMarkDelivered",
            "showGrantCreditAndMarkDelivered", reader),
        sessionList = sessionList ?: throw Util.missingProperty("sessionList", "sessionList", reader),
        cancelActionAffectedLearnerCout = cancelActionAffectedLearnerCout ?:
            throw Util.missingProperty("cancelActionAffectedLearnerCout",
            "cancelActionAffectedLearnerCout", reader),
        deliveredActionAffectedLearnerCount = deliveredActionAffectedLearnerCount ?:
            throw Util.missingProperty("deliveredActionAffectedLearnerCount",
            "deliveredActionAffectedLearnerCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstructorClassDetailBean?) {
    // A null bean is rejected; nullSafe, as toString in the bean uses it, handles null first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Fields are written in the same order as the options list.
    writer.beginObject()
    writer.name("classId")
    // classId, facility and priceText may be null here; how null is written is left to
    // stringAdapter.
    this.stringAdapter.toJson(writer, value_.classId)

    writer.name("startDate")
    this.dateAdapter.toJson(writer, value_.startDate)

    writer.name("endDate")
    this.dateAdapter.toJson(writer, value_.endDate)

    writer.name("classNo")
    this.requiredStringAdapter.toJson(writer, value_.classNo)

    writer.name("name")
    this.requiredStringAdapter.toJson(writer, value_.name)

    writer.name("location")
    this.requiredStringAdapter.toJson(writer, value_.location)

    writer.name("facility")
    this.stringAdapter.toJson(writer, value_.facility)

    writer.name("status")
    this.requiredStringAdapter.toJson(writer, value_.status)

    writer.name("statusKey")
    this.intAdapter.toJson(writer, value_.statusKey)

    writer.name("maxBook")
    this.intAdapter.toJson(writer, value_.maxBook)

    writer.name("deliveryType")
    this.requiredStringAdapter.toJson(writer, value_.deliveryType)

    writer.name("language")
    this.requiredStringAdapter.toJson(writer, value_.language)

    writer.name("price")
    this.intAdapter.toJson(writer, value_.price)

    writer.name("priceText")
    this.stringAdapter.toJson(writer, value_.priceText)

    writer.name("showGrantCreditAndMarkDelivered")
    this.booleanAdapter.toJson(writer, value_.showGrantCreditAndMarkDelivered)

    writer.name("sessionList")
    // The session list is written whole through the list adapter, element by element.
    this.sessionListAdapter.toJson(writer, value_.sessionList)

    writer.name("cancelActionAffectedLearnerCout")
    this.intAdapter.toJson(writer, value_.cancelActionAffectedLearnerCout)

    writer.name("deliveredActionAffectedLearnerCount")
    this.intAdapter.toJson(writer, value_.deliveredActionAffectedLearnerCount)

    // Closes the object opened by beginObject; each begin must be matched before the writer is
    // used further.
    writer.endObject()
  }
}
