/*
 * Keeps an editable copy of one business contact's address, phone, email and timezone fields,
 * along with the per-field attributes that say whether each field can be edited or is required.
 * loadBusinessContact fills the form and the attribute slots once from a SecondaryAddressElement,
 * then publishes that element through businessContactLiveData. Selections from a value list go
 * through applyLovSelection into the timezone or country fields. isValid and toUpdateRequest read
 * the same attribute slots. A field with no matching attribute, or with canEdit not true, is
 * neither checked nor sent.
 */
package app.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel

class BusinessContactViewModel : ViewModel() {
    /**
     * Null until loadBusinessContact runs. Every reader uses safe calls, so before loading,
     * toUpdateRequest yields all-null elements and isValid returns true because every attribute
     * slot is still null.
     */
    var contactForm: EditBusinessContactUIModel? = null
        private set

    /**
     * Each attribute slot stays null unless the loaded section has an attribute with the exact
     * matching name. A null slot turns off both sending and validation for its field.
     */
    var addr1Attribute: ProfileApiParser.Section.Attribute? = null
        private set
    var addr2Attribute: ProfileApiParser.Section.Attribute? = null
        private set
    var addr3Attribute: ProfileApiParser.Section.Attribute? = null
        private set

    var cityAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var stateAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var countryAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var zipAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    var faxAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    var emailAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var workPhoneAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var homePhoneAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    var timezoneAttribute: ProfileApiParser.Section.Attribute? = null
        private set
    var lovKey: String = ""

    /**
     * Builds the request field by field. A value is included only when its attribute's canEdit is
     * true; otherwise that element is null, whatever the form holds. For country, the elvis sits
     * inside the editable branch: the list id is preferred, and the loaded text name is the
     * fallback. So a contact loaded with country "Canada" and no list pick sends "Canada". After
     * picking an item with id "X", it sends "X". Timezone is the only field sent as an object,
     * carrying both the id and the display name.
     */
    fun toUpdateRequest(): ProfileUpdateRequestModel.Elements {
        return ProfileUpdateRequestModel.Elements(
            addressOne = if (addr1Attribute?.canEdit == true) contactForm?.address1 else null,
            addressTwo = if (addr2Attribute?.canEdit == true) contactForm?.address2 else null,
            addressThree = if (addr3Attribute?.canEdit == true) contactForm?.address3 else null,
            city = if (cityAttribute?.canEdit == true) contactForm?.city else null,
            country = if (countryAttribute?.canEdit == true) contactForm?.countryId
                ?: contactForm?.country else null,
            workphone = if (workPhoneAttribute?.canEdit == true) contactForm?.workphone else null,
            homephone = if (homePhoneAttribute?.canEdit == true) contactForm?.homephone else null,
            email = if (emailAttribute?.canEdit == true) contactForm?.email else null,
            state = if (stateAttribute?.canEdit == true) contactForm?.state else null,
            zip = if (zipAttribute?.canEdit == true) contactForm?.zip else null,
            fax = if (faxAttribute?.canEdit == true) contactForm?.fax else null,
            timezoneId = if (timezoneAttribute?.canEdit == true) ProfileUpdateRequestModel.ElementObject(
                id = contactForm?.timezoneId,
                displayName = contactForm?.timezoneDisplayName
            ) else null
        )
    }

    /**
     * The private mutable holder also serves as the "already loaded" flag checked by
     * loadBusinessContact. Only the read-only LiveData view is exposed.
     */
    private val businessContactData = MutableLiveData<ProfileACLModel.SecondaryAddressElement>()
    val businessContactLiveData: LiveData<ProfileACLModel.SecondaryAddressElement> = businessContactData

    fun loadBusinessContact(businessContact: ProfileACLModel.SecondaryAddressElement) {
        // Runs only on the first call while the LiveData is empty. Later calls leave the form and
        // its in-progress edits untouched instead of resetting them to the incoming contact.
        if (businessContactData.value == null) {
            // countryId is not assigned here. Only applyLovSelection sets it, so until then
            // toUpdateRequest falls back to the country text.
            contactForm = EditBusinessContactUIModel()
            contactForm?.address1 = businessContact.addressOne
            contactForm?.address2 = businessContact.addressTwo
            contactForm?.address3 = businessContact.addressThree
            contactForm?.state = businessContact.state
            contactForm?.city = businessContact.city
            contactForm?.country = businessContact.country
            contactForm?.zip = businessContact.zip
            contactForm?.fax = businessContact.fax
            contactForm?.email = businessContact.email
            contactForm?.workphone = businessContact.workPhone
            contactForm?.homephone = businessContact.homePhone
            contactForm?.timezoneId = businessContact.timeZoneId
            contactForm?.timezoneDisplayName = businessContact.timeZone

            // A null sectionDetail or attribute list leaves every slot null. Names are matched
            // exactly, and unknown names are ignored. If a name appears twice, the later attribute
            // replaces the earlier one.
            businessContact.sectionDetail?.attributes?.forEach { attribute ->
                when (attribute.name) {
                    "addr1" -> {
                        addr1Attribute = attribute
                    }
                    "addr2" -> {
                        addr2Attribute = attribute
                    }
                    "addr3" -> {
                        addr3Attribute = attribute
                    }
                    "city" -> {
                        cityAttribute = attribute
                    }
                    "state" -> {
                        stateAttribute = attribute
                    }
                    "country" -> {
                        countryAttribute = attribute
                    }
                    "zip" -> {
                        zipAttribute = attribute
                    }
                    "fax" -> {
                        faxAttribute = attribute
                    }
                    "email" -> {
                        emailAttribute = attribute
                    }
                    "workphone" -> {
                        workPhoneAttribute = attribute
                    }
                    "homephone" -> {
                        homePhoneAttribute = attribute
                    }
                    "timezone_id" -> {
                        timezoneAttribute = attribute
                    }
                }
            }
            // Set last, so observers are notified only after the form and every attribute slot are
            // filled. This assignment also makes later load calls no-ops. LiveData's value setter
            // must be called on the main thread.
            businessContactData.value = businessContact
        }
    }

    /**
     * Only "timezone_id" and "country" are handled; other keys do nothing. Nothing happens before
     * loading either, because contactForm is null. Both the display name and the id are stored:
     * the name is what isValid checks, and the id is what toUpdateRequest prefers for country.
     */
    fun applyLovSelection(keyName: String, lovItem: ProfileFieldLovModel.Item) {
        when (keyName) {
            "timezone_id" -> {
                contactForm?.timezoneDisplayName = lovItem.displayName
                contactForm?.timezoneId = lovItem.id
            }
            "country" -> {
                contactForm?.country = lovItem.displayName
                contactForm?.countryId = lovItem.id
            }
        }
    }

    /**
     * Returns false at the first field that is editable, required and null or blank.
     * Whitespace-only text counts as blank. Fields whose attribute is missing, not editable or not
     * required always pass. Country and timezone are checked by their display text, not their ids,
     * so a loaded country name passes even without a list selection.
     */
    fun isValid(): Boolean {
        if (addr1Attribute != null && addr1Attribute?.canEdit == true && addr1Attribute?.isRequired == true && contactForm?.address1.isNullOrBlank())
            return false
        if (addr2Attribute != null && addr2Attribute?.canEdit == true && addr2Attribute?.isRequired == true && contactForm?.address2.isNullOrBlank())
            return false
        if (addr3Attribute != null && addr3Attribute?.canEdit == true && addr3Attribute?.isRequired == true && contactForm?.address3.isNullOrBlank())
            return false
        if (cityAttribute != null && cityAttribute?.canEdit == true && cityAttribute?.isRequired == true && contactForm?.city.isNullOrBlank())
            return false
        if (stateAttribute != null && stateAttribute?.canEdit == true && stateAttribute?.isRequired == true && contactForm?.state.isNullOrBlank())
            return false
        if (countryAttribute != null && countryAttribute?.canEdit == true && countryAttribute?.isRequired == true && contactForm?.country.isNullOrBlank())
            return false
        if (zipAttribute != null && zipAttribute?.canEdit == true && zipAttribute?.isRequired == true && contactForm?.zip.isNullOrBlank())
            return false
        if (faxAttribute != null && faxAttribute?.canEdit == true && faxAttribute?.isRequired == true && contactForm?.fax.isNullOrBlank())
            return false
        if (emailAttribute != null && emailAttribute?.canEdit == true && emailAttribute?.isRequired == true && contactForm?.email.isNullOrBlank())
            return false
        if (workPhoneAttribute != null && workPhoneAttribute?.canEdit == true && workPhoneAttribute?.isRequired == true && contactForm?.workphone.isNullOrBlank())
            return false
        if (homePhoneAttribute != null && homePhoneAttribute?.canEdit == true && homePhoneAttribute?.isRequired == true && contactForm?.homephone.isNullOrBlank())
            return false
        if (timezoneAttribute != null && timezoneAttribute?.canEdit == true && timezoneAttribute?.isRequired == true && contactForm?.timezoneDisplayName.isNullOrBlank())
            return false
        return true
    }

}
