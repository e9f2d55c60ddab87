/*
 * Reads and writes AdditionalInfoBean, whose isRegistration has a Kotlin default. While reading, a
 * bitmask records whether that key was present. If it was, the plain constructor is called. If
 * not, the class's constructor that takes the mask and a marker is found by reflection, cached and
 * invoked, and it fills in the default.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.myTeamActions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ActionItemsBean_AdditionalInfoBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActionItemsBean.AdditionalInfoBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isRegistration", "offeringId",
      "isExternalCourse")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "isRegistration")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "offeringId")

  /**
   * The boxed Boolean adapter lets isExternalCourse read a JSON null as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, setOf(), "isExternalCourse")

  /**
   * Volatile so that a constructor looked up on one thread is seen by the others. A race costs
   * only a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ActionItemsBean.AdditionalInfoBean>? = null

  override fun fromJson(reader: JsonReader): ActionItemsBean.AdditionalInfoBean {
    // A placeholder: when the key is absent, the mask tells the constructor to ignore this value.
    var isRegistration: Boolean? = false
    var offeringId: String? = null
    var isExternalCourse: Boolean? = null
    // All bits start set. Bit 0 stands for isRegistration and is cleared once that key is read.
    // Key present gives -2 (0xfffffffe) and the direct path; key absent leaves -1 and the
    // reflective path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isRegistration = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isRegistration", "isRegistration", reader)
          // isRegistration was read, so its default is not needed
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> offeringId = stringAdapter.fromJson(reader)
        2 -> isExternalCourse = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ActionItemsBean.AdditionalInfoBean(
          isRegistration = isRegistration!!,
          offeringId = offeringId,
          isExternalCourse = isExternalCourse
      )
    }
    else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ActionItemsBean.AdditionalInfoBean> = this.constructorRef ?:
          ActionItemsBean.AdditionalInfoBean::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the parameter types passed to getDeclaredConstructor: boolean,
      // String, Boolean, the int mask, then null for the marker.
      localConstructor.newInstance(
          isRegistration,
          offeringId,
          isExternalCourse,
          mask0,
          null
      )
    }
  }

  /**
   * Always writes all three keys, including the resolved isRegistration.
   */
  override fun toJson(writer: JsonWriter, value_: ActionItemsBean.AdditionalInfoBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRegistration")
    booleanAdapter.toJson(writer, value_.isRegistration)
    writer.name("offeringId")
    stringAdapter.toJson(writer, value_.offeringId)
    writer.name("isExternalCourse")
    nullableBooleanAdapter.toJson(writer, value_.isExternalCourse)
    writer.endObject()
  }

  /**
   * 56 is exactly 21 + 34 + 1 characters: "GeneratedJsonAdapter(",
   * "ActionItemsBean.AdditionalInfoBean" and ")".
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("ActionItemsBean.AdditionalInfoBean").append(')')
  }
}
