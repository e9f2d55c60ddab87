/*
 * Describes the JSON body of a profile update as Moshi data classes: a required owner id, a
 * required set of element fields, and an optional audit reason. Every element field is nullable
 * with a null default, so a caller builds Elements with only the attributes being changed, grouped
 * by profile section such as education, experience or address. Typed values are wrapped in small
 * nested classes that pair a type tag with a value or a reference id. The tag defaults to
 * TIMESTAMP, REFERENCE, BOOLEAN or INTEGER, while CompletionPercent has no default tag. With
 * Moshi's default writer settings, null properties are left out, so unset fields do not appear in
 * the request.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileUpdateRequestModel(

    @Json(name = "owner")
    val owner: Owner,

    @Json(name = "elements")
    val elements: Elements,

    @Json(name = "auditReason")
    val auditReason: String? = null
) {

    /** ID of the User whose profile is to be updated */
    @JsonClass(generateAdapter = true)
    data class Owner(
        @Json(name = "id")
        val id: String
    )

    /** Details of attributes */
    @JsonClass(generateAdapter = true)
    data class Elements(
        @Json(name = "id")
        val id: String? = null,

        @Json(name = "objective")
        val objective: String? = null,

        @Json(name = "FACEBOOK")
        val facebookUrl: String? = null,

        @Json(name = "BLOG")
        val blogUrl: String? = null,

        @Json(name = "LINKEDIN")
        val linkedInUrl: String? = null,

        @Json(name = "OTHER")
        val otherUrl: String? = null,

        @Json(name = "gender")
        val gender: String? = null,

        @Json(name = "ethnicity")
        val ethnicity: String? = null,

        @Json(name = "religion")
        val religion: String? = null,

        @Json(name = "ss_no")
        val ss_no: String? = null,

        @Json(name = "date_of_birth")
        val date_of_birth: DateType? = null,

        @Json(name = "longTermAspirations")
        val longTermAspirations: String? = null,

        @Json(name = "longTermAspirationsTargetDate")
        val longTermAspirationsTargetDate: DateType? = null,

        @Json(name = "shortTermAspirations")
        val shortTermAspirations: String? = null,

        @Json(name = "shortTermAspirationsTargetDate")
        val shortTermAspirationsTargetDate: DateType? = null,

        /* ----------------- CONTACT INFORMATION ----------------- */
        @Json(name = "fname")
        val fname: String? = null,

        @Json(name = "mname")
        val mname: String? = null,

        @Json(name = "lname")
        val lname: String? = null,

        @Json(name = "manager_id")
        val manager_id: ManagerType? = null,

        /* ----------------- EDUCATION ----------------- */
        @Json(name = "completion_date")
        val completion_date: DateType? = null,

        @Json(name = "completion_percent")
        val completion_percent: CompletionPercent? = null,

        @Json(name = "degree")
        val degree: String? = null,

        @Json(name = "institute_lov")
        val institute_lov: String? = null,

        @Json(name = "institution_type")
        val institution_type: String? = null,

        @Json(name = "major_lov")
        val major_lov: String? = null,

        /* ----------------- EXPERIENCE ----------------- */
        @Json(name = "company_id")
        val company_id: ElementObject? = null,

        @Json(name = "job_title")
        val job_title: String? = null,

        @Json(name = "jobtype_id")
        val jobtype_id: ElementObject? = null,

        @Json(name = "location_id")
        val location_id: ElementObject? = null,

        @Json(name = "job_title_type")
        val jobLevel: String? = null,

        /* ----------------- LANGUAGE SKILL ----------------- */
        @Json(name = "language")
        val language: ManagerType? = null,

        @Json(name = "speaking_level")
        val speaking_level: String? = null,

        @Json(name = "reading_level")
        val reading_level: String? = null,

        @Json(name = "writing_level")
        val writing_level: String? = null,

        /* ----------------- COMMUNICATION ----------------- */
        @Json(name = "notes")
        val notes: String? = null,

        @Json(name = "conf_call_number")
        val confCallNumber1: String? = null,

        @Json(name = "conf_call_alt_number")
        val confCallNumber2: String? = null,

        @Json(name = "conf_call_access_code")
        val confCallAccessCode: String? = null,

        @Json(name = "conf_call_host_code")
        val confCallHostCode: String? = null,

        @Json(name = "conf_call_instructions")
        val confCallInstructions: String? = null,

        @Json(name = "meeting_capacity")
        val meetingCapacity: MeetingCapacity? = null,

        @Json(name = "flags")
        val flags: Flags? = null,

        @Json(name = "im_alias")
        val imAlias: String? = null,

        @Json(name = "im_type")
        val imType: String? = null,

        /* ----------------- SKILL & EXPERTISE ----------------- */
        @Json(name = "company_lov")
        val company_lov: String? = null,

        @Json(name = "location")
        val location: String? = null,

        @Json(name = "start_date")
        val start_date: DateType? = null,

        @Json(name = "end_date")
        val end_date: DateType? = null,

        @Json(name = "responsibilities")
        val responsibilities: String? = null,

        @Json(name = "functionalExperience")
        val functionalExperience: String? = null,

        @Json(name = "geographicalExperience")
        val geographicalExperience: String? = null,

        /* ----------------- CAREER INTEREST ----------------- */
        @Json(name = "description")
        val careerDescription: String? = null,

        @Json(name = "job_type_id")
        val lanmeDexJobTypeId: ElementObject? = null,

        /* ----------------- ADDRESS & CONTACT ----------------- */
        @Json(name = "addr1")
        val addressOne: String? = null,

        @Json(name = "addr2")
        val addressTwo: String? = null,

        @Json(name = "addr3")
        val addressThree: String? = null,

        @Json(name = "city")
        val city: String? = null,

        @Json(name = "country")
        val country: String? = null,

        @Json(name = "workphone")
        val workphone: String? = null,

        @Json(name = "homephone")
        val homephone: String? = null,

        @Json(name = "email")
        val email: String? = null,

        @Json(name = "state")
        val state: String? = null,

        @Json(name = "zip")
        val zip: String? = null,

        @Json(name = "fax")
        val fax: String? = null,

        @Json(name = "timezone_id")
        val timezoneId: ElementObject? = null,
    )
/* ----------------- Reusable Types ----------------- */

    @JsonClass(generateAdapter = true)
    data class DateType(
        @Json(name = "type")
        val type: String? = "TIMESTAMP",

        @Json(name = "value")
        val value: String? = null
    )

    /**
     * Reference wrapper used for manager_id and language. Only type has a default, so
     * ManagerType(id = "42") holds type REFERENCE, id 42 and a null displayName. A payload that
     * omits type still reads back as REFERENCE, because the generated adapter applies the default
     * for missing keys.
     */
    @JsonClass(generateAdapter = true)
    data class ManagerType(
        @Json(name = "type")
        val type: String? = "REFERENCE",

        @Json(name = "id")
        val id: String? = null,

        @Json(name = "displayName")
        val displayName: String? = null
    )

    /**
     * Unlike the other wrappers, type has no default here. A caller that passes only value leaves
     * the type tag null, so it must be set explicitly if the request needs one.
     */
    @JsonClass(generateAdapter = true)
    data class CompletionPercent(
        @Json(name = "type")
        val type: String? = null,

        @Json(name = "value")
        val value: String? = null
    )

    /**
     * Reference wrapper for company_id, jobtype_id, location_id, job_type_id and timezone_id. It
     * carries the same three keys as ManagerType, with type again defaulting to REFERENCE, so
     * either class yields the same JSON keys for the same values.
     */
    @JsonClass(generateAdapter = true)
    data class ElementObject(
        @Json(name = "displayName")
        val displayName: String? = null,

        @Json(name = "id")
        val id: String? = null,

        @Json(name = "type")
        val type: String? = "REFERENCE",
    )

    /**
     * Both properties are non-null and value has no default, so it must be supplied. The boolean
     * travels as text: Flags(value = "true") gives type BOOLEAN with value true. Reading JSON
     * where value is missing or null makes the generated adapter throw.
     */
    @JsonClass(generateAdapter = true)
    data class Flags(
        @Json(name = "type")
        val type: String = "BOOLEAN",

        @Json(name = "value")
        val value: String
    )

    /**
     * The capacity is held as a nullable string under a fixed INTEGER tag, so a capacity of 12 is
     * written as MeetingCapacity(value = "12"). Because type is non-null, JSON with a null type
     * cannot be read.
     */
    @JsonClass(generateAdapter = true)
    data class MeetingCapacity(
        @Json(name = "type")
        val type: String = "INTEGER",

        @Json(name = "value")
        val value: String? = null
    )
}
