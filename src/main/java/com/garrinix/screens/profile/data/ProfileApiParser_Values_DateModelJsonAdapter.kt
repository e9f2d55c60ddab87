/*
 * Converts ProfileApiParser.Values.DateModel to and from JSON with Moshi. The model carries one
 * Long date, one Int, two values of any JSON shape and seven strings. Here the JSON keys are
 * identical to the property names. fromJson collects the eleven values into locals and builds the
 * model after the closing brace, and toJson writes them back in the same order. Each value type
 * has one adapter, fetched from Moshi once and shared by all properties of that type.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class ProfileApiParser_Values_DateModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiParser.Values.DateModel>() {
    /**
     * A key's position here is its branch index in fromJson, 0 through 10. New keys go at the end,
     * or every later index shifts.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("customTimeZoneDate", "date",
            "dateInCustomTimeZone", "dateInMonthYearFormat", "dateInStandardFormat",
            "dateInUserTimeZone", "locale", "timeInCustomTimeZone", "timeInLocale",
            "timeInStandardFormat", "timeInUserTimeZone")

    /**
     * The boxed Integer adapter lets customTimeZoneDate be null when the key is absent.
     */
    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "customTimeZoneDate")

    /**
     * The boxed Long adapter lets date take values beyond the Int range, and leaves it null when
     * absent.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "date")

    /**
     * Used for dateInCustomTimeZone and timeInCustomTimeZone, which accept any JSON shape. Moshi's
     * standard Object adapter yields String, Double, Boolean, List or Map, so a number arrives as
     * Double, not Long.
     */
    private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "dateInCustomTimeZone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dateInMonthYearFormat")

    override fun fromJson(reader: JsonReader): ProfileApiParser.Values.DateModel {
        var customTimeZoneDate: Int? = null
        var date: Long? = null
        var dateInCustomTimeZone: Any? = null
        var dateInMonthYearFormat: String? = null
        var dateInStandardFormat: String? = null
        var dateInUserTimeZone: String? = null
        var locale: String? = null
        var timeInCustomTimeZone: Any? = null
        var timeInLocale: String? = null
        var timeInStandardFormat: String? = null
        var timeInUserTimeZone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key returns -1 and is skipped with its value. For a repeated key, the
            // last value wins.
            when (reader.selectName(options)) {
                0 -> customTimeZoneDate = integerAdapter.fromJson(reader)
                1 -> date = longAdapter.fromJson(reader)
                // The runtime type depends on the JSON. For example, "+05:30" becomes a String and
                // 330 becomes the Double 330.0, so consumers must check the type.
                2 -> dateInCustomTimeZone = objectAdapter.fromJson(reader)
                3 -> dateInMonthYearFormat = stringAdapter.fromJson(reader)
                4 -> dateInStandardFormat = stringAdapter.fromJson(reader)
                5 -> dateInUserTimeZone = stringAdapter.fromJson(reader)
                6 -> locale = stringAdapter.fromJson(reader)
                7 -> timeInCustomTimeZone = objectAdapter.fromJson(reader)
                8 -> timeInLocale = stringAdapter.fromJson(reader)
                9 -> timeInStandardFormat = stringAdapter.fromJson(reader)
                10 -> timeInUserTimeZone = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their properties null.
        return ProfileApiParser.Values.DateModel(
                customTimeZoneDate = customTimeZoneDate,
                date = date,
                dateInCustomTimeZone = dateInCustomTimeZone,
                dateInMonthYearFormat = dateInMonthYearFormat,
                dateInStandardFormat = dateInStandardFormat,
                dateInUserTimeZone = dateInUserTimeZone,
                locale = locale,
                timeInCustomTimeZone = timeInCustomTimeZone,
                timeInLocale = timeInLocale,
                timeInStandardFormat = timeInStandardFormat,
                timeInUserTimeZone = timeInUserTimeZone
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiParser.Values.DateModel?) {
        // Passing a null model throws; a caller that needs a JSON null wraps this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customTimeZoneDate")
        integerAdapter.toJson(writer, value_.customTimeZoneDate)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("dateInCustomTimeZone")
        // objectAdapter chooses how to write from the value's runtime type, so a Map read in comes
        // back out as a JSON object.
        objectAdapter.toJson(writer, value_.dateInCustomTimeZone)
        writer.name("dateInMonthYearFormat")
        stringAdapter.toJson(writer, value_.dateInMonthYearFormat)
        writer.name("dateInStandardFormat")
        stringAdapter.toJson(writer, value_.dateInStandardFormat)
        writer.name("dateInUserTimeZone")
        stringAdapter.toJson(writer, value_.dateInUserTimeZone)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("timeInCustomTimeZone")
        objectAdapter.toJson(writer, value_.timeInCustomTimeZone)
        writer.name("timeInLocale")
        stringAdapter.toJson(writer, value_.timeInLocale)
        writer.name("timeInStandardFormat")
        stringAdapter.toJson(writer, value_.timeInStandardFormat)
        writer.name("timeInUserTimeZone")
        stringAdapter.toJson(writer, value_.timeInUserTimeZone)
        writer.endObject()
    }

    /**
     * The capacity 55 is the exact result length: 21 + 33 + 1.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ProfileApiParser.Values.DateModel").
          append(')')
    }
}
