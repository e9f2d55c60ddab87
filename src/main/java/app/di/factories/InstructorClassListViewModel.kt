/*
 * Keeps the instructor class list's filter, date range and search state as StateFlows and turns
 * them into a paged class list. pagedClassList combines filters, dateRange, searchText and
 * reloadCount. On any emission it asks InstructorClassRepository for a new paging flow, built from
 * the JSON query made by buildSearchQuery and the order held under filter key 2. flatMapLatest
 * then switches to the newest flow, and cachedIn keeps it in viewModelScope. The LiveData fields
 * for selection, loading, reset and progress are plain holders that callers set and observe.
 */
package app.di.factories

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.garrinix.spc.R
import com.garrinix.screens.admin.instructor.instructorClassList.data.InstructorClassBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import org.json.JSONArray
import org.json.JSONObject
import app.di.basic.InstructorClassRepository

class InstructorClassListViewModel(private val instructorRepository: InstructorClassRepository) : ViewModel() {

    /**
     * Any change re-runs the combine in pagedClassList; buildSearchQuery adds a ci_name condition
     * only when this text is not empty.
     */
    val searchText = MutableStateFlow("")
    var selectedIndex = 0
    // Filter keys: 1 = status, 2 = order, 3 = class type
    val filters = MutableStateFlow(hashMapOf<Int, Int>())
    /**
     * An empty string means no bound on that side: buildSearchQuery skips that date condition, and
     * isDefaultFilter needs both sides empty.
     */
    val dateRange = MutableStateFlow(Pair("", ""))
    val selectedClass = MutableLiveData<InstructorClassBean?>()
    val loading = MutableLiveData<Boolean>()
    val resetFlag = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>(false)
    /** Counted up by notifyFiltersChanged; pagedClassList combines it, so the query is rebuilt. */
    private val reloadCount = MutableStateFlow(0)
    init {
        // These are the same values isDefaultFilter compares against, so changing one set means
        // changing the other. With them, only a status condition of "100" is sent.
        filters.value = hashMapOf(
            1 to 100,
            2 to R.string.instructor_class_list,
            3 to 9000
        )
    }
    /**
     * A map with the same three entries is equal to the current one, so StateFlow emits nothing;
     * notifyFiltersChanged covers that case.
     */
    fun setFilters(status: Int, order: Int, classType: Int) {
        filters.value = hashMapOf(
            1 to status,
            2 to order,
            3 to classType
        )
    }
    /**
     * Null clears the selection. Otherwise the value is replaced only when the classId differs:
     * current id 5 with new id 5 leaves it as it is, and new id 7 replaces it, so observers are
     * not notified for a repeated pick.
     */
    fun setSelectedClass(classBean: InstructorClassBean?) {
        if (classBean == null) {
            selectedClass.value = null
        }
        if (classBean?.classId != selectedClass.value?.classId) {
            selectedClass.value = classBean
        }

    }
    fun setDateRange(startDate: String, endDate: String) {
        dateRange.value = Pair(startDate, endDate)
    }
    fun clearResetFlag() {
        resetFlag.value = false
    }
    /**
     * True only when all three keys hold the init values and both dates are empty; searchText is
     * not checked.
     */
    fun isDefaultFilter(): Boolean {
        return filters.value[1] == 100 &&
               filters.value[2] == R.string.instructor_class_list &&
               filters.value[3] == 9000 &&
               dateRange.value.first.isEmpty() && dateRange.value.second.isEmpty()
    }

    /**
     * StateFlow drops a value equal to the current one, and a collector may skip a value replaced
     * at once. Counting up reloadCount counts as a change even with the same filters, which
     * rebuilds the query.
     */
    fun notifyFiltersChanged() {
        reloadCount.value++
    }

    /**
     * The date, search and reload arguments are ignored because buildSearchQuery reads the current
     * flow values itself. The order falls back to the default when key 2 is absent. flatMapLatest
     * drops the previous paging flow on each change.
     */
    val pagedClassList = combine(filters, dateRange, searchText, reloadCount) { filterMap, _, _, _ ->
            instructorRepository.getClassListPaging(
                buildSearchQuery(),
                filterMap[2] ?: R.string.instructor_class_list
            )
        }
        .flatMapLatest { it }
        .cachedIn(viewModelScope)

    /**
     * Reads filters, dateRange and searchText at call time, not the values passed to combine. Each
     * active filter adds one required equality condition with weight 1, and the conditions are
     * joined with ";" as logicalOperator.
     */
    private fun buildSearchQuery(): String {
        val status = filters.value[1]
        val type = filters.value[3]
        val startDate = dateRange.value.first
        val endDate = dateRange.value.second

        val conditions = mutableListOf<JSONObject>()

        // Status filter
        if (status != 900) {
            conditions.add(
                JSONObject().apply {
                    put("@type", "com.garrinix.rest.find.SearchQuery")
                    put("name", "status")
                    put("datatype", "String")
                    put("operator", "==")
                    // Any status other than 100 is sent as "200"; status 900 adds no status
                    // condition at all.
                    put("value", if (status == 100) "100" else "200")
                    put("weight", 1)
                    put("required", true)
                }
            )
        }

        // Type filter
        if (type != 9000) {
            // Type values other than the three listed give null, so no delivery_id condition is
            // added for them.
            val typeValue = when (type) {
                3000 -> "eqcat000000000000014"
                2000 -> "eqcat000000000000004"
                1000 -> "eqcat000000000000008"
                else -> null
            }
            typeValue?.let {
                conditions.add(
                    JSONObject().apply {
                        put("@type", "com.garrinix.rest.find.SearchQuery")
                        put("name", "delivery_id")
                        put("datatype", "String")
                        put("operator", "==")
                        put("value", it)
                        put("weight", 1)
                        put("required", true)
                    }
                )
            }
        }

        // Start Date
        if (startDate.isNotEmpty()) {
            conditions.add(
                JSONObject().apply {
                    put("@type", "com.garrinix.rest.find.SearchQuery")
                    put("name", "start_date")
                    put("datatype", "kDate")
                    put("operator", "==")
                    put("value", startDate)
                    put("weight", 1)
                    put("required", true)
                }
            )
        }

        // End Date
        if (endDate.isNotEmpty()) {
            conditions.add(
                JSONObject().apply {
                    put("@type", "com.garrinix.rest.find.SearchQuery")
                    put("name", "end_date")
                    put("datatype", "kDate")
                    put("operator", "==")
                    put("value", endDate)
                    put("weight", 1)
                    put("required", true)
                }
            )
        }

        // Search Text
        if (!searchText.value.isNullOrEmpty()) {
            conditions.add(
                JSONObject().apply {
                    put("@type", "com.garrinix.rest.find.SearchQuery")
                    put("name", "ci_name")
                    put("datatype", "String")
                    put("operator", "==")
                    put("value", searchText.value)
                    put("weight", 1)
                    put("required", true)
                }
            )
        }

        val finalQuery = JSONObject().apply {
            put("@type", "com.garrinix.rest.find.SearchQuery")
            put("logicalOperator", ";")
            // The conditions field is a two-element array: the string "java.util.ArrayList"
            // followed by the inner array of conditions. With no active filter the inner array is
            // empty, so the query still carries the wrapper.
            val conditionsArray = JSONArray().put("java.util.ArrayList")
            conditionsArray.put(JSONArray().apply { conditions.forEach { put(it) } })
            put("conditions", conditionsArray)
        }

        // Serialized without indentation, since toString is called with no indent argument.
        return finalQuery.toString()
    }
}
