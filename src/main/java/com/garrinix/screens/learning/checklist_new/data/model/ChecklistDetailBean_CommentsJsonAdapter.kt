/*
 * Converts ChecklistDetailBean.Comments to and from a JSON object with the keys "id", "comment"
 * and "createdOn" through Moshi. fromJson reads the object one key at a time, matches each name
 * against options and passes the value to the adapter for that field. toJson writes the same three
 * keys in the same order. All three fields are optional: a missing key or a JSON null leaves the
 * property null.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChecklistDetailBean_CommentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.Comments>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id, 1 is comment and 2 is
   * createdOn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "comment", "createdOn")

  /**
   * One String adapter serves both id and comment, because both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Dates are read and written by whatever adapter the given Moshi instance has registered for
   * SabaDateMoshi.
   */
  private val dateAdapter: JsonAdapter<SabaDateMoshi?> =
      moshi.adapter(SabaDateMoshi::class.java, emptySet(), "createdOn")

  /**
   * The capacity 50 is the exact label length: 21 characters for the prefix, 28 for the type name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.Comments").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.Comments {
    reader.beginObject()
    var id: String? = null
    var comment: String? = null
    var createdOn: SabaDateMoshi? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any name that is not in options. Skipping both that name and its
      // value keeps the reader on the next key, so unknown fields do not stop parsing. If a key
      // repeats, the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader)
        1 -> comment = stringAdapter.fromJson(reader)
        2 -> createdOn = dateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.Comments(
        id = id,
        comment = comment,
        createdOn = createdOn
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.Comments?): Unit {
    // A null bean is rejected instead of being written as JSON null. Callers who want null output
    // must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("createdOn")
    dateAdapter.toJson(writer, value_.createdOn)
    writer.endObject()
  }
}
