/*
 * Reads and writes a PostImpressionBean as a JSON object through Moshi. fromJson matches each key
 * against options, hands the value to that field's sub-adapter, and builds the bean once the
 * object closes; toJson writes the six fields back in a fixed order. impressionTo,
 * impressionPrivacy and impressionText are required, while selectedBadge, rewardPoints and
 * npsRating may be absent or null.
 */
package com.garrinix.screens.impression.data

import com.garrinix.spc.bean.BadgesBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.model2.MediaTrack

class PostImpressionBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostImpressionBean>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impressionTo",
      "impressionPrivacy", "impressionText", "selectedBadge", "rewardPoints", "npsRating")

  private val impressionToAdapter: JsonAdapter<ArrayList<MediaTrack>> =
      moshi.adapter(Types.newParameterizedType(ArrayList::class.java, MediaTrack::class.java), emptySet(), "impressionTo")

  /**
   * One String adapter serves both impressionPrivacy and impressionText.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "impressionPrivacy")

  private val selectedBadgeAdapter: JsonAdapter<BadgesBean> =
      moshi.adapter(BadgesBean::class.java, emptySet(), "selectedBadge")

  /**
   * Looked up with the boxed Integer class, matching the nullable Int? field.
   */
  private val rewardPointsAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "rewardPoints")

  private val npsRatingAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "npsRating")

  override fun fromJson(reader: JsonReader): PostImpressionBean {
    reader.beginObject()
    var impressionTo: ArrayList<MediaTrack>? = null
    var impressionPrivacy: String? = null
    var impressionText: String? = null
    var selectedBadge: BadgesBean? = null
    var rewardPoints: Int? = null
    var npsRating: String? = null
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key overwrites the earlier value. For example,
      // {"impressionTo":[],"impressionPrivacy":"a","impressionText":"b","x":1} skips x and leaves
      // the last three fields null.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          impressionTo = impressionToAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, at the reader's current path,
          // rather than after the object ends.
          if (impressionTo == null) {
            throw Util.unexpectedNull("impressionTo", "impressionTo", reader)
          }
        }
        1 -> {
          impressionPrivacy = stringAdapter.fromJson(reader)
          if (impressionPrivacy == null) {
            throw Util.unexpectedNull("impressionPrivacy", "impressionPrivacy", reader)
          }
        }
        2 -> {
          impressionText = stringAdapter.fromJson(reader)
          if (impressionText == null) {
            throw Util.unexpectedNull("impressionText", "impressionText", reader)
          }
        }
        // The optional fields accept null and keep it.
        3 -> selectedBadge = selectedBadgeAdapter.fromJson(reader)
        4 -> rewardPoints = rewardPointsAdapter.fromJson(reader)
        5 -> npsRating = npsRatingAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported only after the whole object has been
    // consumed.
    if (impressionTo == null) {
      throw Util.missingProperty("impressionTo", "impressionTo", reader)
    }
    if (impressionPrivacy == null) {
      throw Util.missingProperty("impressionPrivacy", "impressionPrivacy", reader)
    }
    if (impressionText == null) {
      throw Util.missingProperty("impressionText", "impressionText", reader)
    }
    return PostImpressionBean(
        impressionTo = impressionTo,
        impressionPrivacy = impressionPrivacy,
        impressionText = impressionText,
        selectedBadge = selectedBadge,
        rewardPoints = rewardPoints,
        npsRating = npsRating
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostImpressionBean?) {
    // Without the nullSafe wrapper, a null bean is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field name is written, including the optional ones, in the same order as options.
    writer.beginObject()
    writer.name("impressionTo")
    impressionToAdapter.toJson(writer, value_.impressionTo)
    writer.name("impressionPrivacy")
    stringAdapter.toJson(writer, value_.impressionPrivacy)
    writer.name("impressionText")
    stringAdapter.toJson(writer, value_.impressionText)
    writer.name("selectedBadge")
    selectedBadgeAdapter.toJson(writer, value_.selectedBadge)
    writer.name("rewardPoints")
    rewardPointsAdapter.toJson(writer, value_.rewardPoints)
    writer.name("npsRating")
    npsRatingAdapter.toJson(writer, value_.npsRating)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length of the label: 21 characters of prefix, 18 for the type
   * name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("PostImpressionBean").append(')')
  }
}
