package com.garrinix.screens.profile.data

/**
 * Maps a parsed profile response into ProfileACLModel. Each section is found by an exact,
 * case-sensitive match on sectionName, and if a name appears twice only the first one is used.
 * Labels come from that section's attributes and values come from model.values, so a value can be
 * present while its label is null, or the other way round.
 */
object ProfileACLMapper {

    /**
     * Most builders return null when their metadata section is missing, even if model.values holds
     * data for it. Bio, languages and person are always built, with a null section in that case.
     */
    fun toProfileACLModel(model: ProfileApiParser): ProfileACLModel {
        val jobInfo = getJobInfo(model)
        val hrInfo = getHrInfo(model)
        val bio = getBio(model)
        val languageElementSection = getLanguages(model)
        val objective = getObjective(model)
        val centraMeeting = getCentraMeeting(model)
        val lanmeDex = getLanmeDex(model)
        val educationSection = getEducation(model)
        val instantMessageSection = getInstantMessages(model)
        val internalWorkHistoryElement = getInternalWorkHistory(model)
        val externalWorkHistoryElement = getExternalWorkHistory(model)
        val secondaryAddress = getSecondaryAddress(model)
        // getPerson reads the manager name and id from the JobInfo built above, so jobInfo must be
        // computed before this call. When there is no "JobInfo" section, both manager fields are
        // null even if BasicDetail is present.
        val person = getPerson(model, jobInfo)
        val businessContact = getBusinessContact(model)
        val onlinePerson = getOnlinePerson(model)

        return ProfileACLModel(
            bioSection = bio,
            centraMeeting = centraMeeting,
            hrInfo = hrInfo,
            jobInfo = jobInfo,
            objective = objective,
            person = person,
            secondaryAddress = secondaryAddress,
            businessContact = businessContact,
            lanmeDexElement = lanmeDex,
            education = educationSection,
            instantMessages = instantMessageSection,
            languageSection = languageElementSection,
            internalWorkHistoryElement = internalWorkHistoryElement,
            externalWorkHistoryElement = externalWorkHistoryElement,
            onlinePerson = onlinePerson
        )
    }

    /**
     * This always returns a BioSection. Without a "Bio" section, section is null, but objective is
     * still read from values.bio.
     */
    private fun getBio(model: ProfileApiParser): ProfileACLModel.BioSection {
        return ProfileACLModel.BioSection(
            section = model.section?.firstOrNull { section -> section.sectionName == "Bio" },
            objective = model.values?.bio?.objective
        )
    }

    // BusinessContact: address, Email, Work phone, home phone, fax, location, timezone
    private fun getBusinessContact(model: ProfileApiParser): ProfileACLModel.ContactSection? {
        // Without this section the whole contact block is dropped, whatever values.businessContact
        // holds.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "BusinessContact" }
                ?: return null

        val values = model.values?.businessContact

        var emailLabel: String? = null
        var faxLabel: String? = null
        var homePhoneLabel: String? = null
        var workPhoneLabel: String? = null
        var addr1Label: String? = null
        var addr2Label: String? = null
        var addr3Label: String? = null
        var cityLabel: String? = null
        var countryLabel: String? = null
        var locationIdLabel: String? = null
        var stateLabel: String? = null
        var zipLabel: String? = null
        var timezoneLabel: String? = null

        // map is used only for its side effects and its result is discarded. Each matching
        // attribute overwrites the label, so when a name repeats the last one wins. Names not
        // listed are ignored, and any label with no matching attribute stays null. The other label
        // loops in this object behave the same way.
        section.attributes?.map { attr ->
            when (attr.name) {
                "addr1" -> addr1Label =
                    attr.attributeUILabel

                "addr2" -> addr2Label =
                    attr.attributeUILabel

                "addr3" -> addr3Label =
                    attr.attributeUILabel

                "city" -> cityLabel =
                    attr.attributeUILabel

                "country" -> countryLabel =
                    attr.attributeUILabel

                "state" -> stateLabel =
                    attr.attributeUILabel

                "zip" -> zipLabel =
                    attr.attributeUILabel

                "email" -> emailLabel =
                    attr.attributeUILabel

                "fax" -> faxLabel =
                    attr.attributeUILabel

                "homephone" -> homePhoneLabel =
                    attr.attributeUILabel

                "workphone" -> workPhoneLabel =
                    attr.attributeUILabel

                "location_id" -> locationIdLabel =
                    attr.attributeUILabel

                "timezone_id" -> timezoneLabel =
                    attr.attributeUILabel
            }
        }

        // timezoneId supplies both the shown name (timezone) and the key (timezoneId). locationId
        // supplies only its display name.
        return ProfileACLModel.ContactSection(
            section = section,
            addr1 = values?.addr1,
            addr1Label = addr1Label,
            addr2 = values?.addr2,
            addr2Label = addr2Label,
            addr3 = values?.addr3,
            addr3Label = addr3Label,
            city = values?.city,
            cityLabel = cityLabel,
            country = values?.country,
            countryLabel = countryLabel,
            state = values?.state,
            stateLabel = stateLabel,
            zip = values?.zip,
            zipLabel = zipLabel,
            email = values?.email,
            emailLabel = emailLabel,
            fax = values?.fax,
            faxLabel = faxLabel,
            homePhone = values?.homephone,
            homePhoneLabel = homePhoneLabel,
            workPhone = values?.workphone,
            workPhoneLabel = workPhoneLabel,
            locationId = values?.locationId?.displayName,
            locationIdLabel = locationIdLabel,
            timezone = values?.timezoneId?.displayName,
            timezoneLabel = timezoneLabel,
            timezoneId = values?.timezoneId?.id
        )
    }

    /**
     * Returns null when there is no LanmeDexElement section. If the section exists but
     * values are missing or empty, the result holds an empty list. Every entry carries the same
     * section reference.
     */
    private fun getLanmeDex(model: ProfileApiParser): ProfileACLModel.LanmeDexElement? {
        val sectionCareer =
            model.section?.firstOrNull { section -> section.sectionName == "LanmeDexElement" }
        val careerList = arrayListOf<ProfileACLModel.LanmeDexElement.LanmeDex>()
        if (sectionCareer == null) {
            return null
        } else {
            // jobTypeId is split in two: displayName is kept for display and id is kept as
            // jobTypeIdKey.
            model.values?.lanmeDexElement?.forEach { lanmeDexElement ->
                careerList.add(
                    ProfileACLModel.LanmeDexElement.LanmeDex(
                        description = lanmeDexElement.description,
                        section = sectionCareer,
                        jobTypeId = lanmeDexElement.jobTypeId?.displayName,
                        id = lanmeDexElement.id,
                        jobTypeIdKey = lanmeDexElement.jobTypeId?.id
                    )
                )

            }
            var jobTypeIdLabel: String? = null
            var descriptionLabel: String? = null
            // The label key here is "job_type_id", while JobInfo matches "jobtype_id". Matching is
            // exact, so the two cannot be swapped.
            sectionCareer.attributes?.map { attr ->
                when (attr.name) {
                    "job_type_id" -> {
                        jobTypeIdLabel = attr.attributeUILabel
                    }

                    "description" -> {
                        descriptionLabel = attr.attributeUILabel
                    }
                }
            }
            return ProfileACLModel.LanmeDexElement(
                section = sectionCareer,
                lanmeDex = careerList,
                jobTypeIdLabel = jobTypeIdLabel,
                descriptionLabel = descriptionLabel
            )
        }
    }

    /**
     * Returns null without a "CentraElement" section. The values element may still be null, in
     * which case every value below is built from a null receiver.
     */
    private fun getCentraMeeting(model: ProfileApiParser): ProfileACLModel.CentraMeeting? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "CentraElement" }
                ?: return null

        val values = model.values?.centraElement

        var accessCodeLabel: String? = null
        var confCallHostCodeLabel: String? = null
        var nickNameLabel: String? = null
        var confCallNumberLabel: String? = null
        var confCallAltNumberLabel: String? = null
        var meetingCapacityLabel: String? = null
        var confCallInstructionsLabel: String? = null

        section.attributes?.map { attr ->
            when (attr.name) {
                "conf_call_access_code" -> accessCodeLabel =
                    attr.attributeUILabel

                "conf_call_host_code" -> confCallHostCodeLabel =
                    attr.attributeUILabel

                "nickName" -> nickNameLabel =
                    attr.attributeUILabel

                "conf_call_number" -> confCallNumberLabel =
                    attr.attributeUILabel

                "conf_call_alt_number" -> confCallAltNumberLabel =
                    attr.attributeUILabel

                "meeting_capacity" -> meetingCapacityLabel =
                    attr.attributeUILabel

                "conf_call_instructions" -> confCallInstructionsLabel =
                    attr.attributeUILabel
            }
        }

        // nickName is filled from values.displayName, while its label comes from the "nickName"
        // attribute.
        return ProfileACLModel.CentraMeeting(
            meetingCapacity = values?.meetingCapacity.toString(),
            meetingCapacityLabel = meetingCapacityLabel,
            confCallNumber = values?.confCallNumber,
            confCallNumberLabel = confCallNumberLabel,
            confCallAltNumber = values?.confCallAltNumber,
            confCallAltNumberLabel = confCallAltNumberLabel,
            confCallAccessCode = values?.confCallAccessCode,
            confCallAccessCodeLabel = accessCodeLabel,
            confCallHostCode = values?.confCallHostCode,
            confCallHostCodeLabel = confCallHostCodeLabel,
            confCallInstructions = values?.confCallInstructions,
            confCallInstructionsLabel = confCallInstructionsLabel,
            nickName = values?.displayName,
            nickNameLabel = nickNameLabel,
            id = values?.id,
            section = section
        )
    }

    /**
     * Returns null without an "EducationElement" section. Otherwise the result holds every
     * education value, possibly none, plus the labels found in the section.
     */
    private fun getEducation(model: ProfileApiParser): ProfileACLModel.EducationSection? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "EducationElement" }

        val educationList = arrayListOf<ProfileACLModel.EducationSection.Education>()
        if (section == null) {
            return null
        } else {
            // completionPercent uses ?.toString(), so a missing percentage stays null. Each coded
            // field keeps its value for display and its key separately.
            model.values?.educationElement?.forEach { edu ->
                educationList.add(
                    ProfileACLModel.EducationSection.Education(
                        id = edu.id,
                        completionPercent = edu.completionPercent?.toString(),
                        instituteType = edu.instituteType?.value,
                        instituteTypeKey = edu.instituteType?.key,
                        instituteLov = edu.instituteLov?.value,
                        insituteLovKey = edu.instituteLov?.key,
                        degree = edu.degree?.value,
                        degreeKey = edu.degree?.key,
                        majorLov = edu.majorLov?.value,
                        majorLovKey = edu.majorLov?.key,
                        completionDateLong = edu.completionDate?.locale,
                        completionDate = edu.completionDate?.date
                    )
                )
            }

            var iLovLabel: String? = null
            var degreeLabel: String? = null
            var majorLovLabel: String? = null
            var completionDateLabel: String? = null
            var completionPercentLabel: String? = null
            var institutionTypeLabel: String? = null

            section.attributes?.map { attr ->
                when (attr.name) {
                    "institute_lov" -> {
                        iLovLabel = attr.attributeUILabel
                    }

                    "degree" -> {
                        degreeLabel = attr.attributeUILabel
                    }

                    "major_lov" -> {
                        majorLovLabel = attr.attributeUILabel
                    }

                    "completion_date" -> {
                        completionDateLabel = attr.attributeUILabel
                    }

                    "completion_percent" -> {
                        completionPercentLabel = attr.attributeUILabel
                    }

                    "institution_type" -> {
                        institutionTypeLabel = attr.attributeUILabel
                    }
                }
            }

            // Entries are ordered by completionDateLong, largest first. Kotlin ranks null below
            // any value, so entries without a completion date go last. The sort is stable, so
            // equal dates keep their response order. For example, 300, null, 500 becomes 500, 300,
            // null.
            educationList.sortByDescending { education -> education.completionDateLong }

            return ProfileACLModel.EducationSection(
                section = section,
                educationList = educationList,
                iLovLabel = iLovLabel,
                degreeLabel = degreeLabel,
                majorLovLabel = majorLovLabel,
                completionDateLabel = completionDateLabel,
                completionPercentLabel = completionPercentLabel,
                institutionType = institutionTypeLabel
            )
        }
    }

    /**
     * Returns null without an "ExternalWorkHistoryElement" section. Company is a value/key pair,
     * and both dates are kept as a locale form and a date form.
     */
    private fun getExternalWorkHistory(model: ProfileApiParser): ProfileACLModel.ExternalWorkHistoryElement? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "ExternalWorkHistoryElement" }
        val ewhList = arrayListOf<ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory>()
        if (section == null) {
            return null
        } else {
            model.values?.externalWorkHistoryElement?.forEach { ewh ->
                ewhList.add(
                    ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory(
                        company = ewh.companyLov?.value,
                        companyKey = ewh.companyLov?.key,
                        endDateLong = ewh.endDate?.locale,
                        functionalExperience = ewh.functionalExperience,
                        geographicalExperience = ewh.geographicalExperience,
                        jobTitle = ewh.jobTitle,
                        location = ewh.location,
                        responsibilities = ewh.responsibilities,
                        endDate = ewh.endDate?.date,
                        startDateLong = ewh.startDate?.locale,
                        startDate = ewh.startDate?.date,
                        id = ewh.id
                    )
                )
            }
            // Entries are ordered by endDateLong, largest first, with entries lacking an end date
            // placed last. Sorting before the label loop does not matter, because the loop never
            // touches the list.
            ewhList.sortByDescending { ewh -> ewh.endDateLong }

            var functionalExpLabel: String? = null
            var geographicalExpLabel: String? = null
            var startDateLabel: String? = null
            var responsibilitiesLabel: String? = null
            var companyLovLabel: String? = null
            var jobTitleLabel: String? = null
            var endDateLabel: String? = null
            var locationLabel: String? = null

            // Label keys in this section mix camelCase ("functionalExperience") and snake_case
            // ("start_date"). Each one must match exactly as written.
            section.attributes?.map { attr ->
                when (attr.name) {
                    "functionalExperience" -> {
                        functionalExpLabel = attr.attributeUILabel
                    }

                    "geographicalExperience" -> {
                        geographicalExpLabel = attr.attributeUILabel
                    }

                    "start_date" -> {
                        startDateLabel = attr.attributeUILabel
                    }

                    "responsibilities" -> {
                        responsibilitiesLabel = attr.attributeUILabel
                    }

                    "company_lov" -> {
                        companyLovLabel = attr.attributeUILabel
                    }

                    "job_title" -> {
                        jobTitleLabel = attr.attributeUILabel
                    }

                    "end_date" -> {
                        endDateLabel = attr.attributeUILabel
                    }

                    "location" -> {
                        locationLabel = attr.attributeUILabel
                    }
                }
            }

            return ProfileACLModel.ExternalWorkHistoryElement(
                externalWorkHistoryList = ewhList,
                section = section,
                jobTitleLabel = jobTitleLabel,
                companyLovLabel = companyLovLabel,
                locationLabel = locationLabel,
                startDateLabel = startDateLabel,
                endDateLabel = endDateLabel,
                responsibilitiesLabel = responsibilitiesLabel,
                functionalExpLabel = functionalExpLabel,
                geographicalExpLabel = geographicalExpLabel
            )
        }
    }

    /**
     * Returns null without an "HRInfo" section. The *Key fields hold the raw ethnicity, religion
     * and gender values and the *Display fields hold text. Gender's display text comes from
     * genderString.
     */
    private fun getHrInfo(model: ProfileApiParser): ProfileACLModel.HRInfo? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "HRInfo" }
                ?: return null

        val values = model.values?.hRInfo

        var genderLabel: String? = null
        var dobLabel: String? = null
        var ethnicityLabel: String? = null
        var religionLabel: String? = null
        var ssnumberLabel: String? = null
        var personalNumberLabel: String? = null

        section.attributes?.map { attr ->
            when (attr.name) {
                "gender" -> genderLabel =
                    attr.attributeUILabel

                "date_of_birth" -> dobLabel =
                    attr.attributeUILabel

                "ethnicity" -> ethnicityLabel =
                    attr.attributeUILabel

                "religion" -> religionLabel =
                    attr.attributeUILabel

                "ss_no" -> ssnumberLabel =
                    attr.attributeUILabel

                "person_no" -> personalNumberLabel =
                    attr.attributeUILabel

            }
        }
        return ProfileACLModel.HRInfo(
            section = section,
            dobLong = values?.dateOfBirth?.locale,
            dobLabel = dobLabel,
            dob = values?.dateOfBirth?.date,
            ethnicityDisplay = values?.ethnicityDisplay,
            ethnicityLabel = ethnicityLabel,
            ethnicityKey = values?.ethnicity,
            genderDisplay = values?.genderString,
            genderLabel = genderLabel,
            genderKey = values?.gender,
            ssNoDisplay = values?.ssNo,
            ssNoLabel = ssnumberLabel,
            religionDisplay = values?.religionDisplay,
            religionLabel = religionLabel,
            religionKey = values?.religion,
            personNoDisplay = values?.personNo,
            personNoLabel = personalNumberLabel
        )
    }

    /**
     * Returns null without an "ImInfoElement" section. imType is kept as a value/key pair, and
     * preferred is taken from isPreferred unchanged.
     */
    private fun getInstantMessages(model: ProfileApiParser): ProfileACLModel.InstantMessageSection? {
        val instantMessageList = arrayListOf<ProfileACLModel.InstantMessageSection.InstantMessage>()
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "ImInfoElement" }
        if (section == null) {
            return null
        } else {
            model.values?.imInfoElement?.forEach { im ->
                instantMessageList.add(
                    ProfileACLModel.InstantMessageSection.InstantMessage(
                        imType = im.imType?.value,
                        imTypeKey = im.imType?.key,
                        imAlias = im.imAlias,
                        preferred = im.isPreferred,
                        id = im.id
                    )
                )
            }

            var imAliasLabel: String? = null
            var flagsLabel: String? = null
            var imtypeLabel: String? = null

            section.attributes?.map { attr ->
                when (attr.name) {
                    "im_alias" -> {
                        imAliasLabel = attr.attributeUILabel
                    }

                    "flags" -> {
                        flagsLabel = attr.attributeUILabel
                    }

                    "im_type" -> {
                        imtypeLabel = attr.attributeUILabel
                    }
                }
            }

            // preferred entries first
            if (instantMessageList.size > 1) {
                // Entries with a true flag come before false ones. The sort is stable, so entries
                // with equal flags keep the order the response gave them.
                instantMessageList.sortByDescending { it.preferred }
            }

            return ProfileACLModel.InstantMessageSection(
                section = section,
                instantMessageList = instantMessageList,
                imTypeLabel = imtypeLabel,
                imAliasLabel = imAliasLabel,
                flagsLabel = flagsLabel
            )
        }
    }

    /**
     * Returns null without an "InternalWorkHistoryElement" section. Job type, organization and
     * location keep only their display names. The start date keeps only its locale form, while the
     * end date keeps both forms.
     */
    private fun getInternalWorkHistory(model: ProfileApiParser): ProfileACLModel.InternalWorkHistoryElement? {
        val iwhList = arrayListOf<ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory>()
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "InternalWorkHistoryElement" }
        if (section == null) {
            return null
        } else {
            model.values?.internalWorkHistoryElement?.forEach { iwh ->
                iwhList.add(
                    ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory(
                        jobType = iwh.jobTypeId?.displayName,
                        organization = iwh.organizationId?.displayName,
                        location = iwh.locationId?.displayName,
                        startDateLong = iwh.startDate?.locale,
                        endDateLong = iwh.endDate?.locale,
                        endDate = iwh.endDate?.date,
                        additionalResponsibilities = iwh.additionalResponsibilities
                    )
                )
            }
            // Entries are ordered by endDateLong, largest first, and entries without an end date
            // go last. For example, end dates 100, null, 400 become 400, 100, null.
            iwhList.sortByDescending { iwh -> iwh.endDateLong }

            var startDateLabel: String? = null
            var jobTypeIdLabel: String? = null
            var additionalResponsibilitiesLabel: String? = null
            var locationIdLabel: String? = null
            var organizationLabel: String? = null
            var endDateLabel: String? = null

            // The "location_id" key matches the BusinessContact key of the same name, but here its
            // label goes to locationLabel in the result.
            section.attributes?.map { attr ->
                when (attr.name) {
                    "start_date" -> {
                        startDateLabel = attr.attributeUILabel
                    }

                    "job_type_id" -> {
                        jobTypeIdLabel = attr.attributeUILabel
                    }

                    "end_date" -> {
                        endDateLabel = attr.attributeUILabel
                    }

                    "additional_responsibilities" -> {
                        additionalResponsibilitiesLabel = attr.attributeUILabel
                    }

                    "location_id" -> {
                        locationIdLabel = attr.attributeUILabel
                    }

                    "organization_id" -> {
                        organizationLabel = attr.attributeUILabel
                    }
                }
            }

            return ProfileACLModel.InternalWorkHistoryElement(
                internalWorkHistoryList = iwhList,
                section = section,
                jobTypeLabel = jobTypeIdLabel,
                organizationLabel = organizationLabel,
                locationLabel = locationIdLabel,
                startDateLabel = startDateLabel,
                endDateLabel = endDateLabel,
                responsibilitiesLabel = additionalResponsibilitiesLabel
            )
        }
    }

    /**
     * Returns null without a "JobInfo" section. getPerson takes its manager fields from this
     * result, so returning null here also empties those fields.
     */
    private fun getJobInfo(model: ProfileApiParser): ProfileACLModel.JobInfo? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "JobInfo" }
                ?: return null

        val values = model.values?.jobInfo

        var jobTitleLabel: String? = null
        var jobTypeLabel: String? = null
        var companyIdLabel: String? = null
        var managerLabel: String? = null
        var alternReportsLabel: String? = null
        var directReportLabel: String? = null
        var jobTitleTypeLabel: String? = null
        var homeCompanyIdLabel: String? = null

        section.attributes?.map { attr ->
            when (attr.name) {
                "job_title" -> {
                    jobTitleLabel = attr.attributeUILabel
                }

                "jobtype_id" -> {
                    jobTypeLabel = attr.attributeUILabel
                }

                "company_id" -> companyIdLabel =
                    attr.attributeUILabel

                "manager_id" -> managerLabel =
                    attr.attributeUILabel

                "alternateReports" -> alternReportsLabel =
                    attr.attributeUILabel

                "directReport" -> directReportLabel =
                    attr.attributeUILabel

                "job_title_type" -> jobTitleTypeLabel =
                    attr.attributeUILabel

                "home_company_id" -> homeCompanyIdLabel =
                    attr.attributeUILabel
            }
        }

        // companyId and jobtypeId each give a display name plus an id key, and jobTitleType gives
        // a value/key pair. homeCompanyId gives only a display name. managerId, alternateReports
        // and directReport are passed through as they come.
        return ProfileACLModel.JobInfo(
            homeCompanyIdDisplay = values?.homeCompanyId?.displayName,
            homeCompanyIdLabel = homeCompanyIdLabel,
            companyIdDisplay = values?.companyId?.displayName,
            companyIdLabel = companyIdLabel,
            companyIdKey = values?.companyId?.id,
            jobTitleTypeDisplay = values?.jobTitleType?.value,
            jobTitleTypeKey = values?.jobTitleType?.key,
            jobTitleTypeLabel = jobTitleTypeLabel,
            jobTypeIdDisplay = values?.jobtypeId?.displayName,
            jobTypeIdLabel = jobTypeLabel,
            jobTypeIdKey = values?.jobtypeId?.id,
            jobTitle = values?.jobTitle,
            jobTitleLabel = jobTitleLabel,
            managerIdLabel = managerLabel,
            managerId = values?.managerId,
            alternateReportsLabel = alternReportsLabel,
            alternateReports = values?.alternateReports,
            directReportLabel = directReportLabel,
            directReport = values?.directReport,
            section = section,
        )
    }

    /**
     * This always returns a LanguageSection. The section may be null while the list still holds
     * every language from values, and missing or empty values give an empty list.
     */
    private fun getLanguages(model: ProfileApiParser): ProfileACLModel.LanguageSection {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "LanguageElement" }

        val languageList = arrayListOf<ProfileACLModel.LanguageSection.Language>()
        model.values?.languageElement?.let { values ->
            if (values.isNotEmpty()) {
                // Each level is kept as its display value plus its key. The language itself gives
                // displayName and id.
                values.forEach { value ->
                    languageList.add(
                        ProfileACLModel.LanguageSection.Language(
                            id = value.id,
                            readingLevel = value.readingLevel?.value,
                            readingLevelKey = value.readingLevel?.key,
                            speakingLevel = value.speakingLevel?.value,
                            speakingLevelKey = value.speakingLevel?.key,
                            writingLevel = value.writingLevel?.value,
                            writingLevelKey = value.writingLevel?.key,
                            notes = value.notes,
                            language = value.language?.displayName,
                            languageKey = value.language?.id
                        )
                    )
                }
            }
        }
        if (languageList.size > 1) {
            // The sort compares the display value of speakingLevel, not its key, so the order
            // follows however that value compares. Entries with no speaking level come first
            // because Kotlin ranks null lowest. The sort is stable, so ties keep response order.
            languageList.sortBy { language -> language.speakingLevel }
        }

        return ProfileACLModel.LanguageSection(
            section = section,
            language = languageList
        )
    }

    /**
     * This always returns a Person, even with no "BasicDetail" section, and then every label is
     * null. id and pictureUrl come from the top level of the response, and pqScore comes from
     * values.profileStatus.
     */
    private fun getPerson(
        model: ProfileApiParser,
        jobInfo: ProfileACLModel.JobInfo?
    ): ProfileACLModel.Person {
        val basicDetail = model.values?.basicDetail
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "BasicDetail" }

        var fnameLabel: String? = null
        var mnameLabel: String? = null
        var lnameLabel: String? = null

        section?.attributes?.map { attr ->
            when (attr.name) {
                "fname" -> {
                    fnameLabel = attr.attributeUILabel
                }

                "mname" -> {
                    mnameLabel = attr.attributeUILabel
                }

                "lname" -> {
                    lnameLabel = attr.attributeUILabel
                }
            }
        }

        return ProfileACLModel.Person(
            id = model.id,
            fullName = basicDetail?.fullname,
            jobTypeId = basicDetail?.jobTypeID?.displayName,
            manager = jobInfo?.managerInfo?.displayName,
            managerId = jobInfo?.managerInfo?.id,
            fname = basicDetail?.fname,
            fnameLabel = fnameLabel,
            mname = basicDetail?.mname,
            mnameLabel = mnameLabel,
            lname = basicDetail?.lname,
            lnameLabel = lnameLabel,
            pqScore = model.values?.profileStatus?.pqScore,
            pictureUrl = model.pictureURL,
            section = section
        )
    }

    /**
     * Returns null without an "ObjectiveElement" section. Both target dates are kept in their
     * locale form and their date form.
     */
    private fun getObjective(model: ProfileApiParser): ProfileACLModel.Objective? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "ObjectiveElement" }
                ?: return null

        val values = model.values?.objectiveElement

        var shortTermAspirationLabel: String? = null
        var shortTermTargetLabel: String? = null
        var longTermAspirationLabel: String? = null
        var longTermTargetLabel: String? = null

        // These label keys are camelCase, and the target-date keys are distinct names from the
        // aspiration keys. Swapping them would attach a date label to the text field.
        section.attributes?.map { attr ->
            when (attr.name) {
                "longTermAspirations" -> {
                    longTermAspirationLabel = attr.attributeUILabel
                }

                "longTermAspirationsTargetDate" -> {
                    longTermTargetLabel = attr.attributeUILabel
                }

                "shortTermAspirationsTargetDate" -> {
                    shortTermTargetLabel = attr.attributeUILabel
                }

                "shortTermAspirations" -> {
                    shortTermAspirationLabel = attr.attributeUILabel
                }
            }
        }

        return ProfileACLModel.Objective(
            shortTermAspiration = values?.shortTermAspirations,
            shortTermAspirationLabel = shortTermAspirationLabel,
            shortTermTargetLong = values?.shortTermAspirationsTargetDate?.locale,
            shortTermTargetLabel = shortTermTargetLabel,
            shortTermTargetDate = values?.shortTermAspirationsTargetDate?.date,
            longTermAspiration = values?.longTermAspirations,
            longTermAspirationLabel = longTermAspirationLabel,
            longTermTargetLong = values?.longTermAspirationsTargetDate?.locale,
            longTermTargetLabel = longTermTargetLabel,
            longTermTargetDate = values?.longTermAspirationsTargetDate?.date,
            section = section
        )
    }

    /**
     * Returns null without a "SecondaryAddressElement" section. It reuses ContactSection but
     * passes only the address fields, so email, phones, fax, location and timezone keep
     * ContactSection's defaults.
     */
    private fun getSecondaryAddress(model: ProfileApiParser): ProfileACLModel.ContactSection? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "SecondaryAddressElement" }
                ?: return null

        val values = model.values?.secondaryAddressElement

        var addr1Label: String? = null
        var addr2Label: String? = null
        var addr3Label: String? = null
        var cityLabel: String? = null
        var zipLabel: String? = null
        var stateLabel: String? = null
        var countryLabel: String? = null

        section.attributes?.map { attr ->
            when (attr.name) {
                "addr1" -> addr1Label =
                    attr.attributeUILabel

                "addr2" -> addr2Label =
                    attr.attributeUILabel

                "addr3" -> addr3Label =
                    attr.attributeUILabel

                "city" -> cityLabel =
                    attr.attributeUILabel

                "country" -> countryLabel =
                    attr.attributeUILabel

                "state" -> stateLabel =
                    attr.attributeUILabel

                "zip" -> zipLabel =
                    attr.attributeUILabel
            }
        }

        return ProfileACLModel.ContactSection(
            section = section,
            addr1 = values?.addr1,
            addr1Label = addr1Label,
            addr2 = values?.addr2,
            addr2Label = addr2Label,
            addr3 = values?.addr3,
            addr3Label = addr3Label,
            city = values?.city,
            cityLabel = cityLabel,
            country = values?.country,
            countryLabel = countryLabel,
            state = values?.state,
            stateLabel = stateLabel,
            zip = values?.zip,
            zipLabel = zipLabel
        )
    }

    /**
     * Returns null without an "OnlinePerson" section. Attribute names here are upper case ("BLOG",
     * "FACEBOOK") and matching is case-sensitive, so a lower-case name would leave its label null.
     */
    private fun getOnlinePerson(model: ProfileApiParser): ProfileACLModel.Details? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "OnlinePerson" }
                ?: return null

        val values = model.values?.onlinePerson

        var blogLabel: String? = null
        var facebookLabel: String? = null
        var linkedInLabel: String? = null
        var otherLabel: String? = null

        section.attributes?.map { attr ->
            when (attr.name) {
                "BLOG" -> {
                    blogLabel = attr.attributeUILabel
                }

                "FACEBOOK" -> {
                    facebookLabel = attr.attributeUILabel
                }

                "LINKEDIN" -> {
                    linkedInLabel = attr.attributeUILabel
                }

                "OTHER" -> {
                    otherLabel = attr.attributeUILabel
                }
            }
        }

        // Each link value is passed through from values.onlinePerson unchanged. Values and labels
        // are independent, so a link can appear with a null label.
        return ProfileACLModel.Details(
            section = section,
            blog = values?.blog,
            facebook = values?.facebook,
            linkedIn = values?.linkedIn,
            other = values?.other,
            facebookLabel = facebookLabel,
            blogLabel = blogLabel,
            linkedInLabel = linkedInLabel,
            otherLabel = otherLabel
        )
    }

}
