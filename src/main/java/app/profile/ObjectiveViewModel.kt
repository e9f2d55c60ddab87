/*
 * Keeps an editable draft of a profile objective and the four attributes (short- and long-term
 * text and target date) that decide what can be edited. loadObjective seeds both once. The screen
 * then writes input and picked dates into the draft. isValid and buildElements read the draft
 * against each attribute's canEdit and isRequired flags. A null attribute counts as not editable,
 * so before loading isValid returns true and every element is built as null.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.LocalizedDate
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel
import profile3.DateFormatter

class ObjectiveViewModel : ViewModel() {
    /**
     * Null until loadObjective runs; every write through it is skipped while it is null.
     */
    var objectiveDraft: EditProfIntUIModel? = null
        private set
    private val _objectiveLiveData = MutableLiveData<ProfileACLModel.Objective>()
    val objectiveLiveData: LiveData<ProfileACLModel.Objective>
        get() = _objectiveLiveData

    // True while the date picker edits the short-term target date, false for the long-term one.
    var editing = false
    /**
     * Each of the four attributes below is set only by loadObjective, from the entry with the
     * matching name; if a name appears twice, the last entry wins.
     */
    var shortTermAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var shortTermDateAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var longTermAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var longTermDateAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    /**
     * Empties the display string and the raw date of the target chosen by editing (true means
     * short-term). The empty display string makes isValid treat a required date as missing.
     */
    fun clearDates(editing: Boolean) {
        if (editing) {
            objectiveDraft?.shortAspDisplayDate = ""
            objectiveDraft?.shortAspDate = null
        } else {
            objectiveDraft?.longAspDisplayDate = ""
            objectiveDraft?.longAspDate = null
        }
    }

    /**
     * Fields that are not editable are sent as null. An editable date with no value is sent as
     * DateType(value = null) rather than omitted.
     */
    fun buildElements(): ProfileUpdateRequestModel.Elements {
        return ProfileUpdateRequestModel.Elements(
            longTermAspirations = if (longTermAttribute?.canEdit == true) objectiveDraft?.longAsp else null,
            longTermAspirationsTargetDate = if (longTermDateAttribute?.canEdit == true)
                ProfileUpdateRequestModel.DateType(value = objectiveDraft?.longAspDate?.let { DateFormatter.formatDate(it) }) else null,
            shortTermAspirations = if (shortTermAttribute?.canEdit == true) objectiveDraft?.shortAsp else null,
            shortTermAspirationsTargetDate = if (shortTermDateAttribute?.canEdit == true)
                ProfileUpdateRequestModel.DateType(value = objectiveDraft?.shortAspDate?.let { DateFormatter.formatDate(it) }) else null,
            )
    }

    /**
     * A null date clears both values for the chosen target, which isValid also treats as missing.
     */
    fun setDate(editing: Boolean, sabaDate: LocalizedDate?) {
        if (editing) {
            objectiveDraft?.shortAspDisplayDate = sabaDate?.dateInUserTimeZone
            objectiveDraft?.shortAspDate = sabaDate?.date
        } else {
            objectiveDraft?.longAspDisplayDate = sabaDate?.dateInUserTimeZone
            objectiveDraft?.longAspDate = sabaDate?.date
        }
    }

    fun loadObjective(objective: ProfileACLModel.Objective) {
        // Runs only while the LiveData is empty, so a later call, for example after the view is
        // recreated, leaves the user's edits and the attributes untouched.
        if (_objectiveLiveData.value == null) {
            objectiveDraft = EditProfIntUIModel(
                objective.shortTermAspirations,
                objective.shortTermAspirationsTargetDate,
                objective.shortTermAspDate,
                objective.longTermAspirations,
                objective.longTermAspirationsTargetDate,
                objective.longTermAspDate
            )

            // Names other than these four are ignored; with no section detail all attributes stay
            // null and every field is read-only.
            objective.sectionDetail?.attributes?.forEach{ attribute ->
                attribute.name?.let{ name ->
                    when (name) {
                        "longTermAspirations" -> {
                            longTermAttribute = attribute
                        }
                        "longTermAspirationsTargetDate" -> {
                            longTermDateAttribute = attribute
                        }
                        "shortTermAspirations" -> {
                            shortTermAttribute = attribute
                        }
                        "shortTermAspirationsTargetDate" -> {
                            shortTermDateAttribute = attribute
                        }
                    }
                }
            }

            // Set last, because observers bind the form from the draft and attributes filled
            // above.
            _objectiveLiveData.value = objective
        }
    }

    /**
     * A field is checked only when it is both editable and required. Text fails when null or
     * blank, and dates are judged by their display string, not the raw value.
     */
    fun isValid(): Boolean = with(objectiveDraft) {
        if (shortTermAttribute?.canEdit == true && shortTermAttribute?.isRequired == true) {
            if (this?.shortAsp.isNullOrBlank()) {
                return false
            }
        }
        if (shortTermDateAttribute?.canEdit == true && shortTermDateAttribute?.isRequired == true) {
            if (this?.shortAspDisplayDate.isNullOrBlank()) {
                return false
            }
        }
        if (longTermAttribute?.canEdit == true && longTermAttribute?.isRequired == true) {
            if (this?.longAsp.isNullOrBlank()) {
                return false
            }
        }
        if (longTermDateAttribute?.canEdit == true && longTermDateAttribute?.isRequired == true) {
            if (this?.longAspDisplayDate.isNullOrBlank()) {
                return false
            }
        }
        true
    }
}
