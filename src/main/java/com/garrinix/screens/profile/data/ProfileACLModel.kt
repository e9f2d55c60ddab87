/*
 * Holds a profile JSON payload as a tree of data classes that Moshi fills, with one nested class
 * per profile section. Most classes are marked for Moshi code generation, so their adapters are
 * built at compile time, and a field that is missing or null in the JSON becomes null in its
 * nullable property. Most sections carry a ProfileApiParser.Section detail. Many fields come in
 * pairs of a value and a matching ...UiLabel string. The only logic is in ExternalWorkHistory,
 * which turns its GenericData lists into MultiSelectionItem lists each time they are read.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonClass
import app.profile.workhistory.MultiSelectionItem

/**
 * Root of the payload. Every section is nullable, so a response that leaves out a section still
 * parses and the caller must null-check each one. SecondaryAddressElement is used for both
 * secondaryAddress and businessContact, which differ only in which of its fields are filled.
 */
@JsonClass(generateAdapter = true)
data class ProfileACLModel(
        val bio: Bio?,
        val centraMeeting: CentraMeeting?,
        val hrInfo: HRInfo?,
        val jobInfo: JobInfo?,
        val objective: Objective?,
        val person: Person?,
        val secondaryAddress: SecondaryAddressElement?,
        val businessContact: SecondaryAddressElement?,
        val lanmeDexElement: LanmeDexElement?,
        val educationSection: EducationSection?,
        val instantMessageSection: InstantMessageSection?,
        val languageSection: LanguageSection?,
        val internalWorkHistoryElement: InternalWorkHistoryElement?,
        val externalWorkHistoryElement: ExternalWorkHistoryElement?,
        val socialProfile: SocialInformation?
) {
    data class Bio(
            val sectionDetail: ProfileApiParser.Section?,
            val bio: String?
    )

    /**
     * Holds the lanmeDex entries plus one shared label for the displayName column and one for the
     * description column. The labels sit on the section, not on each entry, so every row uses the
     * same labels.
     */
    @JsonClass(generateAdapter = true)
    data class LanmeDexElement(
            val sectionDetail: ProfileApiParser.Section?,
            val lanmeDexList: List<LanmeDex>?,
            val displayNameUiLabel: String?,
            val descriptionUiLabel: String?
    ) {

        /**
         * Each entry has its own sectionDetail as well as the section-level one on
         * LanmeDexElement.
         */
        @JsonClass(generateAdapter = true)
        data class LanmeDex(
                val description: String?,
                val displayName: String?,
                val sectionDetail: ProfileApiParser.Section?,
                val id: String?,
                val jobTypeId: String?
        )
    }

    /**
     * All values are plain strings, including meetingCapacity, so numeric checks must be done by
     * the caller.
     */
    @JsonClass(generateAdapter = true)
    data class CentraMeeting(
            val meetingCapacity: String?,
            val meetingCapacityUiLabel: String?,
            val confCallNumber1: String?,
            val confCallNumber1UiLabel: String?,
            val confCallNumber2: String?,
            val confCallNumber2UiLabel: String?,
            val accessCode: String?,
            val accessCodeUiLabel: String?,
            val hostCode: String?,
            val hostCodeUiLabel: String?,
            val callInstructions: String?,
            val callInstructionsUiLabel: String?,
            val nickName: String?,
            val nickNameUiLabel: String?,
            val id: String?,
            val sectionDetail: ProfileApiParser.Section?
    )

    /**
     * The six ...UiLabel strings sit once at section level and label the matching fields of every
     * Education in educationList.
     */
    @JsonClass(generateAdapter = true)
    data class EducationSection(
            val sectionDetail: ProfileApiParser.Section?,
            val educationList: List<Education>?,
            val instituteUiLabel: String?,
            val institutionTypeUiLabel: String?,
            val degreeUiLabel: String?,
            val majorUiLabel: String?,
            val completionDateUiLabel: String?,
            val completionPercentUiLabel: String?
    ) {

        /**
         * A completion date is held twice, as the completionDate string and as the
         * completionDateLong number. Nothing in this class keeps the two in step, so code that
         * edits one must update the other. Named values such as institute and degree each come
         * with a separate ...ID string.
         */
        @JsonClass(generateAdapter = true)
        data class Education(
                val id: String?,
                val completionPercent: String?,
                val institutionType: String?,
                val institutionTypeID: String?,
                val institute: String?,
                val instituteID: String?,
                val degree: String?,
                val degreeID: String?,
                val major: String?,
                val majorID: String?,
                val completionDate: String?,
                val completionDateLong: Long?
        )
    }

    /**
     * Section wrapper whose labels cover the fields of every ExternalWorkHistory in the list,
     * including the two multi-select experience lists.
     */
    @JsonClass(generateAdapter = true)
    data class ExternalWorkHistoryElement(
            val externalWorkHistoryList: List<ExternalWorkHistory>?,
            val sectionDetail: ProfileApiParser.Section?,
            val jobTitleUiLabel: String?,
            val companyNameUiLabel: String?,
            val locationUiLabel: String?,
            val startDateUiLabel: String?,
            val endDateUiLabel: String?,
            val scopeResponsibilitiesUiLabel: String?,
            val functionalExpUiLabel: String?,
            val geoExpUiLabel: String?
    ) {

        /**
         * The functional and geographical experience lists are stored as raw GenericData from the
         * payload. They are exposed through the derived properties below for use as multi-select
         * items.
         */
        @JsonClass(generateAdapter = true)
        data class ExternalWorkHistory(
                val companyName: String?,
                val companyId: String?,
                val endDate: String?,
                val functionalExperience: List<ProfileApiParser.Values.GenericData>?,
                val geographicalExperience: List<ProfileApiParser.Values.GenericData>?,
                val jobTitle: String?,
                val location: String?,
                val responsibilities: String?,
                val endDateLong: Long?,
                val startDate: String?,
                val startDateLong: Long?,
                val id: String?
        ) {

            /**
             * Body property with only a getter and no backing field, so it is not part of equals,
             * hashCode, toString or copy. It rebuilds a new list on every read.
             */
            val functionalExperienceList: List<MultiSelectionItem>?
                get() = toPairList(functionalExperience)


            /**
             * Works the same way as functionalExperienceList, but over geographicalExperience.
             */
            val geographicalExperienceList: List<MultiSelectionItem>?
                get() = toPairList(geographicalExperience)

            /**
             * Maps each GenericData to a MultiSelectionItem from its id and displayName, keeping
             * order and length. For example, two entries give two items in the same order, an
             * empty list gives an empty list, and null gives null.
             */
            private fun toPairList(genericDataList: List<ProfileApiParser.Values.GenericData>?): List<MultiSelectionItem>? {
                // The safe call returns null for a null list rather than an empty one, so callers
                // can tell a missing list apart from an empty one.
                return genericDataList?.map { genericData -> MultiSelectionItem(genericData.id, genericData.displayName) }
            }
        }
    }

    /**
     * genderID is an Int, while every other ...ID in this file is a String, so a JSON string value
     * there would not parse as this type. dateOfBirth is a string and date is a Long, and nothing
     * here links the two.
     */
    @JsonClass(generateAdapter = true)
    data class HRInfo(
            val sectionDetail: ProfileApiParser.Section?,
            val dateOfBirth: String?,
            val dateOfBirthUiLabel: String?,
            val date: Long?,
            val ethnicity: String?,
            val ethnicityUiLabel: String?,
            val ethnicityID: String?,
            val gender: String?,
            val genderUiLabel: String?,
            val genderID: Int?,
            val legalId: String?,
            val ssNoUiLabel: String?,
            val religion: String?,
            val religionUiLabel: String?,
            val religionID: String?,
            val personNo: String?,
            val personNoUiLabel: String?
    )

    /**
     * Holds a list of instant-message entries plus one shared label for each of their type, alias
     * and flag columns.
     */
    @JsonClass(generateAdapter = true)
    data class InstantMessageSection(
            val sectionDetail: ProfileApiParser.Section?,
            val imList: List<InstantMessage>?,
            val imTypeNameUiLabel: String?,
            val imAliasUiLabel: String?,
            val imFlagUiLabel: String?
    ) {

        /**
         * isPreferred is a nullable Boolean, so callers must decide how a missing flag is treated.
         */
        @JsonClass(generateAdapter = true)
        data class InstantMessage(
                val imTypeName: String?,
                val imAlias: String?,
                val isPreferred: Boolean?,
                val id: String?,
                val imTypeID: String?
        )
    }

    /**
     * Works like ExternalWorkHistoryElement, but the entries have no id and no experience lists.
     */
    @JsonClass(generateAdapter = true)
    data class InternalWorkHistoryElement(
            val internalWorkHistoryList: List<InternalWorkHistory>?,
            val sectionDetail: ProfileApiParser.Section?,
            val jobTitleUiLabel: String?,
            val organizationUiLabel: String?,
            val locationUiLabel: String?,
            val startDateUiLabel: String?,
            val endDateUiLabel: String?,
            val additionalResponsibilitiesUiLabel: String?
    ) {

        /**
         * This class has endDateLong but no matching startDateLong, so only the end date is
         * available as a number.
         */
        @JsonClass(generateAdapter = true)
        data class InternalWorkHistory(
                val jobTitle: String?,
                val organization: String?,
                val location: String?,
                val startDate: String?,
                val endDate: String?,
                val endDateLong: Long?,
                val additionalResponsibilities: String?
        )
    }

    /**
     * managerInfo holds one GenericData, while alternateReports and directReport hold lists of it.
     * Any of these can be null, and a null list is not the same as an empty one.
     */
    @JsonClass(generateAdapter = true)
    data class JobInfo(
            val company: String?,
            val companyUiLabel: String?,
            val organization: String?,
            val organizationUiLabel: String?,
            val organizationId: String?,
            val jobLevel: String?,
            val jobLevelId: String?,
            val jobLevelUiLabel: String?,
            val job: String?,
            val jobUiLabel: String?,
            val jobTypeId: String?,
            val businessCardTitle: String?,
            val businessCardTitleUiLabel: String?,
            val managerUiLabel: String?,
            val managerInfo: ProfileApiParser.Values.GenericData?,
            val alternateReportUiLabel: String?,
            val alternateReports: List<ProfileApiParser.Values.GenericData>?,
            val directReportsUiLabel: String?,
            val directReport: List<ProfileApiParser.Values.GenericData>?,
            val sectionDetail: ProfileApiParser.Section?
    )

    /**
     * list is the one non-nullable property in this file with no default. With a generated Moshi
     * adapter, a payload that leaves it out or sends null fails with a JsonDataException instead
     * of giving a null.
     */
    @JsonClass(generateAdapter = true)
    data class LanguageSection(
            val sectionDetail: ProfileApiParser.Section?,
            val list: List<Language>
    ) {

        /**
         * Each of the reading, speaking and writing levels is a display string with its own ID.
         */
        @JsonClass(generateAdapter = true)
        data class Language(
                val id: String?,
                val readingLevel: String?,
                val readingID: String?,
                val speakingLevel: String?,
                val speakingID: String?,
                val writingLevel: String?,
                val writingID: String?,
                val notes: String?,
                val language: String?,
                val languageID: String?
        )
    }

    /**
     * Each aspiration's target date appears as a string, and a separate Long is held as
     * shortTermAspDate or longTermAspDate.
     */
    @JsonClass(generateAdapter = true)
    data class Objective(
            val shortTermAspirations: String?,
            val shortTermAspirationsUiLabel: String?,
            val shortTermAspirationsTargetDate: String?,
            val shortTermAspirationsTargetDateUiLabel: String?,
            val shortTermAspDate: Long?,
            val longTermAspirations: String?,
            val longTermAspirationsUiLabel: String?,
            val longTermAspirationsTargetDate: String?,
            val longTermAspirationsTargetDateUiLabel: String?,
            val longTermAspDate: Long?,
            val sectionDetail: ProfileApiParser.Section?
    )

    /**
     * firstName, middleName and lastName come with labels that use UILabel capitalisation.
     * fullName, jobTitle and the manager fields have no label.
     */
    @JsonClass(generateAdapter = true)
    data class Person(
            val id: String?,
            val fullName: String?,
            val jobTitle: String?,
            val managerName: String?,
            val managerID: String?,
            val firstName: String?,
            val firstNameUILabel: String?,
            val middleName: String?,
            val middleNameUILabel: String?,
            val lastName: String?,
            val lastNameUILabel: String?,
            val pqScore: String?,
            val pictureUrl: String?,
            val sectionDetail: ProfileApiParser.Section?
    )

    data class SecondaryAddressElement(
            val sectionDetail: ProfileApiParser.Section?,
            val addressOne: String?,
            val addressOneUiLabel: String?,
            val addressTwo: String?,
            val addressTwoUiLabel: String?,
            val addressThree: String?,
            val addressThreeUiLabel: String?,
            val city: String?,
            val cityUiLabel: String?,
            val country: String?,
            val countryUiLabel: String?,
            val state: String?,
            val stateUiLabel: String?,
            val zip: String?,
            val zipUiLabel: String?,
            /***Business Contact Section***/
            val email: String? = null,
            val emailUiLabel: String? = null,
            val fax: String? = null,
            val faxUiLabel: String? = null,
            val homePhone: String? = null,
            val homePhoneUiLabel: String? = null,
            val workPhone: String? = null,
            val workPhoneUiLabel: String? = null,
            val location: String? = null,
            val locationUiLabel: String? = null,
            val timeZone: String? = null,
            val timeZoneUiLabel: String? = null,
            val timeZoneId: String? = null
    )

    data class SocialInformation(
            val sectionDetail: ProfileApiParser.Section?,
            val blog: String?,
            val facebook: String?,
            val linkedIn: String?,
            val other: String?,
            var facebookUiLabel: String?,
            var blogUiLabel: String?,
            var linkedinUiLabel: String?,
            var otherUiLabel: String?
    )
}
