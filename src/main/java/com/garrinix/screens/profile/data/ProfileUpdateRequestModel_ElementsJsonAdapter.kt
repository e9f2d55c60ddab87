/*
 * Converts the Elements part of a profile update request between JSON objects and Kotlin instances
 * using Moshi. Reading walks the object key by key, matches each key against a fixed name table,
 * hands each value to a per-type child adapter, and records in three bit masks which of the 65
 * properties were seen. When every property was seen, the primary constructor is called directly.
 * Otherwise a reflective constructor that also takes the masks is looked up once, cached, and
 * used, so that absent properties get their declared defaults. Writing emits every property under
 * its JSON key, in the same order as the name table.
 */
package com.garrinix.screens.profile.data

import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.CompletionPercent
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.DateType
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.ElementObject
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Elements
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Flags
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.ManagerType
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.MeetingCapacity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters come from the Moshi instance passed in here, so DateType, ManagerType,
 * CompletionPercent, ElementObject, MeetingCapacity and Flags are handled by whatever adapters
 * that instance has for them.
 */
internal class ProfileUpdateRequestModel_ElementsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Elements>() {
    /**
     * The position of each name in this table is the index that selectName returns. Four things
     * follow that index: the when branches in fromJson, the mask bit each branch clears, and the
     * argument order of both constructor calls. Inserting or reordering a name means shifting all
     * four together. There are 65 names, at indexes 0 to 64; "jobtype_id" (27) and "job_type_id"
     * (52) are separate entries.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "objective", "FACEBOOK", "BLOG", "LINKEDIN", "OTHER", "gender",
        "ethnicity", "religion", "ss_no", "date_of_birth", "longTermAspirations",
        "longTermAspirationsTargetDate", "shortTermAspirations", "shortTermAspirationsTargetDate",
        "fname", "mname", "lname", "manager_id", "completion_date", "completion_percent", "degree",
        "institute_lov", "institution_type", "major_lov", "company_id", "job_title", "jobtype_id",
        "location_id", "job_title_type", "language", "speaking_level", "reading_level",
        "writing_level", "notes", "conf_call_number", "conf_call_alt_number",
        "conf_call_access_code", "conf_call_host_code", "conf_call_instructions",
        "meeting_capacity", "flags", "im_alias", "im_type", "company_lov", "location",
        "start_date", "end_date", "responsibilities", "functionalExperience", "geographicalExperience",
        "description", "job_type_id", "addr1", "addr2", "addr3", "city", "country", "workphone", "homephone",
        "email", "state", "zip", "fax", "timezone_id")

  /**
   * One String adapter serves every string-valued property. The last argument only names the field
   * Moshi reports if it cannot supply an adapter.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by the six date properties: date_of_birth, both aspiration target dates,
   * completion_date, start_date and end_date.
   */
  private val dateTypeAdapter: JsonAdapter<DateType?> =
      moshi.adapter(DateType::class.java, emptySet(), "date_of_birth")

  /**
   * Shared by manager_id and language, which both hold a ManagerType.
   */
  private val managerTypeAdapter: JsonAdapter<ManagerType?> =
      moshi.adapter(ManagerType::class.java, emptySet(), "manager_id")

  private val completionPercentAdapter: JsonAdapter<CompletionPercent?> =
      moshi.adapter(CompletionPercent::class.java, emptySet(), "completion_percent")

  /**
   * Shared by company_id, jobtype_id, location_id, job_type_id and timezone_id.
   */
  private val elementObjectAdapter: JsonAdapter<ElementObject?> =
      moshi.adapter(ElementObject::class.java, emptySet(), "company_id")

  private val meetingCapacityAdapter: JsonAdapter<MeetingCapacity?> =
      moshi.adapter(MeetingCapacity::class.java, emptySet(), "meetingCapacity")

  private val flagsAdapter: JsonAdapter<Flags?> = moshi.adapter(Flags::class.java, emptySet(),
      "flags")

  /**
   * Holds the defaults constructor after its first reflective lookup. Volatile makes a stored
   * reference visible to other threads. Two threads reading their first partial object at the same
   * time may each look it up, which only repeats equivalent work, since both store the same
   * constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<Elements>? = null

  /**
   * The reader must be positioned at the start of an object; beginObject throws otherwise. Every
   * local starts as null, so a property that is absent and one present with a JSON null both hold
   * null here; only the masks tell them apart.
   */
  override fun fromJson(reader: JsonReader): Elements {
    // Bit masks of the properties read; a cleared bit marks a property that was present
    var mask0: Int = -1
    // mask0 tracks indexes 0 to 31 and mask1 tracks indexes 32 to 63, with bit i of mask1 standing
    // for index 32 + i. Starting at -1 sets all 32 bits, meaning nothing seen yet.
    var mask1: Int = -1
    // mask2 uses only bit 0, for index 64 (timezone_id); its other 31 bits stay set for the whole
    // read.
    var mask2: Int = -1
    reader.beginObject()
    var id: String? = null
    var objective: String? = null
    var facebookUrl: String? = null
    var blogUrl: String? = null
    var linkedInUrl: String? = null
    var otherUrl: String? = null
    var gender: String? = null
    var ethnicity: String? = null
    var religion: String? = null
    var ssNo: String? = null
    var dateOfBirth: DateType? = null
    var longTermAspirations: String? = null
    var longTermAspirationsTargetDate: DateType? = null
    var shortTermAspirations: String? = null
    var shortTermAspirationsTargetDate: DateType? = null
    var fname: String? = null
    var mname: String? = null
    var lname: String? = null
    var managerId: ManagerType? = null
    var completionDate: DateType? = null
    var completionPercent: CompletionPercent? = null
    var degree: String? = null
    var instituteLov: String? = null
    var institutionType: String? = null
    var majorLov: String? = null
    var companyId: ElementObject? = null
    var jobTitle: String? = null
    var jobtypeId: ElementObject? = null
    var locationId: ElementObject? = null
    var jobLevel: String? = null
    var language: ManagerType? = null
    var speakingLevel: String? = null
    var readingLevel: String? = null
    var writingLevel: String? = null
    var notes: String? = null
    var confCallNumber1: String? = null
    var confCallNumber2: String? = null
    var confCallAccessCode: String? = null
    var confCallHostCode: String? = null
    var confCallInstructions: String? = null
    var meetingCapacity: MeetingCapacity? = null
    var flags: Flags? = null
    var imAlias: String? = null
    var imType: String? = null
    var companyLov: String? = null
    var location: String? = null
    var startDate: DateType? = null
    var endDate: DateType? = null
    var responsibilities: String? = null
    var functionalExperience: String? = null
    var geographicalExperience: String? = null
    var careerDescription: String? = null
    var lanmeDexJobTypeId: ElementObject? = null
    var addressOne: String? = null
    var addressTwo: String? = null
    var addressThree: String? = null
    var city: String? = null
    var country: String? = null
    var workphone: String? = null
    var homephone: String? = null
    var email: String? = null
    var state: String? = null
    var zip: String? = null
    var fax: String? = null
    var timezoneId: ElementObject? = null
    // Keys are handled in whatever order they arrive. A duplicate key reads its value again and
    // overwrites the earlier one, and clearing an already-cleared bit changes nothing.
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key and its value, including any nested object or array, are consumed and
          // dropped, so the loop stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here gives a null id but still clears bit 0, so the model's default for id
          // is not applied. An explicit null overrides the default.
          id = stringAdapter.fromJson(reader)
          // Example: after reading only "id" and "gender", mask0 is -1 with bits 0 and 6 cleared,
          // which is -66 (0xFFFFFFBE).
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          objective = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          facebookUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          blogUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          linkedInUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          otherUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          gender = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          ethnicity = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          religion = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          ssNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          // Dates go through dateTypeAdapter, so their JSON form is whatever that adapter accepts
          // for DateType.
          dateOfBirth = dateTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          longTermAspirations = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          longTermAspirationsTargetDate = dateTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          shortTermAspirations = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          shortTermAspirationsTargetDate = dateTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          fname = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          mname = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          lname = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          // manager_id is read as a ManagerType, not as a plain string.
          managerId = managerTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          completionDate = dateTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // completion_percent is read through its own CompletionPercent adapter rather than as a
          // number.
          completionPercent = completionPercentAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          degree = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          instituteLov = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          institutionType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          majorLov = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          // company_id is read as a nested ElementObject.
          companyId = elementObjectAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          jobTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          jobtypeId = elementObjectAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          locationId = elementObjectAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          // The key "job_title_type" is stored in jobLevel.
          jobLevel = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          // language is read with the ManagerType adapter, the same one used for manager_id.
          language = managerTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          speakingLevel = stringAdapter.fromJson(reader)
          // Index 31 is the last bit of mask0. 1 shl 31 is Int.MIN_VALUE, so its inverse is
          // Int.MAX_VALUE, and clearing it makes mask0 non-negative.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          readingLevel = stringAdapter.fromJson(reader)
          // From index 32 on, the bit number restarts at 0 in mask1 (index minus 32).
          mask1 = mask1 and (1 shl 0).inv()
        }
        33 -> {
          writingLevel = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 1).inv()
        }
        34 -> {
          notes = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 2).inv()
        }
        35 -> {
          confCallNumber1 = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 3).inv()
        }
        36 -> {
          confCallNumber2 = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 4).inv()
        }
        37 -> {
          confCallAccessCode = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 5).inv()
        }
        38 -> {
          confCallHostCode = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 6).inv()
        }
        39 -> {
          confCallInstructions = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 7).inv()
        }
        40 -> {
          // meeting_capacity and flags, just below, each use their own child adapter.
          meetingCapacity = meetingCapacityAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 8).inv()
        }
        41 -> {
          flags = flagsAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 9).inv()
        }
        42 -> {
          imAlias = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 10).inv()
        }
        43 -> {
          imType = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 11).inv()
        }
        44 -> {
          companyLov = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 12).inv()
        }
        45 -> {
          location = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 13).inv()
        }
        46 -> {
          startDate = dateTypeAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 14).inv()
        }
        47 -> {
          endDate = dateTypeAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 15).inv()
        }
        48 -> {
          responsibilities = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 16).inv()
        }
        49 -> {
          functionalExperience = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 17).inv()
        }
        50 -> {
          geographicalExperience = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 18).inv()
        }
        51 -> {
          careerDescription = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 19).inv()
        }
        52 -> {
          // The key "job_type_id" lands here, separate from "jobtype_id" at index 27.
          lanmeDexJobTypeId = elementObjectAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 20).inv()
        }
        53 -> {
          addressOne = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 21).inv()
        }
        54 -> {
          addressTwo = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 22).inv()
        }
        55 -> {
          addressThree = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 23).inv()
        }
        56 -> {
          city = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 24).inv()
        }
        57 -> {
          country = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 25).inv()
        }
        58 -> {
          workphone = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 26).inv()
        }
        59 -> {
          homephone = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 27).inv()
        }
        60 -> {
          email = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 28).inv()
        }
        61 -> {
          state = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 29).inv()
        }
        62 -> {
          zip = stringAdapter.fromJson(reader)
          mask1 = mask1 and (1 shl 30).inv()
        }
        63 -> {
          fax = stringAdapter.fromJson(reader)
          // Index 63 is the last bit of mask1, bit 31.
          mask1 = mask1 and (1 shl 31).inv()
        }
        64 -> {
          timezoneId = elementObjectAdapter.fromJson(reader)
          // Index 64 is the only property tracked in mask2.
          mask2 = mask2 and (1 shl 0).inv()
        }
      }
    }
    // The loop has already consumed every name and value, so this closes exactly the object that
    // beginObject opened.
    reader.endObject()
    // This is the all-present test. mask0 and mask1 at zero mean indexes 0 to 63 were all seen,
    // and mask2 equal to -2 means only bit 0 is cleared, so timezone_id was seen. Example: a body
    // missing only "fax" leaves mask1 at Int.MIN_VALUE, so the test fails and the defaults path
    // runs.
    if (mask0 == 0 && mask1 == 0 && mask2 == ((1 shl 0).inv())) {
      // Direct call with no reflection, passing every value as read, nulls included.
      return Elements(id, objective, facebookUrl, blogUrl, linkedInUrl, otherUrl, gender,
          ethnicity, religion, ssNo, dateOfBirth, longTermAspirations, longTermAspirationsTargetDate,
          shortTermAspirations, shortTermAspirationsTargetDate, fname, mname, lname, managerId,
          completionDate, completionPercent, degree, instituteLov, institutionType, majorLov,
          companyId, jobTitle, jobtypeId, locationId, jobLevel, language, speakingLevel,
          readingLevel, writingLevel, notes, confCallNumber1, confCallNumber2, confCallAccessCode,
          confCallHostCode, confCallInstructions, meetingCapacity, flags, imAlias, imType,
          companyLov, location, startDate, endDate, responsibilities, functionalExperience,
          geographicalExperience, careerDescription, lanmeDexJobTypeId, addressOne,
          addressTwo, addressThree, city, country, workphone, homephone, email, state, zip, fax,
          timezoneId)
    } else {
      // Some properties were absent: use the defaults constructor with the bit masks
      val localConstructor = cachedConstructor
      // The volatile field is read once into a local, so the null check and the later use see the
      // same reference.
      val constructor: Constructor<Elements> = if (localConstructor == null) {
        // The parameter types mirror Elements' constructor in name-table order, followed by one
        // Int mask per 32 parameters and Kotlin's default-argument marker type. If a property in
        // Elements is added, removed, retyped or reordered without changing this list in step,
        // getDeclaredConstructor throws NoSuchMethodException the first time a partial object is
        // read.
        val defaultsConstructor = Elements::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, DateType::class.java, String::class.java,
            DateType::class.java, String::class.java, DateType::class.java, String::class.java,
            String::class.java, String::class.java, ManagerType::class.java, DateType::class.java,
            CompletionPercent::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, ElementObject::class.java, String::class.java,
            ElementObject::class.java, ElementObject::class.java, String::class.java,
            ManagerType::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java,
            MeetingCapacity::class.java, Flags::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, DateType::class.java, DateType::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            ElementObject::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java,
            String::class.java, String::class.java,
            String::class.java,String::class.java,
            ElementObject::class.java,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The constructor is stored so that later partial objects skip the lookup.
        this.cachedConstructor = defaultsConstructor
        defaultsConstructor
      } else {
        localConstructor
      }
      // A set bit in the masks tells the defaults constructor to replace that parameter with its
      // declared default, ignoring the null passed at that position. The final null fills the
      // marker parameter. Any exception thrown inside Elements' constructor arrives wrapped in
      // InvocationTargetException.
      return constructor.newInstance(id, objective, facebookUrl, blogUrl, linkedInUrl, otherUrl,
          gender, ethnicity, religion, ssNo, dateOfBirth, longTermAspirations,
          longTermAspirationsTargetDate, shortTermAspirations, shortTermAspirationsTargetDate,
          fname, mname, lname, managerId, completionDate, completionPercent, degree, instituteLov,
          institutionType, majorLov, companyId, jobTitle, jobtypeId, locationId, jobLevel,
          language, speakingLevel, readingLevel, writingLevel, notes, confCallNumber1,
          confCallNumber2, confCallAccessCode, confCallHostCode, confCallInstructions,
          meetingCapacity, flags, imAlias, imType, companyLov, location, startDate, endDate,
          responsibilities, functionalExperience, geographicalExperience, careerDescription,
          lanmeDexJobTypeId, addressOne, addressTwo, addressThree, city, country, workphone,
          homephone, email, state, zip, fax, timezoneId, mask0, mask1, mask2, null)
    }
  }

  /**
   * Writes one object with all 65 keys in name-table order. It has no masks, so a property holding
   * its default is written like any other.
   */
  override fun toJson(writer: JsonWriter, value_: Elements?) {
    // A null Elements is rejected rather than written as JSON null; wrapping this adapter with
    // nullSafe() handles null before this point.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key below is written before its value, and the key spellings must match the options
    // table for a written object to read back into the same properties.
    writer.beginObject()
    // For string properties, a null value is written with nullValue, and Moshi's writer then drops
    // the pending key unless serializeNulls is enabled.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("objective")
    stringAdapter.toJson(writer, value_.objective)
    writer.name("FACEBOOK")
    stringAdapter.toJson(writer, value_.facebookUrl)
    writer.name("BLOG")
    stringAdapter.toJson(writer, value_.blogUrl)
    writer.name("LINKEDIN")
    stringAdapter.toJson(writer, value_.linkedInUrl)
    writer.name("OTHER")
    stringAdapter.toJson(writer, value_.otherUrl)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("ethnicity")
    stringAdapter.toJson(writer, value_.ethnicity)
    writer.name("religion")
    stringAdapter.toJson(writer, value_.religion)
    writer.name("ss_no")
    // Elements names this property ss_no, while fromJson keeps it in the local ssNo; only the JSON
    // key "ss_no" ties the two together.
    stringAdapter.toJson(writer, value_.ss_no)
    writer.name("date_of_birth")
    dateTypeAdapter.toJson(writer, value_.date_of_birth)
    writer.name("longTermAspirations")
    stringAdapter.toJson(writer, value_.longTermAspirations)
    writer.name("longTermAspirationsTargetDate")
    dateTypeAdapter.toJson(writer, value_.longTermAspirationsTargetDate)
    writer.name("shortTermAspirations")
    stringAdapter.toJson(writer, value_.shortTermAspirations)
    writer.name("shortTermAspirationsTargetDate")
    dateTypeAdapter.toJson(writer, value_.shortTermAspirationsTargetDate)
    writer.name("fname")
    stringAdapter.toJson(writer, value_.fname)
    writer.name("mname")
    stringAdapter.toJson(writer, value_.mname)
    writer.name("lname")
    stringAdapter.toJson(writer, value_.lname)
    writer.name("manager_id")
    managerTypeAdapter.toJson(writer, value_.manager_id)
    writer.name("completion_date")
    dateTypeAdapter.toJson(writer, value_.completion_date)
    writer.name("completion_percent")
    completionPercentAdapter.toJson(writer, value_.completion_percent)
    writer.name("degree")
    stringAdapter.toJson(writer, value_.degree)
    writer.name("institute_lov")
    stringAdapter.toJson(writer, value_.institute_lov)
    writer.name("institution_type")
    stringAdapter.toJson(writer, value_.institution_type)
    writer.name("major_lov")
    stringAdapter.toJson(writer, value_.major_lov)
    writer.name("company_id")
    elementObjectAdapter.toJson(writer, value_.company_id)
    writer.name("job_title")
    stringAdapter.toJson(writer, value_.job_title)
    writer.name("jobtype_id")
    elementObjectAdapter.toJson(writer, value_.jobtype_id)
    writer.name("location_id")
    elementObjectAdapter.toJson(writer, value_.location_id)
    writer.name("job_title_type")
    // jobLevel goes out under "job_title_type", the same key fromJson reads it from.
    stringAdapter.toJson(writer, value_.jobLevel)
    writer.name("language")
    // language is written with the ManagerType adapter, mirroring the read side.
    managerTypeAdapter.toJson(writer, value_.language)
    writer.name("speaking_level")
    stringAdapter.toJson(writer, value_.speaking_level)
    writer.name("reading_level")
    stringAdapter.toJson(writer, value_.reading_level)
    writer.name("writing_level")
    stringAdapter.toJson(writer, value_.writing_level)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.name("conf_call_number")
    // The two conference numbers go out as "conf_call_number" and "conf_call_alt_number".
    stringAdapter.toJson(writer, value_.confCallNumber1)
    writer.name("conf_call_alt_number")
    stringAdapter.toJson(writer, value_.confCallNumber2)
    writer.name("conf_call_access_code")
    stringAdapter.toJson(writer, value_.confCallAccessCode)
    writer.name("conf_call_host_code")
    stringAdapter.toJson(writer, value_.confCallHostCode)
    writer.name("conf_call_instructions")
    stringAdapter.toJson(writer, value_.confCallInstructions)
    writer.name("meeting_capacity")
    meetingCapacityAdapter.toJson(writer, value_.meetingCapacity)
    writer.name("flags")
    flagsAdapter.toJson(writer, value_.flags)
    writer.name("im_alias")
    stringAdapter.toJson(writer, value_.imAlias)
    writer.name("im_type")
    stringAdapter.toJson(writer, value_.imType)
    writer.name("company_lov")
    stringAdapter.toJson(writer, value_.company_lov)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("start_date")
    dateTypeAdapter.toJson(writer, value_.start_date)
    writer.name("end_date")
    dateTypeAdapter.toJson(writer, value_.end_date)
    writer.name("responsibilities")
    stringAdapter.toJson(writer, value_.responsibilities)
    writer.name("functionalExperience")
    stringAdapter.toJson(writer, value_.functionalExperience)
    writer.name("geographicalExperience")
    stringAdapter.toJson(writer, value_.geographicalExperience)
    writer.name("description")
    // careerDescription goes out under "description".
    stringAdapter.toJson(writer, value_.careerDescription)
    // "job_type_id" (lanmeDexJobTypeId) and "jobtype_id" (jobtypeId) are separate keys that
    // differ only by the underscore.
    writer.name("job_type_id")
    elementObjectAdapter.toJson(writer, value_.lanmeDexJobTypeId)
    writer.name("addr1")
    stringAdapter.toJson(writer, value_.addressOne)
    writer.name("addr2")
    stringAdapter.toJson(writer, value_.addressTwo)
    writer.name("addr3")
    stringAdapter.toJson(writer, value_.addressThree)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("workphone")
    stringAdapter.toJson(writer, value_.workphone)
    writer.name("homephone")
    stringAdapter.toJson(writer, value_.homephone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("fax")
    stringAdapter.toJson(writer, value_.fax)
    writer.name("timezone_id")
    // timezone_id is the last key, index 64, the one bit tracked by mask2 when reading.
    elementObjectAdapter.toJson(writer, value_.timezoneId)
    writer.endObject()
  }

  /**
   * A capacity of 56 fits the fixed text exactly, 21 + 34 + 1 characters, so the builder never
   * grows.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateRequestModel.Elements").append(')')
    }
}
