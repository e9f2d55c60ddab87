/*
 * Converts JSON objects to and from ProfileModel.Person using Moshi. fromJson reads the object
 * once and matches each key against a fixed name list. It stores each value in a local variable,
 * then builds a Person from those locals after the object closes, so any key missing from the JSON
 * leaves that property null. toJson writes every property back under the same names and in the
 * same order. The delegate adapters are fetched from the Moshi instance once, at construction, and
 * both directions use them.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Address
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite
import com.garrinix.screens.profile.data.ProfileApiModel.Profile.Elements.Person.CustomValue
import com.garrinix.screens.profile.data.ProfileModel.Person
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileModel_PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {
  /**
   * The 41 passed to buildString is the initial capacity, which is exactly the length of the
   * result "GeneratedJsonAdapter(ProfileModel.Person)": 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProfileModel.Person").append(')')
    }

  /**
   * selectName returns a name's position in this list, so the order must match the numbered
   * branches in fromJson, from "id" at 0 to "customValueList" at 24. The JSON key is "managerID",
   * although the fromJson local is named managerId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fullName", "businessCardTitle",
      "businessAddress", "location", "managerName", "managerID", "email", "workPhone",
      "homePhone", "workFax", "firstName", "middleName", "lastName", "pqScore", "personNo",
      "pictureUrl", "fullPictureUrl", "guid", "username", "organization", "objective", "timezone",
      "externalSites", "customValueList")

  /**
   * This single nullable String adapter is shared by all 21 string properties, for both reading
   * and writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
      emptySet(), "businessAddress")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null for pqScore becomes a null
   * Int instead of an error.
   */
  private val pqScoreAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pqScore")

  /**
   * Types.newParameterizedType builds the List<ExternalSite> type at runtime, so Moshi returns a
   * list adapter that reads each element with the ExternalSite adapter.
   */
  private val externalSitesAdapter: JsonAdapter<List<ExternalSite>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExternalSite::class.java), emptySet(), "externalSites")

  private val customValueListAdapter: JsonAdapter<List<CustomValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CustomValue::class.java), emptySet(), "customValueList")

  public override fun fromJson(reader: JsonReader): Person {
    // Every local starts null and stays null if its key never appears. If a key appears twice, the
    // later value wins because each branch simply overwrites.
    var id: String? = null
    var fullName: String? = null
    var businessCardTitle: String? = null
    var businessAddress: Address? = null
    var location: String? = null
    var managerName: String? = null
    var managerId: String? = null
    var email: String? = null
    var workPhone: String? = null
    var homePhone: String? = null
    var workFax: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var pqScore: Int? = null
    var personNo: String? = null
    var pictureUrl: String? = null
    var fullPictureUrl: String? = null
    var guid: String? = null
    var username: String? = null
    var organization: String? = null
    var objective: String? = null
    var timezone: String? = null
    var externalSites: List<ExternalSite>? = null
    var customValueList: List<CustomValue>? = null
    // The reader must be positioned at the start of an object here, otherwise beginObject throws.
    reader.beginObject()
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and the branch reads the value. On -1 the name is
      // left unconsumed, which is why the unknown-key branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> fullName = stringAdapter.fromJson(reader)
        2 -> businessCardTitle = stringAdapter.fromJson(reader)
        3 -> businessAddress = addressAdapter.fromJson(reader)
        4 -> location = stringAdapter.fromJson(reader)
        5 -> managerName = stringAdapter.fromJson(reader)
        6 -> managerId = stringAdapter.fromJson(reader)
        7 -> email = stringAdapter.fromJson(reader)
        8 -> workPhone = stringAdapter.fromJson(reader)
        9 -> homePhone = stringAdapter.fromJson(reader)
        10 -> workFax = stringAdapter.fromJson(reader)
        11 -> firstName = stringAdapter.fromJson(reader)
        12 -> middleName = stringAdapter.fromJson(reader)
        13 -> lastName = stringAdapter.fromJson(reader)
        14 -> pqScore = pqScoreAdapter.fromJson(reader)
        15 -> personNo = stringAdapter.fromJson(reader)
        16 -> pictureUrl = stringAdapter.fromJson(reader)
        17 -> fullPictureUrl = stringAdapter.fromJson(reader)
        18 -> guid = stringAdapter.fromJson(reader)
        19 -> username = stringAdapter.fromJson(reader)
        20 -> organization = stringAdapter.fromJson(reader)
        21 -> objective = stringAdapter.fromJson(reader)
        22 -> timezone = stringAdapter.fromJson(reader)
        23 -> externalSites = externalSitesAdapter.fromJson(reader)
        24 -> customValueList = customValueListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader positioned just after this object, which the
    // caller relies on when more JSON follows.
    reader.endObject()
    // Named arguments bind locals to constructor parameters. Only managerId differs in spelling
    // from its parameter managerID.
    return Person(
        id = id,
        fullName = fullName,
        businessCardTitle = businessCardTitle,
        businessAddress = businessAddress,
        location = location,
        managerName = managerName,
        managerID = managerId,
        email = email,
        workPhone = workPhone,
        homePhone = homePhone,
        workFax = workFax,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        pqScore = pqScore,
        personNo = personNo,
        pictureUrl = pictureUrl,
        fullPictureUrl = fullPictureUrl,
        guid = guid,
        username = username,
        organization = organization,
        objective = objective,
        timezone = timezone,
        externalSites = externalSites,
        customValueList = customValueList
    )
  }

  /**
   * A null Person is rejected rather than written as JSON null. Callers that need null output must
   * wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Person?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including null ones. Whether a null pair actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("fullName")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("businessCardTitle")
    stringAdapter.toJson(writer, value_.businessCardTitle)
    writer.name("businessAddress")
    addressAdapter.toJson(writer, value_.businessAddress)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("managerName")
    stringAdapter.toJson(writer, value_.managerName)
    // The key written here is "managerID", the same name the options list reads, so a write
    // followed by a read keeps the value.
    writer.name("managerID")
    stringAdapter.toJson(writer, value_.managerID)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("workPhone")
    stringAdapter.toJson(writer, value_.workPhone)
    writer.name("homePhone")
    stringAdapter.toJson(writer, value_.homePhone)
    writer.name("workFax")
    stringAdapter.toJson(writer, value_.workFax)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    stringAdapter.toJson(writer, value_.middleName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("pqScore")
    pqScoreAdapter.toJson(writer, value_.pqScore)
    writer.name("personNo")
    stringAdapter.toJson(writer, value_.personNo)
    writer.name("pictureUrl")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("fullPictureUrl")
    stringAdapter.toJson(writer, value_.fullPictureUrl)
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("organization")
    stringAdapter.toJson(writer, value_.organization)
    writer.name("objective")
    stringAdapter.toJson(writer, value_.objective)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("externalSites")
    externalSitesAdapter.toJson(writer, value_.externalSites)
    writer.name("customValueList")
    customValueListAdapter.toJson(writer, value_.customValueList)
    writer.endObject()
  }
}
