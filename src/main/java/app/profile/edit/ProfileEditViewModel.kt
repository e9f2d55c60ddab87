/*
 * Holds the state of a form that edits a person's name and manager. loadPerson fills an
 * EditBasicInfoUIModel once per ViewModel and keeps each field's section attribute. The screen
 * then edits that model directly or through setSelectedItem, checks it with isValid and sends
 * buildElements. Section lists and the update payload depend on flags and permissions captured at
 * load time, so loadPerson must run first. Before that, the lists are empty, isValid is true and
 * buildElements has every field null.
 */
package app.profile.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import com.garrinix.screens.profile.data.hasManagerIdAttribute
import com.garrinix.screens.profile.data.hasNameAttribute

/** ViewModel for the Basic Info (name and manager) edit form. */
class ProfileEditViewModel : ViewModel() {

    /**
     * It is set last in loadPerson, and being non-null also marks the form as loaded.
     */
    private val _person = MutableLiveData<ProfileACLModel.Person>()
    val person: LiveData<ProfileACLModel.Person>
        get() = _person
    /**
     * Mutable form data the screen edits, null until loadPerson runs.
     */
    var formState: EditBasicInfoUIModel? = null
        private set

    /**
     * Attributes captured from section details. Each stays null when its section is not editable
     * or the attribute is absent, which makes the field unsent in buildElements and not required
     * in isValid.
     */
    var firstNameAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var lastNameAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var middleNameAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var managerAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    /**
     * It affects only getEditableSectionNames, while getSectionNames ignores it.
     */
    var isJobInfoHidden = false

    /**
     * Lists sections by the edit flags alone, so JobInfo appears even when hidden.
     */
    fun getSectionNames(): List<String> {
        return mutableListOf<String>().apply {
            if (formState?.isBasicSectionEdit == true)
                add("BasicDetail")
            if (formState?.isManagerSectionEdit == true)
                add("JobInfo")
        }
    }

    fun getEditableSectionNames(): List<String> {
        return mutableListOf<String>().apply {
            if (formState?.isBasicSectionEdit == true)
                add("BasicDetail")
            if (isJobInfoHidden.not() && formState?.isManagerSectionEdit == true)
                add("JobInfo")
        }
    }

    fun loadPerson(person: ProfileACLModel.Person, jobInfo: ProfileACLModel.JobInfo?) {

        // Later calls, e.g. after a configuration change, keep the existing form and its unsaved
        // edits instead of rebuilding it.
        if (_person.value != null) return

        formState = EditBasicInfoUIModel().apply {

            firstName = person.firstName
            middleName = person.middleName
            lastName = person.lastName
            managerName = person.managerName
            managerID = person.managerID

            managerUILabel = jobInfo?.managerUiLabel

            isManagerSectionEdit = jobInfo.hasManagerIdAttribute()
            isBasicSectionEdit = person.hasNameAttribute()
        }

        // A non-null local copy of the property just assigned, so the checks below need no safe
        // calls.
        val formState = formState ?: return
        if (formState.isBasicSectionEdit) {
            // Attributes with other names are ignored, and a repeated name keeps the last one
            // seen.
            person.sectionDetail?.attributes?.forEach {
                when(it.name) {
                    "fname" -> firstNameAttribute = it
                    "mname" -> middleNameAttribute = it
                    "lname" -> lastNameAttribute = it
                }
            }
        }

        if (formState.isManagerSectionEdit) {
            // Only the first manager_id attribute is used.
            managerAttribute = jobInfo?.sectionDetail?.attributes?.firstOrNull {
                it.name == "manager_id"
            }
        }

        // LiveData's value setter must be called on the main thread, so loadPerson must be too.
        _person.value = person
    }

    fun setSelectedItem(selectedData: ProfileFieldLovModel.Item) {
            // Stores both display name and id from the picked item, so the payload sends a
            // matching pair.
            formState?.managerName = selectedData.displayName
            formState?.managerID = selectedData.id
    }

    /**
     * Each field is sent only when its attribute allows editing, otherwise null; e.g. an editable
     * fname and a read-only lname give fname from the form and lname null. The manager is sent as
     * an id and display name pair.
     */
    fun buildElements(): ProfileUpdateRequestModel.Elements {
        return ProfileUpdateRequestModel.Elements(
            fname = if (firstNameAttribute?.canEdit == true) formState?.firstName else null,
            mname = if (middleNameAttribute?.canEdit == true) formState?.middleName else null,
            lname = if (lastNameAttribute?.canEdit == true) formState?.lastName else null,
            manager_id = if (managerAttribute?.canEdit == true) {
                ProfileUpdateRequestModel.ManagerType(
                    id = formState?.managerID,
                    displayName = formState?.managerName
                )
            } else null
        )
    }

    fun isValid(): Boolean {

        // With no form there is nothing to check.
        val formState = formState ?: return true

        if (formState.isBasicSectionEdit) {

            // Only fields that are both editable and required must be non-blank, and
            // whitespace-only text counts as blank.
            if (firstNameAttribute?.canEdit == true && firstNameAttribute?.isRequired == true) {
                if (formState.firstName.isNullOrBlank()) return false
            }

            if (middleNameAttribute?.canEdit == true && middleNameAttribute?.isRequired == true) {
                if (formState.middleName.isNullOrBlank()) return false
            }

            if (lastNameAttribute?.canEdit == true && lastNameAttribute?.isRequired == true) {
                if (formState.lastName.isNullOrBlank()) return false
            }
        }

        // The manager is checked by id, not by display name.
        if (formState.isManagerSectionEdit) {

            if (managerAttribute?.canEdit == true && managerAttribute?.isRequired == true) {
                if (formState.managerID.isNullOrBlank()) return false
            }
        }
        return true
    }
}
