/*
 * Converts Person values to and from the JSON object that describes a person, with twenty-two keys
 * covering names, contact numbers, address, location, manager, organisation, timezone, picture
 * links and a list of custom values. Several JSON keys differ from the Kotlin property they fill:
 * id feeds employeeId, businessCardTitle feeds title, workphone feeds workPhone and pQScore feeds
 * pqScore. Plain strings share one String adapter, while nested objects, the score and the custom
 * value list each get their own adapter from the same Moshi instance at construction. Reading
 * skips unknown keys and requires none, and writing emits the same twenty-two keys in table order.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileApiModel_Profile_Elements_PersonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileApiModel.Profile.Elements.Person>() {
    /**
     * selectName matches these names exactly as spelled, so workphone and pQScore must keep this
     * casing. A key's position in the list is its branch number in fromJson; for example, pQScore
     * sits at index 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "businessCardTitle", "businessAddress",
        "location", "directManager", "email", "workphone", "homePhone", "workFax",
        "firstName", "middleName", "lastName", "pQScore", "pictureUrl", "personNo",
        "fullPictureUrl", "guid", "org", "username", "timezone", "customValues")

    /**
     * This one String adapter reads and writes all fifteen string fields; the lookup passes
     * employeeId as the field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "employeeId")

    private val addressAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Address> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Address::class.java, emptySet(), "businessAddress")

    private val locationAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Person.Location> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Person.Location::class.java, emptySet(), "location")

    private val directManagerAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Person.DirectManager> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Person.DirectManager::class.java, emptySet(),
        "directManager")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed java.lang.Integer adapter rather than the
     * primitive int one, matching the nullable Int? that pqScore holds.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "pqScore")

    private val orgAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Person.Org> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Person.Org::class.java, emptySet(), "org")

    private val timezoneAdapter: JsonAdapter<ProfileApiModel.Profile.Elements.Person.Timezone> =
        moshi.adapter(ProfileApiModel.Profile.Elements.Person.Timezone::class.java, emptySet(), "timezone")

    /**
     * Types.newParameterizedType builds the List<CustomValue> type, so Moshi returns a list
     * adapter that uses the CustomValue adapter for each element.
     */
    private val customValuesAdapter:
            JsonAdapter<List<ProfileApiModel.Profile.Elements.Person.CustomValue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        ProfileApiModel.Profile.Elements.Person.CustomValue::class.java), emptySet(), "customValues")

    public override fun fromJson(reader: JsonReader): ProfileApiModel.Profile.Elements.Person {
        // All locals start null and only keys found in the input overwrite them, so a Person read
        // from {} has every field null.
        var employeeId: String? = null
        var fullName: String? = null
        var title: String? = null
        var businessAddress: ProfileApiModel.Profile.Elements.Address? = null
        var location: ProfileApiModel.Profile.Elements.Person.Location? = null
        var directManager: ProfileApiModel.Profile.Elements.Person.DirectManager? = null
        var email: String? = null
        var workPhone: String? = null
        var homePhone: String? = null
        var workFax: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var pqScore: Int? = null
        var pictureUrl: String? = null
        var personNo: String? = null
        var fullPictureUrl: String? = null
        var guid: String? = null
        var org: ProfileApiModel.Profile.Elements.Person.Org? = null
        var username: String? = null
        var timezone: ProfileApiModel.Profile.Elements.Person.Timezone? = null
        var customValues: List<ProfileApiModel.Profile.Elements.Person.CustomValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key id lands in employeeId, and toJson writes it back under id.
                0 -> employeeId = stringAdapter.fromJson(reader)
                1 -> fullName = stringAdapter.fromJson(reader)
                // businessCardTitle is stored as title.
                2 -> title = stringAdapter.fromJson(reader)
                3 -> businessAddress = addressAdapter.fromJson(reader)
                4 -> location = locationAdapter.fromJson(reader)
                5 -> directManager = directManagerAdapter.fromJson(reader)
                6 -> email = stringAdapter.fromJson(reader)
                7 -> workPhone = stringAdapter.fromJson(reader)
                8 -> homePhone = stringAdapter.fromJson(reader)
                9 -> workFax = stringAdapter.fromJson(reader)
                10 -> firstName = stringAdapter.fromJson(reader)
                11 -> middleName = stringAdapter.fromJson(reader)
                12 -> lastName = stringAdapter.fromJson(reader)
                // The pQScore key, with its capital Q, is read into pqScore through the boxed
                // Integer adapter.
                13 -> pqScore = integerAdapter.fromJson(reader)
                14 -> pictureUrl = stringAdapter.fromJson(reader)
                15 -> personNo = stringAdapter.fromJson(reader)
                16 -> fullPictureUrl = stringAdapter.fromJson(reader)
                17 -> guid = stringAdapter.fromJson(reader)
                18 -> org = orgAdapter.fromJson(reader)
                19 -> username = stringAdapter.fromJson(reader)
                20 -> timezone = timezoneAdapter.fromJson(reader)
                // customValues is decoded as a whole list in one call, so a repeated key replaces
                // the earlier list instead of adding to it.
                21 -> customValues = customValuesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is passed by name, so the order of Person's constructor parameters does not
        // matter here.
        return ProfileApiModel.Profile.Elements.Person(
            employeeId = employeeId,
            fullName = fullName,
            title = title,
            businessAddress = businessAddress,
            location = location,
            directManager = directManager,
            email = email,
            workPhone = workPhone,
            homePhone = homePhone,
            workFax = workFax,
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            pqScore = pqScore,
            pictureUrl = pictureUrl,
            personNo = personNo,
            fullPictureUrl = fullPictureUrl,
            guid = guid,
            org = org,
            username = username,
            timezone = timezone,
            customValues = customValues
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProfileApiModel.Profile.Elements.Person?) {
        // A null Person is refused, while null fields inside it go to their adapters as usual.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These names must mirror the option table exactly, including id for employeeId,
        // businessCardTitle for title, workphone and pQScore; otherwise a written Person would not
        // read back into the same fields.
        writer.name("id")
        stringAdapter.toJson(writer, value.employeeId)
        writer.name("fullName")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("businessCardTitle")
        stringAdapter.toJson(writer, value.title)
        writer.name("businessAddress")
        addressAdapter.toJson(writer, value.businessAddress)
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("directManager")
        directManagerAdapter.toJson(writer, value.directManager)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("workphone")
        stringAdapter.toJson(writer, value.workPhone)
        writer.name("homePhone")
        stringAdapter.toJson(writer, value.homePhone)
        writer.name("workFax")
        stringAdapter.toJson(writer, value.workFax)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("middleName")
        stringAdapter.toJson(writer, value.middleName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("pQScore")
        integerAdapter.toJson(writer, value.pqScore)
        writer.name("pictureUrl")
        stringAdapter.toJson(writer, value.pictureUrl)
        writer.name("personNo")
        stringAdapter.toJson(writer, value.personNo)
        writer.name("fullPictureUrl")
        stringAdapter.toJson(writer, value.fullPictureUrl)
        writer.name("guid")
        stringAdapter.toJson(writer, value.guid)
        writer.name("org")
        orgAdapter.toJson(writer, value.org)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value.timezone)
        writer.name("customValues")
        // The list adapter writes the entries as a JSON array in list order.
        customValuesAdapter.toJson(writer, value.customValues)
        writer.endObject()
    }

    /**
     * 61 = 21 prefix characters + 39 for the type name + 1 parenthesis.
     */
    public override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("ProfileApiModel.Profile.Elements.Person").append(')')
        }
}
