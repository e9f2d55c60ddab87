/*
 * Converts ProfileACLModel.LanmeDexElement to and from JSON; it holds a section header, a list of
 * LanmeDex entries and two display labels. The list goes through a List adapter whose elements
 * Moshi resolves as LanmeDex. fromJson collects recognized keys in any order, and toJson writes
 * all four keys in the options order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes LanmeDexElement. Every property is nullable, so a key that is absent
 * leaves its field null instead of failing the parse.
 */
class ProfileACLModel_LanmeDexElementJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileACLModel.LanmeDexElement>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sectionDetail", "lanmeDexList", "displayNameUiLabel", "descriptionUiLabel")
    private val sectionDetailAdapter: JsonAdapter<ProfileApiParser.Section> = moshi.adapter(ProfileApiParser.Section::class.java, emptySet(), "sectionDetail")
    /**
     * The list type is built with Types.newParameterizedType because a class literal cannot
     * express List<LanmeDex>.
     */
    private val lanmeDexListAdapter: JsonAdapter<List<ProfileACLModel.LanmeDexElement.LanmeDex>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProfileACLModel.LanmeDexElement.LanmeDex::class.java), emptySet(), "lanmeDexList")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayNameUiLabel")

    /**
     * Example: {"displayNameUiLabel":"Name","lanmeDexList":[]} selects 2 and then 1. The result
     * has that label and an empty list, while sectionDetail and descriptionUiLabel stay null.
     */
    override fun fromJson(reader: JsonReader): ProfileACLModel.LanmeDexElement {
        reader.beginObject()
        var sectionDetail: ProfileApiParser.Section? = null
        var lanmeDexList: List<ProfileACLModel.LanmeDexElement.LanmeDex>? = null
        var displayNameUiLabel: String? = null
        var descriptionUiLabel: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sectionDetail = sectionDetailAdapter.fromJson(reader)
                1 -> lanmeDexList = lanmeDexListAdapter.fromJson(reader)
                2 -> displayNameUiLabel = stringAdapter.fromJson(reader)
                3 -> descriptionUiLabel = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unlisted name unread, so the name and its value are
                    // skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Positional arguments: this order must match the LanmeDexElement constructor.
        return ProfileACLModel.LanmeDexElement(sectionDetail,lanmeDexList,displayNameUiLabel,descriptionUiLabel)
    }

    /**
     * Null input throws. The output key order is fixed, whatever order the keys had on input.
     */
    override fun toJson(writer: JsonWriter, value: ProfileACLModel.LanmeDexElement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionDetail")
        sectionDetailAdapter.toJson(writer, value.sectionDetail)
        writer.name("lanmeDexList")
        lanmeDexListAdapter.toJson(writer, value.lanmeDexList)
        writer.name("displayNameUiLabel")
        stringAdapter.toJson(writer, value.displayNameUiLabel)
        writer.name("descriptionUiLabel")
        stringAdapter.toJson(writer, value.descriptionUiLabel)
        writer.endObject()
    }

    /**
     * Readable label for logs and debugging.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileACLModel.LanmeDexElement)"
}
