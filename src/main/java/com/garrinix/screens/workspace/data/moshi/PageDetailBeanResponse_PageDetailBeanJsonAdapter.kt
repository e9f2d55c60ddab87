/*
 * Reads and writes PageDetailBean, the object found under "RestPageDetail", as a JSON object with
 * four keys. Each key is handled by its own adapter from the Moshi instance. fromJson collects the
 * keys, in any order, into local nullable variables and builds the bean only after the object
 * closes. pageDetail, socialProfileDetail and socialActions are required: an explicit null fails
 * as soon as it is read, and an absent key fails when the bean is built. Only pageAttachments may
 * be absent or null. toJson writes all four keys in a fixed order.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PageDetailBeanResponse_PageDetailBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageDetailBeanResponse.PageDetailBean>() {
  /**
   * The option indices 0 to 3 follow this key order and must stay in step with the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pageDetail",
      "socialProfileDetail", "pageAttachments", "socialActions")

  private val pageDetailAdapter: JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail> =
      moshi.adapter(PageDetailBeanResponse.PageDetailBean.PageDetail::class.java, emptySet(),
      "pageDetail")

  private val socialProfileDetailAdapter:
      JsonAdapter<PageDetailBeanResponse.PageDetailBean.SocialProfileDetail> =
      moshi.adapter(PageDetailBeanResponse.PageDetailBean.SocialProfileDetail::class.java,
      emptySet(), "socialProfileDetail")

  /**
   * Types.newParameterizedType builds the List<PageAttachment> type, so Moshi supplies a list
   * adapter whose elements are read with the adapter it holds for PageAttachment.
   */
  private val pageAttachmentsAdapter:
      JsonAdapter<List<PageDetailBeanResponse.PageDetailBean.PageAttachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PageDetailBeanResponse.PageDetailBean.PageAttachment::class.java), emptySet(),
      "pageAttachments")

  private val socialActionsAdapter:
      JsonAdapter<PageDetailBeanResponse.PageDetailBean.SocialActions> =
      moshi.adapter(PageDetailBeanResponse.PageDetailBean.SocialActions::class.java, emptySet(),
      "socialActions")

  public override fun fromJson(reader: JsonReader): PageDetailBeanResponse.PageDetailBean {
    var pageDetail: PageDetailBeanResponse.PageDetailBean.PageDetail? = null
    var socialProfileDetail: PageDetailBeanResponse.PageDetailBean.SocialProfileDetail? = null
    var pageAttachments: List<PageDetailBeanResponse.PageDetailBean.PageAttachment>? = null
    var socialActions: PageDetailBeanResponse.PageDetailBean.SocialActions? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null is rejected here, at the reader's current path, instead of surfacing
        // later as a missing property.
        0 -> pageDetail = pageDetailAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("pageDetail", "pageDetail", reader)
        1 -> socialProfileDetail = socialProfileDetailAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("socialProfileDetail", "socialProfileDetail", reader)
        // There is no null check, so an absent key and a JSON null both leave pageAttachments
        // null.
        2 -> pageAttachments = pageAttachmentsAdapter.fromJson(reader)
        3 -> socialActions = socialActionsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("socialActions", "socialActions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value that is still null here means its key never appeared. Arguments are checked
    // left to right, so an object such as {"pageDetail":{...}} fails on socialProfileDetail first.
    return PageDetailBeanResponse.PageDetailBean(
        pageDetail = pageDetail ?: throw Util.missingProperty("pageDetail", "pageDetail", reader),
        socialProfileDetail = socialProfileDetail ?: throw
            Util.missingProperty("socialProfileDetail", "socialProfileDetail", reader),
        pageAttachments = pageAttachments,
        socialActions = socialActions ?: throw
            Util.missingProperty("socialActions", "socialActions", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PageDetailBeanResponse.PageDetailBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageDetail")
    pageDetailAdapter.toJson(writer, value_.pageDetail)
    writer.name("socialProfileDetail")
    socialProfileDetailAdapter.toJson(writer, value_.socialProfileDetail)
    writer.name("pageAttachments")
    pageAttachmentsAdapter.toJson(writer, value_.pageAttachments)
    writer.name("socialActions")
    socialActionsAdapter.toJson(writer, value_.socialActions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("PageDetailBeanResponse.PageDetailBean").append(')') }
}
