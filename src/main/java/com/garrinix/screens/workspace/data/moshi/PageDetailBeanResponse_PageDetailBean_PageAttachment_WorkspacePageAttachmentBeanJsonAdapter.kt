/*
 * Converts a workspace attachment JSON object to and from WorkspacePageAttachmentBean, mapping the
 * keys "name", "uRL" and "extension" onto attachmentName, url and fileExtension. fromJson gathers
 * six values, all optional except that isUrlAttachment may not be an explicit null. A bit mask
 * records whether isUrlAttachment was supplied. If it was, the bean is built with a normal
 * constructor call; if not, a reflected defaults constructor is used so the class's own default
 * applies. toJson writes all six keys in a fixed order.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class PageDetailBeanResponse_PageDetailBean_PageAttachment_WorkspacePageAttachmentBeanJsonAdapter(
    moshi: Moshi,
) :
    JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean>()
    {
  @Volatile
  private var constructorRef:
      Constructor<PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean>?
      = null

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "uRL", "extension",
      "resourceStream", "isUrlAttachment")

  /**
   * One String adapter is shared by all four text keys. Its results are not null-checked, so a
   * JSON null leaves the matching field null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val resourceStreamAdapter:
      JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream?>
      =
      moshi.adapter(PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream::class.java,
      emptySet(), "resourceStream")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isUrlAttachment")

  public override fun fromJson(reader: JsonReader):
      PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean {
    var id: String? = null
    var attachmentName: String? = null
    var url: String? = null
    var fileExtension: String? = null
    var resourceStream:
        PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream?
        = null
    // This initial false never reaches a bean. The direct constructor call runs only after the key
    // was read, and in the defaults constructor the set mask bit makes Kotlin use the declared
    // default instead.
    var isUrlAttachment: Boolean? = false
    // All bits start set. Bit 5 (0x20) stands for isUrlAttachment, the sixth constructor
    // parameter, and stays set until that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> attachmentName = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
        3 -> fileExtension = stringAdapter.fromJson(reader)
        4 -> resourceStream = resourceStreamAdapter.fromJson(reader)
        5 -> {
          isUrlAttachment = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUrlAttachment", "isUrlAttachment", reader)
          // Clear the default bit of the isUrlAttachment parameter.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Once the key is read, -1 and 0xffffffdf leaves exactly 0xffffffdf, so equality means the
    // only defaulted parameter was supplied. If the key was absent, the mask is still -1 and the
    // else branch runs.
    if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean(
          id = id,
          attachmentName = attachmentName,
          url = url,
          fileExtension = fileExtension,
          resourceStream = resourceStream,
          isUrlAttachment = isUrlAttachment as Boolean,
      )
    } else {
      // Use the synthetic defaults constructor so missing values take their defaults.
      val localConstructor:
          Constructor<PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean> =
          this.constructorRef
          ?: PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean.ResourceStream::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments match the lookup above: the six property values, then the mask, then null
      // for the marker parameter.
      return localConstructor.newInstance(
          id,
          attachmentName,
          url,
          fileExtension,
          resourceStream,
          isUrlAttachment,
          mask0,
          null,
      )
    }
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.attachmentName)
    writer.name("uRL")
    stringAdapter.toJson(writer, value_.url)
    writer.name("extension")
    stringAdapter.toJson(writer, value_.fileExtension)
    writer.name("resourceStream")
    resourceStreamAdapter.toJson(writer, value_.resourceStream)
    writer.name("isUrlAttachment")
    booleanAdapter.toJson(writer, value_.isUrlAttachment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(102) {
      append("GeneratedJsonAdapter(").append("PageDetailBeanResponse.PageDetailBean.PageAttachment.WorkspacePageAttachmentBean").append(')') }
}
