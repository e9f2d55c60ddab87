/*
 * Holds the state of a form that records a completed course, and turns that state into the JSON
 * body used to submit a transcript. Repositories supply delivery types, lists of values and custom
 * field metadata, send the transcript and upload attachments; most of these methods just return
 * what the repository returns. The UI writes form values into the LiveData fields, and
 * buildTranscriptRequestJson reads the description, score and transcript id values from them
 * directly, so those must be set before a request is built. Custom fields pass through
 * buildCustomFieldsTriple and then into the request. The submit response is read with
 * isSubmitSuccessful, extractErrorMessage and parseCourseAndTranscriptIds.
 */
package app.learning.addcompleted

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource2
import app.course.models.MultipleAttachmentModel
import kotlinx.coroutines.Job
import app.lov.LovRepository
import app.model2.LocalizedDate
import app.util.ChecklistAttachmentRepository
import app.util.CustomMetaRepository
import app.util.DeliveryTypesRepository
import app.util.JsonPostRepository
import com.garrinix.spc.R
import com.garrinix.helperJetpack.Status
import com.garrinix.screens.learning.addCompletedCourse.adapter.AddCompletedCourseCustomFieldsAdapter
import com.garrinix.screens.learning.addCompletedCourse.data.model.CustomFieldListBean
import com.garrinix.screens.learning.addCompletedCourse.data.model.GetCustomMetaResponseBean
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import com.garrinix.util.AppContext
import com.garrinix.util.SecurePrefs
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor arguments are copied into private fields, except registerDropRepository, which
 * is kept as the constructor property.
 */
class AddCompletedCourseDetailsViewModel(
    addCompletedCourseDeliveryTypeApiRepository: DeliveryTypesRepository,
    addCompletedCourseSubmitTranscriptRepository: JsonPostRepository,
    addCompletedCourseMultiAttachmentRepository: ChecklistAttachmentRepository,
    addCompletedCourseCustomMetaApiRepository: CustomMetaRepository,
    private val registerDropRepository: LovRepository
) : ViewModel() {

    var courseSearchJob: Job? = null
    var transcriptSearchJob: Job? = null
    private var courseDeliveryTypeRepository: DeliveryTypesRepository =
        addCompletedCourseDeliveryTypeApiRepository
    private var submitTranscriptRepository: JsonPostRepository =
        addCompletedCourseSubmitTranscriptRepository
    private var multiAttachmentRepository: ChecklistAttachmentRepository =
        addCompletedCourseMultiAttachmentRepository
    private val customMetaRepository: CustomMetaRepository =
        addCompletedCourseCustomMetaApiRepository

    private val _courseNameLiveData = MutableLiveData<String>()
    /**
     * Each public getter returns the same MutableLiveData, not a read-only view, so views can
     * write into it; buildTranscriptRequestJson later reads some of these values.
     */
    val courseNameLiveData: MutableLiveData<String> get() = _courseNameLiveData

    private val _descriptionLiveData = MutableLiveData<String>()
    val descriptionLiveData: MutableLiveData<String> get() = _descriptionLiveData

    private val _deliveryTypeLiveData = MutableLiveData<String>()
    val deliveryTypeLiveData: MutableLiveData<String> get() = _deliveryTypeLiveData

    private val _scoreLiveData = MutableLiveData<String>()
    val scoreLiveData: MutableLiveData<String> get() = _scoreLiveData

    private val _validationMessageLiveData = MutableLiveData<String>()
    val validationMessageLiveData: MutableLiveData<String> get() = _validationMessageLiveData

    private val _transcriptIdLiveData = MutableLiveData<String>()
    val transcriptIdLiveData: MutableLiveData<String> get() = _transcriptIdLiveData

    var selectedListId: String? = ""

    /**
     * The dates picked in the form, each with the text shown for it; null and empty until picked.
     */
    var completionDate: LocalizedDate? = null
    val completionDateText = MutableLiveData<String>()
    var registrationDate: LocalizedDate? = null
    val registrationDateText = MutableLiveData<String>()
    var endDate: LocalizedDate? = null
    val endDateText = MutableLiveData<String>()

    private val _attachmentsLiveData = MutableLiveData<List<MultipleAttachmentModel>>()
    /**
     * Read-only view of the attachment list; in this class only removeAttachment posts to it.
     */
    val attachmentsLiveData: LiveData<List<MultipleAttachmentModel>> = _attachmentsLiveData

    private val _currentFieldLiveData = MutableLiveData<CustomFieldListBean>()
    val currentFieldLiveData: LiveData<CustomFieldListBean> get() = _currentFieldLiveData

    private val _currentFieldPositionLiveData = MutableLiveData<Int>()
    val currentFieldPositionLiveData: LiveData<Int> get() = _currentFieldPositionLiveData

    /**
     * Starts as loading(null), so observers see a loading state before the first fetch, and
     * fetchCustomMeta sees a state that is not SUCCESS.
     */
    private val customMetaResponseMutable: MutableLiveData<Resource2<GetCustomMetaResponseBean>> =
        MutableLiveData(Resource2.loading(null))
    val customMetaResponse: LiveData<Resource2<GetCustomMetaResponseBean>>
        get() = customMetaResponseMutable
    var customMetaJob: Job? = null

    /**
     * Returns the repository's LiveData directly; nothing is cached here, so each call gets
     * whatever the repository hands back.
     */
    fun getListOfValues(listId: String): LiveData<Resource2<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>> {
        return registerDropRepository.fetchValues(listId)
    }

    fun loadDeliveryTypes() = courseDeliveryTypeRepository.fetchDeliveryTypes()

    /**
     * If the cached response already has SUCCESS state, no new fetch starts, so repeated calls
     * reuse one successful result. A loading or failed state does not block a retry, and every
     * emission from the flow is posted in order.
     */
    fun fetchCustomMeta(listId: String?) {
        viewModelScope.launch {
            if (customMetaResponseMutable.value?.state == Status.SUCCESS) return@launch
            customMetaRepository.fetchCustomMeta(listId).collect {
                customMetaResponseMutable.postValue(it)
            }
        }
    }

    fun submitTranscript(postBody: String, customValues: HashMap<String, String>?) = submitTranscriptRepository.fetchJson(
        postBody, customValues
    )

    fun uploadAttachments(transcriptId: String, listOfAttachments: ArrayList<MultipleAttachmentModel>) = multiAttachmentRepository.fetchAttachments(transcriptId, listOfAttachments)

    /**
     * postValue delivers on the main thread later, so if two positions are posted in quick
     * succession, observers may see only the last one.
     */
    fun postCurrentFieldPosition(currentFieldPosition: Int) {
        _currentFieldPositionLiveData.postValue(currentFieldPosition)
    }

    fun postCurrentField(currentField: CustomFieldListBean) {
        _currentFieldLiveData.postValue(currentField)
    }

    /**
     * Matches on the first entry of each model's uploadFileName and removes only the first
     * matching model. If nothing matches, the list is posted unchanged. The same list instance is
     * posted, not a copy.
     */
    fun removeAttachment(list: List<MultipleAttachmentModel>, attachmentName: String) {
        // The given list itself is changed
        val mutableList = list as MutableList<MultipleAttachmentModel>
        // Find the model which has the attachment to remove
        val modelToRemove = mutableList.find { it.uploadFileName[0] == attachmentName }
        // Remove the found model from the list
        modelToRemove?.let {
            mutableList.remove(it)
        }
        // Update the LiveData with the changed list
        _attachmentsLiveData.postValue(mutableList)
    }

    /**
     * Takes the first "listi" and keeps that prefix in the result. For example,
     * "lov/listi42/values?x" gives "listi42"; with no "/values" after it, the rest of the string
     * is returned; with no "listi" at all, the result is null.
     */
    fun extractListIdFromUrl(url: String): String? {
        val start = url.indexOf("listi")
        if (start != -1) {
            val end = url.indexOf("/values", start)
            if (end != -1) {
                return url.substring(start, end)
            }
            return url.substring(start)
        }
        return null
    }

    /**
     * For example, "Safety" becomes "'Safety' " followed by the resource text.
     */
    fun formatQuotedName(displayName: String): String {
        // String resource appended after the quoted name
        return "'" + displayName + "' " + AppContext.getContext().getString(R.string.add_completed_course_details)
    }

    /**
     * Because toString() is applied to nullable results, a null data object yields the pair
     * ("null", "null"). A non-null object missing courseId, successMap or the user's entry makes
     * the org.json getters throw instead.
     */
    fun parseCourseAndTranscriptIds(data: JSONObject?, currentUserId: String): Pair<String, String> {
        val courseId = data?.getString("courseId").toString()
        val successMap = data?.getJSONObject("successMap")
        val currentUserJson = successMap?.getJSONObject(currentUserId)
        val transcriptId = currentUserJson?.getString("transcriptId").toString()
        return Pair(courseId, transcriptId)
    }

    /**
     * Both counts must be present. Any error fails the check even when some succeeded, and zero
     * successes also fails. For example, errorCount 0 and successCount 2 gives true, while 0 and 0
     * gives false.
     */
    fun isSubmitSuccessful(data: JSONObject?): Boolean {
        if (data != null && data.has("errorCount") && data.has("successCount")) {
            val errorCount = data.getInt("errorCount")
            val successCount = data.getInt("successCount")
            if (errorCount > 0) return false
            if (successCount > 0) return true
        }
        return false
    }

    /**
     * The errorMap is looked up under the fullName stored in SecurePrefs. errorMessage is read
     * only when errorMap is missing or is not an object, so an errorMap without that name returns
     * "" without falling back. When nothing matches, the result is "".
     */
    fun extractErrorMessage(data: JSONObject?): String {
        if (data != null) {
            if (data.has("errorMap") && (data.get("errorMap") is JSONObject)) {
                val errorMap = data.getJSONObject("errorMap")
                if (errorMap.has(SecurePrefs.getInstance().getString("fullName"))) {
                    return errorMap.getString(SecurePrefs.getInstance().getString("fullName"))
                }
            } else if (data.has("errorMessage")) {
                return data.getString("errorMessage")
            }
        }
        return ""
    }

    /**
     * dateTrio holds the completion, registration and end dates as used below; the third element
     * of trioForCustomFieldsResult decides whether custom fields are sent. Many values are written
     * as two-element arrays, a type name followed by the value.
     */
    fun buildTranscriptRequestJson(
        isAddNewCourseFlow: Boolean,
        searchedCourseMap: HashMap<String, String> = hashMapOf(),
        deliveryType: String = "",
        courseName: String? = null,
        description: String = "",
        dateTrio: Triple<String?, String?, String?>,
        trioForCustomFieldsResult: Triple<List<CustomFieldListBean>?, List<CustomFieldListBean>?, Boolean>
    ): String {
        // Any exception thrown while building, such as an unparsable score or custom field number,
        // is printed and turns the result into "". Callers get an empty string instead of a
        // partial body.
        return try {
            val postDataObj = JSONObject()
            postDataObj.put("courseName", courseName)
            // org.json's put with a null value removes the key, so in the new-course flow courseId
            // is left out, not sent as null; the same applies to version, grade and any null date
            // or courseName below.
            if (isAddNewCourseFlow) {
                postDataObj.put("description", description)
                postDataObj.put("courseId", null)
            } else {
                postDataObj.put("description", searchedCourseMap["description"] ?: "")
                postDataObj.put("courseId", searchedCourseMap["id"] ?: "")
            }
            postDataObj.put("@type", "com.garrinix.offering.adhoclearning.AdHocLearningTranscriptDetail")

            val attributeDataObj = JSONObject()
            attributeDataObj.put("@type", "map")

            val courseValuesArray = JSONArray()
            courseValuesArray.put("java.util.ArrayList")

            val transcriptValuesArray = JSONArray()
            transcriptValuesArray.put("java.util.ArrayList")

            // When the flag is false, both COURSE and TRANSCRIPT still carry an empty inner array
            // after the type name.
            if (!trioForCustomFieldsResult.third) {
                courseValuesArray.put(JSONArray())
                transcriptValuesArray.put(JSONArray())
            } else {
                courseValuesArray.put(buildCustomFieldsJson(trioForCustomFieldsResult.first))
                transcriptValuesArray.put(buildCustomFieldsJson(trioForCustomFieldsResult.second))
            }

            attributeDataObj.put("COURSE", courseValuesArray)
            attributeDataObj.put("TRANSCRIPT", transcriptValuesArray)
            postDataObj.put("attributeData",attributeDataObj)
            // The location key takes the description LiveData value, and a null or blank value is
            // sent as "".
            postDataObj.put("location",if (descriptionLiveData.value.isNullOrBlank()) "" else descriptionLiveData.value)
            // JSONObject.NULL keeps the key with an explicit JSON null, unlike put(key, null),
            // which drops it.
            postDataObj.put("deliveredBy",JSONObject.NULL)
            postDataObj.put("startTime",JSONObject.NULL)
            postDataObj.put("endTime",JSONObject.NULL)

            val defaultCreditsBigDecimalArray=JSONArray()
            defaultCreditsBigDecimalArray.put("java.math.BigDecimal")
            defaultCreditsBigDecimalArray.put(0)
            postDataObj.put("defaultCourseCredits",defaultCreditsBigDecimalArray)

            // The duration key takes the transcript id LiveData value; if that is null, the key is
            // omitted.
            postDataObj.put("duration",transcriptIdLiveData.value)
            postDataObj.put("version",null)

            postDataObj.put("deliveryType",deliveryType)
            val endDateObj=JSONObject()
            // A non-blank end date is sent twice, as a date object under offeringEndDate and as
            // the raw string under classEndDate; otherwise offeringEndDate is left out.
            if (!dateTrio.third.isNullOrBlank()) {
                endDateObj.put("@type", "date")
                endDateObj.put("time", dateTrio.third)
                postDataObj.put("offeringEndDate", endDateObj)
                postDataObj.put("classEndDate", dateTrio.third)
            } else {
                postDataObj.put("offeringEndDate", null)
            }

            val learnersArray=JSONArray()
            learnersArray.put("java.util.ArrayList")
            val learnersValuesArray=JSONArray()
            val learnerObj=JSONObject()
            learnerObj.put("@type","com.garrinix.offering.adhoclearning.LearnerInfo")
            learnerObj.put("learnerId",SecurePrefs.getInstance().getString("userId").orEmpty())
            learnerObj.put("grade",null)
            val scoreArrayObj=JSONArray()
            scoreArrayObj.put("java.math.BigDecimal")
            // A blank score is sent as 0; otherwise the text is parsed as BigDecimal, so "87.5"
            // becomes 87.5 and non-numeric text throws and makes the method return "".
            scoreArrayObj.put(if(scoreLiveData.value.isNullOrBlank()) 0 else BigDecimal(scoreLiveData.value.toString()))
            learnerObj.put("score",scoreArrayObj)
            val learnerCompletedObj =JSONObject()
            learnerCompletedObj.put("@type", "date")
            learnerCompletedObj.put("time", dateTrio.first)
            learnerObj.put("completedOnDate",learnerCompletedObj)
            if (!dateTrio.third.isNullOrBlank()) {
                // The learner reuses the same endDateObj instance built for the top-level
                // offeringEndDate.
                learnerObj.put("offeringEndDate", endDateObj)
            } else {
                learnerObj.put("offeringEndDate",null)
            }
            // The registration date is optional; when it is blank, both addedToProfileOn and
            // registrationDate are absent.
            if(!dateTrio.second.isNullOrBlank()) {
                val learnerAddedObj = JSONObject()
                learnerAddedObj.put("@type", "date")
                learnerAddedObj.put("time", dateTrio.second)
                learnerObj.put("addedToProfileOn", learnerAddedObj)
                postDataObj.put("registrationDate", dateTrio.second)
            }
                learnersValuesArray.put(learnerObj)
                learnersArray.put(learnersValuesArray)
                postDataObj.put("learners", learnersArray)

                val listValuesArray=JSONArray()
                listValuesArray.put("java.util.ArrayList")
                listValuesArray.put(JSONArray())

            postDataObj.put("competencies",listValuesArray)

            val fosValuesArray=JSONArray()
            fosValuesArray.put("java.util.ArrayList")
            fosValuesArray.put(JSONArray())
            postDataObj.put("fos",fosValuesArray)
            // The completion date also goes at the top level as a raw string. If it is null, this
            // key and the learner's completedOnDate time are both dropped.
            postDataObj.put("completedOnDate", dateTrio.first)
            // The top-level score appears only for a non-blank entry, while the learner's score
            // above falls back to 0.
            if (!scoreLiveData.value.isNullOrBlank()){
                postDataObj.put("score",BigDecimal(scoreLiveData.value.toString()))
            }
            // Fixed values that do not depend on any form input.
            val filterArray=JSONArray()
            filterArray.put("")
            filterArray.put("")
            postDataObj.put("filter",filterArray)
            postDataObj.put("textfield-1499-inputEl","")
            // createNew repeats the flow flag, so the request states whether a new course is being
            // created.
            postDataObj.put("createNew",isAddNewCourseFlow)
            postDataObj.toString()
        }catch (exception: Exception) {
            exception.printStackTrace()
            ""
        }
    }

    /**
     * Only when both lists are empty are the lists dropped and the flag set to false. If just one
     * list is empty, it is still passed on, and buildCustomFieldsJson turns it into an empty
     * array.
     */
    fun buildCustomFieldsTriple(
        currentCustomFieldsListForCourse: List<CustomFieldListBean>,
        currentCustomFieldsListForTranscript: List<CustomFieldListBean>
    ): Triple<List<CustomFieldListBean>?, List<CustomFieldListBean>?, Boolean> {

        return if (currentCustomFieldsListForCourse.isEmpty() && currentCustomFieldsListForTranscript.isEmpty()) {
            Triple(null, null, false)
        } else {
            Triple(currentCustomFieldsListForCourse, currentCustomFieldsListForTranscript, true)
        }
    }

    /**
     * Each field becomes a RequiredAttributes object with the same keys, in list order. A field
     * whose dataType matches none of the branches is skipped without error. A null or empty list
     * gives an empty array.
     */
    private fun buildCustomFieldsJson(fields: List<CustomFieldListBean>?): JSONArray {

        if (fields.isNullOrEmpty()) {
            return JSONArray()
        }

        val jsonValuesArray = JSONArray()

        fields.forEach { field ->
            when {
                // Boolean fields send uiBooleanValue; all other types read uiStringValue.
                field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.BOOLEAN.value -> {
                    val obj = JSONObject()
                    obj.put("@type", "com.garrinix.offering.adhoclearning.RequiredAttributes")
                    obj.put("name", field.attribute?.name)
                    obj.put("dataType", field.dataType)
                    obj.put("value", field.uiBooleanValue)
                    obj.put("displayName", field.attribute?.displayName)
                    jsonValuesArray.put(obj)
                }

                // A blank entry gives null and drops the value key. Text such as "3.5" or "abc"
                // makes toInt throw, which aborts the whole request build.
                field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.INTEGER.value -> {
                    val obj = JSONObject()
                    obj.put("@type", "com.garrinix.offering.adhoclearning.RequiredAttributes")
                    obj.put("name", field.attribute?.name)
                    obj.put("dataType", field.dataType)
                    obj.put(
                        "value",
                        if (field.uiStringValue.isNullOrBlank()) null else field.uiStringValue?.toInt()
                    )
                    obj.put("displayName", field.attribute?.displayName)
                    jsonValuesArray.put(obj)
                }

                // Plain strings and list selections send the entered text unchanged.
                field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.STRING.value
                        || field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.STRING_LIST.value -> {
                    val obj = JSONObject()
                    obj.put("@type", "com.garrinix.offering.adhoclearning.RequiredAttributes")
                    obj.put("name", field.attribute?.name)
                    obj.put("dataType", field.dataType)
                    obj.put("value", field.uiStringValue)
                    obj.put("displayName", field.attribute?.displayName)
                    jsonValuesArray.put(obj)
                }

                // Dates are sent as the stored text, without parsing or reformatting.
                field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.DATE.value -> {
                    val obj = JSONObject()
                    obj.put("@type", "com.garrinix.offering.adhoclearning.RequiredAttributes")
                    obj.put("name", field.attribute?.name)
                    obj.put("dataType", field.dataType)
                    obj.put("value", field.uiStringValue)
                    obj.put("displayName", field.attribute?.displayName)
                    jsonValuesArray.put(obj)
                }

                // Times are sent as the stored text, just like dates.
                field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.TIME.value -> {
                    val obj = JSONObject()
                    obj.put("@type", "com.garrinix.offering.adhoclearning.RequiredAttributes")
                    obj.put("name", field.attribute?.name)
                    obj.put("dataType", field.dataType)
                    obj.put("value", field.uiStringValue)
                    obj.put("displayName", field.attribute?.displayName)
                    jsonValuesArray.put(obj)
                }

                field.dataType == AddCompletedCourseCustomFieldsAdapter.ViewHolderType.REAL.value -> {
                    val obj = JSONObject()
                    obj.put("@type", "com.garrinix.offering.adhoclearning.RequiredAttributes")
                    obj.put("name", field.attribute?.name)
                    obj.put("dataType", field.dataType)
                    // A null or blank string gives null and drops the value key. Non-numeric text
                    // throws and aborts the whole request build.
                    obj.put(
                        "value",
                        if (field.uiStringValue.isNullOrBlank()) null else field.uiStringValue?.toDouble()
                    )
                    obj.put("displayName", field.attribute?.displayName)
                    jsonValuesArray.put(obj)
                }
            }
        }

        // The returned array is the one the caller places after the type name in COURSE or
        // TRANSCRIPT.
        return jsonValuesArray
    }
}
