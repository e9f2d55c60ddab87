/*
 * Converts between a JSON object with optional "owner" and "profile" keys and a ProfileApiModel,
 * handing each value to an adapter that the given Moshi instance resolves for the nested type.
 * Reading collects both fields as nullable locals, skips any other key, and builds the model only
 * after the object closes. Writing emits both keys in a fixed order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProfileApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel>() {
    /**
     * Position matters here: selectName returns 0 for "owner" and 1 for "profile", and the when in
     * fromJson depends on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner", "profile")

    private val ownerAdapter: JsonAdapter<ProfileApiModel.Owner?> =
            moshi.adapter<ProfileApiModel.Owner?>(ProfileApiModel.Owner::class.java, emptySet(), "owner")

    private val profileAdapter: JsonAdapter<ProfileApiModel.Profile?> =
            moshi.adapter<ProfileApiModel.Profile?>(ProfileApiModel.Profile::class.java, emptySet(),
            "profile")

    /**
     * The capacity 37 is the exact length: 21 characters of prefix, 15 for the type name and one
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel").append(')')
        }

    public override fun fromJson(reader: JsonReader): ProfileApiModel {
        var owner: ProfileApiModel.Owner? = null
        var profile: ProfileApiModel.Profile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> owner = this.ownerAdapter.fromJson(reader)
                1 -> profile = this.profileAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel(
            owner = owner,
            profile = profile
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: ProfileApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        this.ownerAdapter.toJson(writer, value.owner)
        writer.name("profile")
        this.profileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }
}
