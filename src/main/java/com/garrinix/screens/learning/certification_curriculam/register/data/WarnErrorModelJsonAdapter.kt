/*
 * Reads and writes WarnErrorModel as a flat JSON object with seven keys. errWarnObj goes through
 * the nested ErrWarnObj adapter, and the five string fields share one String adapter. Reading
 * accepts keys in any order, skips unknown ones and leaves missing ones null. Writing emits all
 * seven names in declaration order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class WarnErrorModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WarnErrorModel>() {
  /**
   * The index order here is what the when branches in fromJson rely on: errType is 0 and
   * offeringName is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errType", "errWarnObj", "groupId",
      "groupOwnerId", "learnerId", "offeringId", "offeringName")

  /**
   * Uses the boxed Integer type, so a JSON null for errType reads as null instead of failing as a
   * primitive int would.
   */
  private val errTypeAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "errType")

  private val errWarnObjAdapter: JsonAdapter<WarnErrorModel.ErrWarnObj?> =
      moshi.adapter<WarnErrorModel.ErrWarnObj?>(WarnErrorModel.ErrWarnObj::class.java, emptySet(),
      "errWarnObj")

  /**
   * Shared by groupId, groupOwnerId, learnerId, offeringId and offeringName.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "groupId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): WarnErrorModel {
    // All seven locals start null, so an absent key gives a null property. A key seen twice keeps
    // its last value.
    var errType: Int? = null
    var errWarnObj: WarnErrorModel.ErrWarnObj? = null
    var groupId: String? = null
    var groupOwnerId: String? = null
    var learnerId: String? = null
    var offeringId: String? = null
    var offeringName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errType = errTypeAdapter.fromJson(reader)
        1 -> errWarnObj = errWarnObjAdapter.fromJson(reader)
        2 -> groupId = stringAdapter.fromJson(reader)
        3 -> groupOwnerId = stringAdapter.fromJson(reader)
        4 -> learnerId = stringAdapter.fromJson(reader)
        5 -> offeringId = stringAdapter.fromJson(reader)
        6 -> offeringName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WarnErrorModel(
        errType = errType,
        errWarnObj = errWarnObj,
        groupId = groupId,
        groupOwnerId = groupOwnerId,
        learnerId = learnerId,
        offeringId = offeringId,
        offeringName = offeringName
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: WarnErrorModel?) {
    // A null value is refused rather than written; wrapping the adapter with nullSafe() is how a
    // JSON null gets emitted.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errType")
    errTypeAdapter.toJson(writer, value_.errType)
    writer.name("errWarnObj")
    errWarnObjAdapter.toJson(writer, value_.errWarnObj)
    writer.name("groupId")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("groupOwnerId")
    stringAdapter.toJson(writer, value_.groupOwnerId)
    writer.name("learnerId")
    stringAdapter.toJson(writer, value_.learnerId)
    writer.name("offeringId")
    stringAdapter.toJson(writer, value_.offeringId)
    writer.name("offeringName")
    stringAdapter.toJson(writer, value_.offeringName)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the result: 21 for GeneratedJsonAdapter(, 14 for WarnErrorModel and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WarnErrorModel").append(')') }
}
