/*
 * Reads and writes PlaylistSectionResponse as a JSON object with ten known keys. It fetches an
 * adapter for each field type from Moshi once, at construction. fromJson fills local variables as
 * the keys arrive, in any order, and builds the object after the closing brace. toJson writes the
 * keys in the order of the options table.
 */
package com.garrinix.screens.playlist.data.model.section

import com.garrinix.screens.playlist.data.model.common.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaylistSectionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaylistSectionResponse>() {
    /**
     * The position of each name is the index that selectName returns, so branches 0 to 9 in
     * fromJson must follow this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "imageURL",
        "learningEventId", "learningRequirementDetail", "paths", "playlist", "title", "actions",
        "socialProfile")

    /**
     * The "description" argument only labels this lookup for error reporting. The same adapter
     * also reads id, imageURL, learningEventId and title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    private val listOfLearningRequirementDetailAdapter: JsonAdapter<List<PlaylistSectionResponse.LearningRequirementDetail>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlaylistSectionResponse.LearningRequirementDetail::class.java), emptySet(),
            "learningRequirementDetail")

    private val listOfPathAdapter: JsonAdapter<List<PlaylistSectionResponse.Path>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlaylistSectionResponse.Path::class.java), emptySet(), "paths")

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive type, so the adapter's
     * type can hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "playlist")

    /**
     * As with the other lists, the parameterized type keeps the Action element type for Moshi's
     * lookup.
     */
    private val listOfActionAdapter: JsonAdapter<List<Action>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Action::class.java), emptySet(), "actions")

    private val socialProfileAdapter: JsonAdapter<SocialProfile?> =
        moshi.adapter(SocialProfile::class.java, emptySet(), "socialProfile")

    override fun toString(): String {
        val result = StringBuilder(45)
        result.append("GeneratedJsonAdapter(").append("PlaylistSectionResponse").append(')')
        return result.toString()
    }

    override fun fromJson(reader: JsonReader): PlaylistSectionResponse {
        reader.beginObject()
        // Each local starts as null, so a key absent from the JSON leaves its property null. If a
        // key repeats within one object, the last value read is kept.
        var description: String? = null
        var id: String? = null
        var imageURL: String? = null
        var learningEventId: String? = null
        var learningRequirementDetail: List<PlaylistSectionResponse.LearningRequirementDetail>? = null
        var paths: List<PlaylistSectionResponse.Path>? = null
        var playlist: Boolean? = null
        var title: String? = null
        var actions: List<Action>? = null
        var socialProfile: SocialProfile? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> description = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                2 -> imageURL = stringAdapter.fromJson(reader)
                3 -> learningEventId = stringAdapter.fromJson(reader)
                4 -> learningRequirementDetail = listOfLearningRequirementDetailAdapter.fromJson(reader)
                5 -> paths = listOfPathAdapter.fromJson(reader)
                6 -> playlist = booleanAdapter.fromJson(reader)
                7 -> title = stringAdapter.fromJson(reader)
                8 -> actions = listOfActionAdapter.fromJson(reader)
                9 -> socialProfile = socialProfileAdapter.fromJson(reader)
                else -> {
                }
            }
        }
        // endObject must run before the constructor, so that the reader sits past this object's
        // closing brace when the caller continues.
        return reader.endObject().let { PlaylistSectionResponse(description = description, id = id, imageURL =
            imageURL, learningEventId = learningEventId, learningRequirementDetail = learningRequirementDetail, paths = paths, playlist
        = playlist, title = title, actions = actions, socialProfile = socialProfile) }
    }

    /**
     * A null section throws instead of writing JSON null. Each null property is still passed to
     * its adapter, and the writer's serializeNulls setting decides whether its name appears.
     */
    override fun toJson(writer: JsonWriter, value_: PlaylistSectionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.name("learningEventId")
        stringAdapter.toJson(writer, value_.learningEventId)
        writer.name("learningRequirementDetail")
        listOfLearningRequirementDetailAdapter.toJson(writer, value_.learningRequirementDetail)
        writer.name("paths")
        listOfPathAdapter.toJson(writer, value_.paths)
        writer.name("playlist")
        booleanAdapter.toJson(writer, value_.playlist)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("actions")
        listOfActionAdapter.toJson(writer, value_.actions)
        writer.name("socialProfile")
        socialProfileAdapter.toJson(writer, value_.socialProfile)
        writer.endObject()
    }
}
