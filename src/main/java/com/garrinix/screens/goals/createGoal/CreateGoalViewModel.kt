/*
 * Holds the state and request helpers for the goal create and edit screens, and turns screen input
 * into JSON request bodies. Loading methods launch repository flows in viewModelScope and hand
 * each emission to a collector class. The collector writes into the matching LiveData:
 * currentGoalState, futureCreateGoal, futureEditGoal or saveGoalResultSource. The category checks
 * read the goalCategory attribute from whichever state the flow loaded, so they return false or
 * (false, false) until a load has filled it. Selection setters keep the screen's current field,
 * attribute, category and visibility choices for observers to read back, and the build methods
 * share buildCustomValuesMap, buildCustomAttributesJson and parseNumericValue for custom fields.
 */
package com.garrinix.screens.goals.createGoal

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.core.Resource2
import app.di.screens.GoalRepository
import app.goals.repository.CreateGoalRepository
import app.lov.LovRepository
import app.model2.CategoryList
import app.model2.LocalizedDate
import app.goal.ReviewListBean
import com.garrinix.screens.goals.createGoal.CustomValueModel.Attribute
import com.garrinix.screens.goals.createGoal.adapter.GoalCustomFieldsAdapter
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import com.garrinix.screens.goals.createGoal.model.findOptionById
import com.garrinix.screens.goals.createGoal.model.isDetailEnabled
import com.garrinix.screens.goals.createGoal.model.isFlagged
import com.garrinix.screens.goals.createGoal.model.isNonLabelType
import com.garrinix.screens.learning.registerDrop.data.model.RegistrationQuestionsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Most repository calls are passed straight through or collected here; registerDropRepository
 * serves only getListOfValues.
 */
class CreateGoalViewModel(
    private val goalRepository: GoalRepository,
    private val createGoalRepository: CreateGoalRepository,
    private val registerDropRepository: LovRepository
) : ViewModel() {

    companion object {}

    /**
     * Parceled by constant name: writeToParcel stores name and CREATOR restores it with valueOf,
     * so renaming or removing a constant makes previously parceled values fail to restore with
     * IllegalArgumentException.
     */
    enum class GoalFlow : Parcelable {

        CREATE_GOAL,
        EDIT_GOAL,
        CREATE_FUTURE_GOAL,
        EDIT_FUTURE_GOAL;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GoalFlow> = object : Parcelable.Creator<GoalFlow> {
                override fun createFromParcel(parcel: Parcel): GoalFlow {
                    // writeToParcel always writes a non-null name, so the !! holds for parcels
                    // written by this class.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<GoalFlow?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Starts as loading with no data, so observers see a loading state before getGoalObjectDetails
     * has emitted anything; later calls to getGoalObjectDetails do not reset it to loading.
     */
    private val goalState = MutableLiveData<Resource2<GoalResponse>>(Resource2.loading(null))
    /**
     * Exposes the same MutableLiveData instance as goalState, so what GoalDetailsCollector writes
     * through currentGoalState is what isWeightEnabledForCategory reads through goalState.
     */
    val currentGoalState: MutableLiveData<Resource2<GoalResponse>> = goalState
    private val saveGoalResultState = MutableLiveData<Resource2<String>>(Resource2.loading(null))
    val saveGoalResultSource: MutableLiveData<Resource2<String>> = saveGoalResultState
    private val selectedCustomField =
        MutableLiveData<GoalResponse.GoalMap.GoalBasic.ObjectDetail>()
    /**
     * Has no initial value: futureCreateGoal stays null until
     * getGoalObjectDetailsForZaldeNorCreate sets it to loading, and futureEditState behaves the
     * same way for the edit flow.
     */
    private val futureCreateState = MutableLiveData<Resource2<GoalResponse>>()
    val futureCreateGoal: MutableLiveData<Resource2<GoalResponse>> = futureCreateState
    private val futureEditState = MutableLiveData<Resource2<GoalResponse>>()
    val futureEditGoal: MutableLiveData<Resource2<GoalResponse>> = futureEditState
    private val fieldPositionIndex = MutableLiveData<Int>()
    private val selectedAttribute = MutableLiveData<Attribute>()
    private val selectedFieldPosition = MutableLiveData<Int>()
    private val selectedCategory = MutableLiveData<String>()
    private val selectedVisibility = MutableLiveData<String>()

    fun getDomain(domainID: String) = createGoalRepository.fetchGoalInfo(domainID)
    /**
     * Launched in viewModelScope, so collection stops when the ViewModel is cleared; every
     * emission goes through GoalDetailsCollector into currentGoalState.
     */
    fun getGoalObjectDetails(goalId: String) = viewModelScope.launch {
            createGoalRepository.getGoalObjectDetails(goalId)
                .collect(GoalDetailsCollector(this@CreateGoalViewModel))
        }

    // -------- Future goals: create flow ---------------------------------------------------------------------
    fun getGoalObjectDetailsForZaldeNorCreate(goalId: String?) = viewModelScope.launch {
            // Set before the request starts, so a repeated call replaces any earlier result with a
            // data-less loading state until FutureCreateGoalCollector writes the new response.
            futureCreateGoal.value = Resource2.loading(null)
            createGoalRepository.getGoalObjectDetailsForZaldeNorCreate(goalId)
                .collect(FutureCreateGoalCollector(this@CreateGoalViewModel))
        }

    // -------- Future goals: edit flow -----------------------------------------------------------------------
    fun getGoalObjectDetailsForZaldeNorEdit(goalId: String, reviewSectionId: String?) =
        viewModelScope.launch {
            // As in the create flow, observers see loading first, then whatever
            // FutureEditGoalCollector publishes for this goalId and reviewSectionId.
            futureEditGoal.value = Resource2.loading(null)
            createGoalRepository.getGoalObjectDetailsForZaldeNorEdit(goalId, reviewSectionId)
                .collect(FutureEditGoalCollector(this@CreateGoalViewModel))
        }

    fun getListOfValues(
        listId: String
    ): LiveData<Resource2<List<RegistrationQuestionsModel.CustomField.ListOfVals.Lov>>> =
        registerDropRepository.fetchValues(listId)

    fun getFieldPositionIndex(): LiveData<Int> {
        return fieldPositionIndex
    }

    /**
     * Uses setValue, so callers must be on the main thread; setting the same index again still
     * notifies observers, as setValue always dispatches.
     */
    fun setFieldPositionIndex(currentFieldPosition: Int) {
        fieldPositionIndex.value = currentFieldPosition
    }

    fun getSelectedAttribute(): LiveData<Attribute> {
        return selectedAttribute
    }

    fun setSelectedAttribute(currentField: Attribute) {
        selectedAttribute.value = currentField
    }

    fun getSelectedFieldPosition(): LiveData<Int> {
        return selectedFieldPosition
    }

    fun setSelectedFieldPosition(currentFieldPosition: Int) {
        selectedFieldPosition.value = currentFieldPosition
    }

    fun getSelectedCustomField(): LiveData<GoalResponse.GoalMap.GoalBasic.ObjectDetail> {
        return selectedCustomField
    }

    fun setSelectedCustomField(currentField: GoalResponse.GoalMap.GoalBasic.ObjectDetail) {
        selectedCustomField.value = currentField
    }

    /**
     * Walks goalState down to attributeList["goalCategory"] and returns false if any link is null,
     * the key is missing or no option matches selectedId; otherwise the result is the matching
     * option's isDetailEnabled().
     */
    fun isWeightEnabledForCategory(selectedId: String): Boolean {
        if (goalState.value == null ||
            goalState.value?.data == null ||
            goalState.value?.data!!.map == null ||
            goalState.value!!.data!!.map!!.goalBasic == null ||
            goalState.value?.data!!.map!!.goalBasic!!.attributeList == null ||
            !goalState.value?.data!!.map!!.goalBasic!!.attributeList!!.containsKey("goalCategory")
        ) return false
        val goalCategoryDetail = goalState.value!!.data!!.map!!.goalBasic!!.attributeList!!["goalCategory"]
            ?: return false
        val option = goalCategoryDetail.findOptionById(selectedId) ?: return false
        return option.isDetailEnabled()
    }

    fun getSelectedCategoryId(): LiveData<String> {
        return selectedCategory
    }

    fun getSelectedVisibilityId(): LiveData<String> {
        return selectedVisibility
    }

    fun setSelectedCategoryId(selectedCategoryId: String) {
        selectedCategory.value = selectedCategoryId
    }

    fun setSelectedVisibilityId(selectedVisibilityId: String) {
        selectedVisibility.value = selectedVisibilityId
    }

    fun getEmployeeGoalDefinition(
        empId: String,
        goalDefId: String
    ): LiveData<Resource2<ArrayList<ReviewListBean?>>> =
        createGoalRepository.fetchEmployeeGoalDefs(empId, goalDefId)

    /**
     * Returns the repository flow without collecting it; the caller collects it, and being suspend
     * it can only be called from a coroutine.
     */
    suspend fun submitReviewSection(
        reviewId: String?,
        sectionId: String?,
        postBody: String?
    ): Flow<Resource2<String>> =
        createGoalRepository.addFutureGoal(reviewId, sectionId, postBody)

    suspend fun saveEditedFutureGoal(
        reviewId: String?,
        sectionId: String?,
        itemId: String?,
        goalId: String?,
        postBody: String?
    ): Flow<Resource2<String>> =
        createGoalRepository.saveEditedFutureGoal(
            reviewId,
            sectionId,
            itemId,
            goalId,
            postBody
        )

    fun getGoalCategories(): LiveData<Resource<CategoryList>> =
        goalRepository.fetchCategoryWeights()

    fun getCustomValueModels(): LiveData<Resource2<CustomValueModel>> =
        createGoalRepository.fetchCustomValues()

    fun getChoiceList(url: String): LiveData<Resource2<ChoiceList>> =
        createGoalRepository.fetchChoiceList(url)

    fun requestReviewMap(postBody: String): LiveData<Resource2<Map<String, String>>> =
        goalRepository.fetchGoalsPostBody(postBody)

    fun postReviewBody(postBody: String): LiveData<Resource2<String>> =
        createGoalRepository.fetchPostResult(postBody)

    // True when the loaded goal offers the GOAL_SUBMITFORAPPROVAL action
    fun hasSubmitForApprovalAction(): Boolean {
        // Any null along the chain makes the comparison null == true, which is false, so an
        // unloaded goal reports no such action.
        return currentGoalState.value?.data?.map?.goalBasic?.actions
            ?.any { it?.actionKey == "GOAL_SUBMITFORAPPROVAL" } == true
    }

    // Returns Pair(isNonLabel, isFlagged) for a given category optionId against stored goalState
    fun getCategoryOptionFlags(selectedId: String): Pair<Boolean, Boolean> {
        // takeIf drops an attributeList without a goalCategory key, so a missing key, an unloaded
        // state and an unknown selectedId all give (false, false).
        val goalCategoryDetail = currentGoalState.value?.data?.map?.goalBasic
            ?.attributeList?.takeIf { it.containsKey("goalCategory") }
            ?.get("goalCategory")
            ?: return Pair(false, false)
        val option = goalCategoryDetail.findOptionById(selectedId)
            ?: return Pair(false, false)
        return Pair(option.isNonLabelType(), option.isFlagged())
    }

    // Flow-aware variant: CREATE_FUTURE_GOAL reads futureCreateGoal, every other flow reads futureEditGoal.
    fun getCategoryOptionFlagsForFlow(
        selectedId: String,
        goalFlow: GoalFlow?
    ): Pair<Boolean, Boolean> {
        // A null goalFlow and the CREATE_GOAL and EDIT_GOAL values also take the else branch, so
        // they read futureEditGoal, never currentGoalState.
        val goalCategoryDetail = if (goalFlow == GoalFlow.CREATE_FUTURE_GOAL) {
            futureCreateGoal.value?.data?.map?.goalBasic?.attributeList
                ?.takeIf { it.containsKey("goalCategory") }
                ?.get("goalCategory")
        } else {
            futureEditGoal.value?.data?.map?.goalBasic?.attributeList
                ?.takeIf { it.containsKey("goalCategory") }
                ?.get("goalCategory")
        } ?: return Pair(false, false)
        val option = goalCategoryDetail.findOptionById(selectedId)
            ?: return Pair(false, false)
        return Pair(option.isNonLabelType(), option.isFlagged())
    }

    // Flow-aware weight check, reading the same state as getCategoryOptionFlagsForFlow.
    fun isWeightEnabledForFlow(selectedId: String, goalFlow: GoalFlow?): Boolean {
        // Returns false for any missing link or unmatched id, otherwise the matched option's
        // isDetailEnabled().
        val goalCategoryDetail = if (goalFlow == GoalFlow.CREATE_FUTURE_GOAL) {
            futureCreateGoal.value?.data?.map?.goalBasic?.attributeList
                ?.takeIf { it.containsKey("goalCategory") }
                ?.get("goalCategory")
        } else {
            futureEditGoal.value?.data?.map?.goalBasic?.attributeList
                ?.takeIf { it.containsKey("goalCategory") }
                ?.get("goalCategory")
        } ?: return false
        val option = goalCategoryDetail.findOptionById(selectedId) ?: return false
        return option.isDetailEnabled()
    }

    /**
     * Each Resource2 the repository flow emits reaches saveGoalResultSource through
     * SaveEditedGoalCollector; nothing is returned to the caller.
     */
    fun saveEditedGoal(goalId: String, postBody: String) {
        viewModelScope.launch {
            createGoalRepository.saveEditedGoal(goalId, postBody)
                .collect(SaveEditedGoalCollector(this@CreateGoalViewModel))
        }
    }

    // Converts the UI display date to yyyy-MM-dd; blank or unparseable input yields null.
    val dateFormatter: (String?) -> String?
        get() = { uiDate ->
            if (uiDate.isNullOrBlank()) null
            else try {
                // Fresh formatters are built on every call, and the getter also returns a new
                // lambda on each access, so no SimpleDateFormat instance is shared between calls.
                // Input follows the device locale's display pattern while output uses
                // Locale.ENGLISH.
                val inputSdf  = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                val outputSdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // A failing parse throws and the catch below turns it into null; otherwise the
                // same day comes back written as yyyy-MM-dd.
                inputSdf.parse(uiDate)?.let { outputSdf.format(it) }
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Returns an Int for values within Int range, a BigInteger when toInt overflows, and null for
     * null or blank input. Example: "42" gives Int 42, while "3000000000" exceeds Int.MAX_VALUE,
     * so toInt throws NumberFormatException and the catch returns BigInteger 3000000000.
     */
    private fun parseNumericValue(uiStringValue: String?): Any? {
        return try {
            if (!uiStringValue.isNullOrBlank()) uiStringValue?.toInt() else null
        } catch (e: NumberFormatException) {
            uiStringValue?.let { BigInteger(it) }
        }
    }

    /**
     * Produces one JSON key per custom field, named by attributeName, with a value shaped by the
     * field's view-holder type; getFormattedDateForApi converts DATE display text into the API
     * date string.
     */
    private fun buildCustomValuesMap(
        customValueMap: List<GoalResponse.GoalMap.GoalBasic.ObjectDetail>,
        getFormattedDateForApi: (String?) -> String?
    ): JSONObject = JSONObject().apply {
        // Fields with a null attributeName, or whose type matches none of the branches, add
        // nothing; a null value also adds nothing, because org.json's put with null removes the
        // key.
        customValueMap.forEach { v ->
            when (v.type) {
                GoalCustomFieldsAdapter.ViewHolderType.BOOLEAN.value ->
                    v.attributeName?.let { put(it, v.uiBooleanValue) }
                GoalCustomFieldsAdapter.ViewHolderType.INTEGER.value ->
                    v.attributeName?.let { put(it, parseNumericValue(v.uiStringValue)) }
                GoalCustomFieldsAdapter.ViewHolderType.REAL.value ->
                    v.attributeName?.let { name ->
                        put(name, if (!v.uiStringValue.isNullOrBlank()) JSONArray().apply {
                            put("java.math.BigDecimal")
                            put(v.uiStringValue?.toDouble().toString())
                        } else null)
                    }
                // For list-of-values fields with a non-empty lovValueMap, the value sent is
                // lovValueMap[selectedLovId], not the displayed text; otherwise blank text is
                // omitted and any other text is sent as typed.
                GoalCustomFieldsAdapter.ViewHolderType.STRING.value,
                GoalCustomFieldsAdapter.ViewHolderType.STRING_LIST.value ->
                    v.attributeName?.let { name ->
                        put(name, if (v.lov && !v.lovValueMap.isNullOrEmpty())
                            v.lovValueMap?.get(v.selectedLovId)
                        else if (v.uiStringValue.isNullOrBlank()) null
                        else v.uiStringValue)
                    }
                // A DATE value is an object carrying the converted string under both date and
                // time. Blank input omits the key; if getFormattedDateForApi returns null, the
                // object is still added but without those two entries.
                GoalCustomFieldsAdapter.ViewHolderType.DATE.value -> {
                    val apiDate = getFormattedDateForApi(v.uiStringValue)
                    v.attributeName?.let { name ->
                        put(name, if (v.uiStringValue.isNullOrBlank()) null
                        else JSONObject().apply {
                            put("@type", "date")
                            put("date", apiDate)
                            put("time", apiDate)
                        })
                    }
                }
                GoalCustomFieldsAdapter.ViewHolderType.TIME.value ->
                    v.attributeName?.let { name ->
                        put(name, if (v.uiStringValue.isNullOrBlank()) null
                        else JSONObject().apply {
                            put("@type", "date")
                            put("date", "1988-05-05")
                            put("time", "1988-05-05")
                        })
                    }
            }
        }
    }

    /**
     * Builds the create body: a FutureGoalDTO wrapper around goalBasicDTO plus empty team
     * assignees. startDate and dueDate are inserted unchanged, with no conversion here, and each
     * is repeated under date and time.
     */
    fun buildFutureGoalJson(
        title: String, description: String, goalCategoryId: String?,
        weight: Int?, visibilityId: String?, excludeFromReviews: Boolean,
        startDate: String, dueDate: String,
        customValues: List<GoalResponse.GoalMap.GoalBasic.ObjectDetail>?,
        getFormattedDateForApi: (String?) -> String?
    ): String = JSONObject().apply {
        put("@type", "com.garrinix.performance.services.goal.FutureGoalDTO")
        put("goalBasicDTO", JSONObject().apply {
            put("@type", "com.garrinix.performance.services.goal.GoalBasicDTO")
            put("title", title)
            put("description", description)
            put("goalCategory", goalCategoryId)
            put("weight", weight)
            put("visibility", visibilityId)
            put("excludeFromReviews", excludeFromReviews)
            put("startDate", JSONObject().apply {
                put("@type", "date"); put("date", startDate); put("time", startDate)
            })
            put("dueDate", JSONObject().apply {
                put("@type", "date"); put("date", dueDate); put("time", dueDate)
            })
            // org.json drops a key whose value is null, so these three keys do not appear in the
            // output at all, and neither do goalCategory, weight or visibility when they are null.
            put("goalAction", null); put("goalMetric", null); put("goalUnit", null)
            // customValues appears only for a non-empty list, as a ["map", {...}] pair holding the
            // object from buildCustomValuesMap.
            if (!customValues.isNullOrEmpty()) {
                put("customValues", JSONArray().apply {
                    put("map"); put(buildCustomValuesMap(customValues, getFormattedDateForApi))
                })
            }
        })
        put("parentAssignmentId", null)
        // teamAssignees is always a ["list", []] pair with an empty inner array.
        put("teamAssignees", JSONArray().apply {
            put("list"); put(JSONArray())
        })
    }.toString()

    fun buildGoalDefinitionJson(
        personTypeRef: String, assigneeId: String?, ownerId: String?,
        startDate: String?, dueDate: String?, excludeFromReview: Boolean,
        goalDescription: String, title: String,
        mIsWeightEnabled: Boolean, categoryBeanHasWeight: Boolean, weight: String,
        goalVisibilityId: String?, categoryId: String?,
        customValueList: List<CustomValueModel.Attribute>
    ): String = JSONObject().apply {
        put("@type", "com.garrinix.rest.service.goal.SabaGoalRestDetail")
        put("goalAssignmentDetail", JSONObject().apply {
            put("assignmentId", null)
            put("@type", "com.garrinix.rest.service.goal.RestGoalAssignmentDetail")
            put("locked", false)
            put("assignee", JSONObject().apply {
                put("@type", personTypeRef); put("id", assigneeId)
            })
            put("goalDefinition", null)
            put("goalAssignmentStatus", JSONObject().apply {
                put("@type", "com.garrinix.goal.entity.GoalStatusReference")
                put("statusValue", "gstts000000000001000"); put("id", "gstts000000000001000")
            })
            put("assignmentMetadata", JSONObject().apply {
                put("@type", "com.garrinix.ejb.UpdateMetadata"); put("timestamp", null)
                put("locale", JSONObject().apply {
                    put("@type", "com.garrinix.i18n.entity.LocaleReference")
                    put("id", null); put("displayName", null)
                })
                put("primaryKey", JSONObject().apply {
                    put("@type", "com.garrinix.persist.JsonObjectId"); put("id", null)
                })
            })
            put("archived", false)
            put("source", JSONObject().apply { put("@type", personTypeRef); put("id", ownerId) })
            put("startDate", JSONObject().apply {
                put("@type", "date"); put("time", startDate); put("date", startDate)
            })
            put("dueDate", JSONObject().apply {
                put("@type", "date"); put("time", dueDate); put("date", dueDate)
            })
        })
        put("goalDefinitionDetail", JSONObject().apply {
            put("@type", "com.garrinix.rest.service.goal.RestGoalDefinitionDetail")
            put("owner", JSONObject().apply {
                put("@type", personTypeRef); put("id", ownerId); put("displayName", null)
            })
            put("id", null); put("required", null); put("duration", null)
            put("pullInReview", excludeFromReview); put("smartGoal", null)
            put("fixedStartDate", JSONObject().apply {
                put("@type", "date"); put("time", startDate); put("date", startDate)
            })
            put("fixedEndDate", JSONObject().apply {
                put("@type", "date"); put("time", dueDate); put("date", dueDate)
            })
            put("description", goalDescription); put("title", title)
            // weight, sent as the caller's string, is included only when both mIsWeightEnabled and
            // categoryBeanHasWeight are true; otherwise the key is absent.
            if (mIsWeightEnabled && categoryBeanHasWeight) put("weight", weight)
            // definitionCustomValues is omitted for an empty list and otherwise wraps the
            // buildCustomAttributesJson array as a ["list", [...]] pair.
            if (customValueList.isNotEmpty()) put("definitionCustomValues", JSONArray().apply {
                put("list"); put(buildCustomAttributesJson(customValueList))
            })
            put("initialValue", null); put("targetValue", null)
            put("goalVisibility", goalVisibilityId)
            put("goalCategory", JSONObject().apply {
                put("@type", "com.garrinix.goal.entity.GoalCategoryReference")
                put("id", categoryId)
            })
            put("goalDefinitionStatus", JSONObject().apply {
                put("@type", "com.garrinix.rest.service.goal.RestGoalDefinitionStatus")
                put("listId", "sysli000000000006003"); put("key", "Active")
            })
            put("shared", false); put("template", false); put("pushed", null)
            put("goalMetric", null); put("goalAction", null); put("goalUnit", null)
        })
    }.toString()

    /**
     * Turns each Attribute into one CustomAttributeValueDetail object, in list order, choosing the
     * datatype code and the shape of the value from attribute.type. Any type other than string,
     * date, real, time, boolean and integer is sent like a plain string, with no choice lookup.
     */
    private fun buildCustomAttributesJson(customValueList: List<Attribute>): JSONArray {
        return JSONArray().also { array ->
            customValueList.forEach { attribute ->
                val result: JSONObject = when (attribute.type) {
                    "string" -> JSONObject().apply {
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype"); put("value", 18)
                        })
                        put("displayName", null)
                        put("name", attribute.name)
                        put("@type", "CustomAttributeValueDetail")
                        // When choices exist, the value is choiceSparseMap[choiceId], and it is
                        // left out if the map is empty or has no entry for choiceId; uiStringValue
                        // is not used in that case.
                        if (attribute.choices != null) {
                            // Choice-backed string: resolve the selected id via choiceSparseMap
                            put("value",
                                if (!attribute.choiceSparseMap.isNullOrEmpty())
                                    attribute.choiceSparseMap?.get(attribute.choiceId) else null)
                        } else {
                            put("value", attribute.uiStringValue)
                        }
                    }
                    "date" -> {
                        // apiDate is the display text rewritten as yyyy-MM-dd and placed under
                        // both time and date; blank text produces a null value, so the value key
                        // is dropped.
                        val apiDate = if (!attribute.uiStringValue.isNullOrBlank()) {
                            // Unlike dateFormatter, this does not catch ParseException, so an
                            // unparseable date aborts building the whole body.
                            val inputSdf  = SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())
                            val outputSdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                            outputSdf.format(inputSdf.parse(attribute.uiStringValue))
                        } else null
                        JSONObject().apply {
                            put("datatype", JSONObject().apply {
                                put("@type", "CustomAttributeDatatype"); put("value", 10)
                            })
                            put("displayName", null)
                            put("name", attribute.name)
                            put("@type", "CustomAttributeValueDetail")
                            put("value", if (!attribute.uiStringValue.isNullOrBlank()) JSONObject().apply {
                                put("@type", "date"); put("time", apiDate); put("date", apiDate)
                            } else null)
                        }
                    }
                    "real" -> JSONObject().apply {
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype"); put("value", 2)
                        })
                        put("displayName", null)
                        put("name", attribute.name)
                        put("@type", "CustomAttributeValueDetail")
                        // Uses the same BigDecimal-tagged two-element array as the REAL branch of
                        // buildCustomValuesMap, so "3" is sent as "3.0".
                        put("value", if (!attribute.uiStringValue.isNullOrBlank()) JSONArray().apply {
                            put("java.math.BigDecimal")
                            put(attribute.uiStringValue?.toDouble().toString())
                        } else null)
                    }
                    "time" -> JSONObject().apply {
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype"); put("value", 10)
                        })
                        put("displayName", null)
                        put("name", attribute.name)
                        put("@type", "CustomAttributeValueDetail")
                        put("value", if (!attribute.uiStringValue.isNullOrBlank()) JSONObject().apply {
                            put("@type", "date"); put("time", "1988-05-05"); put("date", "1988-05-05")
                        } else null)
                    }
                    "boolean" -> JSONObject().apply {
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype"); put("value", 9)
                        })
                        put("displayName", null)
                        put("name", attribute.name)
                        put("@type", "CustomAttributeValueDetail")
                        put("value", attribute.uiBooleanValue)
                    }
                    "integer" -> JSONObject().apply {
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype"); put("value", 1)
                        })
                        put("displayName", null)
                        put("name", attribute.name)
                        put("@type", "CustomAttributeValueDetail")
                        // Follows the same Int-or-BigInteger rule as buildCustomValuesMap; blank
                        // input gives null, so the value key is left out.
                        put("value", parseNumericValue(attribute.uiStringValue))
                    }
                    else -> JSONObject().apply {
                        // Unknown type — treat as string
                        put("datatype", JSONObject().apply {
                            put("@type", "CustomAttributeDatatype"); put("value", 18)
                        })
                        put("displayName", null)
                        put("name", attribute.name)
                        put("@type", "CustomAttributeValueDetail")
                        put("value", attribute.uiStringValue)
                    }
                }
                // One entry is appended per attribute, so the array length always equals
                // customValueList.size.
                array.put(result)
            }
        }
    }

    /**
     * Builds the edit body as a bare GoalBasicDTO with the same fields as goalBasicDTO in
     * buildFutureGoalJson, plus updateMetadata copied from the updateMetadata argument.
     */
    fun buildGoalUpdateJson(
        title: String, description: String, goalCategoryId: String?,
        weight: Int?, visibilityId: String?, excludeFromReviews: Boolean,
        startDate: String, dueDate: String,
        customValues: List<GoalResponse.GoalMap.GoalBasic.ObjectDetail>?,
        updateMetadata: GoalResponse.GoalMap.UpdateMetadata,
        getFormattedDateForApi: (String?) -> String?
    ): String = JSONObject().apply {
        put("@type", "com.garrinix.performance.services.goal.GoalBasicDTO")
        put("title", title); put("description", description)
        put("goalCategory", goalCategoryId); put("weight", weight)
        put("visibility", visibilityId); put("excludeFromReviews", excludeFromReviews)
        put("startDate", JSONObject().apply {
            put("@type", "date"); put("date", startDate); put("time", startDate)
        })
        put("dueDate", JSONObject().apply {
            put("@type", "date"); put("date", dueDate); put("time", dueDate)
        })
        put("goalAction", null); put("goalMetric", null); put("goalUnit", null)
        if (!customValues.isNullOrEmpty()) put("customValues", JSONArray().apply {
            put("map"); put(buildCustomValuesMap(customValues, getFormattedDateForApi))
        })
        // timestamp, locale and primary key are copied field by field from updateMetadata; any of
        // these values that is null has its key left out, as with every null put.
        put("updateMetadata", JSONObject().apply {
            put("@type", "com.garrinix.ejb.UpdateMetadata")
            put("timestamp", updateMetadata.timestamp)
            put("locale", JSONObject().apply {
                put("@type", "loclref")
                put("id", updateMetadata.locale.id)
                put("displayName", updateMetadata.locale.displayName)
            })
            put("primaryKey", JSONObject().apply {
                put("@type", "com.garrinix.persist.ObjectId")
                put("id", updateMetadata.primaryKey.id)
                put("prefix", updateMetadata.primaryKey.prefix)
            })
        })
    }.toString()
}
