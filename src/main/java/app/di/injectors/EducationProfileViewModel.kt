/*
 * Holds the editable state of one education entry on a profile edit screen. loadEducation does its
 * work only on the first call: it builds the draft, copies the matching entry's values when an id
 * is given, and stores the section's field attributes by name. After that, applyLovSelection
 * updates the draft from list picks and isDraftValid checks the required editable fields.
 * buildRequestElements then turns the draft into update request elements, keeping only fields
 * whose attribute allows editing. The draft and attributes can only be set inside this class, so
 * loadEducation must run before the other methods have anything to work with.
 */
package app.di.injectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import profile3.DateFormatter

class EducationProfileViewModel : ViewModel() {

    /**
     * A non-null value here also tells loadEducation that loading has already happened.
     */
    private val educationMutableLiveData = MutableLiveData<ProfileACLModel.EducationSection>()
    val educationLiveData: LiveData<ProfileACLModel.EducationSection>
        get() = educationMutableLiveData
    /**
     * Each attribute stays null until loadEducation finds an attribute with the matching name. A
     * null attribute leaves its field out of the request and out of validation.
     */
    var completionDateAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var completionPercentAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var degreeAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var instituteAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var institutionTypeAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var majorAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    /**
     * Null until loadEducation runs. Before that, applyLovSelection changes nothing and
     * buildRequestElements sends only nulls.
     */
    var draft: EditEducationInfoUIModel? = null
        private set
    var lastFieldKey: String = ""

    /**
     * Each field is sent only when its attribute exists and canEdit is true, and is null
     * otherwise. For example, with degreeAttribute.canEdit false, degree is null even when
     * draft.degreeID is set. The id is always taken from the draft.
     */
    fun buildRequestElements(): ProfileUpdateRequestModel.Elements {
        return ProfileUpdateRequestModel.Elements(
            id = draft?.educationId,
            completion_date = if (completionDateAttribute?.canEdit == true) {
                // The request date comes from completionDateLong, not from the display string
                // completionDate.
                ProfileUpdateRequestModel.DateType(
                    value = DateFormatter.formatDate(time = draft?.completionDateLong)
                )
            } else null,
            completion_percent = if (completionPercentAttribute?.canEdit == true) {
                draft?.completionPercent
            } else null,
            degree = if (degreeAttribute?.canEdit == true) draft?.degreeID else null,
            institute_lov = if (instituteAttribute?.canEdit == true) draft?.instituteID else null,
            major_lov = if (majorAttribute?.canEdit == true) draft?.majorID else null,
            institution_type = if (institutionTypeAttribute?.canEdit == true) draft?.institutionTypeID else null
        )
    }

    /**
     * Later calls return at once while the LiveData has a value, so the first draft and attributes
     * are kept. With a null educationId the draft keeps its default values apart from the id.
     */
    fun loadEducation(eduInfo: ProfileACLModel.EducationSection, educationId: String?) {
        if (educationMutableLiveData.value == null) {
            draft = EditEducationInfoUIModel()
            draft?.educationId = educationId
            if (educationId != null) {
                // If no entry matches, every copied field becomes null. completionPercent still
                // gets an object with type "INTEGER" and a null value.
                val matchingEntry =
                    eduInfo.educationList?.find { it.id == educationId }

                draft?.completionDate = matchingEntry?.completionDate
                draft?.completionDateLong = matchingEntry?.completionDateLong
                draft?.completionPercent = ProfileUpdateRequestModel.CompletionPercent(
                    type = "INTEGER",
                    value = matchingEntry?.completionPercent
                )
                draft?.degree = matchingEntry?.degree
                draft?.degreeID = matchingEntry?.degreeID
                draft?.institute = matchingEntry?.institute
                draft?.instituteID = matchingEntry?.instituteID
                draft?.institutionType = matchingEntry?.institutionType
                draft?.institutionTypeID = matchingEntry?.institutionTypeID
                draft?.major = matchingEntry?.major
                draft?.majorID = matchingEntry?.majorID
            }
            // Names outside these six are ignored. If a name appears twice, the later attribute
            // replaces the earlier one.
            eduInfo.sectionDetail?.attributes?.forEach {
                when (it.name) {
                    "completion_date" -> completionDateAttribute = it
                    "completion_percent" -> completionPercentAttribute = it
                    "degree" -> degreeAttribute = it
                    "institute_lov" -> instituteAttribute = it
                    "institution_type" -> institutionTypeAttribute = it
                    "major_lov" -> majorAttribute = it
                }
            }
            // This is set last, so observers only receive the section once the draft and
            // attributes are filled in.
            educationMutableLiveData.value = eduInfo
        }
    }

    /**
     * keyName uses the same names as the attributes, and unknown keys are ignored. Completion date
     * and percent store only displayName, while the list fields store both displayName and id.
     */
    fun applyLovSelection(keyName: String, lovItem: ProfileFieldLovModel.Item) {
        when (keyName) {
            "completion_date" -> {
                draft?.completionDate = lovItem.displayName
            }
            "completion_percent" -> {
                draft?.completionPercent = ProfileUpdateRequestModel.CompletionPercent(
                    type = "INTEGER",
                    value = lovItem.displayName
                )
            }
            "degree" -> {
                draft?.degree = lovItem.displayName
                draft?.degreeID = lovItem.id
            }
            "institute_lov" -> {
                draft?.institute = lovItem.displayName
                draft?.instituteID = lovItem.id
            }
            "institution_type" -> {
                draft?.institutionType = lovItem.displayName
                draft?.institutionTypeID = lovItem.id
            }
            "major_lov" -> {
                draft?.major = lovItem.displayName
                draft?.majorID = lovItem.id
            }
        }
    }

    /**
     * Returns false at the first field that is editable and required but has a null or blank draft
     * value. Fields with no attribute, or not editable, or not required, are skipped. List fields
     * are checked by their id, and the completion date by its display string.
     */
    fun isDraftValid(): Boolean {
        return when {
            completionDateAttribute?.let { it.canEdit && it.isRequired }
                    == true && draft?.completionDate.isNullOrBlank() -> false
            // A non-null percent object whose value is null does not count as missing here,
            // because value?.isBlank() is then null rather than true.
            completionPercentAttribute?.let { it.canEdit && it.isRequired }
                    == true && (draft?.completionPercent == null
                    || draft?.completionPercent?.value?.isBlank() == true) -> false
            degreeAttribute?.let { it.canEdit && it.isRequired }
                    == true && draft?.degreeID.isNullOrBlank() -> false
            instituteAttribute?.let { it.canEdit && it.isRequired }
                    == true && draft?.instituteID.isNullOrBlank() -> false
            institutionTypeAttribute?.let { it.canEdit && it.isRequired }
                    == true && draft?.institutionTypeID.isNullOrBlank() -> false
            majorAttribute?.let { it.canEdit && it.isRequired }
                    == true && draft?.majorID.isNullOrBlank() -> false
            else -> true
        }
    }
}
