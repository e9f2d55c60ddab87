/*
 * Converts between JSON objects and PageDetail values for Moshi, reading twelve named fields and
 * writing them back in one fixed order. The constructor asks the given Moshi for one adapter per
 * value type, and fromJson and toJson hand each field to those adapters; a single list adapter
 * serves all four InfoObject list fields. While reading, each field sits in a local variable until
 * the object closes, and only then is PageDetail built. As a result createdOn, createdBy and
 * status must be present and non-null, while every other field may be absent or null.
 */
package com.garrinix.screens.workspace.data.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class PageDetailBeanResponse_PageDetailBean_PageDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail>() {
    /**
     * selectName returns each name's position in this list, and the when branches in fromJson
     * depend on that. Inserting or reordering a name here shifts every later branch onto the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "createdOn",
        "updatedOn", "createdBy", "description", "owner", "status", "recommendationList",
        "coOwners", "editors", "viewers")

    /**
     * One adapter serves id, name and description. Its String? type lets all three come back as
     * null without any check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val createdOnAdapter: JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail>
            = moshi.adapter(PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail::class.java, emptySet(), "createdOn")

    /**
     * This asks for the same class as createdOnAdapter. Only the declared nullability differs,
     * because updatedOn is optional and createdOn is required.
     */
    private val updatedOnAdapter: JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail?>
            = moshi.adapter(PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail::class.java, emptySet(), "updatedOn")

    private val createdByAdapter: JsonAdapter<PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy> = moshi.adapter<PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy>(PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy::class.java, emptySet(), "createdBy")

    private val ownerAdapter: JsonAdapter<InfoObject?> = moshi.adapter<InfoObject?>(InfoObject::class.java, emptySet(), "owner")
    private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Built for List<InfoObject> and reused for coOwners, editors and viewers, which have the same
     * element type.
     */
    private val recommendationListAdapter: JsonAdapter<List<InfoObject>> = moshi.adapter(Types.newParameterizedType(List::class.java, InfoObject::class.java), emptySet(), "recommendationList")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PageDetailBeanResponse.PageDetailBean.PageDetail {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var createdOn: PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail? = null
        var updatedOn: PageDetailBeanResponse.PageDetailBean.PageDetail.SabaDatePageDetail? = null
        var createdBy: PageDetailBeanResponse.PageDetailBean.PageDetail.CreatedBy? = null
        var description: String? = null
        var owner: InfoObject? = null
        var status: String? = null
        var recommendationList:List<InfoObject>? = null
        var coOwners:List<InfoObject>? = null
        var editors:List<InfoObject>? = null
        var viewers:List<InfoObject>? = null

        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // local variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails at once with a
                // JsonDataException that names the field and the reader's path.
                2 -> createdOn = createdOnAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdOn", "createdOn", reader)
                3 -> updatedOn = updatedOnAdapter.fromJson(reader)
                4 -> createdBy = createdByAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdBy", "createdBy", reader)
                5 -> description = stringAdapter.fromJson(reader)
                6 -> owner = ownerAdapter.fromJson(reader)
                7 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                8 -> recommendationList = recommendationListAdapter.fromJson(reader)
                9 -> coOwners = recommendationListAdapter.fromJson(reader)
                10 -> editors = recommendationListAdapter.fromJson(reader)
                11 -> viewers = recommendationListAdapter.fromJson(reader)

                -1 -> {
                    // A name not in options yields -1. Both the name and its whole value, however
                    // deeply nested, are skipped so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A required field that never appeared fails only here, after the object is closed. For
        // example, {"createdOn":{...},"status":"x"} with no createdBy throws missingProperty for
        // createdBy.
        return PageDetailBeanResponse.PageDetailBean.PageDetail(
            id,
            name,
            createdOn ?: throw Util.missingProperty("createdOn", "createdOn", reader),
            updatedOn,
            createdBy ?: throw Util.missingProperty("createdBy", "createdBy", reader),
            description,
            owner,
            status ?: throw Util.missingProperty("status", "status", reader),
            recommendationList,
            coOwners,
            editors,
            viewers
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PageDetailBeanResponse.PageDetailBean.PageDetail?) {
        // Null is rejected rather than written, so callers that serialize nullable values need the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twelve names are written in the same order as options, including names whose values
        // are null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("createdOn")
        createdOnAdapter.toJson(writer, value.createdOn)
        writer.name("updatedOn")
        updatedOnAdapter.toJson(writer, value.updatedOn)
        writer.name("createdBy")
        createdByAdapter.toJson(writer, value.createdBy)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("owner")
        ownerAdapter.toJson(writer, value.owner)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("recommendationList")
        recommendationListAdapter.toJson(writer, value.recommendationList)
        writer.name("coOwners")
        recommendationListAdapter.toJson(writer, value.coOwners)
        writer.name("editors")
        recommendationListAdapter.toJson(writer, value.editors)
        writer.name("viewers")
        recommendationListAdapter.toJson(writer, value.viewers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PageDetailBeanResponse.PageDetailBean.PageDetail)"
    }
}
