/*
 * Converts ImpressionBean to and from JSON with Moshi. Reading matches each name against a fixed
 * option list and fills one local per field, then builds the bean once the object ends. Single
 * adapters are shared across same-typed fields: one for both strings, one for both people, and one
 * for all four booleans. Writing emits all twelve names in a fixed order.
 */
package com.garrinix.screens.impression.data

import com.garrinix.spc.bean.BadgesBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.model2.LocalizedDate
import app.model2.MediaTrack
import com.squareup.moshi.internal.Util

class ImpressionBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionBean>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on that order. For example, "received" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impressionId",
      "impressionText", "submittedBy", "submittedFor", "submittedOn", "badge", "received",
      "thirdPerson", "ack", "ackMessageText", "ackOn", "selected")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "impressionId")

  private val personAdapter: JsonAdapter<MediaTrack> = moshi.adapter(MediaTrack::class.java,
      emptySet(), "submittedBy")

  private val submittedOnAdapter: JsonAdapter<LocalizedDate> = moshi.adapter(LocalizedDate::class.java,
      emptySet(), "submittedOn")

  private val badgeAdapter: JsonAdapter<BadgesBean?> = moshi.adapter(BadgesBean::class.java,
      emptySet(), "badge")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "received")

  private val ackMessageTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ackMessageText")

  private val ackOnAdapter: JsonAdapter<LocalizedDate?> = moshi.adapter(LocalizedDate::class.java,
      emptySet(), "ackOn")

  override fun fromJson(reader: JsonReader): ImpressionBean {
    var impressionId: String? = null
    var impressionText: String? = null
    var submittedBy: MediaTrack? = null
    var submittedFor: MediaTrack? = null
    var submittedOn: LocalizedDate? = null
    var badge: BadgesBean? = null
    var received: Boolean? = null
    var thirdPerson: Boolean? = null
    var ack: Boolean? = null
    var ackMessageText: String? = null
    var ackOn: LocalizedDate? = null
    var selected: Boolean? = null
    reader.beginObject()
    // If a name repeats in the input, the value read last overwrites the earlier one.
    while (reader.hasNext()) {
      // Names outside the options give -1.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field throws here, naming both the property and
          // the reader's path.
          impressionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressionId",
              "impressionId", reader)
        }
        1 -> {
          impressionText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("impressionText",
              "impressionText", reader)
        }
        2 -> {
          submittedBy = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedBy",
              "submittedBy", reader)
        }
        3 -> {
          submittedFor = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedFor",
              "submittedFor", reader)
        }
        4 -> {
          submittedOn = submittedOnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedOn",
              "submittedOn", reader)
        }
        // For badge, a JSON null and an absent key both leave the value null without an error.
        5 -> badge = badgeAdapter.fromJson(reader)
        6 -> {
          received = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("received",
              "received", reader)
        }
        7 -> {
          thirdPerson = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdPerson",
              "thirdPerson", reader)
        }
        8 -> {
          ack = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ack", "ack", reader)
        }
        9 -> ackMessageText = ackMessageTextAdapter.fromJson(reader)
        10 -> ackOn = ackOnAdapter.fromJson(reader)
        11 -> {
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected",
              "selected", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the reader stays on
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is consumed, in argument order. For
    // input holding only impressionId, the first error raised is missingProperty for
    // impressionText.
    return ImpressionBean(
        impressionId = impressionId ?: throw Util.missingProperty("impressionId", "impressionId", reader),
        impressionText = impressionText ?: throw Util.missingProperty("impressionText", "impressionText",
            reader),
        submittedBy = submittedBy ?: throw Util.missingProperty("submittedBy", "submittedBy", reader),
        submittedFor = submittedFor ?: throw Util.missingProperty("submittedFor", "submittedFor", reader),
        submittedOn = submittedOn ?: throw Util.missingProperty("submittedOn", "submittedOn", reader),
        badge = badge,
        received = received ?: throw Util.missingProperty("received", "received", reader),
        thirdPerson = thirdPerson ?: throw Util.missingProperty("thirdPerson", "thirdPerson", reader),
        ack = ack ?: throw Util.missingProperty("ack", "ack", reader),
        ackMessageText = ackMessageText,
        ackOn = ackOn,
        selected = selected ?: throw Util.missingProperty("selected", "selected", reader)
    )
  }

  /**
   * Only a non-null bean can be written. The optional fields are passed to their adapters even
   * when null.
   */
  override fun toJson(writer: JsonWriter, value: ImpressionBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("impressionId")
    stringAdapter.toJson(writer, value.impressionId)
    writer.name("impressionText")
    stringAdapter.toJson(writer, value.impressionText)
    writer.name("submittedBy")
    personAdapter.toJson(writer, value.submittedBy)
    writer.name("submittedFor")
    personAdapter.toJson(writer, value.submittedFor)
    writer.name("submittedOn")
    submittedOnAdapter.toJson(writer, value.submittedOn)
    writer.name("badge")
    badgeAdapter.toJson(writer, value.badge)
    writer.name("received")
    booleanAdapter.toJson(writer, value.received)
    writer.name("thirdPerson")
    booleanAdapter.toJson(writer, value.thirdPerson)
    writer.name("ack")
    booleanAdapter.toJson(writer, value.ack)
    writer.name("ackMessageText")
    ackMessageTextAdapter.toJson(writer, value.ackMessageText)
    writer.name("ackOn")
    ackOnAdapter.toJson(writer, value.ackOn)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }

  /**
   * The builder is given an initial capacity of 36 characters before appending the adapter's
   * description.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ImpressionBean").append(')')
  }
}
