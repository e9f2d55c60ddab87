/*
 * Keeps the edit state for one external work-history entry and turns it into an update request.
 * loadHistory must run first: it seeds editModel from the entry with the given id and captures
 * each field's attribute by name. applyLovSelection and setExperienceItems then change editModel
 * as the user picks values. isFormValid and buildUpdateRequest read both editModel and the
 * attributes, and only act on fields whose attribute allows editing.
 */
package app.profile.workhistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import profile3.DateFormatter

class ExternalWorkHistoryViewModel : ViewModel() {
    /**
     * Stays null until loadHistory runs, so the other methods do nothing before that, apart from
     * building a request full of null and empty values.
     */
    var editModel: EditExternalHistoryUIModel? = null
        private set
    /**
     * Each attribute stays null if the section has no attribute of that name, and a null attribute
     * counts as not editable.
     */
    var startDateAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var endDateAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var jobTitleAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var companyAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var responsibilitiesAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var functionalExperienceAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var geographicalExperienceAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var locationAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    /**
     * Its value also serves as the "already loaded" flag checked by loadHistory.
     */
    private val _historyLiveData = MutableLiveData<ProfileACLModel.ExternalWorkHistoryElement>()
    val historyLiveData: LiveData<ProfileACLModel.ExternalWorkHistoryElement>
        get() = _historyLiveData
    var searchText: String = ""


    /**
     * Each field is sent only when its attribute's canEdit is true. Otherwise it is null, except
     * the two experience fields, which fall back to an empty string.
     */
    fun buildUpdateRequest(): ProfileUpdateRequestModel.Elements {
        val startDate = if (startDateAttribute?.canEdit == true)
            // Formats startDateLong, not the startDate text that applyLovSelection sets, so
            // picking a start date changes only the display text.
            ProfileUpdateRequestModel.DateType(value = DateFormatter.formatDate(editModel?.startDateLong))
        else null

        val endDate = if (endDateAttribute?.canEdit == true)
            ProfileUpdateRequestModel.DateType(value = DateFormatter.formatDate(editModel?.endDateLong))
        else null

        val empId = if (companyAttribute?.canEdit == true) editModel?.employerID else null
        val location = if (locationAttribute?.canEdit == true) editModel?.location else null
        val responsibilities =
            if (responsibilitiesAttribute?.canEdit == true) editModel?.scope else null
        // Selected experience items are sent as comma-separated ids
        val functionalExp =
            if (functionalExperienceAttribute?.canEdit == true) editModel?.industry?.joinToString(
                ","
            ) { it.id.toString() }
                ?: "" else ""
        // For example, geography ids "12" and "40" give "12,40". A null id is written as "null",
        // since toString is called on a nullable String.
        val geographicalExp =
            if (geographicalExperienceAttribute?.canEdit == true) editModel?.geography?.joinToString(
                ","
            ) { it.id.toString() }
                ?: "" else ""
        val jobTitle = if (jobTitleAttribute?.canEdit == true) editModel?.title else null

        // The id is always sent whatever the attributes allow. It is null when a new entry is
        // being created.
        return ProfileUpdateRequestModel.Elements(
            id = editModel?.id,
            job_title = jobTitle,
            company_lov = empId,
            location = location,
            start_date = startDate,
            end_date = endDate,
            responsibilities = responsibilities,
            functionalExperience = functionalExp,
            geographicalExperience = geographicalExp,
        )
    }

    /**
     * Only the first call on this view model does anything, so later calls are ignored even with
     * other arguments.
     */
    fun loadHistory(externalWorkInfo: ProfileACLModel.ExternalWorkHistoryElement, id: String?) {
        if (_historyLiveData.value == null) {
            // A null id means a new entry, so every field except the id stays null.
            editModel = EditExternalHistoryUIModel().apply {
                this.id = id
            }
            if (id != null) {
                // If no entry matches the id, find returns null and every field below is set to
                // null.
                val externalWorkModel =
                    externalWorkInfo.externalWorkHistoryList?.find { it.id == id }
                editModel?.apply {
                    this.title = externalWorkModel?.jobTitle
                    this.employer = externalWorkModel?.companyName
                    this.employerID = externalWorkModel?.companyId
                    this.location = externalWorkModel?.location
                    this.startDate = externalWorkModel?.startDate
                    this.startDateLong = externalWorkModel?.startDateLong
                    this.endDate = externalWorkModel?.endDate
                    this.endDateLong = externalWorkModel?.endDateLong
                    this.scope = externalWorkModel?.responsibilities
                    this.industry = externalWorkModel?.functionalExperience?.map { MultiSelectionItem(it.id, it.displayName) }
                    this.geography = externalWorkModel?.geographicalExperience?.map { MultiSelectionItem(it.id, it.displayName) }
                }
            }
            // A missing section or attribute list leaves every attribute null. Unknown names are
            // skipped, and if a name repeats, the last attribute wins.
            externalWorkInfo.sectionDetail?.attributes.orEmpty().forEach {
                when (it.name) {
                    "functionalExperience" -> {
                        functionalExperienceAttribute = it
                    }
                    "geographicalExperience" -> {
                        geographicalExperienceAttribute = it
                    }
                    "start_date" -> {
                        startDateAttribute = it
                    }
                    "responsibilities" -> {
                        responsibilitiesAttribute = it
                    }
                    "company_lov" -> {
                        companyAttribute = it
                    }
                    "job_title" -> {
                        jobTitleAttribute = it
                    }
                    "end_date" -> {
                        endDateAttribute = it
                    }
                    "location" -> {
                        locationAttribute = it
                    }
                }
            }
            // Set last, so the loaded guard only trips once the attributes and editModel are in
            // place.
            _historyLiveData.value = externalWorkInfo
        }
    }

    /**
     * Replaces the whole previous selection for that key. An empty list clears it, which makes
     * isFormValid fail if that field is required. Any other key is ignored.
     */
    fun setExperienceItems(keyName: String, listItems: ArrayList<ProfileFieldLovModel.Item>) {
        if (keyName == "functionalExperience") {
            val modifiedItems = mutableListOf<MultiSelectionItem>()
            listItems.forEach {
                modifiedItems.add(MultiSelectionItem(it.id, it.displayName))
            }
            editModel?.industry = modifiedItems
        } else if (keyName == "geographicalExperience") {
            val modifiedItems = mutableListOf<MultiSelectionItem>()
            listItems.forEach {
                modifiedItems.add(MultiSelectionItem(it.id, it.displayName))
            }
            editModel?.geography = modifiedItems
        }
    }

    /**
     * Single-choice picks store only the display name, except company_lov, which also stores the
     * id that the request and validation read. Unknown keys are ignored.
     */
    fun applyLovSelection(keyName: String, lovItem: ProfileFieldLovModel.Item) {
        when (keyName) {
            "start_date" -> editModel?.startDate = lovItem.displayName
            "responsibilities" -> editModel?.scope = lovItem.displayName
            "company_lov" -> {
                editModel?.employer = lovItem.displayName
                editModel?.employerID = lovItem.id
            }
            "job_title" -> editModel?.title = lovItem.displayName
            "end_date" -> editModel?.endDate = lovItem.displayName
            "location" -> editModel?.location = lovItem.displayName
        }
    }

    /**
     * A field is checked only when it is both editable and required. Text fields fail when null or
     * blank, and experience lists fail when null or empty. Company is checked by employerID, not
     * by the employer name.
     */
    fun isFormValid(): Boolean {
        if (startDateAttribute?.canEdit == true && startDateAttribute?.isRequired == true && editModel?.startDate.isNullOrBlank()) {
            return false
        }

        if (endDateAttribute?.canEdit == true && endDateAttribute?.isRequired == true && editModel?.endDate.isNullOrBlank()) {
            return false
        }

        if (jobTitleAttribute?.canEdit == true && jobTitleAttribute?.isRequired == true && editModel?.title.isNullOrBlank()) {
            return false
        }

        if (companyAttribute?.canEdit == true && companyAttribute?.isRequired == true && editModel?.employerID.isNullOrBlank()) {
            return false
        }

        if (responsibilitiesAttribute?.canEdit == true && responsibilitiesAttribute?.isRequired == true && editModel?.scope.isNullOrBlank()) {
            return false
        }

        if (locationAttribute?.canEdit == true && locationAttribute?.isRequired == true && editModel?.location.isNullOrBlank()) {
            return false
        }

        if (functionalExperienceAttribute?.canEdit == true && functionalExperienceAttribute?.isRequired == true && editModel?.industry.isNullOrEmpty()) {
            return false
        }

        if (geographicalExperienceAttribute?.canEdit == true && geographicalExperienceAttribute?.isRequired == true && editModel?.geography.isNullOrEmpty()) {
            return false
        }


        // Also reached when no attributes were loaded, since every check then short-circuits to
        // false.
        return true
    }


}
