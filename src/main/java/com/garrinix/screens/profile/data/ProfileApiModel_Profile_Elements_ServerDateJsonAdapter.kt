/*
 * Converts a server date JSON object to ServerDate and back through Moshi, with one integer key
 * (customTimeZoneDate), one long key (date) and eight string keys. fromJson reads each key with
 * the adapter for its type, chosen by the key's index in options, skips unknown keys and leaves
 * missing ones null. toJson writes all ten keys in the same order. The three adapters are fetched
 * once in the constructor and reused on every call.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileApiModel_Profile_Elements_ServerDateJsonAdapter(moshi: Moshi) : JsonAdapter<com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ServerDate>()  {

    /**
     * Indexes 0 to 9 follow this list, and the when branches depend on it: 0 is read as Int, 1 as
     * Long and 2 to 9 as String.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customTimeZoneDate", "date", "dateInCustomTimeZone", "dateInStandardFormat", "dateInUserTimeZone", "locale", "timeInCustomTimeZone", "timeInLocale", "timeInStandardFormat", "timeInUserTimeZone")

    /**
     * Boxed Int and Long types are requested so the adapters return null for a JSON null instead
     * of failing, matching the nullable fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "customTimeZoneDate")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "dateInCustomTimeZone")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ServerDate {
        var customTimeZoneDate: Int? = null

        var date: Long? = null

        var dateInCustomTimeZone: String? = null

        var dateInStandardFormat: String? = null

        var dateInUserTimeZone: String? = null

        var locale: String? = null

        var timeInCustomTimeZone: String? = null

        var timeInLocale: String? = null

        var timeInStandardFormat: String? = null

        var timeInUserTimeZone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The int adapter requires an integral value within Int range: 5 or 5.0 are
                // accepted, but 5.5 or 3000000000 make it throw a JsonDataException.
                0 -> customTimeZoneDate = nullableIntAdapter.fromJson(reader)
                // The long adapter likewise needs an integral number, but up to the Long range, so
                // 3000000000 fits here even though it would fail for customTimeZoneDate.
                1 -> date = nullableLongAdapter.fromJson(reader)
                2 -> dateInCustomTimeZone = nullableStringAdapter.fromJson(reader)
                3 -> dateInStandardFormat = nullableStringAdapter.fromJson(reader)
                4 -> dateInUserTimeZone = nullableStringAdapter.fromJson(reader)
                5 -> locale = nullableStringAdapter.fromJson(reader)
                6 -> timeInCustomTimeZone = nullableStringAdapter.fromJson(reader)
                7 -> timeInLocale = nullableStringAdapter.fromJson(reader)
                8 -> timeInStandardFormat = nullableStringAdapter.fromJson(reader)
                9 -> timeInUserTimeZone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized key is dropped together with its whole value, so extra keys
                    // in the object do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow the options order, so the ServerDate constructor must take these ten
        // values in exactly this order and with these types.
        return com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ServerDate(customTimeZoneDate, date, dateInCustomTimeZone, dateInStandardFormat, dateInUserTimeZone, locale, timeInCustomTimeZone,
                timeInLocale, timeInStandardFormat, timeInUserTimeZone)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.ServerDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; a null field goes through its adapter as
        // null and, with Moshi's default writer settings, its key is omitted.
        writer.beginObject()
        writer.name("customTimeZoneDate")
        nullableIntAdapter.toJson(writer, value_.customTimeZoneDate)
        writer.name("date")
        nullableLongAdapter.toJson(writer, value_.date)
        writer.name("dateInCustomTimeZone")
        nullableStringAdapter.toJson(writer, value_.dateInCustomTimeZone)
        writer.name("dateInStandardFormat")
        nullableStringAdapter.toJson(writer, value_.dateInStandardFormat)
        writer.name("dateInUserTimeZone")
        nullableStringAdapter.toJson(writer, value_.dateInUserTimeZone)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("timeInCustomTimeZone")
        nullableStringAdapter.toJson(writer, value_.timeInCustomTimeZone)
        writer.name("timeInLocale")
        nullableStringAdapter.toJson(writer, value_.timeInLocale)
        writer.name("timeInStandardFormat")
        nullableStringAdapter.toJson(writer, value_.timeInStandardFormat)
        writer.name("timeInUserTimeZone")
        nullableStringAdapter.toJson(writer, value_.timeInUserTimeZone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileApiModel.Profile.Elements.ServerDate)"
    }
}
