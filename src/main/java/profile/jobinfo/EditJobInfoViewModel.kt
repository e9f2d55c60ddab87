/*
 * Holds the state of a job-info edit screen. loadJobInfo copies a JobInfo into an
 * EditJobInfoUIModel and keeps four section attributes by name. applyLovSelection writes a picked
 * list item into the matching fields. isValid checks required editable fields, and
 * buildUpdateElements turns the model into update elements. loadJobInfo must run first. Until
 * then, editModel and the attributes are null, so selections are ignored, isValid returns true and
 * buildUpdateElements returns all-null elements.
 */
package profile.jobinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser.Section
import com.garrinix.screens.profile.data.ProfileFieldLovModel.Item
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.ElementObject
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Elements

class EditJobInfoViewModel : ViewModel() {

    var editModel: EditJobInfoUIModel? = null
        private set
    private var companyAttribute: Section.Attribute? = null
    private var jobTitleTypeAttribute: Section.Attribute? = null
    private var jobTitleAttribute: Section.Attribute? = null
    private var jobTypeAttribute: Section.Attribute? = null

    private val jobInfoData = MutableLiveData<ProfileACLModel.JobInfo?>()
    val jobInfoLiveData: LiveData<ProfileACLModel.JobInfo?>
        get() = jobInfoData
    var companyName: String = ""
    var jobTitleText: String = ""

    fun getEditModelOrNull(): EditJobInfoUIModel? = editModel
    fun getCompanyAttribute(): Section.Attribute? = companyAttribute
    fun getJobTitleTypeAttribute(): Section.Attribute? = jobTitleTypeAttribute
    fun getJobTitleAttribute(): Section.Attribute? = jobTitleAttribute
    fun getJobTypeAttribute(): Section.Attribute? = jobTypeAttribute

    fun loadJobInfo(jobInfo: ProfileACLModel.JobInfo) {
        // Only the first load takes effect. Later calls return here, so edits already made in
        // editModel are not overwritten.
        if (jobInfoData.value != null) return

        editModel = EditJobInfoUIModel().apply {
            organization = jobInfo.organization
            organizationId = jobInfo.organizationId
            jobLevel = jobInfo.jobLevel
            jobLevelId = jobInfo.jobLevelId
            businessCardTitle = jobInfo.businessCardTitle
            job = jobInfo.job
            jobTypeId = jobInfo.jobTypeId
        }

        // Names that match none of the four keys are ignored, and a repeated name keeps its last
        // attribute. If sectionDetail or its attributes are null, every attribute stays null, and
        // isValid and buildUpdateElements then treat every field as not editable.
        jobInfo.sectionDetail?.attributes?.forEach {
            when(it.name) {
                "job_title_type" -> jobTitleTypeAttribute = it
                "company_id" -> companyAttribute = it
                "jobtype_id" -> jobTypeAttribute = it
                "job_title" -> jobTitleAttribute = it
            }
        }
        // The value is set only after the model and attributes are ready, so observers see a
        // complete state. A non-null value also makes later loads return early.
        jobInfoData.value = jobInfo
    }

    /**
     * An unknown key does nothing. "job_title" stores only the display name, because the business
     * card title has no id field.
     */
    fun applyLovSelection(keyName: String, lovItem: Item) {
        when(keyName) {
            "job_title_type" -> {
                editModel?.jobLevel = lovItem.displayName
                editModel?.jobLevelId = lovItem.id
            }
            "company_id" -> {
                editModel?.organization = lovItem.displayName
                editModel?.organizationId = lovItem.id
            }
            "jobtype_id" -> {
                editModel?.job = lovItem.displayName
                editModel?.jobTypeId = lovItem.id
            }
            "job_title" -> {
                editModel?.businessCardTitle = lovItem.displayName
            }
        }
    }

    /**
     * A field is checked only when its attribute exists, is editable and is required. Company and
     * job type are checked by display name, job level by its id and the business card title by its
     * text. Blank values fail.
     */
    fun isValid(): Boolean {
        val company = companyAttribute
        if (company?.canEdit == true && company.isRequired) {
            if (editModel?.organization.isNullOrBlank()) return false
        }

        val jobLevel = jobTitleTypeAttribute
        if (jobLevel?.canEdit == true && jobLevel.isRequired) {
            if (editModel?.jobLevelId.isNullOrBlank()) return false
        }

        val bcTitle = jobTitleAttribute
        if (bcTitle?.canEdit == true && bcTitle.isRequired) {
            if (editModel?.businessCardTitle.isNullOrBlank()) return false
        }

        val jobType = jobTypeAttribute
        if (jobType?.canEdit == true && jobType.isRequired) {
            if (editModel?.job.isNullOrBlank()) return false
        }

        return true
    }

    fun buildUpdateElements(): Elements {
        // A field whose attribute is missing or not editable is sent as null. Company and job type
        // are sent as name and id pairs, job level only as its id and the business card title only
        // as its text.
        val company = if (companyAttribute?.canEdit == true) ElementObject(editModel?.organization, editModel?.organizationId ) else null
        val jobLevel = if (jobTitleTypeAttribute?.canEdit == true) editModel?.jobLevelId else null
        val bcTitle = if (jobTitleAttribute?.canEdit == true) editModel?.businessCardTitle else null
        val jobType = if (jobTypeAttribute?.canEdit == true) ElementObject(editModel?.job, editModel?.jobTypeId ) else null

        return Elements(company_id = company, job_title = bcTitle, jobtype_id = jobType, jobLevel = jobLevel)
    }
}
