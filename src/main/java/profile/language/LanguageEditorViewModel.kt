/*
 * Holds the editing state for a single language entry of a profile and turns it into an update
 * request. loadLanguage has to run first. It builds uiModel from the matching list item, or from
 * LanguageUIModel defaults for a new entry. It also keeps the per-field ACL attributes and
 * publishes the section through languageLiveData. A picker then reads and writes values through
 * getFieldValue, setFieldFromItem and clearField, keyed by the same field-name strings that the
 * attributes use. Finally, isValid checks the required editable fields, and toUpdateElements
 * copies only the editable fields into the request.
 */
package profile.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.profile.data.ProfileACLModel.LanguageSection
import com.garrinix.screens.profile.data.ProfileApiParser.Section.Attribute
import com.garrinix.screens.profile.data.ProfileFieldLovModel
import com.garrinix.screens.profile.data.ProfileUpdateRequestModel

class LanguageEditorViewModel : ViewModel() {
    /**
     * Assigned only in loadLanguage. The key-based methods and isValid check isInitialized before
     * using it, but toUpdateElements does not, so it needs loadLanguage to have run.
     */
    lateinit var uiModel: LanguageUIModel


    /**
     * Besides feeding observers, a non-null value here marks the section as already loaded, and
     * loadLanguage checks it for that reason.
     */
    private val languageLiveDataMutable = MutableLiveData<LanguageSection?>()


    val languageLiveData: LiveData<LanguageSection?>
        get() = languageLiveDataMutable

    var selectedLanguageKey: String = ""
    // Per-field ACL attributes, filled in by loadLanguage()
    var languageAttribute: Attribute? = null
        private set
    var speakingLevelAttribute: Attribute? = null
        private set
    var writingLevelAttribute: Attribute? = null
        private set
    var readingLevelAttribute: Attribute? = null
        private set
    var notesAttribute: Attribute? = null
        private set



    /**
     * Resets both the ID and the display name of one field, so getFieldValue then returns null for
     * it. Any key outside the four listed, including "notes", leaves uiModel unchanged.
     */
    fun clearField(key: String) {
        if (!::uiModel.isInitialized) return
        when (key) {
            "language" -> {
                uiModel.langID = null
                uiModel.lagName = ""
            }
            "speaking_level" -> {
                uiModel.speakID = null
                uiModel.speakName = ""
            }
            "writing_level" -> {
                uiModel.writeID = null
                uiModel.writeName = ""
            }
            "reading_level" -> {
                uiModel.readID = null
                uiModel.readName = ""
            }
        }
    }
    /**
     * A field is sent only when its attribute was found and canEdit is true; a missing attribute
     * counts as not editable. For example, if speaking is editable and there is no reading
     * attribute, speaking_level carries speakID and reading_level is null. The id is always
     * itemID, which is null for a new entry.
     */
    fun toUpdateElements() = ProfileUpdateRequestModel.Elements(
        id = uiModel.itemID,
        speaking_level = if (speakingLevelAttribute?.canEdit == true) uiModel.speakID else null,
        reading_level = if (readingLevelAttribute?.canEdit == true) uiModel.readID else null,
        writing_level = if (writingLevelAttribute?.canEdit == true) uiModel.writeID else null,
        notes = if (notesAttribute?.canEdit == true) uiModel.notes else null,
        language = if (languageAttribute?.canEdit == true) {
            ProfileUpdateRequestModel.ManagerType(
                id = uiModel.langID,
                displayName = uiModel.lagName
            )
        } else null
    )

    // Returns the ID of the given field from the UI model, or null if not set.
    fun getFieldValue(key: String): String? {
        if (!::uiModel.isInitialized) return null
        return when (key) {
            "language" -> uiModel.langID
            "speaking_level" -> uiModel.speakID
            "writing_level" -> uiModel.writeID
            "reading_level" -> uiModel.readID
            else -> null
        }
    }


    /**
     * Stores the picked item's id and displayName together, so the value getFieldValue returns
     * always matches the name that is shown. Unknown keys are ignored.
     */
    fun setFieldFromItem(key: String, item: ProfileFieldLovModel.Item) {
        if (!::uiModel.isInitialized) return
        when (key) {
            "language" -> {
                uiModel.langID = item.id
                uiModel.lagName = item.displayName
            }
            "speaking_level" -> {
                uiModel.speakID = item.id
                uiModel.speakName = item.displayName
            }
            "writing_level" -> {
                uiModel.writeID = item.id
                uiModel.writeName = item.displayName
            }
            "reading_level" -> {
                uiModel.readID = item.id
                uiModel.readName = item.displayName
            }
        }
    }


    private var isNewEntry = false

    /**
     * Runs only while the LiveData is empty, so later calls are ignored and edits already made in
     * uiModel are kept. A null or blank itemId starts a new entry with LanguageUIModel defaults.
     */
    fun loadLanguage(langObjInfo: LanguageSection, itemId: String?) {
        if (languageLiveDataMutable.value == null) {
            // Whitespace-only ids count as blank too, so they also start a new entry.
            isNewEntry = itemId.isNullOrBlank()
            uiModel = LanguageUIModel()
            uiModel.itemID = itemId
            if (!isNewEntry) {
                // If no list item has this id, itemAtPosition is null and every field below
                // becomes null. itemID still keeps the id that was passed in.
                val itemAtPosition = langObjInfo.list.firstOrNull { it.id == itemId }
                uiModel.lagName = itemAtPosition?.language
                uiModel.langID = itemAtPosition?.languageID

                uiModel.readID = itemAtPosition?.readingID
                uiModel.readName = itemAtPosition?.readingLevel
                uiModel.writeID = itemAtPosition?.writingID
                uiModel.writeName = itemAtPosition?.writingLevel
                uiModel.speakID = itemAtPosition?.speakingID
                uiModel.speakName = itemAtPosition?.speakingLevel
                uiModel.notes = itemAtPosition?.notes
            }

            // Parse per-field ACL attributes once
            langObjInfo.sectionDetail?.attributes?.forEach { attr ->
                when (attr.name) {
                    "language" -> languageAttribute = attr
                    "speaking_level" -> speakingLevelAttribute = attr
                    "writing_level" -> writingLevelAttribute = attr
                    "reading_level" -> readingLevelAttribute = attr
                    "notes" -> notesAttribute = attr
                }
            }

            // Set last because LiveData dispatches to active observers right here. When they run,
            // uiModel and all five attributes are already filled in.
            languageLiveDataMutable.value = langObjInfo
        }
    }

    // Returns true if all editable required fields are filled.
    fun isValid(): Boolean {
        // A field blocks saving only when its attribute exists, both canEdit and isRequired are
        // true, and its value is null or blank. For example, a required language that is read-only
        // still passes without a langID.
        if (!::uiModel.isInitialized) return false
        if (languageAttribute?.canEdit == true && languageAttribute?.isRequired == true
            && (uiModel.langID.isNullOrBlank())) return false
        if (speakingLevelAttribute?.canEdit == true && speakingLevelAttribute?.isRequired == true
            && (uiModel.speakID.isNullOrBlank())) return false
        if (readingLevelAttribute?.canEdit == true && readingLevelAttribute?.isRequired == true
            && (uiModel.readID.isNullOrBlank())) return false
        if (writingLevelAttribute?.canEdit == true && writingLevelAttribute?.isRequired == true
            && (uiModel.writeID.isNullOrBlank())) return false
        if (notesAttribute?.canEdit == true && notesAttribute?.isRequired == true
            && (uiModel.notes.isNullOrBlank())) return false
        return true
    }

}
