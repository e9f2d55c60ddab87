/*
 * Turns one enrollment record from a JSONObject into a mutable bean, and can write the bean back
 * out as JSON text. A caller creates an empty EnrollmentBean and then calls fromJson. That method
 * reads a few top-level keys and a nested additionalInfo object, then runs extra branches chosen
 * by itemType (COURSE, EVALUATIONS, CHECKLISTS, CURRICULUM, CERTIFICATION) that can overwrite
 * fields set earlier. Several values arrive as JSON arrays whose element at index 1 carries the
 * payload. equals and hashCode key each bean on evaluationItemId for EVALUATIONS and on itemId
 * otherwise, and toString serializes through a Moshi adapter chosen from EnrollmentBeanTypeToken.
 */
package com.garrinix.spc.bean

import com.garrinix.util.EnrollmentUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.model2.EvaluatorInfo
import app.model2.JsonUtils
import app.model2.LocalizedDate
import app.model2.SelectableOption
import app.model2.Summary2
import com.squareup.moshi.JsonClass
import app.json2.JsonParser

/**
 * Moshi generates an adapter for this class at build time, and toString asks Moshi for that
 * adapter.
 */
@JsonClass(generateAdapter = true)
class EnrollmentBean {
    var orderItemId: String? = null
    /**
     * The integer status fields stay 0 unless fromJson finds a non-null value under the key of the
     * same name in additionalInfo.
     */
    var orderItemStatus: Int = 0
    var orderStatus: Int = 0
    var registrationStatus: Int = 0
    var orderItemApprovalStatus: Int = 0
    var completionStatus: Int = 0
    var evaluationsCount: Int = 0
    var orderId: String? = null
    var currentActivity: String? = null
    var oneClickReg: String? = null
    var autoLaunch: String? = null
    var pathId: String? = null
    var statusName: String? = null
    var currentStatus: String? = null
    var reassignedCount: Int = 0
    var prevExpiredOn: LocalizedDate? = null
    var isShowRegCustom: Boolean = false
    var itemDisplayStatus: String? = null
    var itemDesc: String? = null
    var deliveryName: String? = null
    var baseDeliveryType: String? = null
    var itemType: String? = null
    var itemName: String? = null
    var version: String? = null
    /**
     * Taken from the element at index 1 of the additionalInfo "duration" array, so ["h", 1.5]
     * gives 1.5f; fromJson resets it to 0 before reading.
     */
    var duration: Float = 0.toFloat()
    var score: Float = 0.toFloat()
    var isOverdue: Boolean = false
    var isActive: Boolean = false
    var isAdhocTranscript: Boolean = false
    var isRegistration: Boolean = false
    var isRecurringCourse: Boolean = false
    var isMobileEnabled: Boolean = false
    var completedOnDate: LocalizedDate? = null
    var offeringStartDate: LocalizedDate? = null
    var dueDate: LocalizedDate? = null
    var pendingDate: LocalizedDate? = null
    var courseId: String? = null
    var offeringId: String? = null
    var assigneeId: String? = null
    var registrationId: String? = null
    var itemId: String? = null
    var offeringPartNumber: String? = null
    var averageRating: Float = 0.toFloat()
    var totalPeopleRated: Int = 0
    var itemStatus: String? = null
    var contentFormat: String? = null
    var evaluationItemName: String? = null
    var evaluationItemId: String? = null
    var subscriptionId: String? = null
    var contextId: String? = null
    var evalContentFileExt: String? = null
    /**
     * fromJson replaces this with an empty list on every call, and only the CHECKLISTS branch adds
     * entries.
     */
    var checklistActions: ArrayList<SelectableOption>? = null
    var sourceDetails: ArrayList<Summary2>? = null
    var evaluatorDetails: ArrayList<EvaluatorInfo>? = null
    var checklistType: String? = null
    var sourceId: String? = null
    /**
     * Holds the evaluator ids of a checklist joined by commas, so ids "a", "b" and "c" give
     * "a,b,c".
     */
    var evaluatorIds: String? = null
    var isShowWeb2_0Actions: Boolean = false
    var imageUrl: String? = null
    var isNeedRecert: Boolean = false
    var hasActiveAction: Boolean = false
    var todoDefinitionId: String? = null
    var expiredOnDate: LocalizedDate? = null
    var learningEventId: String? = null
    /**
     * For items other than COURSE this holds one entry per action, in the order the actions
     * arrive; a COURSE item never allocates it, so it keeps any earlier value, null by default.
     */
    var actionKeys: Array<String?>? = null
    var isFileConverted: Boolean = false
    var reserveCount: Int = 0
    var evaluationRegId: String? = null
    var attemptCount: String? = null
    var catalogId: String? = null
    var subjectId: String? = null
    var paymentRequired: String? = null
    var isStandalone: Boolean = false
    var certStatus: String? = null
    var recertStatus: String? = null
    var expiredMessage: LocalizedDate? = null
    var recertMessage: LocalizedDate? = null

    var pageSize = "100"


    /**
     * Compares only the key chosen by this bean's own itemType: evaluationItemId when it is
     * "EVALUATIONS", otherwise itemId. The other bean's itemType is not consulted.
     */
    override fun equals(other: Any?): Boolean {

        val otherBean = other as EnrollmentBean

        return if (itemType == "EVALUATIONS") {
            evaluationItemId == otherBean.evaluationItemId
        } else {
            itemId == otherBean.itemId
        }

    }

    /**
     * Hashes the same key that equals compares, so two equal beans hash alike; a null key gives 0.
     */
    override fun hashCode(): Int {
        val key = if (itemType == "EVALUATIONS") evaluationItemId else itemId
        return if (key != null) key.hashCode() else 0
    }


    /**
     * Fills this bean in place and returns it, so the call can be chained after the constructor.
     * Fields are assigned one after another, so a failure part way keeps everything set up to that
     * point, and parsing stops there.
     */
    fun fromJson(json: JSONObject): EnrollmentBean {
        try {

            // Generic Fields!!!
            checklistActions = ArrayList<SelectableOption>()
            // These lists are reset before parsing so that calling fromJson twice does not pile up
            // entries from the earlier call.
            sourceDetails = ArrayList<Summary2>()
            evaluatorDetails = ArrayList<EvaluatorInfo>()
            try {

                if (!json.isNull("itemType"))
                    this.itemType = json.getString("itemType")

                if (!json.isNull("assigneeId"))
                    this.assigneeId = json.getString("assigneeId")

                // Almost every later value is read from this nested object rather than from the
                // top-level json.
                val additionalInfo = JsonUtils.getObject("additionalInfo", json) as JSONObject

                // Path Id
                if (!additionalInfo.isNull("pathId"))
                    pathId = additionalInfo.getString("pathId")

                if (!additionalInfo.isNull("auto_launch"))
                    autoLaunch = additionalInfo.getString("auto_launch")

                if (!additionalInfo.isNull("one_click_reg"))
                    oneClickReg = additionalInfo.getString("one_click_reg")

                if (!additionalInfo.isNull("current_activity"))
                    currentActivity = additionalInfo.getString("current_activity")

                if (!additionalInfo.isNull("orderId"))
                    orderId = additionalInfo.getString("orderId")

                if (!additionalInfo.isNull("orderItemId"))
                    orderItemId = additionalInfo.getString("orderItemId")

                if (!additionalInfo.isNull("orderItemStatus"))
                    orderItemStatus = additionalInfo.getInt("orderItemStatus")

                if (!additionalInfo.isNull("orderStatus"))
                    orderStatus = additionalInfo.getInt("orderStatus")

                if (!additionalInfo.isNull("registrationStatus"))
                    registrationStatus = additionalInfo.getInt("registrationStatus")

                if (!additionalInfo.isNull("orderItemApprovalStatus"))
                    orderItemApprovalStatus = additionalInfo.getInt("orderItemApprovalStatus")

                if (!additionalInfo.isNull("completionStatus"))
                    completionStatus = additionalInfo.getInt("completionStatus")

                if (!additionalInfo.isNull("evaluationsCount"))
                    evaluationsCount = additionalInfo.getInt("evaluationsCount")

                // optString returns an empty string for a missing key, and ifEmpty turns that into
                // null, so a missing key and an empty value both end as null.
                catalogId = additionalInfo.optString("catalog_id").ifEmpty { null }
                subjectId = additionalInfo.optString("subject_id").ifEmpty { null }
                paymentRequired = additionalInfo.optString("payment_required").ifEmpty { null }
                // optBoolean falls back to false when the key is missing or is not a boolean.
                isStandalone = additionalInfo.optBoolean("standalone")
                certStatus = additionalInfo.optString("cert_status").ifEmpty { null }
                recertStatus = additionalInfo.optString("recert_status").ifEmpty { null }
                // A LocalizedDate is built only when the value is a JSON object; any other value
                // leaves the field null.
                expiredMessage = additionalInfo.optJSONObject("expired_message")?.let { LocalizedDate(it) }
                recertMessage = additionalInfo.optJSONObject("recert_message")?.let { LocalizedDate(it) }

                // Evaluators Object
                val evaluatorPOJOs = JsonUtils.getObject("evaluatorDetails", additionalInfo)
                if (evaluatorPOJOs != null) {
                    // The payload is the array at index 1 of evaluatorDetails, so [x, [{…}, {…}]]
                    // adds two EvaluatorInfo entries.
                    val actions = (evaluatorPOJOs as JSONArray).getJSONArray(1)
                    if (actions != null) {
                        val actionsLength = actions.length()
                        for (i in 0 until actionsLength) {
                            val actionObject = actions.getJSONObject(i)
                            val evaluator = EvaluatorInfo(actionObject)
                            evaluatorDetails?.add(evaluator)
                        }
                    }
                }

                if (!additionalInfo.isNull("version")) {
                    val versionData = JsonUtils.getObject("version", additionalInfo)
                    version = if (versionData != null) versionData.toString() else null
                }

                if (!additionalInfo.isNull("imageURL")) {
                    val imageUrlNow = JsonUtils.getObject("imageURL", additionalInfo)
                    imageUrl = if (imageUrlNow != null) imageUrlNow.toString() else null
                }

                if (!additionalInfo.isNull("NEEDRECERT")) {
                    val needRecert = additionalInfo.getString("NEEDRECERT")
                    // Only the exact string "1" sets the flag; "0", "true" or any other text
                    // leaves it false.
                    isNeedRecert = needRecert == "1"
                }

                // These defaults are written before the optional keys are read, so a value left
                // over from an earlier fromJson call cannot survive.
                duration = 0f

                isActive = false

                hasActiveAction = false

                isAdhocTranscript = false

                if (!additionalInfo.isNull("isAdhocTranscript")) {
                    val isRecertNow = JsonUtils.getObject("isAdhocTranscript", additionalInfo)
                    if (isRecertNow != null) {
                        // Only a real JSON boolean true sets the flag; the string "true" or the
                        // number 1 leaves it false.
                        if (isRecertNow is Boolean) {
                            if (isRecertNow)
                                isAdhocTranscript = true
                        }
                    }
                }

                isRecurringCourse = false

                if (!additionalInfo.isNull("isRecurringCourse")) {
                    val isRecurringObject = JsonUtils.getObject("isRecurringCourse", additionalInfo)
                    if (isRecurringObject != null) {
                        if (isRecurringObject is Boolean) {
                            if (isRecurringObject)
                                isRecurringCourse = true
                        }
                    }
                }

                // This local shadows the completionStatus field. The field keeps the value read
                // from the "completionStatus" key, while this local takes
                // courseEnrollmentStatus.statusValue and is used only by the COURSE action check
                // below.
                var completionStatus = 0
                if (additionalInfo.has(COURSE_ENROLLMENT_STATUS_KEY) && !additionalInfo.isNull(COURSE_ENROLLMENT_STATUS_KEY)) {
                    val statusJsonObj = additionalInfo.getJSONObject(COURSE_ENROLLMENT_STATUS_KEY)
                    val status_Name = JsonUtils.getObject("name", statusJsonObj)
                    statusName = if (status_Name != null) status_Name.toString() else null
                    // The value is turned into text and then parsed, so both 3 and "3" give 3.
                    // Text that is not a number throws NumberFormatException, which is not a
                    // JSONException, so the outer catch ends parsing.
                    val statusValue = JsonUtils.getObject("statusValue", statusJsonObj).toString()
                    completionStatus = Integer.parseInt(statusValue)
                }


                // The action objects sit in the array at index 1 of "actions". A COURSE item only
                // sets hasActiveAction, while any other item type records every action's key in
                // actionKeys.
                if (itemType != null && !additionalInfo.isNull("actions")) {

                    val buttonsList = JsonUtils.getObject("actions", additionalInfo)
                    val buttonActions = (buttonsList as JSONArray).getJSONArray(1)
                    if (buttonActions != null && buttonActions.length() > 0) {
                        if (itemType != "COURSE") {
                            // The array is allocated only for types other than COURSE, the same
                            // condition under which the loop writes into it, which is what the
                            // non-null assertion below depends on.
                            this.actionKeys = arrayOfNulls(buttonActions.length())
                        }
                        val actionsLength = buttonActions.length()

                        for (i in 0 until actionsLength) {
                            val actionObject = buttonActions.getJSONObject(i)
                            val actionKeys = JsonUtils.getObject("actionKey", actionObject)
                            val actionKey = if (actionKeys != null) actionKeys.toString() else null

                            if (itemType == "COURSE") {

                                // Becomes true when any action is buy-now or one of the first
                                // three register-and-launch keys, and the enrollment status is the
                                // launch, enroll or retake code at the same time. Both conditions
                                // must hold for a single action.
                                if ((actionKey == EnrollmentUtils.offeringBuyNowAction ||
                                        actionKey == EnrollmentUtils.registerAndLaunchTypes[0] ||
                                        actionKey == EnrollmentUtils.registerAndLaunchTypes[1] ||
                                        actionKey == EnrollmentUtils.registerAndLaunchTypes[2])
                                    && (completionStatus == EnrollmentUtils.codeLaunch
                                            || completionStatus == EnrollmentUtils.codeEnroll
                                            || completionStatus == EnrollmentUtils.codeRetake)
                                ) {
                                    hasActiveAction = true
                                }

                            } else {
                                // An action without an actionKey stores null at its position, so
                                // the array always has as many entries as there are actions.
                                this.actionKeys!![i] = actionKey
                            }

                        }
                    }

                }


                if (additionalInfo.has(DURATION_KEY) && !additionalInfo.isNull(DURATION_KEY)) {
                    val durationJSONArray = additionalInfo.getJSONArray(DURATION_KEY)
                    if (durationJSONArray != null) {
                        duration = durationJSONArray!!.getDouble(1).toFloat()
                    }
                }

                isRegistration = false
                if (additionalInfo.has(IS_REGISTRATION_KEY)) {
                    // Only the presence of this key is checked, so a key holding JSON null makes
                    // getBoolean throw a JSONException, and parsing stops at this point.
                    isRegistration = additionalInfo.getBoolean(IS_REGISTRATION_KEY)
                }

                if (additionalInfo.has(MOBILE_ENABLED_KEY)) {
                    isMobileEnabled = additionalInfo.getBoolean(MOBILE_ENABLED_KEY)
                }


                val current_status = JsonUtils.getObject("current_status", additionalInfo)
                currentStatus = if (current_status != null) current_status.toString() else null

                // itemDisplayStatus, itemStatus and the web and custom-registration flags below
                // come from the top-level json, not from additionalInfo.
                val itemDisplayStatus = JsonUtils.getObject("itemDisplayStatus", json)
                this.itemDisplayStatus = if (itemDisplayStatus != null) itemDisplayStatus.toString() else null

                if (!json.isNull("itemStatus")) {
                    val item_Status = JsonUtils.getObject("itemStatus", json)
                    this.itemStatus = if (item_Status != null) item_Status.toString() else null
                }

                if (json.has("showWeb2_0actions") && !json.isNull("showWeb2_0actions")) {
                    val showWeb2_0Actions = JsonUtils.getObject("showWeb2_0actions", json)
                    // The raw value is cast to Boolean, so a string such as "true" here throws
                    // ClassCastException and the outer catch ends parsing.
                    this.isShowWeb2_0Actions = showWeb2_0Actions as Boolean
                }

                if (json.has("showRegCustom") && !json.isNull("showRegCustom")) {
                    val showRegCustom = JsonUtils.getObject("showRegCustom", json)
                    this.isShowRegCustom = showRegCustom as Boolean
                }

                if (!json.isNull("itemDesc")) {
                    val itemdesc = JsonUtils.getObject("itemDesc", json)
                    itemDesc = if (itemdesc != null) itemdesc.toString() else null
                }

                score = 0f
                if (additionalInfo.has(SCORE_KEY) && !additionalInfo.isNull(SCORE_KEY)) {

                    // Only an array is read, using its element at index 1, so ["s", 87.5] gives
                    // 87.5f; a plain number leaves the score at 0.
                    if ((additionalInfo.get(SCORE_KEY) is JSONArray)) {
                        score = additionalInfo.getJSONArray(SCORE_KEY).getDouble(1).toFloat()
                    }
                }


                if (!additionalInfo.isNull("deliveryName")) {
                    val deliName = JsonUtils.getObject("deliveryName", additionalInfo)
                    this.deliveryName = if (deliName != null) deliName.toString() else null
                }

                if (!additionalInfo.isNull("is_reassigned")) {
                    reassignedCount = additionalInfo.getInt("is_reassigned")
                }

                if (!additionalInfo.isNull("prev_expired_on")) {
                    prevExpiredOn = LocalizedDate(additionalInfo.getJSONObject("prev_expired_on"))
                }

                if (!additionalInfo.isNull("expired_on_date")) {
                    expiredOnDate = LocalizedDate(additionalInfo.getJSONObject("expired_on_date"))
                }

                if (!additionalInfo.isNull("completed_on_date")) {
                    completedOnDate = LocalizedDate(additionalInfo.getJSONObject("completed_on_date"))
                }

                val is_Overdue = JsonUtils.getObject("overdue", json)
                // The top-level "overdue" value is cast straight to Boolean, so it has to be a
                // JSON boolean.
                isOverdue = is_Overdue as Boolean
                val itemName = JsonUtils.getObject("itemName", json)
                this.itemName = if (itemName != null) itemName.toString() else null

                val offeringStartDate = JsonUtils.getObject("offeringStartDate", additionalInfo)
                if (offeringStartDate != null) {
                    this.offeringStartDate = LocalizedDate(offeringStartDate as JSONObject?)
                }

                val dueDate = JsonUtils.getObject("dueDate", json)
                if (dueDate != null) {
                    this.dueDate = LocalizedDate(dueDate as JSONObject?)
                }
                // pendingDate is always cleared here, and no key ever fills it.
                pendingDate = null

                val localizedDueDate = JsonUtils.getObject("dueDate", json)
                if (localizedDueDate != null) {
                    this.dueDate = LocalizedDate(localizedDueDate as JSONObject?)
                }


                if (!additionalInfo.isNull("course_id")) {
                    val courseIdJson = JsonUtils.getObject("course_id", additionalInfo)
                    courseId = if (courseIdJson != null) courseIdJson.toString() else null
                }

                if (courseId == null || courseId == "") {
                    val todoDefinitionIdJson = JsonUtils.getObject("todoDefinitionId", json)
                    courseId = if (todoDefinitionIdJson != null) todoDefinitionIdJson.toString() else null
                }

                if (itemType != null && itemType == "COURSE" && isAdhocTranscript) {

                    if ((courseId == null || courseId == "") && statusName == "NEW") {
                        val todoDefinitionIdJson = JsonUtils.getObject("todoDefinitionId", json)
                        courseId = if (todoDefinitionIdJson != null) todoDefinitionIdJson.toString() else null
                    }
                }

                if (itemType != null && (itemType == "CURRICULUM" || itemType == "CERTIFICATION")) {
                    val todoDefinitionIdJson = JsonUtils.getObject("todoDefinitionId", json)
                    courseId = if (todoDefinitionIdJson != null) todoDefinitionIdJson.toString() else null
                }

                val todoDefinitionIdObj = JsonUtils.getObject("todoDefinitionId", json)
                todoDefinitionId = if (todoDefinitionIdObj != null) todoDefinitionIdObj.toString() else null

                if (!additionalInfo.isNull("eval_content_file_ext")) {
                    val contentFileExt = JsonUtils.getObject("eval_content_file_ext", additionalInfo)
                    evalContentFileExt = if (contentFileExt != null) contentFileExt.toString() else null
                }
                if (evalContentFileExt != null) {
                    // Every dot is removed, not just a leading one: ".pdf" becomes "pdf" and
                    // "tar.gz" becomes "targz".
                    evalContentFileExt = evalContentFileExt!!.replace(".", "")
                }

                val itemIdJson = JsonUtils.getObject("itemId", json)
                itemId = if (itemIdJson != null) itemIdJson.toString() else null

                averageRating = 0f
                if (additionalInfo.has(AVERAGE_RATING_KEY)) {
                    // Reads the element at index 1 of the rating array, so ["r", 4.2] gives 4.2f.
                    // The key is only checked for presence, so a non-array value throws
                    // JSONException.
                    averageRating = additionalInfo.getJSONArray(AVERAGE_RATING_KEY).getDouble(1).toFloat()
                }

                totalPeopleRated = 0
                if (additionalInfo.has(TOTAL_PEOPLE_RATED_KEY)) {
                    totalPeopleRated = additionalInfo.getInt(TOTAL_PEOPLE_RATED_KEY)
                }

                val offeringIdJson = JsonUtils.getObject("offeringId", additionalInfo)
                offeringId = if (offeringIdJson != null) offeringIdJson.toString() else null

                val baseDeliveryTypeJson = JsonUtils.getObject("baseDeliveryType", additionalInfo)
                baseDeliveryType = if (baseDeliveryTypeJson != null) baseDeliveryTypeJson.toString() else null

                val offeringPartNumJson = JsonUtils.getObject("offeringPartNumber", additionalInfo)
                offeringPartNumber = if (offeringPartNumJson != null) offeringPartNumJson.toString() else null


                // Checklist object for evaluation
                if (itemType != null && itemType == "EVALUATIONS") {
                    val offeringPartNumJson2 = JsonUtils.getObject("offeringPartNum", additionalInfo)
                    offeringPartNumber = if (offeringPartNumJson2 != null) offeringPartNumJson2.toString() else null

                    val evaluationItemNam = JsonUtils.getObject("itemName", json)
                    evaluationItemName = if (evaluationItemNam != null) evaluationItemNam.toString() else null

                    val evaluationItemI = JsonUtils.getObject("itemId", json)
                    evaluationItemId = if (evaluationItemI != null) evaluationItemI.toString() else null

                    val courseNames = JsonUtils.getObject("course_name", additionalInfo)
                    this.itemName = if (courseNames != null) courseNames.toString() else null

                    val subscription_idJson = JsonUtils.getObject("subscription_id", additionalInfo)
                    subscriptionId = if (subscription_idJson != null) subscription_idJson.toString() else null

                    val context_idJson = JsonUtils.getObject("context_id", additionalInfo)
                    contextId = if (context_idJson != null) context_idJson.toString() else null

                    val courseNames2 = JsonUtils.getObject("course_name", additionalInfo)
                    this.itemName = if (courseNames2 != null) courseNames2.toString() else null

                    val registrationIdJson = JsonUtils.getObject("registration_id", additionalInfo)
                    this.itemId = if (registrationIdJson != null) registrationIdJson.toString() else null
                    evaluationRegId = this.itemId
                    // optString with ifEmpty leaves attemptCount null when the key is missing or
                    // empty.
                    attemptCount = additionalInfo.optString("attempt_count").ifEmpty { null }


                    isFileConverted = JsonUtils.getBoolean("fileConverted", additionalInfo)

                    // deliveryName is fixed for evaluations, replacing whatever additionalInfo
                    // supplied.
                    deliveryName = "Evaluations"
                }

                // Each checklist action becomes a SelectableOption: actionKey goes to hint,
                // enabled to enabled, primaryAction to selected and reference to label. getString
                // and getBoolean throw JSONException on a missing key, and that stops parsing.
                if (itemType != null && itemType == "CHECKLISTS") {

                    if (!additionalInfo.isNull("actions")) {

                        val buttonsList = JsonUtils.getObject("actions", additionalInfo)
                        if ((buttonsList as JSONArray).length() > 0) {

                            val buttonActions = (buttonsList as JSONArray).getJSONArray(1)

                            if (buttonActions != null) {
                                val length = buttonActions.length()
                                for (i in 0 until length) {
                                    val selectableOption = SelectableOption()
                                    val object1 = buttonActions.getJSONObject(i)
                                    selectableOption.setHint(object1.getString("actionKey"))
                                    selectableOption.setEnabled(object1.getBoolean("enabled"))
                                    selectableOption.setSelected(object1.getBoolean("primaryAction"))
                                    selectableOption.setLabel(object1.getString("reference"))
                                    checklistActions!!.add(selectableOption)
                                }
                            }
                        }
                    }


                    if (!additionalInfo.isNull("checklist_type")) {
                        val checklistTypeJson = JsonUtils.getObject("checklist_type", additionalInfo)
                        checklistType = if (checklistTypeJson != null) checklistTypeJson.toString() else null
                    }

                    if (!additionalInfo.isNull("sourceId")) {
                        val sourceIdJson = JsonUtils.getObject("sourceId", additionalInfo)
                        sourceId = if (sourceIdJson != null) sourceIdJson.toString() else null
                    }
                    if (!additionalInfo.isNull("evaluatorDetails")) {
                        // The evaluator ids are read from the array at index 1 and joined by
                        // commas. The first id starts the string and each later id is appended
                        // after a comma.
                        val evaluatorDetails = additionalInfo.getJSONArray("evaluatorDetails").getJSONArray(1)
                        if (evaluatorDetails != null && evaluatorDetails.length() > 0) {

                            val evaluatorDetailsLength = evaluatorDetails.length()
                            for (j in 0 until evaluatorDetailsLength) {
                                val evaluator_Details = evaluatorDetails.getJSONObject(j)
                                if (j == 0) {
                                    evaluatorIds = evaluator_Details.getString("id")
                                } else {
                                    evaluatorIds = evaluatorIds + "," + evaluator_Details.getString("id")
                                }
                            }
                        }

                    }
                }

                // For Curriculums, need to update registration Id
                if (itemType != null && (itemType == "CHECKLISTS" || itemType == "CERTIFICATION" || itemType == "CURRICULUM")) {

                    val registrationIdJson = JsonUtils.getObject("todoDefinitionId", json)
                    registrationId = if (registrationIdJson != null) registrationIdJson.toString() else null

                    if (!additionalInfo.isNull("sourceDetails")) {

                        val sourceDetailsObj = JsonUtils.getObject("sourceDetails", additionalInfo)
                        if ((sourceDetailsObj as JSONArray).length() > 0) {

                            val buttonActions = (sourceDetailsObj as JSONArray).getJSONArray(1)

                            if (buttonActions != null) {
                                val length = buttonActions.length()
                                for (i in 0 until length) {

                                    val summary: Summary2
                                    summary = Summary2()
                                    val sourceObject = buttonActions.getJSONObject(i)

                                    if (!sourceObject.isNull("componentName")) {
                                        val componentName = sourceObject.getString("componentName")
                                        summary.setTitle(componentName)
                                    }
                                    if (!sourceObject.isNull("displayName")) {
                                        val displayName = sourceObject.getString("displayName")
                                        summary.url = displayName
                                    }
                                    if (!sourceObject.isNull("id")) {
                                        val id = sourceObject.getString("id")
                                        summary.setSubtitle(id)
                                    }
                                    if (!sourceObject.isNull("activitySourceType")) {

                                        val activitySourceTypeObject = sourceObject.getJSONObject("activitySourceType")
                                        val sourceKey = activitySourceTypeObject.getString("key")
                                        summary.setLabel(sourceKey)
                                        val sourceListId = activitySourceTypeObject.getString("listId")
                                        summary.setKind(sourceListId)
                                        val sourceType = activitySourceTypeObject.getInt("sourceType")
                                        summary.setCount(sourceType)

                                        if (!sourceObject.isNull("tagName")) {
                                            val tagName = sourceObject.getString("tagName")
                                            summary.setNote(tagName)
                                        }
                                    }
                                    sourceDetails?.add(summary)
                                }
                            }
                        }
                    }
                }


                if (!additionalInfo.isNull("content_format")) {
                    val contentFormatJson = JsonUtils.getObject("content_format", additionalInfo)
                    contentFormat = if (contentFormatJson != null) contentFormatJson.toString() else null
                }

                if (!additionalInfo.isNull("LEARNINGEVENTID")) {
                    learningEventId = additionalInfo.getString("LEARNINGEVENTID")
                }

                // On success the same instance comes back with every parsed field set.
                return this


            } catch (e: JSONException) {
                e.printStackTrace()
                return this
            }

        } catch (e: Throwable) {
        }
        return this
    }

    /**
     * Serializes the bean to JSON with the shared Moshi instance and returns an empty string if
     * building the adapter or writing the JSON throws.
     */
    override fun toString(): String {
        var jsonData = ""
        val moshi = JsonParser.getMoshi()
        try {
            val type = EnrollmentBeanTypeToken().type
            // When the token's type is parameterized, each wildcard argument is replaced by its
            // first upper bound before the adapter is requested. One argument is used when there
            // is exactly one, otherwise the first two are used. A plain type gets the adapter for
            // the class itself.
            val adapterRaw: JsonAdapter<EnrollmentBean> = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var argumentType = type.actualTypeArguments.first()
                    if (argumentType is WildcardType) {
                        argumentType = argumentType.upperBounds.first()
                    }
                    moshi.adapter<EnrollmentBean>(Types.newParameterizedType(EnrollmentBean::class.java, argumentType))
                } else {
                    var firstType = type.actualTypeArguments[0]
                    var secondType = type.actualTypeArguments[1]
                    if (firstType is WildcardType) {
                        firstType = firstType.upperBounds.first()
                    }
                    if (secondType is WildcardType) {
                        secondType = secondType.upperBounds.first()
                    }
                    moshi.adapter<EnrollmentBean>(Types.newParameterizedType(EnrollmentBean::class.java, firstType, secondType))
                }
            } else {
                moshi.adapter(EnrollmentBean::class.java)
            }
            // nullSafe lets the adapter write null values without throwing.
            jsonData = adapterRaw.nullSafe().toJson(this)
        } catch (e: Exception) {
        }
        return jsonData
    }


    /**
     * These are the additionalInfo key names that fromJson reads for the status, duration, rating,
     * score, registration and mobile fields.
     */
    companion object {
        val IS_REGISTRATION_KEY = "isRegistration"
        val TOTAL_PEOPLE_RATED_KEY = "total_people_rated"
        val AVERAGE_RATING_KEY = "average_rating"
        val SCORE_KEY = "score"
        val COURSE_ENROLLMENT_STATUS_KEY = "courseEnrollmentStatus"
        val DURATION_KEY = "duration"
        val MOBILE_ENABLED_KEY = "isMobileEnabled"
    }
}
