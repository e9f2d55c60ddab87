/*
 * Backs the personal-info edit form. loadHrInfo copies HR data once into a mutable
 * EditPersonalInfoUIModel and keeps each field's server attribute by name. Picker choices then
 * update that model through applyLovSelection, keyed by the same field names. isValid checks
 * required editable fields, and buildUpdateElements sends only fields whose attribute allows
 * editing. loadHrInfo must run first: until then every attribute is null, so isValid returns true
 * and every element is null.
 */
package profile3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel

class EditPersonalInfoViewModel : ViewModel() {

    private val hrInfoData = MutableLiveData<ProfileACLModel.HRInfo>()
    val hrInfoLiveData: LiveData<ProfileACLModel.HRInfo> get() = hrInfoData
    /**
     * Stays null until loadHrInfo runs, so applyLovSelection does nothing before then.
     */
    var personalInfo: EditPersonalInfoUIModel? = null
        private set
    var errorMessage: String = ""
    // The field whose picker is open, so its selection goes back to that field.
    var selectedLovKey: String = ""

    private var genderAttribute: ProfileApiParser.Section.Attribute? = null
    private var dateOfBirthAttribute: ProfileApiParser.Section.Attribute? = null
    private var ethnicityAttribute: ProfileApiParser.Section.Attribute? = null
    private var ssNoAttribute: ProfileApiParser.Section.Attribute? = null
    private var religionAttribute: ProfileApiParser.Section.Attribute? = null

    fun getGenderAttribute(): ProfileApiParser.Section.Attribute? = genderAttribute
    fun getDateOfBirthAttribute(): ProfileApiParser.Section.Attribute? = dateOfBirthAttribute
    fun getEthnicityAttribute(): ProfileApiParser.Section.Attribute? = ethnicityAttribute
    fun getSsNoAttribute(): ProfileApiParser.Section.Attribute? = ssNoAttribute
    fun getReligionAttribute(): ProfileApiParser.Section.Attribute? = religionAttribute

    fun loadHrInfo(hrInfo: ProfileACLModel.HRInfo) {
        // Only the first call takes effect, so later calls cannot overwrite edits already made in
        // personalInfo.
        if (hrInfoData.value != null) return
        personalInfo = EditPersonalInfoUIModel().apply {
            genderName = hrInfo.gender
            // Stored as text to match the String IDs that applyLovSelection writes.
            genderID = hrInfo.genderID?.toString()
            ethnicity = hrInfo.ethnicity
            ethnicityID = hrInfo.ethnicityID
            personLegalID = hrInfo.legalId
            religion = hrInfo.religion
            religionID = hrInfo.religionID
            disPlayDate = hrInfo.dateOfBirth
            birthDate = hrInfo.date
        }
        // Attributes with other names are ignored, and if a name repeats, the last one wins.
        hrInfo.sectionDetail?.attributes?.forEach {
            when (it.name) {
                "gender" -> genderAttribute = it
                "date_of_birth" -> dateOfBirthAttribute = it
                "ethnicity" -> ethnicityAttribute = it
                "ss_no" -> ssNoAttribute = it
                "religion" -> religionAttribute = it
            }
        }
        // Set last, so observers already find personalInfo and the attribute getters filled in.
        hrInfoData.value = hrInfo
    }

    /**
     * Keys other than gender, ethnicity and religion are ignored, and date of birth and legal ID
     * never change here.
     */
    fun applyLovSelection(keyName: String, lovItem: ProfileFieldLovModel.Item) {
        when (keyName) {
            "gender" -> {
                personalInfo?.genderName = lovItem.displayName
                personalInfo?.genderID = lovItem.id
            }
            "ethnicity" -> {
                personalInfo?.ethnicity = lovItem.displayName
                personalInfo?.ethnicityID = lovItem.id
            }
            "religion" -> {
                personalInfo?.religion = lovItem.displayName
                personalInfo?.religionID = lovItem.id
            }
        }
    }

    /**
     * A field is sent only if its attribute exists with canEdit true, and otherwise it is null.
     * For example, a read-only religion yields null even when religionID is set. An editable date
     * with no birthDate still sends a DateType whose value is null.
     */
    fun buildUpdateElements(): ProfileUpdateRequestModel.Elements {
        return ProfileUpdateRequestModel.Elements(
            gender = if (genderAttribute?.canEdit == true) personalInfo?.genderID else null,
            ethnicity = if (ethnicityAttribute?.canEdit == true) personalInfo?.ethnicityID else null,
            religion = if (religionAttribute?.canEdit == true) personalInfo?.religionID else null,
            ss_no = if (ssNoAttribute?.canEdit == true) personalInfo?.personLegalID else null,
            date_of_birth = if (dateOfBirthAttribute?.canEdit == true)
                ProfileUpdateRequestModel.DateType(
                    value = personalInfo?.birthDate?.let { DateFormatter.formatDate(it) }
                )
            else null
        )
    }

    /**
     * A field fails only if its attribute is editable and required and its value is null or blank.
     * A missing attribute never fails, and checking stops at the first failure.
     */
    fun isValid(): Boolean {
        if (genderAttribute?.canEdit == true && genderAttribute?.isRequired == true
            && personalInfo?.genderID.isNullOrBlank()
        ) return false

        // birthDate is a Long, so only null counts as missing here.
        if (dateOfBirthAttribute?.canEdit == true && dateOfBirthAttribute?.isRequired == true
            && personalInfo?.birthDate == null
        ) return false

        if (ethnicityAttribute?.canEdit == true && ethnicityAttribute?.isRequired == true
            && personalInfo?.ethnicityID.isNullOrBlank()
        ) return false

        // A legal ID made only of spaces counts as missing.
        if (ssNoAttribute?.canEdit == true && ssNoAttribute?.isRequired == true
            && personalInfo?.personLegalID.isNullOrBlank()
        ) return false

        if (religionAttribute?.canEdit == true && religionAttribute?.isRequired == true
            && personalInfo?.religionID.isNullOrBlank()
        ) return false

        return true
    }
}
