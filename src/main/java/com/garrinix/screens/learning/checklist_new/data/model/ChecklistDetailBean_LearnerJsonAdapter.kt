/*
 * Maps ChecklistDetailBean.Learner to and from JSON. The key "personId" holds the bean's id
 * property. fromJson reads "fullName" and "personId" in any order and ignores other keys. toJson
 * writes id back under "personId", so a bean that is written and then read again keeps its id.
 * Both fields are optional and stay null when absent.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ChecklistDetailBean_LearnerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChecklistDetailBean.Learner>() {
  /**
   * Index 1, "personId", feeds the id constructor argument. A JSON key literally named "id" is not
   * in this list and is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullName", "personId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fullName")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ChecklistDetailBean.Learner").append(')') }

  public override fun fromJson(reader: JsonReader): ChecklistDetailBean.Learner {
    reader.beginObject()
    var fullName: String? = null
    var personId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> fullName = stringAdapter.fromJson(reader)
        // The value is kept in a local named personId and passed as id when the bean is built
        // below.
        1 -> personId = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ChecklistDetailBean.Learner(
        fullName = fullName,
        id = personId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChecklistDetailBean.Learner?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    // The id is written under "personId" so that it matches the key fromJson expects.
    writer.name("personId")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
