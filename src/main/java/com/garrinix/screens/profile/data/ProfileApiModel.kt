/*
 * Models the JSON body of a profile response so that Moshi can parse it into an immutable tree of
 * Kotlin data classes. The root holds an owner and a profile, and the profile's elements object
 * maps capitalised section keys such as "Person" or "Education" to lists of entries. Each class
 * has @JsonClass(generateAdapter = true), so Moshi generates an adapter per type, and the root
 * adapter delegates to the nested ones as it walks the JSON. Several shapes are shared between
 * sections: ServerDate backs every date field, Address backs both Person.businessAddress and the
 * SecondaryAddress list, Role backs both role lists, and Reporter backs all four team lists. The
 * file holds no logic or shared state, so parse order and call order do not matter.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileApiModel(
    @Json(name = "owner") val owner: Owner?,
    @Json(name = "profile") val profile: Profile?
) {
    /**
     * Owner
     */
    @JsonClass(generateAdapter = true)
    data class Owner(
        @Json(name = "displayName") val displayName: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "type") val type: String?
    )

    /**
     * Profile
     */
    @JsonClass(generateAdapter = true)
    data class Profile(
        @Json(name = "elements") val elements: Elements?
    ) {
        /**
         * Elements
         */
        @JsonClass(generateAdapter = true)
        data class Elements(
            /**
             * Education Information
             */
            @Json(name = "Education") val educationList: List<Education>?,
            /**
             * Person Information
             */
            @Json(name = "Person") val personList: List<Person>?,
            /**
             * Centra Meeting Information
             */
            @Json(name = "Centra") val centraMeetingList: List<CentraMeeting>?,
            /**
             * Instant Message Information
             */
            @Json(name = "ImInfo") val instantMessageList: List<InstantMessage>?,
            /**
             * Objective Information
             */
            @Json(name = "Objective") val objectiveList: List<Objective>?,
            /**
             * Core Profile Information
             */
            @Json(name = "CoreProfile") val coreProfileList: List<CoreProfile>?,
            /**
             * Language Information
             */
            @Json(name = "Language") val languageList: List<Language>?,
            /**
             * Job Information
             */
            @Json(name = "JobInfo") val jobInfoList: List<JobInfo>?,
            /**
             * Team Information
             */
            @Json(name = "Team") val teamList: List<Team>?,
            /**
             * Human Resources Information
             */
            @Json(name = "HRInfo") val hrInfoList: List<HRInfo>?,
            /**
             * Secondary Address Information
             */
            @Json(name = "SecondaryAddress") val SecondaryAddressList: List<Address>?,
            /**
             * Career Interest Information
             */
            @Json(name = "LanmeDex") val lanmeDexList: List<LanmeDex>?,
            /**
             * Required Role Information
             */
            @Json(name = "RequiredRoles") val requiredRolesList: List<Role>?,
            /**
             * Optional Role Information
             */
            @Json(name = "OptionalRoles") val optionalRolesList: List<Role>?,
            /**
             * Internal Work History Information
             */
            @Json(name = "InternalWorkHistory") val internalWorkHistoryList: List<InternalWorkHistory>?,
            /**
             * External Work History Information
             */
            @Json(name = "ExternalWorkHistory") val externalWorkHistoryList: List<ExternalWorkHistory>?
        ) {

            /**
             * Education Information
             */
            @JsonClass(generateAdapter = true)
            data class Education(
                @Json(name = "id") val id: String?,
                @Json(name = "completionPercent") val completionPercent: Int?,
                @Json(name = "institutionType") val institutionType: InstitutionType?,
                @Json(name = "instituteLov") val institute: InstituteLov?,
                @Json(name = "degree") val degree: Degree?,
                @Json(name = "majorLov") val majorLov: MajorLov?,
                @Json(name = "completionDate") val completionDate: ServerDate?
            ) {
                /**
                 * School Type
                 */
                @JsonClass(generateAdapter = true)
                data class InstitutionType(
                    @Json(name = "value") val value: String?
                )

                /**
                 * School Name
                 */
                @JsonClass(generateAdapter = true)
                data class InstituteLov(
                    @Json(name = "value") val value: String?
                )

                /**
                 * Education Degree
                 */
                @JsonClass(generateAdapter = true)
                data class Degree(
                    @Json(name = "value") val value: String?
                )

                /**
                 * Education Major
                 */
                @JsonClass(generateAdapter = true)
                data class MajorLov(
                    @Json(name = "value") val value: String?
                )
            }

            /**
             * Person Information
             */
            @JsonClass(generateAdapter = true)
            data class Person(
                @Json(name = "id") val employeeId: String?,
                @Json(name = "fullName") val fullName: String?,
                @Json(name = "businessCardTitle") val title: String?,
                @Json(name = "businessAddress") val businessAddress: Address?,
                @Json(name = "location") val location: Location?,
                @Json(name = "directManager") val directManager: DirectManager?,
                @Json(name = "email") val email: String?,
                @Json(name = "workphone") val workPhone: String?,
                @Json(name = "homePhone") val homePhone: String?,
                @Json(name = "workFax") val workFax: String?,
                @Json(name = "firstName") val firstName: String?,
                @Json(name = "middleName") val middleName: String?,
                @Json(name = "lastName") val lastName: String?,
                @Json(name = "pQScore") val pqScore: Int?,
                @Json(name = "pictureUrl") val pictureUrl: String?,
                @Json(name = "personNo") val personNo: String?,
                @Json(name = "fullPictureUrl") val fullPictureUrl: String?,
                @Json(name = "guid") val guid: String?,
                @Json(name = "org") val org: Org?,
                @Json(name = "username") val username: String?,
                @Json(name = "timezone") val timezone: Timezone?,
                /**
                 * Custom Values
                 */
                @Json(name = "customValues") val customValues: List<CustomValue>?
            ) {

                /**
                 * Organisation that Person.org points to. Many classes in this file share the same
                 * id, displayName and name shape, but they stay separate types, so values cannot
                 * be passed between them without copying. Changing the fields here affects only
                 * the "org" object under a person.
                 */
                @JsonClass(generateAdapter = true)
                data class Org(
                    @Json(name = "id") val id: String?,
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Time zone of a person, kept exactly as the server sends it. Both displayName and
                 * value are plain strings, and nothing in this model turns value into a
                 * java.util.TimeZone or checks it, so any such conversion and its failure handling
                 * belong to the code that reads this object.
                 */
                @JsonClass(generateAdapter = true)
                data class Timezone(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "value") val value: String?
                )

                /**
                 * One entry of Person.customValues. The list keeps the order of the JSON array and
                 * keeps duplicates, because it is a plain List and not a map or set. Looking up an
                 * entry by displayName therefore means scanning the list and deciding what to do
                 * when several entries match.
                 */
                @JsonClass(generateAdapter = true)
                data class CustomValue(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "value") val value: String?
                )

                /**
                 * Because this class is nested in Person, the bare type name Location in Person's
                 * constructor resolves to this class and not to InternalWorkHistory.Location. This
                 * one reads only displayName, so Moshi skips any id or name keys sent inside a
                 * person's "location" object. Adding a field here does not change how work history
                 * locations are parsed.
                 */
                @JsonClass(generateAdapter = true)
                data class Location(
                    @Json(name = "displayName") val displayName: String?
                )

                /**
                 * Reference to a person's direct manager that carries only an id, displayName and
                 * name, not a nested Person. Any further manager details are not part of this
                 * object. Every field is nullable, so a manager object that is present but empty
                 * parses to DirectManager(null, null, null) and not to a null directManager.
                 */
                @JsonClass(generateAdapter = true)
                data class DirectManager(
                    @Json(name = "id") val id: String?,
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "name") val name: String?
                )
            }

            /**
             * Team Information
             */
            @JsonClass(generateAdapter = true)
            data class Team(
                @Json(name = "alternateManagers") val alternateManagers: List<Reporter>?,
                @Json(name = "alternateReports") val alternateReports: List<Reporter>?,
                @Json(name = "directReports") val directReports: List<Reporter>?,
                @Json(name = "positionReports") val positionReports: List<Reporter>?
            ) {
                /**
                 * Entry type shared by all four Team lists: alternateManagers, alternateReports,
                 * directReports and positionReports. Adding, removing or re-keying a field here
                 * changes how every one of those lists parses. A single JSON team member that
                 * appears in two of the arrays becomes two separate Reporter instances, which are
                 * still equal to each other because this is a data class.
                 */
                @JsonClass(generateAdapter = true)
                data class Reporter(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )
            }

            /**
             * Role
             */
            @JsonClass(generateAdapter = true)
            data class Role(
                @Json(name = "assignedBy") val assignedBy: String?,
                @Json(name = "canChangeStatus") val canChangeStatus: String?,
                @Json(name = "canDeleteRole") val canDeleteRole: String?,
                @Json(name = "isAdhocRole") val isAdhocRole: String?,
                @Json(name = "role") val role: String?,
                @Json(name = "roleId") val roleId: String?
            )

            /**
             * Dates returned from Server
             */
            @JsonClass(generateAdapter = true)
            data class ServerDate(
                @Json(name = "customTimeZoneDate") val customTimeZoneDate: Int?,
                @Json(name = "date") val date: Long?,
                @Json(name = "dateInCustomTimeZone") val dateInCustomTimeZone: String?,
                @Json(name = "dateInStandardFormat") val dateInStandardFormat: String?,
                @Json(name = "dateInUserTimeZone") val dateInUserTimeZone: String?,
                @Json(name = "locale") val locale: String?,
                @Json(name = "timeInCustomTimeZone") val timeInCustomTimeZone: String?,
                @Json(name = "timeInLocale") val timeInLocale: String?,
                @Json(name = "timeInStandardFormat") val timeInStandardFormat: String?,
                @Json(name = "timeInUserTimeZone") val timeInUserTimeZone: String?
            )

            /**
             * Human Resources Information
             */
            @JsonClass(generateAdapter = true)
            data class HRInfo(
                @Json(name = "dateOfBirth") val dateOfBirth: ServerDate?,
                @Json(name = "ethnicity") val ethnicity: Ethnicity?,
                @Json(name = "gender") val gender: Gender?,
                @Json(name = "legalId") val legalId: String?,
                @Json(name = "religion") val religion: Religion?
            ) {
                // The JSON sends religion as an object wrapping a "value" string, not as a bare
                // string. If the server sent a plain string for "religion", Moshi's generated
                // adapter would expect an object and throw a JsonDataException, so the whole
                // profile would fail to parse instead of this field alone becoming null.
                @JsonClass(generateAdapter = true)
                data class Religion(
                    @Json(name = "value") val value: String?
                )

                // Gender uses the same wrapper-object shape as Religion and Ethnicity, reached
                // through HRInfo.gender?.value. The three are separate classes with one field
                // each, so changing one wrapper's field leaves the other two HR mappings
                // untouched.
                @JsonClass(generateAdapter = true)
                data class Gender(
                    @Json(name = "value") val value: String?
                )

                // Wrapper for the "ethnicity" object in HRInfo. As with its siblings, a JSON null
                // or an absent key yields a null ethnicity. An object without "value" yields
                // Ethnicity(value = null), so callers that only check ethnicity != null can still
                // receive a null value.
                @JsonClass(generateAdapter = true)
                data class Ethnicity(
                    @Json(name = "value") val value: String?
                )
            }

            /**
             * Instant Message Information
             */
            @JsonClass(generateAdapter = true)
            data class InstantMessage(
                @Json(name = "imType") val imType: ImType?,
                @Json(name = "imAlias") val imAlias: String?,
                @Json(name = "isPreferred") val isPreferred: Boolean?
            ) {
                /**
                 * Wraps the instant message service type as an object with a "value" string. It
                 * sits beside the imAlias and isPreferred fields of InstantMessage. Several
                 * entries in ImInfo may each report isPreferred = true, or all may leave it null,
                 * because nothing in this model enforces a single preferred entry.
                 */
                @JsonClass(generateAdapter = true)
                data class ImType(
                    @Json(name = "value") val value: String?
                )
            }

            /**
             * Address Information
             */
            @JsonClass(generateAdapter = true)
            data class Address(
                @Json(name = "addr1") val address1: String?,
                @Json(name = "addr2") val address2: String?,
                @Json(name = "addr3") val address3: String?,
                @Json(name = "addressString") val addressString: String?,
                @Json(name = "city") val city: String?,
                @Json(name = "state") val state: String?,
                @Json(name = "country") val country: String?,
                @Json(name = "zip") val zip: String?
            )

            /**
             * Internal Work History Information
             */
            @JsonClass(generateAdapter = true)
            data class InternalWorkHistory(
                @Json(name = "additionalResponsibilities") val additionalResponsibilities: String?,
                @Json(name = "endDate") val endDate: ServerDate?,
                @Json(name = "formattedDuration") val formattedDuration: String?,
                @Json(name = "jobTitle") val jobTitle: String?,
                @Json(name = "jobType") val jobType: JobType?,
                @Json(name = "jobTypeReference") val jobTypeReference: JobTypeReference?,
                @Json(name = "keyAccomplishments") val keyAccomplishments: String?,
                @Json(name = "location") val location: Location?,
                @Json(name = "manager") val manager: Manager?,
                @Json(name = "organization") val organization: Organization?,
                @Json(name = "startDate") val startDate: ServerDate?
            ) {

                /**
                 * Second reference for the same job, read from the separate "jobTypeReference"
                 * key. JobType and JobTypeReference have identical fields but are parsed
                 * independently, so one can be filled while the other is null. Code that shows a
                 * job type has to choose which one to read, or fall back from one to the other.
                 */
                @JsonClass(generateAdapter = true)
                data class JobTypeReference(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Organisation of an internal job. It is separate from Person.Org even though it
                 * has the same fields, so mapping code that turns one into the other has to copy
                 * the fields by hand. The displayName, id and name values are kept exactly as
                 * sent.
                 */
                @JsonClass(generateAdapter = true)
                data class Organization(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Job Type
                 */
                @JsonClass(generateAdapter = true)
                data class JobType(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Geographical Location
                 */
                @JsonClass(generateAdapter = true)
                data class Location(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Manager
                 */
                @JsonClass(generateAdapter = true)
                data class Manager(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )
            }

            /**
             * Careers Interest Information
             */
            @JsonClass(generateAdapter = true)
            data class LanmeDex(
                @Json(name = "description") val description: String?,
                @Json(name = "jobType") val jobType: JobType?
            ) {
                /**
                 * This has the same three fields as JobInfo.JobType and
                 * InternalWorkHistory.JobType but is a separate class. Inside LanmeDex the
                 * bare name JobType resolves here, so editing one of them leaves the other two
                 * mappings unchanged.
                 */
                @JsonClass(generateAdapter = true)
                data class JobType(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )
            }

            /**
             * Centra Meeting Information
             */
            @JsonClass(generateAdapter = true)
            data class CentraMeeting(
                @Json(name = "nickName") val displayName: String?,
                @Json(name = "meetingCapacity") val meetingCapacity: Int?,
                @Json(name = "confCallNumber") val confCallNumber1: String?,
                @Json(name = "confAltCallNumber") val confCallNumber2: String?,
                @Json(name = "confCallAccessCode") val accessCode: String?,
                @Json(name = "confCallHostCode") val hostCode: String?,
                @Json(name = "confCallInstructions") val callInstructions: String?
            )

            /**
             * External Work History Information
             */
            @JsonClass(generateAdapter = true)
            data class ExternalWorkHistory(
                @Json(name = "companyLov") val companyLov: CompanyLov?,
                @Json(name = "endDate") val endDate: ServerDate?,
                @Json(name = "formattedDuration") val formattedDuration: String?,
                /**
                 * Zero or more functional experience.
                 */
                @Json(name = "functionalExperience") val functionalExperience: List<FunctionalExperience>?,
                /**
                 * Zero or more geographical experiences.
                 */
                @Json(name = "geographicalExperience") val geographicalExperience: List<GeographicalExperience>?,
                @Json(name = "jobTitle") val jobTitle: String?,
                @Json(name = "location") val location: String?,
                @Json(name = "responsibilities") val responsibilities: String?,
                @Json(name = "startDate") val startDate: ServerDate?
            ) {

                /**
                 * Functional experience.
                 */
                @JsonClass(generateAdapter = true)
                data class FunctionalExperience(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Company
                 */
                @JsonClass(generateAdapter = true)
                data class CompanyLov(
                    @Json(name = "key") val key: String?,
                    @Json(name = "value") val value: String?
                )

                /**
                 * Geographical experience.
                 */
                @JsonClass(generateAdapter = true)
                data class GeographicalExperience(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )
            }

            /**
             * Language Information
             */
            @JsonClass(generateAdapter = true)
            data class Language(
                @Json(name = "id") val id: String?,
                @Json(name = "readingLevel") val readingLevel: ReadingLevel?,
                @Json(name = "speakingLevel") val speakingLevel: SpeakingLevel?,
                @Json(name = "writingLevel") val writingLevel: WritingLevel?,
                @Json(name = "notes") val notes: String?,
                @Json(name = "language") val language: LanguageItem?
            ) {

                /**
                 * Reading proficiency, wrapped as an object holding a "value" string. The value is
                 * passed through as text and is never matched against a fixed set of levels, so a
                 * new level string from the server parses without error and comparing levels is
                 * left to the caller.
                 */
                @JsonClass(generateAdapter = true)
                data class ReadingLevel(
                    @Json(name = "value") val value: String?
                )

                /**
                 * Speaking proficiency in the same wrapper shape as ReadingLevel and WritingLevel.
                 * The three are distinct classes, so a data class equality check between, say, a
                 * SpeakingLevel and a WritingLevel that hold the same value is always false.
                 */
                @JsonClass(generateAdapter = true)
                data class SpeakingLevel(
                    @Json(name = "value") val value: String?
                )

                /**
                 * Writing proficiency, read from "writingLevel". Any of the three level objects
                 * may be missing on its own, so a Language entry can report only some skills, for
                 * example a readingLevel while speakingLevel and writingLevel are null.
                 */
                @JsonClass(generateAdapter = true)
                data class WritingLevel(
                    @Json(name = "value") val value: String?
                )

                /**
                 * The language itself, kept under the Kotlin property name language because the
                 * wrapping Language class already uses that name. It has the usual id, displayName
                 * and name fields. Language.id and LanguageItem.id come from different JSON keys
                 * and do not have to match.
                 */
                @JsonClass(generateAdapter = true)
                data class LanguageItem(
                    @Json(name = "id") val id: String?,
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "name") val name: String?
                )
            }

            /**
             * Objective Information
             */
            @JsonClass(generateAdapter = true)
            data class Objective(
                @Json(name = "longTermAspirations") val longTermAspirations: String?,
                @Json(name = "longTermAspirationsTargetDate") val longTermAspirationsTargetDate: ServerDate?,
                @Json(name = "shortTermAspirations") val shortTermAspirations: String?,
                @Json(name = "shortTermAspirationsTargetDate") val shortTermAspirationsTargetDate: ServerDate?
            )

            /**
             * Core Profile Information
             */
            @JsonClass(generateAdapter = true)
            data class CoreProfile(
                @Json(name = "objective") val objective: String?,
                @Json(name = "externalSites") val externalSites: List<ExternalSite>?
            ) {
                /**
                 * External Sites
                 */
                @JsonClass(generateAdapter = true)
                data class ExternalSite(
                    @Json(name = "id") val id: String?,
                    @Json(name = "type") val type: String?,
                    @Json(name = "url") val url: String?
                )
            }

            /**
             * User's job information.
             */
            @JsonClass(generateAdapter = true)
            data class JobInfo(
                @Json(name = "company") val company: Company?,
                @Json(name = "homeCompany") val homeCompany: HomeCompany?,
                @Json(name = "jobTitleType") val jobTitleType: JobTitleType?,
                @Json(name = "jobType") val jobType: JobType?
            ) {

                /**
                 * Home company of the user, read from "homeCompany" next to the separate "company"
                 * object. The two share a shape but are parsed independently, so they may differ,
                 * or either one may be null while the other is filled.
                 */
                @JsonClass(generateAdapter = true)
                data class HomeCompany(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Job title classification. Unlike the id, displayName and name objects, it
                 * carries key, type and value strings, so it matches the key/value style of
                 * ExternalWorkHistory.CompanyLov, with an extra type field. Code that maps it onto
                 * the three-field types has to pick which string stands for which field.
                 */
                @JsonClass(generateAdapter = true)
                data class JobTitleType(
                    @Json(name = "key") val key: String?,
                    @Json(name = "type") val type: String?,
                    @Json(name = "value") val value: String?
                )

                /**
                 * Current company of the user. Inside JobInfo, the bare name JobType resolves to
                 * JobInfo.JobType, so even though this class and the nested JobType have the same
                 * shape, editing either one leaves the JobType mappings in LanmeDex and
                 * InternalWorkHistory unchanged.
                 */
                @JsonClass(generateAdapter = true)
                data class Company(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )

                /**
                 * Job Type
                 */
                @JsonClass(generateAdapter = true)
                data class JobType(
                    @Json(name = "displayName") val displayName: String?,
                    @Json(name = "id") val id: String?,
                    @Json(name = "name") val name: String?
                )
            }
        }
    }
}
