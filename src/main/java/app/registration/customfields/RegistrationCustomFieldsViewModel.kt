/*
 * Supports a registration form made of custom fields. It keeps the selected field, its value and
 * both list positions as LiveData, checks that required fields have answers, and turns the
 * answered fields into the type-tagged JSON strings that the repository calls take as post data.
 * The repository methods are thin pass-throughs to LovRepository and return whatever it returns.
 * The JSON builders read only their arguments and never touch the LiveData state.
 * buildCustomValuesJson takes its date conversion as a parameter, and dateFormatter supplies one
 * based on the device date pattern.
 */
package app.registration.customfields

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lov.LovRepository
import com.garrinix.R
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.screens.learning.registerDrop.ui.adapter.RegistrationQuestionCustomFieldAdapter
import com.garrinix.util.AppContext
import app.model2.CourseSettings
import app.model2.LocalizedDate
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class RegistrationCustomFieldsViewModel(private val repository: LovRepository) : ViewModel() {
    /**
     * Each mutable holder is private and its public getter exposes the same instance as read-only
     * LiveData, so only the setters at the end of the class change these values.
     */
    private val _currentField = MutableLiveData<RegistrationQuestionsModel.CustomField>()
    val currentField: LiveData<RegistrationQuestionsModel.CustomField> get() = _currentField
    private val _currentValue = MutableLiveData<CourseSettings>()
    val currentValue: LiveData<CourseSettings> get() = _currentValue
    private val _currentFieldPosition = MutableLiveData<Int>()
    val currentFieldPosition: LiveData<Int> get() = _currentFieldPosition
    private val _currentValuePosition = MutableLiveData<Int>()
    val currentValuePosition: LiveData<Int> get() = _currentValuePosition

    /**
     * Date formatter lambda that converts device date format to API format (yyyy-MM-dd)
     */
    val dateFormatter: (String?) -> String?
        get() = { dateString ->
            toApiDateString(dateString)
        }

    /**
     * Builds the missing value message for mandatory fields
     */
    private fun buildMissingValueMessage(displayName: String): String {
        // Gives, for example, 'Email' followed by the localized mandatory-field text. The display
        // name is wrapped in single quotes, and the text is read through the app-wide context
        // rather than an Activity.
        return "'${displayName}' ${AppContext.getContext().getString(R.string.checklist_course_error_mandatory)}"
    }

    /**
     * Converts date string from device pattern to API pattern (yyyy-MM-dd)
     */
    private fun toApiDateString(dateString: String?): String? {
        // Null or blank input yields null before any parsing. The text is read with the device's
        // localized date pattern and written as yyyy-MM-dd with an English locale, so the digits
        // stay ASCII whatever the default locale. Any parse failure is caught and also yields
        // null, so callers cannot tell bad input from empty input.
        return if (dateString.isNullOrBlank()) null else try {
            val displayFormat = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
            val d = displayFormat.parse(dateString)
            d?.let {
                val apiFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                apiFormat.format(d)
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Updates an existing LOV value
     */
    fun updateLovValue(
        lovId: String,
        valueId: String,
        name: String,
        displayName: String,
        postData: String
    ) = repository.updateValue(lovId, valueId, name, displayName, postData)

    /**
     * Creates a new LOV value
     */
    fun createLov(
        lovId: String,
        name: String,
        displayName: String,
        postData: String
    ) = repository.addValue(lovId, name, displayName, postData)

    fun checkLovValueExists(lovId: String, valueId: String) = repository.deleteValue(lovId, valueId)

    /**
     * Validates that all required fields are filled
     */
    fun validateRequiredFields(list: List<RegistrationQuestionsModel.CustomField>): Pair<Boolean, String?> {
        // Scans in list order and returns at the first required field that has no answer, so only
        // that field's message comes back. An empty list, or one with no required fields, gives
        // (true, null).
        list.forEach { customField ->
            if (customField.isRequired) {
                // Boolean fields count as answered once uiBooleanValue is non-null, so false is a
                // valid answer.
                if (customField.type == RegistrationQuestionCustomFieldAdapter.ViewHolderType.BOOLEAN.value) {
                    if (customField.uiBooleanValue == null) {
                        return Pair(false, buildMissingValueMessage(customField.displayName))
                    }
                } else {
                    // Only null counts as missing here, so an empty or blank string passes.
                    // buildCustomValuesJson later sends such blank values as null for integer,
                    // real, date and time fields.
                    if (customField.uiStringValue == null) {
                        return Pair(false, buildMissingValueMessage(customField.displayName))
                    }
                }
            }
        }
        return Pair(true, null)
    }

    /**
     * Builds JSON for LOV value request
     */
    fun buildLovJson(
        isUpdateFlow: Boolean = false,
        valueId: String? = null,
        name: String,
        displayName: String
    ): String {
        // org.json drops a key that is put with a null value. A create therefore never sends id,
        // and an update with a null valueId sends no id key either.
        return JSONObject().apply {
            if (isUpdateFlow) put("id", valueId)
            put("name", name)
            put("displayName", displayName)
        }.toString()
    }

    /**
     * Fetches LOV values
     */
    fun fetchLovValues(listId: String) = repository.fetchValues(listId)

    /**
     * Builds custom values JSON array for registration API
     */
    fun buildCustomValuesJson(
        list: List<RegistrationQuestionsModel.CustomField>,
        itemId: String,
        getFormattedDateForApi: (String?) -> String?
    ): String {
        // Each field adds exactly one entry, in list order. A field whose value ends up null loses
        // its value key entirely, because org.json removes keys that are put with null.
        val array = JSONArray()

        // field.type is matched against the adapter's ViewHolderType values and is also echoed
        // back unchanged as the datatype value of the entry.
        list.forEach { field ->
            when (field.type) {
                RegistrationQuestionCustomFieldAdapter.ViewHolderType.BOOLEAN.value -> {
                    // Every branch builds the same shape: @type, name, a datatype object carrying
                    // field.type, value and displayName. Only the way value is derived differs
                    // between branches.
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        put("value", field.uiBooleanValue)
                        put("displayName", field.displayName)
                    })
                }

                RegistrationQuestionCustomFieldAdapter.ViewHolderType.INTEGER.value -> {
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        // Blank text sends no value. Otherwise toInt runs unguarded, so text such
                        // as 3.5 or abc throws NumberFormatException out of this method.
                        put(
                            "value",
                            if (field.uiStringValue.isNullOrBlank()) null else field.uiStringValue?.toInt()
                        )
                        put("displayName", field.displayName)
                    })
                }

                RegistrationQuestionCustomFieldAdapter.ViewHolderType.REAL.value -> {
                    val sendValue = if (field.uiStringValue.isNullOrBlank()) null else {
                        JSONArray().apply {
                            put("java.math.BigDecimal")
                            put(field.uiStringValue?.toDouble())
                        }
                    }
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        put("value", sendValue)
                        put("displayName", field.displayName)
                    })
                }

                // Both text types send the raw string unchanged, including an empty one.
                RegistrationQuestionCustomFieldAdapter.ViewHolderType.STRING.value, RegistrationQuestionCustomFieldAdapter.ViewHolderType.STRING_LIST.value -> {
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        put("value", field.uiStringValue)
                        put("displayName", field.displayName)
                    })
                }

                RegistrationQuestionCustomFieldAdapter.ViewHolderType.DATE.value -> {
                    // The converter runs even for blank input. If it returns null, the date object
                    // below keeps only its @type key, because the null time and date entries are
                    // dropped.
                    val formattedDate = getFormattedDateForApi(field.uiStringValue)
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        put(
                            "value",
                            if (field.uiStringValue.isNullOrBlank()) null else JSONObject().apply {
                                put("@type", "date")
                                put("time", formattedDate)
                                put("date", formattedDate)
                            })
                        put("displayName", field.displayName)
                    })
                }

                RegistrationQuestionCustomFieldAdapter.ViewHolderType.TIME.value -> {
                    val sendValue = "1988-05-05"
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        put("value", if (field.uiStringValue.isNullOrBlank()) null else JSONObject().apply {
                            put("@type", "date")
                            put("time", sendValue)
                            put("date", sendValue)
                        })
                        put("displayName", field.displayName)
                    })
                }

                else -> {
                    // Unrecognised types fall back to the raw string, the same as the text types.
                    array.put(JSONObject().apply {
                        put("@type", "CustomAttributeValueDetail")
                        put("name", field.name)
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype")
                            put("value", field.type)
                        })
                        put("value", field.uiStringValue)
                        put("displayName", field.displayName)
                    })
                }
            }
        }

        // Wraps the entries in arrays whose first element names a type, giving
        // ["java.util.List",[{"@type":"java.util.Map","itemId":…,"detail":{"@type":…,"customValues":["list",[entries]]}}]].
        return JSONArray().apply {
            put("java.util.List")
            put(JSONArray().apply {
                put(JSONObject().apply {
                    put("@type", "java.util.Map")
                    put("itemId", itemId)
                    put("detail", JSONObject().apply {
                        put("@type", "com.garrinix.ecommerce.EnrollmentInfoDetail")
                        put("customValues", JSONArray().apply {
                            put("list")
                            put(array)
                        })
                    })
                })
            })
        }.toString()
    }

    /**
     * Builds register request JSON
     */
    fun buildRegisterRequest(mIdBeingRegistered: String): String {
        // For id abc this yields ["java.util.List",["abc"]], a one-element list in the same tagged
        // form.
        return JSONArray().apply {
            put("java.util.List")
            put(JSONArray().apply {
                put(mIdBeingRegistered)
            })
        }.toString()
    }

    fun submitRegistration(postData: String) = repository.fetchRegistrationQuestions(postData)

    fun updateRegistration(
        id: String,
        postData: String
    ) = repository.fetchEnrollmentInfo(id, postData)

    fun setCurrentFieldPosition(currentFieldPosition: Int) {
        // Each setter uses setValue, which must be called on the main thread and notifies active
        // observers right away.
        _currentFieldPosition.value = currentFieldPosition
    }

    fun setCurrentField(currentField: RegistrationQuestionsModel.CustomField) {
        _currentField.value = currentField
    }

    fun setCurrentValue(currentValue: CourseSettings) {
        _currentValue.value = currentValue
    }

    fun setCurrentValuePosition(currentValuePosition: Int) {
        _currentValuePosition.value = currentValuePosition
    }
}
