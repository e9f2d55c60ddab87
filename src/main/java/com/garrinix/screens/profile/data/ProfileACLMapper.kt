/*
 * Converts one parsed profile response into a single ProfileACLModel by building each profile
 * section separately from two parts of the response. The section list supplies each section's
 * metadata and a UI label per attribute, and the values object supplies the data. Most builders
 * find their section by its exact sectionName, return null when it is absent, fill local label
 * variables by matching attribute names, and pair each value with its label. getBio, getLanguages
 * and getPerson always return an object. The builders only read the model and share no state,
 * except that getPerson takes the JobInfo result, so jobInfo has to be built before the person.
 */
package com.garrinix.screens.profile.data

object ProfileACLMapper {

    /**
     * The builders can run in any order except one: the person's manager name and id come from
     * JobInfo.managerInfo, so getJobInfo must run before getPerson.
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
        // Passing the mapped jobInfo instead of re-reading values.jobInfo matters. When the
        // JobInfo section is absent, jobInfo is null, so the person gets null manager fields even
        // if values.jobInfo holds a manager.
        val person = getPerson(model, jobInfo)
        val businessContact = getBusinessContact(model)
        val onlinePerson = getOnlinePerson(model)

        // Bio, LanguageSection and Person are never null here. Every other section argument may be
        // null when its section is missing from the response.
        return ProfileACLModel(
            bio = bio,
            centraMeeting = centraMeeting,
            hrInfo = hrInfo,
            jobInfo = jobInfo,
            objective = objective,
            person = person,
            secondaryAddress = secondaryAddress,
            businessContact = businessContact,
            lanmeDexElement = lanmeDex,
            educationSection = educationSection,
            instantMessageSection = instantMessageSection,
            languageSection = languageElementSection,
            internalWorkHistoryElement = internalWorkHistoryElement,
            externalWorkHistoryElement = externalWorkHistoryElement,
            socialProfile = onlinePerson
        )
    }

    /**
     * Never returns null. Without a Bio section, sectionDetail is null but the text is still read
     * from values.bio.objective. Unlike most builders it reads no attribute labels.
     */
    private fun getBio(model: ProfileApiParser): ProfileACLModel.Bio {
        return ProfileACLModel.Bio(
            sectionDetail = model.section?.firstOrNull { section -> section.sectionName == "Bio" },
            bio = model.values?.bio?.objective
        )
    }

    // BusinessContact: address, Email, Work phone, home phone, fax, location, timezone
    private fun getBusinessContact(model: ProfileApiParser): ProfileACLModel.SecondaryAddressElement? {
        // firstOrNull keeps the first section named exactly BusinessContact when several share the
        // name. A null section list also ends in return null, so no contact is built without its
        // section metadata.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "BusinessContact" }
                ?: return null

        // values may be null while the section exists. Every value field below then becomes null,
        // but the labels are still filled from the section.
        val values = model.values?.businessContact

        // Each label starts as null and stays null when the section has no attribute of that name,
        // so the caller gets a null label rather than a default text.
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

        // map is used only for its side effect of assigning labels, and the list it builds is
        // dropped. Attribute names not listed are ignored. When two attributes share a name, the
        // later one wins, because each match overwrites the variable.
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

        // Fills every field of SecondaryAddressElement, the same type getSecondaryAddress returns
        // with only address fields. location and timeZone hold the displayName of their id
        // objects. timeZoneId also keeps the timezone's id, while for location only the display
        // name is kept.
        return ProfileACLModel.SecondaryAddressElement(
            sectionDetail = section,
            addressOne = values?.addr1,
            addressOneUiLabel = addr1Label,
            addressTwo = values?.addr2,
            addressTwoUiLabel = addr2Label,
            addressThree = values?.addr3,
            addressThreeUiLabel = addr3Label,
            city = values?.city,
            cityUiLabel = cityLabel,
            country = values?.country,
            countryUiLabel = countryLabel,
            state = values?.state,
            stateUiLabel = stateLabel,
            zip = values?.zip,
            zipUiLabel = zipLabel,
            email = values?.email,
            emailUiLabel = emailLabel,
            fax = values?.fax,
            faxUiLabel = faxLabel,
            homePhone = values?.homephone,
            homePhoneUiLabel = homePhoneLabel,
            workPhone = values?.workphone,
            workPhoneUiLabel = workPhoneLabel,
            location = values?.locationId?.displayName,
            locationUiLabel = locationIdLabel,
            timeZone = values?.timezoneId?.displayName,
            timeZoneUiLabel = timezoneLabel,
            timeZoneId = values?.timezoneId?.id
        )
    }

    /**
     * Returns null when there is no LanmeDexElement section. If the section exists but
     * values are missing or empty, the result holds an empty list. Every entry carries the same
     * section reference.
     */
    private fun getLanmeDex(model: ProfileApiParser): ProfileACLModel.LanmeDexElement? {
        // The name match is exact and case sensitive, and the first matching section wins.
        val sectionCareer =
            model.section?.firstOrNull { section -> section.sectionName == "LanmeDexElement" }
        // The list is created before the null check and is simply dropped when the section is
        // missing. A present section with no values yields an empty list.
        val careerList = arrayListOf<ProfileACLModel.LanmeDexElement.LanmeDex>()
        if (sectionCareer == null) {
            return null
        } else {
            // jobTypeId is split in two: displayName is kept for display and id is kept as
            // jobTypeId.
            model.values?.lanmeDexElement?.forEach { lanmeDexElement ->
                careerList.add(
                    ProfileACLModel.LanmeDexElement.LanmeDex(
                        description = lanmeDexElement.description,
                        sectionDetail = sectionCareer,
                        displayName = lanmeDexElement.jobTypeId?.displayName,
                        id = lanmeDexElement.id,
                        jobTypeId = lanmeDexElement.jobTypeId?.id
                    )
                )

            }
            var jobTypeIdLabel: String? = null
            var descriptionLabel: String? = null
            // Only job_type_id and description are read. The job_type_id label is handed on as
            // displayNameUiLabel, because each entry shows jobTypeId's displayName.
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
            // No sorting is applied, so entries keep the order of values.lanmeDexElement.
            return ProfileACLModel.LanmeDexElement(
                sectionDetail = sectionCareer,
                lanmeDexList = careerList,
                displayNameUiLabel = jobTypeIdLabel,
                descriptionUiLabel = descriptionLabel
            )
        }
    }

    private fun getCentraMeeting(model: ProfileApiParser): ProfileACLModel.CentraMeeting? {
        // The lookup string is CentraElement, which matches neither the method name nor the result
        // type. Without that section the result is null.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "CentraElement" }
                ?: return null

        // A null values object leaves every meeting field null, while the labels below are still
        // read from the section.
        val values = model.values?.centraElement

        var accessCodeLabel: String? = null
        var confCallHostCodeLabel: String? = null
        var nickNameLabel: String? = null
        var confCallNumberLabel: String? = null
        var confCallAltNumberLabel: String? = null
        var meetingCapacityLabel: String? = null
        var confCallInstructionsLabel: String? = null

        // nickName is matched in camel case while the other names here use snake case. Each must
        // equal the server's attribute name exactly.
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

        // meetingCapacity is turned into text with a safe toString, so a capacity of 25 arrives as
        // "25" and a missing one stays null instead of becoming "null". The nickName value is
        // taken from values.displayName.
        return ProfileACLModel.CentraMeeting(
            meetingCapacity = values?.meetingCapacity?.toString(),
            meetingCapacityUiLabel = meetingCapacityLabel,
            confCallNumber1 = values?.confCallNumber,
            confCallNumber1UiLabel = confCallNumberLabel,
            confCallNumber2 = values?.confCallAltNumber,
            confCallNumber2UiLabel = confCallAltNumberLabel,
            accessCode = values?.confCallAccessCode,
            accessCodeUiLabel = accessCodeLabel,
            hostCode = values?.confCallHostCode,
            hostCodeUiLabel = confCallHostCodeLabel,
            callInstructions = values?.confCallInstructions,
            callInstructionsUiLabel = confCallInstructionsLabel,
            nickName = values?.displayName,
            nickNameUiLabel = nickNameLabel,
            id = values?.id,
            sectionDetail = section
        )
    }

    private fun getEducation(model: ProfileApiParser): ProfileACLModel.EducationSection? {
        // Returns null without an EducationElement section. A section with no education values
        // gives an empty list instead.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "EducationElement" }

        val educationList = arrayListOf<ProfileACLModel.EducationSection.Education>()
        if (section == null) {
            return null
        } else {
            // Each list-of-values field is split into value, the shown text, and key, its
            // identifier; for example institutionType's value and key go to institutionType and
            // institutionTypeID. completionDate gives date, kept as completionDateLong and used by
            // the sort below, and locale, the formatted text.
            model.values?.educationElement?.forEach { edu ->
                educationList.add(
                    ProfileACLModel.EducationSection.Education(
                        id = edu.id,
                        completionPercent = edu.completionPercent?.toString(),
                        institutionType = edu.institutionType?.value,
                        institutionTypeID = edu.institutionType?.key,
                        institute = edu.instituteLov?.value,
                        instituteID = edu.instituteLov?.key,
                        degree = edu.degree?.value,
                        degreeID = edu.degree?.key,
                        major = edu.majorLov?.value,
                        majorID = edu.majorLov?.key,
                        completionDateLong = edu.completionDate?.date,
                        completionDate = edu.completionDate?.locale
                    )
                )
            }

            var iLovLabel: String? = null
            var degreeLabel: String? = null
            var majorLovLabel: String? = null
            var completionDateLabel: String? = null
            var completionPercentLabel: String? = null
            var institutionTypeLabel: String? = null

            // Labels are matched by exact attribute name; a name missing from the section leaves
            // its label null.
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

            // Newest completion first. sortByDescending puts null keys last: completion dates 100,
            // null and 300 end up as 300, 100, null. The sort is stable, so entries with equal
            // dates keep their server order.
            educationList.sortByDescending { education -> education.completionDateLong }

            return ProfileACLModel.EducationSection(
                sectionDetail = section,
                educationList = educationList,
                instituteUiLabel = iLovLabel,
                degreeUiLabel = degreeLabel,
                majorUiLabel = majorLovLabel,
                completionDateUiLabel = completionDateLabel,
                completionPercentUiLabel = completionPercentLabel,
                institutionTypeUiLabel = institutionTypeLabel
            )
        }
    }

    private fun getExternalWorkHistory(model: ProfileApiParser): ProfileACLModel.ExternalWorkHistoryElement? {
        // Returns null without an ExternalWorkHistoryElement section. An existing section with no
        // values gives an empty list.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "ExternalWorkHistoryElement" }
        val ewhList = arrayListOf<ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory>()
        if (section == null) {
            return null
        } else {
            // The company follows the value/key split. Both dates are kept as a raw date and as
            // locale text, and the remaining text fields are copied unchanged, with id kept per
            // entry.
            model.values?.externalWorkHistoryElement?.forEach { ewh ->
                ewhList.add(
                    ProfileACLModel.ExternalWorkHistoryElement.ExternalWorkHistory(
                        companyName = ewh.companyLov?.value,
                        companyId = ewh.companyLov?.key,
                        endDateLong = ewh.endDate?.date,
                        functionalExperience = ewh.functionalExperience,
                        geographicalExperience = ewh.geographicalExperience,
                        jobTitle = ewh.jobTitle,
                        location = ewh.location,
                        responsibilities = ewh.responsibilities,
                        endDate = ewh.endDate?.locale,
                        startDateLong = ewh.startDate?.date,
                        startDate = ewh.startDate?.locale,
                        id = ewh.id
                    )
                )
            }
            // Most recent end date first. An entry with no end date sorts after all dated ones, so
            // end dates 200, null and 150 give 200, 150, null. This sort runs before the labels
            // are read; the two steps touch different data, so their order does not change the
            // result.
            ewhList.sortByDescending { ewh -> ewh.endDateLong }

            var functionalExpLabel: String? = null
            var geographicalExpLabel: String? = null
            var startDateLabel: String? = null
            var responsibilitiesLabel: String? = null
            var companyLovLabel: String? = null
            var jobTitleLabel: String? = null
            var endDateLabel: String? = null
            var locationLabel: String? = null

            // These attribute names mix camelCase (functionalExperience) and snake_case
            // (start_date), and each must match the server text exactly.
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

            // The responsibilities label is exposed as scopeResponsibilitiesUiLabel, and the
            // functional and geographical labels under shorter names.
            return ProfileACLModel.ExternalWorkHistoryElement(
                externalWorkHistoryList = ewhList,
                sectionDetail = section,
                jobTitleUiLabel = jobTitleLabel,
                companyNameUiLabel = companyLovLabel,
                locationUiLabel = locationLabel,
                startDateUiLabel = startDateLabel,
                endDateUiLabel = endDateLabel,
                scopeResponsibilitiesUiLabel = responsibilitiesLabel,
                functionalExpUiLabel = functionalExpLabel,
                geoExpUiLabel = geographicalExpLabel
            )
        }
    }

    private fun getHrInfo(model: ProfileApiParser): ProfileACLModel.HRInfo? {
        // Returns null without an HRInfo section. Without values, the labels are kept and all data
        // fields are null.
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

        // The ss_no and person_no keys feed the legal id and person number labels. Unknown
        // attribute names are ignored.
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
        // Three fields come as display and id pairs taken from separate value fields:
        // ethnicityDisplay and ethnicity, genderString and gender, religionDisplay and religion.
        // ssNo is exposed as legalId while its label keeps the ssNoUiLabel name. dateOfBirth
        // yields both the formatted locale text and the raw date.
        return ProfileACLModel.HRInfo(
            sectionDetail = section,
            dateOfBirth = values?.dateOfBirth?.locale,
            dateOfBirthUiLabel = dobLabel,
            date = values?.dateOfBirth?.date,
            ethnicity = values?.ethnicityDisplay,
            ethnicityUiLabel = ethnicityLabel,
            ethnicityID = values?.ethnicity,
            gender = values?.genderString,
            genderUiLabel = genderLabel,
            genderID = values?.gender,
            legalId = values?.ssNo,
            ssNoUiLabel = ssnumberLabel,
            religion = values?.religionDisplay,
            religionUiLabel = religionLabel,
            religionID = values?.religion,
            personNo = values?.personNo,
            personNoUiLabel = personalNumberLabel
        )
    }

    private fun getInstantMessages(model: ProfileApiParser): ProfileACLModel.InstantMessageSection? {
        // The list is created before the section check and is discarded when the ImInfoElement
        // section is missing.
        val instantMessageList = arrayListOf<ProfileACLModel.InstantMessageSection.InstantMessage>()
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "ImInfoElement" }
        if (section == null) {
            return null
        } else {
            // imType is split into its shown value and its key. isPreferred is copied as is and
            // drives the ordering below.
            model.values?.imInfoElement?.forEach { im ->
                instantMessageList.add(
                    ProfileACLModel.InstantMessageSection.InstantMessage(
                        imTypeName = im.imType?.value,
                        imTypeID = im.imType?.key,
                        imAlias = im.imAlias,
                        isPreferred = im.isPreferred,
                        id = im.id
                    )
                )
            }

            var imAliasLabel: String? = null
            var flagsLabel: String? = null
            var imtypeLabel: String? = null

            // The flags label is passed on as imFlagUiLabel, alongside the entries' isPreferred
            // values.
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
                // When isPreferred is a Boolean, true ranks above false, so preferred entries come
                // first and a null flag sorts last. The stable sort keeps server order inside each
                // group. The size check skips lists of zero or one entry, whose order cannot
                // change.
                instantMessageList.sortByDescending { it.isPreferred }
            }

            return ProfileACLModel.InstantMessageSection(
                sectionDetail = section,
                imList = instantMessageList,
                imTypeNameUiLabel = imtypeLabel,
                imAliasUiLabel = imAliasLabel,
                imFlagUiLabel = flagsLabel
            )
        }
    }

    private fun getInternalWorkHistory(model: ProfileApiParser): ProfileACLModel.InternalWorkHistoryElement? {
        // The list is created before the section check and is discarded when the
        // InternalWorkHistoryElement section is missing.
        val iwhList = arrayListOf<ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory>()
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "InternalWorkHistoryElement" }
        if (section == null) {
            return null
        } else {
            // Unlike the external history, entries carry no id. jobTitle, organization and
            // location are the displayName of their id objects. Only endDate keeps its raw date,
            // for the sort below; startDate is kept as text only.
            model.values?.internalWorkHistoryElement?.forEach { iwh ->
                iwhList.add(
                    ProfileACLModel.InternalWorkHistoryElement.InternalWorkHistory(
                        jobTitle = iwh.jobTypeId?.displayName,
                        organization = iwh.organizationId?.displayName,
                        location = iwh.locationId?.displayName,
                        startDate = iwh.startDate?.locale,
                        endDate = iwh.endDate?.locale,
                        endDateLong = iwh.endDate?.date,
                        additionalResponsibilities = iwh.additionalResponsibilities
                    )
                )
            }
            // Most recent end date first, with undated entries last. End dates 50, null and 90
            // become 90, 50, null.
            iwhList.sortByDescending { iwh -> iwh.endDateLong }

            var startDateLabel: String? = null
            var jobTypeIdLabel: String? = null
            var additionalResponsibilitiesLabel: String? = null
            var locationIdLabel: String? = null
            var organizationLabel: String? = null
            var endDateLabel: String? = null

            // The job_type_id label becomes jobTitleUiLabel and organization_id becomes
            // organizationUiLabel in the result.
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
                sectionDetail = section,
                jobTitleUiLabel = jobTypeIdLabel,
                organizationUiLabel = organizationLabel,
                locationUiLabel = locationIdLabel,
                startDateUiLabel = startDateLabel,
                endDateUiLabel = endDateLabel,
                additionalResponsibilitiesUiLabel = additionalResponsibilitiesLabel
            )
        }
    }

    private fun getJobInfo(model: ProfileApiParser): ProfileACLModel.JobInfo? {
        // Returns null without a JobInfo section, which in turn leaves the person's manager fields
        // null.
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

        // The key jobtype_id is written without an underscore between job and type, unlike
        // job_type_id in the history sections. Matching is exact, so each spelling must stay as
        // the server sends it.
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

        // Names shift between the server and this model: homeCompanyId becomes company, companyId
        // becomes organization, jobTitleType becomes jobLevel, jobtypeId becomes job and jobTitle
        // becomes businessCardTitle. Labels follow the same shift; for example, the company_id
        // label goes to organizationUiLabel. managerId is passed whole as managerInfo, which
        // getPerson reads for the manager's name and id.
        return ProfileACLModel.JobInfo(
            company = values?.homeCompanyId?.displayName,
            companyUiLabel = homeCompanyIdLabel,
            organization = values?.companyId?.displayName,
            organizationUiLabel = companyIdLabel,
            organizationId = values?.companyId?.id,
            jobLevel = values?.jobTitleType?.value,
            jobLevelId = values?.jobTitleType?.key,
            jobLevelUiLabel = jobTitleTypeLabel,
            job = values?.jobtypeId?.displayName,
            jobUiLabel = jobTypeLabel,
            jobTypeId = values?.jobtypeId?.id,
            businessCardTitle = values?.jobTitle,
            businessCardTitleUiLabel = jobTitleLabel,
            managerUiLabel = managerLabel,
            managerInfo = values?.managerId,
            alternateReportUiLabel = alternReportsLabel,
            alternateReports = values?.alternateReports,
            directReportsUiLabel = directReportLabel,
            directReport = values?.directReport,
            sectionDetail = section,
        )
    }

    /**
     * Never returns null. sectionDetail is null when no LanguageElement section exists, and the
     * list is still built from values whether or not the section is there. No attribute labels are
     * read.
     */
    private fun getLanguages(model: ProfileApiParser): ProfileACLModel.LanguageSection {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "LanguageElement" }

        val languageList = arrayListOf<ProfileACLModel.LanguageSection.Language>()
        // A null or empty language array leaves the list empty. Each level is split into its shown
        // value and its key.
        model.values?.languageElement?.let { values ->
            if (values.isNotEmpty()) {
                values.forEach { value ->
                    languageList.add(
                        ProfileACLModel.LanguageSection.Language(
                            id = value.id,
                            readingLevel = value.readingLevel?.value,
                            readingID = value.readingLevel?.key,
                            speakingLevel = value.speakingLevel?.value,
                            speakingID = value.speakingLevel?.key,
                            writingLevel = value.writingLevel?.value,
                            writingID = value.writingLevel?.key,
                            notes = value.notes,
                            language = value.language?.displayName,
                            languageID = value.language?.id
                        )
                    )
                }
            }
        }
        // Sorts ascending by the speakingLevel text, so the order follows string comparison, not a
        // proficiency rank. "Native" and "Basic" become "Basic", "Native", and a null level sorts
        // first.
        if (languageList.size > 1) {
            languageList.sortBy { language -> language.speakingLevel }
        }

        return ProfileACLModel.LanguageSection(
            sectionDetail = section,
            list = languageList
        )
    }

    /**
     * Never returns null and does not need the BasicDetail section. Without it, sectionDetail and
     * the three name labels are null, but the names still come from values.basicDetail.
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

        // id and pictureUrl come from the top level of the response, pqScore from
        // values.profileStatus and jobTitle from basicDetail.jobTypeID's displayName. The manager
        // comes from the JobInfo built earlier, and a null jobInfo leaves both manager fields
        // null.
        return ProfileACLModel.Person(
            id = model.id,
            fullName = basicDetail?.fullname,
            jobTitle = basicDetail?.jobTypeID?.displayName,
            managerName = jobInfo?.managerInfo?.displayName,
            managerID = jobInfo?.managerInfo?.id,
            firstName = basicDetail?.fname,
            firstNameUILabel = fnameLabel,
            middleName = basicDetail?.mname,
            middleNameUILabel = mnameLabel,
            lastName = basicDetail?.lname,
            lastNameUILabel = lnameLabel,
            pqScore = model.values?.profileStatus?.pqScore,
            pictureUrl = model.pictureURL,
            sectionDetail = section
        )
    }

    private fun getObjective(model: ProfileApiParser): ProfileACLModel.Objective? {
        // Returns null without an ObjectiveElement section. A missing objectiveElement value
        // leaves the data fields null but keeps the labels.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "ObjectiveElement" }
                ?: return null

        val values = model.values?.objectiveElement

        var shortTermAspirationLabel: String? = null
        var shortTermTargetLabel: String? = null
        var longTermAspirationLabel: String? = null
        var longTermTargetLabel: String? = null

        // The attribute names here are camelCase, and a target-date key differs from its
        // aspiration key only by the TargetDate suffix. Both must match exactly.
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

        // Each target date yields formatted locale text and a raw date, the latter in
        // shortTermAspDate and longTermAspDate.
        return ProfileACLModel.Objective(
            shortTermAspirations = values?.shortTermAspirations,
            shortTermAspirationsUiLabel = shortTermAspirationLabel,
            shortTermAspirationsTargetDate = values?.shortTermAspirationsTargetDate?.locale,
            shortTermAspirationsTargetDateUiLabel = shortTermTargetLabel,
            shortTermAspDate = values?.shortTermAspirationsTargetDate?.date,
            longTermAspirations = values?.longTermAspirations,
            longTermAspirationsUiLabel = longTermAspirationLabel,
            longTermAspirationsTargetDate = values?.longTermAspirationsTargetDate?.locale,
            longTermAspirationsTargetDateUiLabel = longTermTargetLabel,
            longTermAspDate = values?.longTermAspirationsTargetDate?.date,
            sectionDetail = section
        )
    }

    /**
     * Returns null without a "SecondaryAddressElement" section. It uses the business contact class but
     * passes only the address fields, so email, phones, fax, location and timezone keep
     * the class defaults.
     */
    private fun getSecondaryAddress(model: ProfileApiParser): ProfileACLModel.SecondaryAddressElement? {
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "SecondaryAddressElement" }
                ?: return null

        // values may be null while the section exists, which leaves every address field null with
        // the labels intact.
        val values = model.values?.secondaryAddressElement

        var addr1Label: String? = null
        var addr2Label: String? = null
        var addr3Label: String? = null
        var cityLabel: String? = null
        var zipLabel: String? = null
        var stateLabel: String? = null
        var countryLabel: String? = null

        // Only the seven address keys are read; contact keys such as email in this section are
        // ignored.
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

        return ProfileACLModel.SecondaryAddressElement(
            sectionDetail = section,
            addressOne = values?.addr1,
            addressOneUiLabel = addr1Label,
            addressTwo = values?.addr2,
            addressTwoUiLabel = addr2Label,
            addressThree = values?.addr3,
            addressThreeUiLabel = addr3Label,
            city = values?.city,
            cityUiLabel = cityLabel,
            country = values?.country,
            countryUiLabel = countryLabel,
            state = values?.state,
            stateUiLabel = stateLabel,
            zip = values?.zip,
            zipUiLabel = zipLabel
        )
    }

    private fun getOnlinePerson(model: ProfileApiParser): ProfileACLModel.SocialInformation? {
        // Returns null without an OnlinePerson section, even if values.onlinePerson holds links.
        val section =
            model.section?.firstOrNull { section -> section.sectionName == "OnlinePerson" }
                ?: return null

        val values = model.values?.onlinePerson

        var blogLabel: String? = null
        var facebookLabel: String? = null
        var linkedInLabel: String? = null
        var otherLabel: String? = null

        // Attribute names here are upper case, unlike the other sections, so a lower-case facebook
        // attribute would leave its label null.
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

        // Each link comes straight from values.onlinePerson, paired with the label read above.
        return ProfileACLModel.SocialInformation(
            sectionDetail = section,
            blog = values?.blog,
            facebook = values?.facebook,
            linkedIn = values?.linkedIn,
            other = values?.other,
            facebookUiLabel = facebookLabel,
            blogUiLabel = blogLabel,
            linkedinUiLabel = linkedInLabel,
            otherUiLabel = otherLabel
        )
    }

}
