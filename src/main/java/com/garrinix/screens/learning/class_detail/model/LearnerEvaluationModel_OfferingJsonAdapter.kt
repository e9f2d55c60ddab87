/*
 * Converts an Offering to and from a JSON object with six named fields. Each field's value goes
 * through an adapter that is obtained once from the Moshi instance when the object is built.
 * fromJson walks the object's names, matches each one by index against the options table, and
 * fills local variables that start as null. toJson writes every field in a fixed order. One
 * untyped adapter serves both detail and locale, and one string adapter serves both displayName
 * and id, so changing either adapter also changes the field that shares it.
 */
package com.garrinix.screens.learning.class_detail.model

import com.garrinix.screens.learning.class_detail.model.LearnerEvaluationModel.Offering
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LearnerEvaluationModel_OfferingJsonAdapter(moshi: Moshi) : JsonAdapter<Offering>() {
  /**
   * Each name's position in this list is the index selectName returns, so the numbered branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "displayName", "id",
      "locale", "prescriptionActionType", "primaryKey")

  /**
   * Because it is typed as Any, this adapter returns whatever JSON shape arrives, so detail and
   * locale may each hold a map, list, string, number, boolean or null.
   */
  private val detailAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "detail")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  private val prescriptionActionTypeAdapter: JsonAdapter<Offering.PrescriptionActionType?> =
      moshi.adapter(Offering.PrescriptionActionType::class.java, emptySet(), "prescriptionActionType")

  private val primaryKeyAdapter: JsonAdapter<Offering.PrimaryKey?> = moshi.adapter(Offering.PrimaryKey::class.java, emptySet(), "primaryKey")

  override fun fromJson(reader: JsonReader): Offering {
    reader.beginObject()
    var detail: Any? = null
    var displayName: String? = null
    var id: String? = null
    var locale: Any? = null
    var prescriptionActionType: Offering.PrescriptionActionType? = null
    var primaryKey: Offering.PrimaryKey? = null
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins. A key that never appears leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> detail = detailAdapter.fromJson(reader)
        1 -> displayName = stringAdapter.fromJson(reader)
        2 -> id = stringAdapter.fromJson(reader)
        3 -> locale = detailAdapter.fromJson(reader)
        4 -> prescriptionActionType = prescriptionActionTypeAdapter.fromJson(reader)
        5 -> primaryKey = primaryKeyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so the name is skipped first. The
          // value is then skipped whole, including any nested object, which leaves the reader at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is nullable here, so an empty object {} yields an Offering with all six fields
    // null.
    return Offering(
        detail = detail,
        displayName = displayName,
        id = id,
        locale = locale,
        prescriptionActionType = prescriptionActionType,
        primaryKey = primaryKey
    )
  }

  override fun toJson(writer: JsonWriter, value: Offering?) {
    if (value == null) {
      // Null is refused here; a nullSafe() wrapper writes JSON null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    detailAdapter.toJson(writer, value.detail)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("locale")
    detailAdapter.toJson(writer, value.locale)
    writer.name("prescriptionActionType")
    prescriptionActionTypeAdapter.toJson(writer, value.prescriptionActionType)
    writer.name("primaryKey")
    primaryKeyAdapter.toJson(writer, value.primaryKey)
    writer.endObject()
  }

  /**
   * The capacity 53 is the text length: 21 for the prefix, 31 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("LearnerEvaluationModel.Offering").append(')')
  }
}
