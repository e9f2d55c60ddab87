/*
 * Searches learning events whose order contact is the current employee and submits the chosen ones
 * as non-mandatory learning requirements for one team member. Setting searchQuery makes
 * searchResults build a SearchQuery JSON and a sort option from configValues and teamOrderConfig,
 * then fetch sorted results from the repository. Setting submitTrigger makes submitResult send one
 * requirement for each selected item in learningBean, all assigned to selectedTeamMemberId.
 * configValues holds the applied sort order and plan-status filter and is seeded in init;
 * applyPendingDefaults copies these into pendingConfig. parseSuccessFailureBean decodes a submit
 * response and fills error fields from the current selection.
 */
package app.myteam.filter

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.Resource2
import app.json2.JsonParser
import app.json2.TypeToken
import app.model2.LocalizedDate
import com.garrinix.screens.myteam.bramelia.data.LearningBean
import com.garrinix.screens.myteam.bramelia.data.SuccessFailureBean
import com.garrinix.screens.myteam.bramelia.data.TeamOrderConfigBean
import com.garrinix.util.AppshellConfiguration
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.text.SimpleDateFormat
import java.util.Locale
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject
import com.squareup.moshi.JsonDataException

class LearningSearchViewModel(private val repository: LearningRepository)
    : ViewModel() {

    /**
     * Conditions are joined with ";" and each one is a required equality test. orderContact,
     * resource_type and lrnEventType are always present. The name condition is added only for
     * non-blank text, and currency only when filterByCurrency is on and currency is non-blank, so
     * a blank search with the currency filter off yields 3 conditions.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun buildSearchQuery(searchStr: String): String {

        val searchQuery = JSONObject()
        searchQuery.put("@type", "com.garrinix.rest.find.SearchQuery")
        searchQuery.put("logicalOperator", ";")

        val conditions = JSONArray()

        if (searchStr.isNotBlank()) {
            val nameQuery = JSONObject()
            nameQuery.put("@type", "com.garrinix.rest.find.SearchQuery")
            nameQuery.put("name", "name_sort")
            nameQuery.put("datatype", "String")
            nameQuery.put("operator", "==")
            nameQuery.put("value", searchStr) // Search filter
            nameQuery.put("weight", 1)
            nameQuery.put("required", true)
            conditions.put(nameQuery)
        }

        val orderContact = JSONObject()
        orderContact.put("@type", "com.garrinix.rest.find.SearchQuery")
        orderContact.put("name", "orderContact")
        orderContact.put("datatype", "String")
        orderContact.put("operator", "==")
        orderContact.put("value", employeeId)
        orderContact.put("weight", 1)
        orderContact.put("required", true)
        conditions.put(orderContact)

        val resourceType = JSONObject()
        resourceType.put("@type", "com.garrinix.rest.find.SearchQuery")
        resourceType.put("name", "resource_type")
        resourceType.put("datatype", "String")
        resourceType.put("operator", "==")
        resourceType.put("value", "LEARNINGEVENT")
        resourceType.put("weight", 1)
        resourceType.put("required", true)
        conditions.put(resourceType)

        // Resolve lrnEventType based on filter config selection
        val filterConfigSelected = configValues[CONFIG_FILTER_PLAN_STATUS].toString()
        // When the plan-status code is FILTER_ASSIGNED (301), the fixed value "1:0:2" is sent; any
        // other code is sent as its own decimal text, and a missing entry becomes the text "null"
        // through toString.
        val filterVal = if (filterConfigSelected == "301") "1:0:2" else configValues[CONFIG_FILTER_PLAN_STATUS].toString()
        val lrnEventType = JSONObject()
        lrnEventType.put("@type", "com.garrinix.rest.find.SearchQuery")
        lrnEventType.put("name", "lrnEventType")
        lrnEventType.put("datatype", "String")
        lrnEventType.put("operator", "==")
        lrnEventType.put("value", filterVal)
        lrnEventType.put("weight", 1)
        lrnEventType.put("required", true)
        conditions.put(lrnEventType)

        if (filterByCurrency) {
            if (!currency.isNullOrBlank()) {
                val currencyQuery = JSONObject()
                currencyQuery.put("@type", "com.garrinix.rest.find.SearchQuery")
                currencyQuery.put("name", "currency")
                currencyQuery.put("datatype", "String")
                currencyQuery.put("operator", "==")
                currencyQuery.put("value", currency)  //for search learning currency based
                currencyQuery.put("weight", 1)
                currencyQuery.put("required", true)
                conditions.put(currencyQuery)
            }
        }

        // conditions is wrapped as ["java.util.ArrayList", [...]], a type name followed by the
        // elements.
        searchQuery.put(
            "conditions",
            JSONArray()
                .put("java.util.ArrayList")
                .put(conditions)
        )

        return searchQuery.toString()
    }

    private fun buildAssignmentsJson(selectedTeamMemberId: String): String {
        // Only items flagged isSelectedItem are sent; with no selection the body is ["list",[]].
        val learnings = learningBean.value?.results?.filter { it.isSelectedItem }

        val assignments = JSONArray()

        learnings?.forEach { learning ->

            val type = when (learning.resource_type) {

                "CERTIFICATION" ->
                    "com.garrinix.certification.entity.CertificationReference"

                "CURRICULUM" ->
                    "com.garrinix.certification.entity.CurriculumReference"

                else ->
                    "com.garrinix.offering.entity.OfferingTemplateReference"
            }

            // Date handling matches the mandatory flow: localized pattern in, yyyy-MM-dd out, and
            // an unparseable dueDate throws out of this method.
            val expiry =
                if (!learning.dueDate.isNullOrBlank()) {

                    val inputFormat =
                        SimpleDateFormat(LocalizedDate.getDatePattern(), Locale.getDefault())

                    val parsedDate = inputFormat.parse(learning.dueDate)

                    val outputFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.US)

                    outputFormat.format(parsedDate)

                } else null

            assignments.put(
                buildOptionalRequirement(
                    selectedTeamMemberId,
                    type,
                    learning.id,
                    expiry
                )
            )
        }

        val requestBody = JSONArray()
        requestBody.put("list")
        requestBody.put(assignments)

        return requestBody.toString()
    }

    private fun buildOptionalRequirement(
        personId: String,
        learningType: String,
        learningId: String?,
        targetDate: String?
    ): JSONObject {

        val obj = JSONObject()

        obj.put("@type","LearningRequirement")

        val source = JSONObject()
        source.put("@type","com.garrinix.party.person.entity.EmployeeReference")
        source.put("id", employeeId)

        obj.put("source", source)

        // Requirements built here are always optional and always carry an empty listIds list,
        // whereas the mandatory flow can set both.
        obj.put("required", false)

        val assignee = JSONObject()
        assignee.put("@type","com.garrinix.party.person.entity.EmployeeReference")
        assignee.put("id", personId)

        obj.put("assignee", assignee)

        val learningEvent = JSONObject()
        learningEvent.put("@type",learningType)
        learningEvent.put("id",learningId)

        obj.put("learningEvent", learningEvent)

        val ids = JSONArray()

        val listIds = JSONArray()
        listIds.put("list")
        listIds.put(ids)

        obj.put("listIds", listIds)

        val targetDateJson = JSONObject()

        if(!targetDate.isNullOrBlank()) {

            targetDateJson.put("@type","date")
            targetDateJson.put("time",targetDate)
            obj.put("targetDate", targetDateJson)

        } else {
            // Keeps targetDate present as a JSON null when there is no date.
            obj.put("targetDate", JSONObject.NULL)
        }

        return obj
    }

    val searchQuery = MutableLiveData<String>()
    var employeeId: String? = null
    val learningBean = MutableLiveData<LearningBean>()
    val searchResults: LiveData<Resource2<LearningBean>> =
        searchQuery.switchMap { search -> searchAssignments(search) }
    /**
     * The assignee for every requirement that submitRequest builds.
     */
    var selectedTeamMemberId :String = ""
    var mandatorySelected : Boolean = false //for Mandatory check
    var currency :String? = null //for learning currency check
    var filterByCurrency :Boolean = false
    /**
     * Read from AppshellConfiguration on first access and cached for the ViewModel's life. A null
     * config makes sorting fall back to the due-date code and the "sort_desc=" option.
     */
    val teamOrderConfig: TeamOrderConfigBean? by lazy {
        loadTeamOrderConfig()
    }
    /**
     * Keyed by CONFIG_SORT_ORDER and CONFIG_FILTER_PLAN_STATUS and holds codes from the companion
     * object.
     */
    val configValues = mutableMapOf<Int, Int>()
    var listId = ""

    val submitTrigger = MutableLiveData<Boolean>()

    val submitResult: LiveData<Resource2<String>> =
        submitTrigger.switchMap { trigger ->
            submitRequest(trigger)
        }

    // sorting
    val pendingConfig = mutableMapOf<Int, Int>()
    /**
     * Property initializers and init blocks run in source order, so this block must stay below
     * configValues and teamOrderConfig, which initSortConfig reads.
     */
    init {
        // load defaults once
        initSortConfig()
    }

    /**
     * Returns null when the JSON can't be decoded, including a literal null body, which nullSafe
     * turns into null and the elvis turns into a JsonDataException. On success, each error gets
     * learningTitle from the selected learning whose id equals its learningEventId, and every
     * error's assigneeName is set to listId.
     */
    fun parseSuccessFailureBean(json: String): SuccessFailureBean? {
        val moshi = JsonParser.getMoshi()
        val buffer = Buffer().writeUtf8(json)
        val reader = JsonReader.of(buffer)
        return try {
            val type = object : TypeToken<SuccessFailureBean>() {}.type
            // The adapter depends on the token's type. A parameterized type with one argument, or
            // with two, is rebuilt with those arguments, and each wildcard is replaced by its
            // first upper bound, so "? extends T" becomes T. Any other type uses the plain class
            // adapter.
            val adapter = if (type is ParameterizedType) {
                if (type.actualTypeArguments.size == 1) {
                    var t1 = type.actualTypeArguments.first()
                    if (t1 is WildcardType) t1 = t1.upperBounds.first()
                    moshi.adapter<SuccessFailureBean>(Types.newParameterizedType(SuccessFailureBean::class.java, t1))
                } else {
                    var t1 = type.actualTypeArguments[0]
                    var t2 = type.actualTypeArguments[1]
                    if (t1 is WildcardType) t1 = t1.upperBounds.first()
                    if (t2 is WildcardType) t2 = t2.upperBounds.first()
                    moshi.adapter<SuccessFailureBean>(Types.newParameterizedType(SuccessFailureBean::class.java, t1, t2))
                }
            } else {
                moshi.adapter(SuccessFailureBean::class.java)
            }
            adapter.nullSafe().fromJson(reader) ?: throw JsonDataException()
        } catch (e: JsonDataException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            null
        }?.apply {
            // An error whose learningEventId matches no selected item keeps its existing
            // learningTitle.
            errors?.forEach { error ->
                learningBean.value?.results?.filter { bean ->
                    bean.isSelectedItem
                }?.forEach { bean ->
                    if (error.learningEventId == bean.id) {
                        error.learningTitle = bean.name
                    }
                }
                error.assigneeName = listId
            }
        }
    }

    private fun submitRequest(trigger: Boolean): LiveData<Resource2<String>> {
        val json = buildAssignmentsJson(selectedTeamMemberId)
        return repository.fetchTeamOrderList(json)
    }

    private fun loadTeamOrderConfig(): TeamOrderConfigBean? {
        return AppshellConfiguration.getInstance().teamOrderConfig
    }

    private fun searchAssignments(search: String): LiveData<Resource2<LearningBean>> {
        val queryJson = buildSearchQuery(search)
        // The sort option is resolved on every search, so a sort change in configValues takes
        // effect with the next searchQuery value.
        val sortByValue = resolveSortOption()
        return repository.fetchLearningsSorted(sortByValue, queryJson)
    }

    // Resolve sort order code from the team order config's default sort order
    private fun resolveSortOrderCode(): Int {
        // Any other or missing defaultSortOrder, including a null config, falls to the due-date
        // code.
        return when (teamOrderConfig?.defaultSortOrder) {
            "AlphaZA" -> SORT_ORDER_ALPHA_ZA   // 102
            "AlphaAZ" -> SORT_ORDER_ALPHA_AZ   // 101
            else      -> SORT_ORDER_DUE_DATE   // 103
        }
    }

    // Seed configValues with defaults
    fun initSortConfig() {
        configValues[CONFIG_SORT_ORDER]             = resolveSortOrderCode()
        configValues[CONFIG_FILTER_PLAN_STATUS]     = FILTER_ASSIGNED   // 301
    }

    // Copy configValues into pendingConfig, falling back to defaults
    fun applyPendingDefaults() {
        // init already seeds both keys, so these fallbacks apply only if an entry was removed from
        // configValues afterwards.
        pendingConfig[CONFIG_SORT_ORDER]             = configValues.getOrDefault(CONFIG_SORT_ORDER, resolveSortOrderCode())
        pendingConfig[CONFIG_FILTER_PLAN_STATUS]     = configValues.getOrDefault(CONFIG_FILTER_PLAN_STATUS, FILTER_ASSIGNED)
    }

    companion object {
        // configValues keys
        const val CONFIG_SORT_ORDER            = 100

        const val CONFIG_FILTER_PLAN_STATUS    = 300

        // Sort order codes
        const val SORT_ORDER_ALPHA_AZ   = 101
        const val SORT_ORDER_ALPHA_ZA   = 102
        const val SORT_ORDER_DUE_DATE   = 103

        // Filter values
        const val FILTER_ASSIGNED       = 301
    }

    /**
     * The code maps back to an option name: 101 to "AlphaAZ", 102 to "AlphaZA", and 103 or
     * anything else to "Relevance". For example, defaultSortOrder "AlphaZA" gives 102, which
     * selects the value of the sortByOptions entry named "AlphaZA"; if no entry has that name,
     * "sort_desc=" is returned.
     */
    private fun resolveSortOption(): String {
        //sort configuration
        val sortTypeValue = when (configValues[CONFIG_SORT_ORDER]) {
            SORT_ORDER_ALPHA_AZ -> "AlphaAZ"
            SORT_ORDER_ALPHA_ZA -> "AlphaZA"
            else                -> "Relevance"
        }

        //sort by value from the team order config
        return teamOrderConfig?.sortByOptions
            ?.firstOrNull { it.name == sortTypeValue }
            ?.value
            ?: "sort_desc="
    }

}
