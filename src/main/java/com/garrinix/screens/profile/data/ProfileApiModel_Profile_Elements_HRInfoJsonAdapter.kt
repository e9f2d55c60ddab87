/*
 * Maps an HRInfo model to and from a JSON object of five keys, using Moshi. At construction, each
 * key gets its own adapter from the Moshi instance: a String adapter for legalId, and adapters for
 * the nested ServerDate, Ethnicity, Gender and Religion types. Those nested values are therefore
 * handled by whatever adapters Moshi resolves for their types. fromJson dispatches on the key's
 * index in the options table and then builds the model, and toJson writes all five keys in a fixed
 * order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileApiModel_Profile_Elements_HRInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProfileApiModel.Profile.Elements.HRInfo>() {
    /**
     * Positions 0 to 4 in this table are the numbers tested by fromJson's when, so the two must
     * change together.
     */
    private val options = JsonReader.Options.of("dateOfBirth", "ethnicity", "gender", "legalId",
            "religion")

    /**
     * Every adapter is looked up once per adapter instance rather than on each call. The last
     * argument is the field name that Moshi uses in its error messages.
     */
    private val dateOfBirthAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.ServerDate> =
            moshi.adapter(ProfileApiModel.Profile.Elements.ServerDate::class.java, emptySet(),
            "dateOfBirth")

    private val ethnicityAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.HRInfo.Ethnicity> =
            moshi.adapter(ProfileApiModel.Profile.Elements.HRInfo.Ethnicity::class.java, emptySet(),
            "ethnicity")

    private val genderAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.HRInfo.Gender> =
            moshi.adapter(ProfileApiModel.Profile.Elements.HRInfo.Gender::class.java, emptySet(),
            "gender")

    private val legalIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "legalId")

    private val religionAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.HRInfo.Religion> =
            moshi.adapter(ProfileApiModel.Profile.Elements.HRInfo.Religion::class.java, emptySet(),
            "religion")

    override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.HRInfo {
        // All five locals start null, so any key may be absent and the model then gets null for
        // it. Keys may arrive in any order, and a repeated key keeps its last value.
        var dateOfBirth: ProfileApiModel.Profile.Elements.ServerDate? = null
        var ethnicity: ProfileApiModel.Profile.Elements.HRInfo.Ethnicity? = null
        var gender: ProfileApiModel.Profile.Elements.HRInfo.Gender? = null
        var legalId: String? = null
        var religion: ProfileApiModel.Profile.Elements.HRInfo.Religion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch hands the reader to the adapter for that field's type, and that
                // adapter consumes the whole value, including any nested object.
                0 -> dateOfBirth = dateOfBirthAdapter.fromJson(reader)
                1 -> ethnicity = ethnicityAdapter.fromJson(reader)
                2 -> gender = genderAdapter.fromJson(reader)
                3 -> legalId = legalIdAdapter.fromJson(reader)
                4 -> religion = religionAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched key (-1) is skipped together with its value, so fields this
                    // model does not know about are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileApiModel.Profile.Elements.HRInfo(
		dateOfBirth
		, ethnicity
		, gender
		, legalId
		, religion
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileApiModel.Profile.Elements.HRInfo?) {
        // Null is rejected here. Wrap the adapter with nullSafe() wherever a null HRInfo must be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, each followed by its value from
        // the matching adapter.
        writer.beginObject()
        writer.name("dateOfBirth")
        dateOfBirthAdapter.toJson(writer, value.dateOfBirth)
        writer.name("ethnicity")
        ethnicityAdapter.toJson(writer, value.ethnicity)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("legalId")
        legalIdAdapter.toJson(writer, value.legalId)
        writer.name("religion")
        religionAdapter.toJson(writer, value.religion)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 39 for the type
        // name and 1 for ")".
        return buildString(61) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.HRInfo").append(')')
        }
    }
}
