/*
 * Holds the editing state for one instant-message entry: the form values, the three section
 * attributes that decide which fields are editable or required, and the section itself as
 * LiveData. loadInstantMessage fills this state once. After that, onLovSelected updates the type,
 * canSave checks the required fields, and buildUpdateElements turns the form into update elements.
 * Calls made before loading see null formData and null attributes.
 */
package app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.garrinix.screens.profile.data.ProfileACLModel.InstantMessageSection
import com.garrinix.screens.profile.data.ProfileApiParser
import com.garrinix.screens.profile.data.ProfileFieldLovModel.Item
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Elements
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel.Flags

class ImInfoViewModel : ViewModel() {

    private val mutableImInfo = MutableLiveData<InstantMessageSection>()
    val imInfoLiveData: LiveData<InstantMessageSection> = mutableImInfo

    var formData: EditInstantMessengerUIModel? = null
        private set

    var imValue: String = ""

    var aliasAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    var flagsAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    var typeAttribute: ProfileApiParser.Section.Attribute? = null
        private set

    /**
     * The preferred flag is always sent as "true" or "false". Alias and type are sent only when
     * their attribute allows editing, and as null otherwise. For example, with
     * aliasAttribute.canEdit false, imAlias is null even when formData holds one.
     */
    fun buildUpdateElements(): Elements {
        val flags = Flags(value = if (formData?.isPreferred == true) "true" else "false")

        val elements = Elements(
            id = formData?.id,
            flags = flags,
            imAlias = if (aliasAttribute?.canEdit == true) formData?.imAlias else null,
            imType = if (typeAttribute?.canEdit == true) formData?.imTypeID else null
        )
        return elements
    }

    fun loadInstantMessage(
        imInfo: InstantMessageSection,
        imId: String?
    ) {
        // Loading runs only while mutableImInfo is unset, and it is set at the end. A later call
        // keeps the form as the user edited it.
        if (mutableImInfo.value == null) {
            formData = EditInstantMessengerUIModel().apply {
                id = imId
            }
            // A null imId leaves a blank form for a new entry. An id not found in imList also
            // leaves these fields null.
            if (imId != null) {
                val imData = imInfo.imList?.firstOrNull {
                    it.id == imId
                }

                formData?.isPreferred = imData?.isPreferred
                formData?.imAlias = imData?.imAlias
                formData?.imTypeName = imData?.imTypeName
                formData?.imTypeID = imData?.imTypeID
            }
            // Attributes are matched by name, and other names are ignored. If a name appears
            // twice, the last one wins.
            imInfo.sectionDetail?.attributes.orEmpty().forEach {
                when (it.name) {
                    "im_alias" -> aliasAttribute = it
                    "flags" -> flagsAttribute = it
                    "im_type" -> typeAttribute = it
                }
            }
            mutableImInfo.value = imInfo
        }
    }

    /**
     * Only the "im_type" key changes the form; other keys are ignored.
     */
    fun onLovSelected(keyName: String, lovItem: Item) {
        when (keyName) {
            "im_type" -> {
                formData?.imTypeName = lovItem.displayName
                formData?.imTypeID = lovItem.id
            }
        }
    }

    /**
     * A field blocks saving only when it is both editable and required and its value is null or
     * blank. For example, an editable, required type with imTypeID "" returns false.
     */
    fun canSave(): Boolean {
        if (aliasAttribute?.canEdit == true && aliasAttribute?.isRequired == true) {
            if (formData?.imAlias.isNullOrBlank()) return false
        }
        if (typeAttribute?.canEdit == true && typeAttribute?.isRequired == true) {
            if (formData?.imTypeID.isNullOrBlank()) return false
        }
        return true
    }
}
