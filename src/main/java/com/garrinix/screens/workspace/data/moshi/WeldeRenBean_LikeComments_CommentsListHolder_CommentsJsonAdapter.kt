/*
 * Converts between a JSON object and WeldeRenBean.LikeComments.CommentsListHolder.Comments, and
 * all five fields are required. fromJson reads the keys in any order into local nullables, skips
 * unknown keys, and rejects an explicit JSON null as soon as it is read. After the object closes
 * it rejects any field that never appeared. The JSON key "siblingId" maps to the property id, and
 * toJson writes that key back under the same name. A single String adapter serves both content and
 * id.
 */
package com.garrinix.screens.workspace.data.moshi

import com.garrinix.spc.bean.SabaDateMoshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class WeldeRenBean_LikeComments_CommentsListHolder_CommentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder.Comments>() {

    /**
     * Positions 0 to 4 in this list are the values selectName returns and the when in fromJson
     * switches on; "siblingId" at 4 feeds the id variable.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("author", "createdOn", "content", "likes", "siblingId")

    private val authorAdapter: JsonAdapter<WeldeRenBean.LikeComments.Author> =
        moshi.adapter(WeldeRenBean.LikeComments.Author::class.java, emptySet(), "author")
    private val createdOnAdapter: JsonAdapter<SabaDateMoshi> =
        moshi.adapter(SabaDateMoshi::class.java, emptySet(),
            "createdOn")
    /**
     * This adapter is shared by content and siblingId; the "content" label given to moshi is the
     * only one it carries.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "content")
    private val likesAdapter:
            JsonAdapter<WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder> =
        moshi.adapter(WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder::class.java,
            emptySet(), "likes")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "WeldeRenBean.LikeComments.CommentsListHolder.Comments" + ")"

    override fun fromJson(reader: JsonReader): WeldeRenBean.LikeComments.CommentsListHolder.Comments {
        reader.beginObject()
        var author: WeldeRenBean.LikeComments.Author? = null
        var createdOn: SabaDateMoshi? = null
        var content: String? = null
        var likes: WeldeRenBean.LikeComments.CommentsListHolder.Comments.PersonListHolder? = null
        // This variable is named after the property, not the JSON key, because it is filled from
        // "siblingId" and passed to the constructor as id.
        var id: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> author = authorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)
                1 -> createdOn = createdOnAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdOn", "createdOn",
                        reader)
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                3 -> likes = likesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("likes", "likes", reader)
                // Error messages for this field name "id" as the property and "siblingId" as the
                // JSON key, so a report about id points at siblingId in the payload.
                4 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "siblingId", reader)
            }
        }
        reader.endObject()
        // The absent-field checks run in argument order, so only the first gap is reported: an
        // object with only "content" and "siblingId" fails on author, even though createdOn and
        // likes are also missing.
        return WeldeRenBean.LikeComments.CommentsListHolder.Comments(
            author ?: throw Util.missingProperty("author", "author", reader),
            createdOn ?: throw Util.missingProperty("createdOn", "createdOn",
                reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            likes ?: throw Util.missingProperty("likes", "likes", reader),
            id ?: throw Util.missingProperty("id", "siblingId", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                   value: WeldeRenBean.LikeComments.CommentsListHolder.Comments?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        // Every property is written, in the same order as the options list, using the same JSON
        // names fromJson accepts, so output from toJson can be read back by fromJson.
        writer.beginObject()
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("createdOn")
        createdOnAdapter.toJson(writer, value.createdOn)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("likes")
        likesAdapter.toJson(writer, value.likes)
        writer.name("siblingId")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
