/*
 * Converts a task evaluator entry, made of a full name and an id, between JSON and TaskEvaluators.
 * A single String delegate reads and writes both keys. No key is required, so a missing key leaves
 * its field null.
 */
package com.garrinix.screens.learning.checklist_new.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChecklistDetailBean_SectionDetails_ItemDetails_TaskEvaluatorsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators>() {
  /**
   * Index 0 is fullName and index 1 is id, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fullName", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  override fun fromJson(reader: JsonReader):
      ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators {
    var _reader = reader
    _reader.beginObject()
    var fullName: String? = null
    var id: String? = null
    while (_reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key keeps its last value.
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> fullName = stringAdapter.fromJson(_reader)
        1 -> id = stringAdapter.fromJson(_reader)
      }
    }
    _reader.endObject()
    return ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators(
        fullName = fullName,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter,
      value: ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators?) {
    // Null input throws; wrap this adapter with nullSafe() to accept it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fullName")
    stringAdapter.toJson(writer, value.fullName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ChecklistDetailBean.SectionDetails.ItemDetails.TaskEvaluators)"
  }
}
