/*
 * Reads and writes a goal's progress entry, which holds an id string and a nested attribute list,
 * through Moshi. fromJson records in a bitmask which of the two keys appeared. When both appeared,
 * it calls the constructor directly. When either is missing, it calls Kotlin's defaults
 * constructor through reflection so the absent property takes its declared default. That
 * constructor is looked up once and kept in constructorRef.
 */
package com.garrinix.screens.goals.goalDetail.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class GoalDetailResponse_GoalDetail_GoalProgressJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributeList")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val attributeListAdapter: JsonAdapter<GoalDetailResponse.GoalDetail.GoalProgress.AttributeList?> =
      moshi.adapter(GoalDetailResponse.GoalDetail.GoalProgress.AttributeList::class.java, emptySet(),
      "attributeList")

  @Volatile
  private var constructorRef: Constructor<GoalDetailResponse.GoalDetail.GoalProgress>? = null

  public override fun fromJson(reader: JsonReader):
      GoalDetailResponse.GoalDetail.GoalProgress {
    var id: String? = null
    var attributeList: GoalDetailResponse.GoalDetail.GoalProgress.AttributeList? = null
    // Bit n stays set until the key at options index n is read. Starting from -1 means every
    // property begins as missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          attributeList = attributeListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, so this branch runs only when both keys
    // appeared. With only "id" present the mask is 0xfffffffe, and bit 1 still set sends
    // attributeList to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return GoalDetailResponse.GoalDetail.GoalProgress(
          id = id,
          attributeList = attributeList
      )
    } else {
      // Fields missing from the JSON fall back to the constructor's default values.
      val localConstructor: Constructor<GoalDetailResponse.GoalDetail.GoalProgress> =
          this.constructorRef ?: GoalDetailResponse.GoalDetail.GoalProgress::class.java.getDeclaredConstructor(
          String::class.java, GoalDetailResponse.GoalDetail.GoalProgress.AttributeList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to ignore, and the trailing null
      // fills the marker parameter. A key present with a JSON null still clears its bit, so the
      // value read replaces the default.
      return localConstructor.newInstance(id, attributeList, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter,
      value_: GoalDetailResponse.GoalDetail.GoalProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("attributeList")
    attributeListAdapter.toJson(writer, value_.attributeList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("GoalDetailResponse.GoalDetail.GoalProgress").append(')') }
}
