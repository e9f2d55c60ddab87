/*
 * Holds the assign-checklist screen state in StateFlows and turns it into JSON request bodies for
 * the repository. Search text drives a debounced, paged learner list. Checkbox taps update a
 * selection map keyed by learner id, along with its count. mandatoryList is public and is never
 * filled here, so at assign time it holds whatever the caller last wrote. assignChecklist reads
 * the checklist id and name, the selection, the mandatory plans and includeMandatory when it is
 * called, so these must be set first.
 */
package com.garrinix.screens.fendaRio.assignChecklist.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.Resource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class AssignChecklistViewModel(
    private val assignChecklistRepository: AssignChecklistRepository
) : ViewModel() {

    // ────────────── STATE FLOWS ──────────────
    val includeMandatory = MutableStateFlow(false)
    val searchText = MutableStateFlow("")
    val checklistId = MutableStateFlow("")
    val checklistName = MutableStateFlow("")
    val selectedCount = MutableStateFlow(0)
    /**
     * Stays null until the first checkbox change, so readers handle null as well as empty.
     */
    private val selectedLearners = MutableStateFlow<HashMap<String, ChecklistPersonBean.Results>?>(null)
    val mandatoryList = MutableStateFlow<Map<String, MandatoryResultBean.PlanReference>?>(null)
    val loadingFlag = MutableStateFlow(false)
    /**
     * A new paging flow starts only after typing pauses for 300 ms, and the previous one is
     * cancelled. checklistId is read at that moment, so changing the id alone does not reload the
     * list. cachedIn keeps loaded pages across collectors in viewModelScope.
     */
    val learnersPagingFlow: Flow<PagingData<ChecklistPersonBean.Results>> = searchText
    .debounce(300)
    .flatMapLatest { query ->
        assignChecklistRepository.getPagedLearners(
            checklistId.value,
            buildSearchQueryJson(query)
        )
    }
    .cachedIn(viewModelScope)
    // ────────────── JSON BUILDERS ──────────────

    private fun buildSelectedIdsJson(mandatoryLearnersList: List<ChecklistPersonBean.Results>?): String {
        // Produces ["list", [ids]] with only the isMandatory entries. A null or all-optional list
        // gives ["list", []].
        return JSONArray().apply {
            put("list")
            put(JSONArray().apply {
                mandatoryLearnersList?.forEach {
                    if(it.isMandatory) {put(it.id)}
                }
            })
        }.toString()
    }

    private fun buildAssignRequestJson(
        userId: String,
        checklistId: String,
        checklistName: String,
        selectedLearnerList: HashMap<String, ChecklistPersonBean.Results>?,
        mandatoryList: Map<String, MandatoryResultBean.PlanReference>?
    ): String {
        return JSONObject().apply {
            put("@type", "com.garrinix.learning.services.checklist.AssignChecklistRequest")
            put("context", "CHECKLIST_DASHBOARD")
            put("requirerId", userId)
            put("checklist", JSONObject().apply {
                put("@type", "ServiceObjectReference")
                put("id", checklistId)
                put("displayName", checklistName)
            })
            put("learners", JSONArray().apply {
                put("list")
                put(JSONArray().apply {
                    // Sends every selected learner, mandatory or not. A null selection yields an
                    // empty inner array.
                    for (user in selectedLearnerList?.values?.toList() ?: emptyList()) {
                        put(JSONObject().apply {
                            put("@type", "com.garrinix.party.PersonReference")
                            put("id", user.id)
                            put("displayName", user.name)
                        })
                    }
                })
            })
            // includeMandatory is read when the body is built, so the map is added only if the
            // flag is true at that moment. Each entry maps its key to a one-item list holding that
            // plan's id.
            if (includeMandatory.value) {
                put("learnerListMap", JSONObject().apply {
                    put("@type", "map")
                    mandatoryList?.forEach { entry ->
                        put(entry.key, JSONArray().apply {
                            put("list")
                            put(JSONArray().apply {
                                put(JSONObject().apply {
                                    put("@type", "com.garrinix.plan.entity.PlanReference")
                                    put("id", entry.value.planId)
                                    // Passing null to org.json's put removes the key, so each plan
                                    // reference carries only @type and id.
                                    put("displayName", null)
                                })
                            })
                        })
                    }
                })
            }
        }.toString()
    }

    /**
     * Two required conditions match PERSON resources whose name_sort equals the text. An empty
     * search still sends a condition with an empty value.
     */
    private fun buildSearchQueryJson(searchText: String): String {
        return JSONObject().apply {
            put("@type", "com.garrinix.rest.find.SearchQuery")
            put("logicalOperator", ";")
            put("conditions", JSONArray().apply {
                put("java.util.ArrayList")
                put(JSONArray().apply {
                    put(JSONObject().apply {
                        put("@type", "com.garrinix.rest.find.SearchQuery")
                        put("name", "resource_type")
                        put("datatype", "String")
                        put("operator", "==")
                        put("value", "PERSON")
                        put("weight", 1)
                        put("required", true)
                    })
                    put(JSONObject().apply {
                        put("@type", "com.garrinix.rest.find.SearchQuery")
                        put("name", "name_sort")
                        put("datatype", "String")
                        put("operator", "==")
                        put("value", searchText)
                        put("weight", 1)
                        put("required", true)
                    })
                })
            })
        }.toString()
    }

    // ────────────── PUBLIC API HELPERS ──────────────

    fun showLoading() {
        viewModelScope.launch { loadingFlag.emit(true) }
    }

    /**
     * The body is built immediately from the current state. The request runs only when the
     * returned flow is collected.
     */
    fun assignChecklist(userId: String): Flow<Resource2<String>> {
        val postBody = buildAssignRequestJson(
            userId, checklistId.value, checklistName.value, selectedLearners.value, mandatoryList.value
        )
        return assignChecklistRepository.assignChecklistToLearners(postBody)
    }

    fun hasSelectedLearners(): Boolean {

        // Counts only mandatory entries. For example, two selected learners with just one
        // isMandatory gives true, and none mandatory gives false.
        val selected = selectedLearners.value?.filter { it.value.isMandatory }
        return !selected.isNullOrEmpty()
    }

    fun fetchMandatoryList(postBodyModel: String): Flow<Resource2<Map<String, MandatoryResultBean.PlanReference>>>{
        return assignChecklistRepository.fetchMandatoryListId(postBodyModel)
    }

    fun getSelectedLearners(): List<ChecklistPersonBean.Results>? {
        return selectedLearners.value?.filter { it.value.isMandatory }?.values?.toList()
    }

    /**
     * Calls the supplier once and keeps only its isMandatory items.
     */
    fun selectedIdsJsonFrom(getMandatoryItemsList: () -> List<ChecklistPersonBean.Results>): String {
        return buildSelectedIdsJson(getMandatoryItemsList())
    }


    fun getSelectedLearnerList(): MutableStateFlow<HashMap<String, ChecklistPersonBean.Results>?> {
        return selectedLearners
    }

    /**
     * Works on a copy and assigns a fresh HashMap, so the old map held by collectors is never
     * changed. Checking the same id again replaces the bean without raising the count. Unchecking
     * an id that is not present leaves the count unchanged.
     */
    fun setLearnerChecked(bean: ChecklistPersonBean.Results, isChecked: Boolean) {
        val map = (selectedLearners.value ?: hashMapOf()).toMutableMap()
        if (isChecked) map[bean.id] = bean else map.remove(bean.id)
        selectedCount.value = map.size
        selectedLearners.value = HashMap(map)
    }

    fun hideLoading() {
        viewModelScope.launch { loadingFlag.emit(false) }
    }
}
