/*
 * Declares the profile data that Moshi reads from and writes to JSON, with a generated adapter for
 * the outer class and for each nested class. The outer class holds one value per profile section,
 * either a single object or a list. Some sections reuse nested types from ProfileApiModel instead
 * of declaring their own. Almost every property is nullable, so a missing key or an explicit JSON
 * null becomes null rather than a parse error.
 */
package com.garrinix.screens.profile.data

import com.squareup.moshi.JsonClass

/**
 * Every section, list sections included, can be null, so callers must check each one before use;
 * an absent list is null, not an empty list.
 */
@JsonClass(generateAdapter = true)
data class ProfileModel(
    val centraMeeting: CentraMeeting?,
    val hrInfo: HRInfo?,
    val jobInfo: JobInfo?,
    val objective: Objective?,
    val person: Person?,
    val secondaryAddress: ProfileApiModel.Profile.Elements.Address?,
    val team: ProfileApiModel.Profile.Elements.Team?,
    val lanmeDexList: List<LanmeDex>?,
    val educationList: List<Education>?,
    val instanceMessageList: List<InstantMessage>?,
    val languageList: List<Language>?,
    val optionalRolesList: List<ProfileApiModel.Profile.Elements.Role>?,
    val requiredRolesList: List<ProfileApiModel.Profile.Elements.Role>?,
    val workHistory: List<WorkHistory>?,
) {
    /**
     * The address, external sites and custom values take their JSON shape from ProfileApiModel's
     * nested types, so changing those types changes how this class parses.
     */
    @JsonClass(generateAdapter = true)
    data class Person(
        val id: String?,
        val fullName: String?,
        val businessCardTitle: String?,
        val businessAddress: ProfileApiModel.Profile.Elements.Address?,
        val location: String?,
        val managerName: String?,
        val managerID: String?,
        val email: String?,
        val workPhone: String?,
        val homePhone: String?,
        val workFax: String?,
        val firstName: String?,
        val middleName: String?,
        val lastName: String?,
        val pqScore: Int?,
        val personNo: String?,
        val pictureUrl: String?,
        val fullPictureUrl: String?,
        val guid: String?,
        val username: String?,
        val organization: String?,
        val objective: String?,
        val timezone: String?,
        val externalSites: List<ProfileApiModel.Profile.Elements.CoreProfile.ExternalSite>?,
        val customValueList: List<ProfileApiModel.Profile.Elements.Person.CustomValue>?,
    )

    /**
     * completionDate and completionDateLong are parsed independently, and nothing here makes them
     * agree; either one can be null while the other is set.
     */
    @JsonClass(generateAdapter = true)
    data class Education(
        val id: String?,
        val completionPercent: String?,
        val institutionType: String?,
        val institute: String?,
        val degree: String?,
        val major: String?,
        val completionDate: String?,
        val completionDateLong: Long?,
    )

    @JsonClass(generateAdapter = true)
    data class CentraMeeting(
        val displayName: String?,
        val meetingCapacity: String?,
        val confCallNumber1: String?,
        val confCallNumber2: String?,
        val accessCode: String?,
        val hostCode: String?,
        val callInstructions: String?,
    )

    @JsonClass(generateAdapter = true)
    data class LanmeDex(
        val description: String?,
        val displayName: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Objective(
        val longTermAspirations: String?,
        val longTermAspirationsTargetDate: String?,
        val shortTermAspirations: String?,
        val shortTermAspirationsTargetDate: String?,
    )

    /**
     * isPreferred has no default, so a missing key gives null rather than false; callers have to
     * choose how to treat null.
     */
    @JsonClass(generateAdapter = true)
    data class InstantMessage(
        val imTypeName: String?,
        val imAlias: String?,
        val isPreferred: Boolean?,
    )

    @JsonClass(generateAdapter = true)
    data class Language(
        val readingLevel: String?,
        val speakingLevel: String?,
        val writingLevel: String?,
        val notes: String?,
        val language: String?,
    )

    @JsonClass(generateAdapter = true)
    data class JobInfo(
        val company: String?,
        val homeCompany: String?,
        val jobTitleType: String?,
        val job: String?,
    )

    /**
     * Every field here is a plain string, dateOfBirth included, so no date or format is checked
     * while parsing.
     */
    @JsonClass(generateAdapter = true)
    data class HRInfo(
        val dateOfBirth: String?,
        val ethnicity: String?,
        val gender: String?,
        val legalId: String?,
        val religion: String?,
    )

    /**
     * isInternal is the only non-null property with a default: if the key is missing it becomes
     * true, but an explicit null makes Moshi fail because the type does not allow null.
     */
    @JsonClass(generateAdapter = true)
    data class WorkHistory(
        val company: String?,
        val endDate: String?,
        val endDateLong: Long?,
        val formattedDuration: String?,
        val functionalExperience: String?,
        val geographicalExperience: String?,
        val jobTitle: String?,
        val location: String?,
        val responsibilities: String?,
        val startDate: String?,
        val managerName: String?,
        val managerId: String?,
        val isInternal: Boolean = true,
    )
}
