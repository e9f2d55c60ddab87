/*
 * Converts between a JSON object and ClassListForSelectClassModel.Result. The delivery, language,
 * location, money and offTemp objects are handed to their own adapters, which are fetched from the
 * Moshi instance when this adapter is built and then reused on every call. fromJson walks the
 * object's names once, matches each against a fixed option table and sends the value to the field
 * adapter for its type. toJson writes the same ten names back in table order.
 */
package com.garrinix.screens.learning.certification_curriculam.register.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClassListForSelectClassModel_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ClassListForSelectClassModel.Result>() {
    /**
     * Names are matched by position, from index 0 for availableSeat to 9 for wtListed, and the
     * when cases in fromJson rely on this order, so inserting a name here shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("availableSeat",
            "delivery",
            "durationString",
            "id",
            "language",
            "location",
            "money",
            "offTemp",
            "partNo",
            "wtListed")

    /**
     * Looked up by the boxed Integer type so the field can stay null when the name is absent; the
     * last argument only labels the field in lookup errors.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "availableSeat")

    private val deliveryAdapter: JsonAdapter<ClassListForSelectClassModel.Result.Delivery?> =
            moshi.adapter<ClassListForSelectClassModel.Result.Delivery?>(ClassListForSelectClassModel.Result.Delivery::class.java,
                    emptySet(), "delivery")

    /**
     * Lookup is keyed by type alone, so this one adapter also serves id and partNo despite the
     * durationString label.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "durationString")

    private val languageAdapter: JsonAdapter<ClassListForSelectClassModel.Result.Language?> =
            moshi.adapter<ClassListForSelectClassModel.Result.Language?>(ClassListForSelectClassModel.Result.Language::class.java,
                    emptySet(), "language")

    private val locationAdapter: JsonAdapter<ClassListForSelectClassModel.Result.Location?> =
            moshi.adapter<ClassListForSelectClassModel.Result.Location?>(ClassListForSelectClassModel.Result.Location::class.java,
                    emptySet(), "location")

    private val moneyAdapter: JsonAdapter<ClassListForSelectClassModel.Result.Money?> =
            moshi.adapter<ClassListForSelectClassModel.Result.Money?>(ClassListForSelectClassModel.Result.Money::class.java,
                    emptySet(), "money")

    private val offTempAdapter: JsonAdapter<ClassListForSelectClassModel.Result.OffTemp?> =
            moshi.adapter<ClassListForSelectClassModel.Result.OffTemp?>(ClassListForSelectClassModel.Result.OffTemp::class.java,
                    emptySet(), "offTemp")

    /**
     * Reads a JSON array of strings for wtListed; the java.util.List type is built at runtime
     * because Kotlin generic type arguments are erased.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
                    String::class.java), emptySet(), "wtListed")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ClassListForSelectClassModel.Result" + ")"
    }

    /**
     * Each local starts as null and stays null if its name never appears, since Result is built
     * with no default-value path. A name repeated in the input is read each time and the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): ClassListForSelectClassModel.Result {
        var availableSeat: Int? = null
        var delivery: ClassListForSelectClassModel.Result.Delivery? = null
        var durationString: String? = null
        var id: String? = null
        var language: ClassListForSelectClassModel.Result.Language? = null
        var location: ClassListForSelectClassModel.Result.Location? = null
        var money: ClassListForSelectClassModel.Result.Money? = null
        var offTemp: ClassListForSelectClassModel.Result.OffTemp? = null
        var partNo: String? = null
        var wtListed: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched option index, or -1 without consuming an unmatched
            // name, so the -1 branch must skip the name before the value; for example a stray
            // "seatCount": 4 is dropped and the loop moves on.
            when (reader.selectName(options)) {
                0 -> availableSeat = integerAdapter.fromJson(reader)
                1 -> delivery = deliveryAdapter.fromJson(reader)
                2 -> durationString = stringAdapter.fromJson(reader)
                3 -> id = stringAdapter.fromJson(reader)
                4 -> language = languageAdapter.fromJson(reader)
                5 -> location = locationAdapter.fromJson(reader)
                6 -> money = moneyAdapter.fromJson(reader)
                7 -> offTemp = offTempAdapter.fromJson(reader)
                8 -> partNo = stringAdapter.fromJson(reader)
                9 -> wtListed = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left in place for a caller that is parsing
        // an enclosing array or object.
        reader.endObject()
        return ClassListForSelectClassModel.Result(
                availableSeat = availableSeat,
                delivery = delivery,
                durationString = durationString,
                id = id,
                language = language,
                location = location,
                money = money,
                offTemp = offTemp,
                partNo = partNo,
                wtListed = wtListed
                )
    }

    /**
     * Throws rather than writing null for a missing Result; all ten names are then written in
     * option order, and each property, null or not, goes to its field adapter, which decides how a
     * null is written.
     */
    override fun toJson(writer: JsonWriter, value_: ClassListForSelectClassModel.Result?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableSeat")
        integerAdapter.toJson(writer, value_.availableSeat)
        writer.name("delivery")
        deliveryAdapter.toJson(writer, value_.delivery)
        writer.name("durationString")
        stringAdapter.toJson(writer, value_.durationString)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("money")
        moneyAdapter.toJson(writer, value_.money)
        writer.name("offTemp")
        offTempAdapter.toJson(writer, value_.offTemp)
        writer.name("partNo")
        stringAdapter.toJson(writer, value_.partNo)
        writer.name("wtListed")
        listOfStringAdapter.toJson(writer, value_.wtListed)
        writer.endObject()
    }
}
