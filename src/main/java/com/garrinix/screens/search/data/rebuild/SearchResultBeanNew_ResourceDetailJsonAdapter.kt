/*
 * Converts SearchResultBeanNew.ResourceDetail to and from a JSON object with six known keys. The
 * constructor fetches three sub-adapters once: a nested AdditionalInfo adapter, a String adapter
 * and a boxed Boolean adapter. fromJson and toJson reuse these for every field. Reading collects
 * values into nullable locals in any key order and then builds one immutable instance. Writing
 * emits all six keys in a fixed order.
 */
package com.garrinix.screens.search.data.rebuild

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResultBeanNew_ResourceDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResultBeanNew.ResourceDetail>() {
  /**
   * Index order drives fromJson: additionalInfo is 0 and title is 5, so a new name needs a
   * matching branch at its position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalInfo", "id",
			  "resourceImageURL", "resourceType", "showRating", "title")

  private val additionalInfoAdapter:
			  JsonAdapter<SearchResultBeanNew.ResourceDetail.AdditionalInfo?> = moshi.adapter(SearchResultBeanNew.ResourceDetail.AdditionalInfo::class.java,
			  emptySet(), "additionalInfo")

  /**
   * One String adapter serves id, resourceImageURL, resourceType and title. The "id" argument only
   * names the field in Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			  "id")

  /**
   * javaObjectType requests the adapter for boxed Boolean, which also accepts JSON null for
   * showRating.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
			  "showRating")

  override fun fromJson(reader: JsonReader): SearchResultBeanNew.ResourceDetail {
    reader.beginObject()
    var additionalInfo: SearchResultBeanNew.ResourceDetail.AdditionalInfo? = null
    var id: String? = null
    var resourceImageURL: String? = null
    var resourceType: String? = null
    var showRating: Boolean? = null
    var title: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> additionalInfo = additionalInfoAdapter.fromJson(reader)
        1 -> id = stringAdapter.fromJson(reader)
        2 -> resourceImageURL = stringAdapter.fromJson(reader)
        3 -> resourceType = stringAdapter.fromJson(reader)
        4 -> showRating = booleanAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Keys never seen stay null. For example, {"id":"r1","title":"T"} gives id "r1", title "T" and
    // null for the other four fields.
    return SearchResultBeanNew.ResourceDetail(
      additionalInfo = additionalInfo,
      id = id,
      resourceImageURL = resourceImageURL,
      resourceType = resourceType,
      showRating = showRating,
      title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResultBeanNew.ResourceDetail?) {
    // A null ResourceDetail throws here. Writing null requires wrapping this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. With the writer's default serializeNulls
    // off, Moshi drops such a name-and-null pair, so only non-null fields appear in the output.
    writer.beginObject()
    writer.name("additionalInfo")
    additionalInfoAdapter.toJson(writer, value_.additionalInfo)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("resourceImageURL")
    stringAdapter.toJson(writer, value_.resourceImageURL)
    writer.name("resourceType")
    stringAdapter.toJson(writer, value_.resourceType)
    writer.name("showRating")
    booleanAdapter.toJson(writer, value_.showRating)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * A capacity of 56 is the exact length: 21 for "GeneratedJsonAdapter(", 34 for the dotted type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String {
    return buildString(56) {
	    append("GeneratedJsonAdapter(" + "SearchResultBeanNew.ResourceDetail"
      ).append(')')
    }
  }
}
