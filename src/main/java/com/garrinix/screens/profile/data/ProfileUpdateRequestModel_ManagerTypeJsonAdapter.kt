/*
 * Reads and writes ProfileUpdateRequestModel.ManagerType as a JSON object with nullable string
 * fields "type", "id" and "displayName". Each field that is read clears one bit of mask0. When all
 * three were read, the plain constructor is used; otherwise a cached reflective defaults
 * constructor receives mask0, so absent fields take their defaults. Unknown keys are skipped, and
 * a JSON null is kept as null rather than rejected.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ProfileUpdateRequestModel_ManagerTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfileUpdateRequestModel.ManagerType>() {
  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.ManagerType").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "displayName")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<ProfileUpdateRequestModel.ManagerType>? = null

  public override fun fromJson(reader: JsonReader): ProfileUpdateRequestModel.ManagerType {
    var localType: String? = null
    var localId: String? = null
    var localDisplayName: String? = null
    // Bit 0 tracks "type", bit 1 tracks "id" and bit 2 tracks "displayName".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          localType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          // id
          localId = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // displayName
          localDisplayName = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, so every field was present.
    if (mask0 == 0xfffffff8.toInt()) {
      return ProfileUpdateRequestModel.ManagerType(localType, localId, localDisplayName)
    }
    // For example, {"id":"7"} gives mask0 0xfffffffd, so bits 0 and 2 stay set and type and
    // displayName get their defaults. The constructor lookup runs once and is then reused through
    // the volatile field.
    val localConstructor: Constructor<ProfileUpdateRequestModel.ManagerType> =
        this.cachedConstructor ?:
        ProfileUpdateRequestModel.ManagerType::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(localType, localId, localDisplayName, mask0, null)
  }

  /**
   * A null model throws before anything is written; each property, null or not, goes through the
   * nullable string adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ProfileUpdateRequestModel.ManagerType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
