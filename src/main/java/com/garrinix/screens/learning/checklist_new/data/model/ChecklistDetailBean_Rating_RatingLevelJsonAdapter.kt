/*
 * Maps ChecklistDetailBean.Rating.RatingLevel to and from JSON with the keys "integerValue",
 * "name", "value" and "id". The last of these is stored in ratingId. integerValue, name and value
 * may be absent or null, but "id" must be present and non-null or fromJson throws. toJson writes
 * all four keys in that order, with ratingId under "id" so that the output reads back the same.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChecklistDetailBean_Rating_RatingLevelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.Rating.RatingLevel>() {
  /**
   * Indices 0 to 3 match the when in fromJson: integerValue, name, value and id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("integerValue", "name", "value",
      "id")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null becomes a Kotlin null
   * instead of being rejected as it would be for a primitive int.
   */
  private val integerValueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "integerValue")

  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val ratingIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ratingId")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.Rating.RatingLevel").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.Rating.RatingLevel {
    reader.beginObject()
    var integerValue: Int? = null
    var name: String? = null
    // value is also an Int and is parsed with the same adapter as integerValue, so a null or
    // missing "value" stays null.
    var value: Int? = null
    var ratingId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> integerValue = integerValueAdapter.fromJson(reader)
        1 -> name = nameAdapter.fromJson(reader)
        2 -> value = integerValueAdapter.fromJson(reader)
        // A JSON null for "id" throws unexpectedNull immediately. An absent "id" is caught only
        // when the bean is built below.
        3 -> ratingId = ratingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingId", "id",
            reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.Rating.RatingLevel(
        integerValue = integerValue,
        name = name,
        value = value,
        ratingId = ratingId ?: throw Util.missingProperty("ratingId", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.Rating.RatingLevel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("integerValue")
    integerValueAdapter.toJson(writer, value_.integerValue)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("value")
    // The integerValue adapter is reused to write value, matching how it is read.
    integerValueAdapter.toJson(writer, value_.value)
    writer.name("id")
    ratingIdAdapter.toJson(writer, value_.ratingId)
    writer.endObject()
  }
}
