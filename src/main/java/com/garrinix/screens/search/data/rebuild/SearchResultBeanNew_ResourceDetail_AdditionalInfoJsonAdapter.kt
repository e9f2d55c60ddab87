/*
 * Converts the AdditionalInfo block of a search result to and from JSON. The constructor gets two
 * sub-adapters from Moshi once, one for strings and one for SabaDateMoshi dates, and every field
 * reuses one of them. fromJson walks the object's keys in any order and stores each recognised
 * value in a nullable local chosen by its options index. It then builds a single immutable
 * AdditionalInfo. toJson writes the fourteen keys back in a fixed order. Nothing here converts
 * ratings, counts or durations, so they keep the server's string form.
 */
package com.garrinix.screens.search.data.rebuild

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResultBeanNew_ResourceDetail_AdditionalInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResultBeanNew.ResourceDetail.AdditionalInfo>() {
  /**
   * Fourteen names, indexed 0 to 13. The when branches in fromJson rely on this exact order, so a
   * key added here also needs a matching branch, a local and a toJson entry.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("averageRating", "courseId",  "offeringTemplateNumber", "firstMessageId",
          "likecount", "updatedOn", "createdOn", "dateField", "lxpContentFormatNumber", "lxpContentDuration", "author", "ownerId", "status",
          "statusDescription")

  /**
   * Shared by all eleven string fields. "averageRating" only names the field in Moshi's lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			  "averageRating")

  /**
   * Shared by updatedOn, createdOn and dateField. How dates are parsed and how null is handled
   * both come from the adapter Moshi resolves for SabaDateMoshi.
   */
  private val sabaDateMoshiAdapter: JsonAdapter<SabaDateMoshi?> = moshi.adapter(SabaDateMoshi::class.java,
			  emptySet(), "updatedOn")

  override fun fromJson(reader: JsonReader): SearchResultBeanNew.ResourceDetail.AdditionalInfo {
    reader.beginObject()
    var averageRating: String? = null
    var courseId: String? = null
    var offeringTemplateNumber:String? = null
    var firstMessageId: String? = null
    // The local is spelled likeCount, while the JSON key and the property are likecount. Only
    // index 4 and the named argument below tie them together.
    var likeCount: String? = null
    var updatedOn: SabaDateMoshi? = null
    var createdOn: SabaDateMoshi? = null
    var dateField: SabaDateMoshi? = null
    var lxpContentFormatNumber: String? = null
    var lxpContentDuration: String? = null
    var author: String? = null
    var ownerId: String? = null
    var status: String? = null
    var statusDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> averageRating = stringAdapter.fromJson(reader)
        1 -> courseId = stringAdapter.fromJson(reader)
        2 -> offeringTemplateNumber = stringAdapter.fromJson(reader)
        3 -> firstMessageId = stringAdapter.fromJson(reader)
        4 -> likeCount = stringAdapter.fromJson(reader)
        5 -> updatedOn = sabaDateMoshiAdapter.fromJson(reader)
        6 -> createdOn = sabaDateMoshiAdapter.fromJson(reader)
        7 -> dateField = sabaDateMoshiAdapter.fromJson(reader)
        8 -> lxpContentFormatNumber = stringAdapter.fromJson(reader)
        9 -> lxpContentDuration = stringAdapter.fromJson(reader)
        10 -> author = stringAdapter.fromJson(reader)
        11 -> ownerId = stringAdapter.fromJson(reader)
        12 -> status = stringAdapter.fromJson(reader)
        13 -> statusDescription = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Fields never seen stay null. For example, {"courseId":"c1","likecount":"3"} gives courseId
    // "c1", likecount "3" and null for the other twelve fields.
    return SearchResultBeanNew.ResourceDetail.AdditionalInfo(
			    averageRating = averageRating,
			    courseId = courseId,
          offeringTemplateNumber = offeringTemplateNumber,
          firstMessageId = firstMessageId,
			    likecount = likeCount,
			    updatedOn = updatedOn,
			    createdOn = createdOn,
			    dateField = dateField,
          lxpContentFormatNumber = lxpContentFormatNumber,
          lxpContentDuration = lxpContentDuration,
			    author = author,
          ownerId = ownerId,
          status = status,
          statusDescription = statusDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchResultBeanNew.ResourceDetail.AdditionalInfo?) {
    // A null instance throws here. Wrap the adapter with nullSafe() to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written must match the ones in options exactly, or a round trip loses the value.
    // Null values are dropped by the writer unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("averageRating")
    stringAdapter.toJson(writer, value_.averageRating)
    writer.name("courseId")
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("offeringTemplateNumber")
    stringAdapter.toJson(writer, value_.offeringTemplateNumber)
    writer.name("firstMessageId")
    stringAdapter.toJson(writer, value_.firstMessageId)
    // The key is lowercase likecount, matching options index 4, not the camel-case local used in
    // fromJson.
    writer.name("likecount")
    stringAdapter.toJson(writer, value_.likecount)
    writer.name("updatedOn")
    sabaDateMoshiAdapter.toJson(writer, value_.updatedOn)
    writer.name("createdOn")
    sabaDateMoshiAdapter.toJson(writer, value_.createdOn)
    writer.name("dateField")
    sabaDateMoshiAdapter.toJson(writer, value_.dateField)
    writer.name("lxpContentFormatNumber")
    stringAdapter.toJson(writer, value_.lxpContentFormatNumber)
    writer.name("lxpContentDuration")
    stringAdapter.toJson(writer, value_.lxpContentDuration)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("ownerId")
    stringAdapter.toJson(writer, value_.ownerId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("statusDescription")
    stringAdapter.toJson(writer, value_.statusDescription)
    writer.endObject()
  }

  override fun toString(): String {
    // A capacity of 71 is the exact length: 21 for "GeneratedJsonAdapter(", 49 for the dotted type
    // name and 1 for the closing parenthesis.
    return buildString(71) {
	    append("GeneratedJsonAdapter(" + "SearchResultBeanNew.ResourceDetail.AdditionalInfo"
      ).append(')')
    }
  }
}
