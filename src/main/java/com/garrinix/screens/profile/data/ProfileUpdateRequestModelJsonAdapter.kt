/*
 * Converts ProfileUpdateRequestModel to and from JSON with the keys owner, elements and
 * auditReason, where owner and elements are required. While reading, it collects the three values
 * along with a bit mask that records whether auditReason appeared. If auditReason appeared, it
 * calls the primary constructor directly. Otherwise it calls, through reflection, the constructor
 * that takes the mask and a marker, letting Kotlin supply auditReason's default. That constructor
 * is looked up once and then cached in a field.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Elements
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Owner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProfileUpdateRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileUpdateRequestModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("owner", "elements", "auditReason")

  private val ownerAdapter: JsonAdapter<Owner> = moshi.adapter(Owner::class.java,
      emptySet(), "owner")

  private val elementsAdapter: JsonAdapter<Elements> = moshi.adapter(Elements::class.java,
      emptySet(), "elements")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "auditReason")

  /**
   * The field is volatile so that a constructor cached by one thread is visible to others. Two
   * threads racing only repeat the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ProfileUpdateRequestModel>? = null

  override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel {
    var owner: Owner? = null
    var elements: Elements? = null
    var auditReason: String? = null
    // Starting with all bits set, each bit stands for a parameter not yet supplied. Clearing bit 2
    // (value 4) marks the third parameter, auditReason, as read, even when its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> owner = ownerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner",
            "owner", reader)
        1 -> elements = elementsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        2 -> {
          auditReason = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when auditReason was present, mask0 is -1 with bit 2 cleared, which equals
    // 0xfffffffb, so the plain constructor runs. Owner and elements are still checked for absence
    // inside the call.
    if (mask0 == 0xfffffffb.toInt()) {
      return ProfileUpdateRequestModel(
          owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
          elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
          auditReason = auditReason
      )
    }
    // The parameter types must match that constructor's signature exactly: the three fields, then
    // an int mask, then the marker class.
    val localConstructor: Constructor<ProfileUpdateRequestModel> = this.constructorRef ?:
        ProfileUpdateRequestModel::class.java.getDeclaredConstructor(Owner::class.java,
        Elements::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bit 2 is still set in mask0 here, which tells the constructor to use auditReason's default
    // in place of the null passed. The final null fills the marker slot.
    return localConstructor.newInstance(
        owner ?: throw Util.missingProperty("owner", "owner", reader),
        elements ?: throw Util.missingProperty("elements", "elements", reader),
        auditReason,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfileUpdateRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    ownerAdapter.toJson(writer, value_.owner)
    writer.name("elements")
    elementsAdapter.toJson(writer, value_.elements)
    writer.name("auditReason")
    stringAdapter.toJson(writer, value_.auditReason)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel").append(')')
    }
}
