/*
 * Keeps one edit session for a career interest entry. selectInterest seeds the draft from the
 * loaded element and picks the job type and description attributes out of its section.
 * applyLovItem then overwrites draft fields from a chosen list item. isDraftValid and
 * buildUpdateElements read the draft back. Until selectInterest runs, draft is null, so built
 * elements hold only nulls and validity rests on the attributes alone.
 */
package app.lanmedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel

/**
 * Holds the career interest being edited, the job type and description attributes of its section,
 * and builds the profile update elements from the edited values.
 */
class LanmeDexViewModel : ViewModel() {

    var selectedId: String = ""
    private val _careerInterests = MutableLiveData<ProfileACLModel.LanmeDexElement>()
    val careerInterests: LiveData<ProfileACLModel.LanmeDexElement> = _careerInterests

    var draft: LanmeDexUiModel? = null
        private set

    var jobTypeAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    var descriptionAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    fun selectInterest(data: ProfileACLModel.LanmeDexElement, editContext: String?) {
        // Only the first selection takes effect; any later call returns here unchanged, whatever
        // data or editContext it brings.
        if (_careerInterests.value != null) {
            return
        }
        draft = LanmeDexUiModel().apply {
            // A null editContext leaves every draft field null, because the lookup below is
            // skipped.
            id = editContext
        }
        if (editContext != null) {
            // Fields are set even when no matching interest is found
            val item = data.lanmeDexList?.find { it.id == editContext }
            draft?.jobTypeId = item?.jobTypeId
            draft?.jobTypeDisplayName = item?.displayName
            draft?.description = item?.description
        }
        val sd = data.sectionDetail
        // Attributes with other names are ignored, and if two share a name the last one is kept.
        sd?.attributes?.forEach { attr ->
            when (attr.name) {
                "job_type_id" -> jobTypeAttribute = attr
                "description" -> descriptionAttribute = attr
            }
        }
        // This is set last, so observers of careerInterests see it only after the draft and
        // attributes are ready.
        _careerInterests.value = data
    }

    fun applyLovItem(lovName: String, item: ProfileFieldLovModel.Item) {
        // Any other lovName is ignored, and with no draft nothing changes.
        when (lovName) {
            "job_type_id" -> {
                draft?.jobTypeDisplayName = item.displayName
                draft?.jobTypeId = item.id
            }
            "description" -> draft?.description = item.displayName
        }
    }

    fun buildUpdateElements(): ProfileUpdateRequestModel.Elements {
        val d = draft
        // The job type object is always built, even when its id and name are both null.
        return ProfileUpdateRequestModel.Elements(
            id = d?.id,
            careerDescription = d?.description,
            lanmeDexJobTypeId = ProfileUpdateRequestModel.ElementObject(
                id = d?.jobTypeId,
                displayName = d?.jobTypeDisplayName
            )
        )
    }

    fun isDraftValid(): Boolean {
        val j = jobTypeAttribute
        // A field is checked only when its attribute exists, is editable and is required. For
        // example, a required editable job type with display name "  " makes this return false.
        if (j != null && j.canEdit && j.isRequired) {
            val jobName = draft?.jobTypeDisplayName
            if (jobName.isNullOrBlank()) {
                return false
            }
        }
        val desc = descriptionAttribute
        if (desc != null && desc.canEdit && desc.isRequired) {
            val text = draft?.description
            if (text.isNullOrBlank()) {
                return false
            }
        }
        return true
    }
}
