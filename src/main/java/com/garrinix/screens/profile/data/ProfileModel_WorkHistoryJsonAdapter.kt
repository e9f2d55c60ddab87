/*
 * Converts JSON objects to and from ProfileModel.WorkHistory using Moshi. fromJson reads keys into
 * local variables and uses the bit mask mask0 to track whether isInternal was present. If it was,
 * the primary constructor is called directly. If not, Kotlin's defaults constructor is called
 * through reflection with the mask, and that Constructor is looked up once and cached in
 * constructorRef. toJson writes all thirteen properties in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileModel.WorkHistory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class ProfileModel_WorkHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<WorkHistory>() {
  /**
   * The capacity 46 is the exact length of "GeneratedJsonAdapter(ProfileModel.WorkHistory)": 21 +
   * 24 + 1 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProfileModel.WorkHistory").append(')')
    }

  /**
   * The list order fixes the indexes used by fromJson. "isInternal" is index 12, which is also the
   * bit in mask0 that fromJson clears for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company", "endDate", "endDateLong", "formattedDuration",
      "functionalExperience", "geographicalExperience", "jobTitle", "location", "responsibilities",
      "startDate", "managerName", "managerId", "isInternal")

  /**
   * The eleven string properties all share this adapter. endDateLong and isInternal have their own
   * adapters.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "company")

  /**
   * The boxed Long adapter lets a JSON null for endDateLong come back as a null Long.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "endDateLong")

  /**
   * javaPrimitiveType requests the primitive boolean adapter. fromJson still checks its result for
   * null before assigning it to the non-null isInternal.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isInternal")

  /**
   * The field is volatile so that a Constructor stored by one thread is visible to other threads.
   * Threads racing on the first lookup each store an equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WorkHistory>? = null

  public override fun fromJson(reader: JsonReader): WorkHistory {
    var company: String? = null
    var endDate: String? = null
    var endDateLong: Long? = null
    var formattedDuration: String? = null
    var functionalExperience: String? = null
    var geographicalExperience: String? = null
    var jobTitle: String? = null
    var location: String? = null
    var responsibilities: String? = null
    var startDate: String? = null
    var managerName: String? = null
    var managerId: String? = null
    // false is only a placeholder so the local is initialised. When the key is missing, the
    // defaults constructor ignores this argument because bit 12 of the mask is still set.
    var isInternal: Boolean = false
    // mask0 starts with every bit set (-1). To Kotlin's defaults constructor, a set bit means "use
    // the default" for the parameter at that position, if that parameter has a default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> company = stringAdapter.fromJson(reader)
        1 -> endDate = stringAdapter.fromJson(reader)
        2 -> endDateLong = longAdapter.fromJson(reader)
        3 -> formattedDuration = stringAdapter.fromJson(reader)
        4 -> functionalExperience = stringAdapter.fromJson(reader)
        5 -> geographicalExperience = stringAdapter.fromJson(reader)
        6 -> jobTitle = stringAdapter.fromJson(reader)
        7 -> location = stringAdapter.fromJson(reader)
        8 -> responsibilities = stringAdapter.fromJson(reader)
        9 -> startDate = stringAdapter.fromJson(reader)
        10 -> managerName = stringAdapter.fromJson(reader)
        11 -> managerId = stringAdapter.fromJson(reader)
        12 -> {
          // An explicit null for isInternal throws the JsonDataException built by
          // Util.unexpectedNull, naming the field and the reader path, instead of falling back to
          // the default.
          isInternal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInternal",
              "isInternal", reader)
          // $mask is inverted
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when bit 12 has been cleared, which happens only after the
    // isInternal key was read successfully.
    if (mask0 == 0xffffefff.toInt()) {
      // isInternal was present, so the primary constructor can be used.
      return WorkHistory(
          company = company,
          endDate = endDate,
          endDateLong = endDateLong,
          formattedDuration = formattedDuration,
          functionalExperience = functionalExperience,
          geographicalExperience = geographicalExperience,
          jobTitle = jobTitle,
          location = location,
          responsibilities = responsibilities,
          startDate = startDate,
          managerName = managerName,
          managerId = managerId,
          isInternal = isInternal
      )
    }
    // The parameter list must match the defaults constructor exactly: the thirteen property types
    // in declaration order, then the int mask, then DefaultConstructorMarker. Any mismatch makes
    // getDeclaredConstructor throw NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<WorkHistory> = this.constructorRef ?:
        WorkHistory::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // Execution reaches here only when isInternal was missing, so mask0 is still -1. The trailing
    // null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
        company,
        endDate,
        endDateLong,
        formattedDuration,
        functionalExperience,
        geographicalExperience,
        jobTitle,
        location,
        responsibilities,
        startDate,
        managerName,
        managerId,
        isInternal,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * As in the Person adapter, a null value throws instead of being written as JSON null, and
   * nullSafe() is required for nullable output.
   */
  public override fun toJson(writer: JsonWriter, value_: WorkHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("endDateLong")
    longAdapter.toJson(writer, value_.endDateLong)
    writer.name("formattedDuration")
    stringAdapter.toJson(writer, value_.formattedDuration)
    writer.name("functionalExperience")
    stringAdapter.toJson(writer, value_.functionalExperience)
    writer.name("geographicalExperience")
    stringAdapter.toJson(writer, value_.geographicalExperience)
    writer.name("jobTitle")
    stringAdapter.toJson(writer, value_.jobTitle)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("responsibilities")
    stringAdapter.toJson(writer, value_.responsibilities)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("managerName")
    stringAdapter.toJson(writer, value_.managerName)
    writer.name("managerId")
    stringAdapter.toJson(writer, value_.managerId)
    writer.name("isInternal")
    // isInternal is a non-null Boolean, so it is always written as true or false, even when the
    // object was built with the constructor's default.
    booleanAdapter.toJson(writer, value_.isInternal)
    writer.endObject()
  }
}
