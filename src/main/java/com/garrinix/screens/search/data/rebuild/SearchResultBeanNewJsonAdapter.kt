/*
 * Converts SearchResultBeanNew to and from JSON by walking the object's keys and handing each
 * value to a sub-adapter. The constructor gets each sub-adapter once from the Moshi instance.
 * Reading matches keys against a prebuilt options table and fills locals, so key order in the
 * input does not matter. Writing emits the three keys in a fixed order. The list adapter in turn
 * relies on the adapter Moshi resolves for the ResourceDetail element type.
 */
package com.garrinix.screens.search.data.rebuild

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchResultBeanNewJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResultBeanNew>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches 0, 1 and
   * 2 in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasMoreRecords",
			  "requestId", "resourceDetailList")

  private val hasMoreRecordsAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
			  "hasMoreRecords")

  private val requestIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			  "requestId")

  /**
   * Parameterized as List<ResourceDetail>, so Moshi builds a list adapter around whatever adapter
   * it resolves for ResourceDetail.
   */
  private val resourceDetailListAdapter:
			  JsonAdapter<List<SearchResultBeanNew.ResourceDetail?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
			  SearchResultBeanNew.ResourceDetail::class.java), emptySet(), "resourceDetailList")

  override fun fromJson(reader: JsonReader): SearchResultBeanNew {
    reader.beginObject()
    var hasMoreRecords: Boolean? = null
    var requestId: String? = null
    var resourceDetailList: List<SearchResultBeanNew.ResourceDetail?>? = null
    while (reader.hasNext()) {
      // selectName gives -1 for keys not in options, and those keys are skipped together with
      // their values. If a known key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> hasMoreRecords = hasMoreRecordsAdapter.fromJson(reader)
        1 -> requestId = requestIdAdapter.fromJson(reader)
        2 -> resourceDetailList = resourceDetailListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SearchResultBeanNew(
		    hasMoreRecords = hasMoreRecords,
		    requestId = requestId,
		    resourceDetailList = resourceDetailList
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResultBeanNew?) {
    // A null value cannot be written directly. Callers wrap the adapter with nullSafe() to emit
    // JSON null instead of getting this exception.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasMoreRecords")
    hasMoreRecordsAdapter.toJson(writer, value_.hasMoreRecords)
    writer.name("requestId")
    requestIdAdapter.toJson(writer, value_.requestId)
    writer.name("resourceDetailList")
    resourceDetailListAdapter.toJson(writer, value_.resourceDetailList)
    writer.endObject()
  }

  /**
   * A capacity of 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String {
    return buildString(41) {
	    append("GeneratedJsonAdapter(" + "SearchResultBeanNew" + ')')
    }
  }
}
