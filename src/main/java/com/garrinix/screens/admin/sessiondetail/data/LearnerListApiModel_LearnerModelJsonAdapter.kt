/*
 * Converts LearnerListApiModel.LearnerModel to and from JSON with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed name table, reads the value with one of five
 * shared delegate adapters and clears that field's bit in a mask. At the end it calls the normal
 * constructor when every key was seen. Otherwise it uses a reflectively found defaults
 * constructor, cached in constructorRef. toJson writes all fourteen properties back under the same
 * names.
 */
package com.garrinix.screens.admin.sessiondetail.data

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE Do not modify.
 */
class LearnerListApiModel_LearnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnerListApiModel.LearnerModel>() {
  /**
   * Each name's index here is its case number in fromJson's when and its mask bit, so adding or
   * reordering names must move both. The JSON keys fname and lname fill firstName and lastName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "classId", "classSessionId",
      "durationInMinutes", "durationString", "fname", "learnerId", "learnerName", "learnerPictureUrl",
      "lname", "registrationDate", "registrationId", "isChecked", "diffUtil")

  /**
   * Shared by all ten String properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * durationInMinutes is read as a list of arbitrary JSON values rather than as a single number.
   */
  private val objectListAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "durationInMinutes")

  private val sabaDateAdapter: JsonAdapter<SabaDateMoshi> = moshi.adapter(SabaDateMoshi::class.java,
      emptySet(), "registrationDate")

  /**
   * Boxed types let isChecked and diffUtil hold null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isChecked")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "diffUtil")

  /**
   * Volatile makes a constructor found on one thread visible to others. Concurrent first calls may
   * each look it up, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<LearnerListApiModel.LearnerModel>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("LearnerListApiModel.LearnerModel").append(')') }

  override fun fromJson(reader: JsonReader): LearnerListApiModel.LearnerModel? {
    var id: String? = null
    var classId: String? = null
    var classSessionId: String? = null
    var durationInMinutes: List<Any>? = null
    var durationString: String? = null
    var firstName: String? = null
    var learnerId: String? = null
    var learnerName: String? = null
    var learnerPictureUrl: String? = null
    var lastName: String? = null
    var registrationDate: SabaDateMoshi? = null
    var registrationId: String? = null
    var isChecked: Boolean? = null
    var diffUtil: Long? = null
    // All 32 bits start set, and each case clears bit n for option n. After the loop, only fields
    // whose key never appeared keep their bit. A key present with a JSON null still clears its
    // bit.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          classId = stringAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          classSessionId = stringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          durationInMinutes = objectListAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          durationString = stringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          firstName = stringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          learnerId = stringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          learnerName = stringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          learnerPictureUrl = stringAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          lastName = stringAdapter.fromJson(reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          registrationDate = sabaDateAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          registrationId = stringAdapter.fromJson(reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          isChecked = booleanAdapter.fromJson(reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          diffUtil = longAdapter.fromJson(reader)
          mask = mask and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16384 is ~0x3FFF, meaning bits 0 to 13 are all cleared and every key was seen. If only
    // diffUtil is missing, bit 0x2000 stays set, mask is -8192 and the reflective branch runs.
    return if (mask == -16384) {
      // All parameters with reflection default values are present.
      LearnerListApiModel.LearnerModel(
          id = id,
          classId = classId,
          classSessionId = classSessionId,
          durationInMinutes = durationInMinutes,
          durationString = durationString,
          firstName = firstName,
          learnerId = learnerId,
          learnerName = learnerName,
          learnerPictureUrl = learnerPictureUrl,
          lastName = lastName,
          registrationDate = registrationDate,
          registrationId = registrationId,
          isChecked = isChecked,
          diffUtil = diffUtil
      )
    } else {
      // Reflection with reflection default values must be used for this invocation.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          LearnerListApiModel.LearnerModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, SabaDateMoshi::class.java, String::class.java, Boolean::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup targets the constructor Kotlin emits for default arguments: the 14
          // properties, then an int mask and a DefaultConstructorMarker. The result is cached for
          // later calls.
          this.constructorRef = it
        }
      // Passing mask tells that constructor to use declared defaults for the arguments whose bits
      // are still set; the trailing null fills the marker slot.
      localConstructor.newInstance(
          id,
          classId,
          classSessionId,
          durationInMinutes,
          durationString,
          firstName,
          learnerId,
          learnerName,
          learnerPictureUrl,
          lastName,
          registrationDate,
          registrationId,
          isChecked,
          diffUtil,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LearnerListApiModel.LearnerModel?) {
    // Only non-null models are written; callers who need null support wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all 14 keys in option-table order, handing each value to the same adapter fromJson
    // uses for it.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("classId")
    stringAdapter.toJson(writer, value_.classId)
    writer.name("classSessionId")
    stringAdapter.toJson(writer, value_.classSessionId)
    writer.name("durationInMinutes")
    objectListAdapter.toJson(writer, value_.durationInMinutes)
    writer.name("durationString")
    stringAdapter.toJson(writer, value_.durationString)
    writer.name("fname")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("learnerId")
    stringAdapter.toJson(writer, value_.learnerId)
    writer.name("learnerName")
    stringAdapter.toJson(writer, value_.learnerName)
    writer.name("learnerPictureUrl")
    stringAdapter.toJson(writer, value_.learnerPictureUrl)
    writer.name("lname")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("registrationDate")
    sabaDateAdapter.toJson(writer, value_.registrationDate)
    writer.name("registrationId")
    stringAdapter.toJson(writer, value_.registrationId)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.name("diffUtil")
    longAdapter.toJson(writer, value_.diffUtil)
    writer.endObject()
  }
}
