/*
 * Holds the state of an instructor's results list and turns it into request bodies for the results
 * repository. Learner rows arrive in unfilteredItems. filterAndSort narrows and orders them into
 * allItems and filteredItems, and searchItems then narrows filteredItems again from allItems by
 * name. buildRegistrationJson writes the selected rows, activityValues and attendanceData into a
 * typed JSON body by hand, and raises the filtersApplied flag that submitResults passes on.
 * clearState resets that flag and the entered values between submissions, while the fetch and
 * submit methods pass straight through to the repository.
 */
package resultslist

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.InstructorClassDetailBean
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean.Result
import com.garrinix.screens.filter.beans.FilterBeanRight
import com.garrinix.util.AppContext
import com.garrinix.util.LogUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import app.core.isBlend
import app.json2.JsonParser
import app.json2.TypeToken
import app.results.api.ResultsRepository
import com.garrinix.spc.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Every fetch and submit call below goes through this repository; the view model does no network
 * work itself.
 */
class ResultsListViewModel(private val resultsListRepository: ResultsRepository) :
    ViewModel() {
    /**
     * Entered values keyed by assignment id. Output order follows the class session list, not this
     * map.
     */
    var activityValues: MutableMap<String, Int> = LinkedHashMap()
    /**
     * Raw JSON fragment placed inside the attendanceData object right after its type entry, so a
     * non-empty value must begin with a comma.
     */
    var attendanceData: String? = null
    /**
     * Unset until initFilters runs; reading it earlier throws.
     */
    lateinit var selectedFilterMap: HashMap<Int, FilterBeanRight>
    /**
     * May never be set; clearState checks isInitialized before clearing it.
     */
    lateinit var selectedItems: ArrayList<Result>
    /**
     * Result of the last filterAndSort. searchItems reads from here, so a search keeps the status
     * filters and the sort order.
     */
    private val allItems: MutableList<Result> = ArrayList()
    /**
     * What the list shows: the filter result, or the name-matched subset of it after searchItems.
     */
    val filteredItems: MutableList<Result> = ArrayList()
    /**
     * Of these state LiveData fields, only filteredEmptyState is written in this class.
     */
    val readyState = MutableLiveData<Boolean>()
    val searchEmptyState = MutableLiveData<Boolean>()
    val statusState = MutableLiveData<Boolean>()
    val filteredEmptyState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Rows as loaded. filterAndSort and updatePendingCount copy it before working, so its order is
     * not changed here.
     */
    val unfilteredItems: MutableList<Result> = ArrayList()
    private var classDetail: InstructorClassDetailBean? = null
    val classDetailValue: InstructorClassDetailBean? get() = classDetail
    private var resultsListBean: ResultsListBean? = null
    val resultsListBeanValue: ResultsListBean? get() = resultsListBean
    private var learnerDetail: MarkResultsLearnerDetailBean? = null
    val learnerDetailValue: MarkResultsLearnerDetailBean? get() = learnerDetail
    /**
     * Written only by updatePendingCount.
     */
    var pendingCount: Short = 0
        private set
    /**
     * Raised while building a body that carries attendance or activity values, then passed to
     * submitResults.
     */
    private var filtersApplied = false

    /**
     * Call between submissions. The lists and loaded beans are left in place.
     */
    fun clearState() {
        filtersApplied = false
        attendanceData = null
        if (::selectedItems.isInitialized) selectedItems.clear()
        activityValues.clear()
    }

    fun buildRegistrationJson(
        selectedItems: ArrayList<Result>,
        compStatus: Int?,
        score: String,
        grade: String,
        canViewLearnerResult: Boolean
    ): String {
        // With activity values but no attendance, status, score or grade, the string "1" is
        // returned instead of a body; no id is read and the flag stays unchanged.
        if (activityValues.isNotEmpty() && attendanceData.isNullOrEmpty()
            && compStatus == 0 && score.isEmpty() && grade.isEmpty()
        ) return "1"

        // Every selected row must carry an id; a null id throws here, outside the try below.
        val allRegistrationIds = selectedItems.mapTo(ArrayList()) { it.id?.id!! }

        // Any exception while serialising is logged and the ids are written out directly. For ids a and b the result
        // is ["a","b"], which is written as "registrationIds": ["list",["a","b"]].
        val registrationIds =
            try {
                val moshi = JsonParser.moshi
                // The token has one type argument, String, so the single-argument branch is the
                // one taken.
                val listType = object : TypeToken<ArrayList<String>>() {}.type
                // Resolve the adapter from the token's type arguments, unwrapping wildcards
                val adapter: JsonAdapter<ArrayList<String>> = if (listType is ParameterizedType) {
                    if (listType.actualTypeArguments.size == 1) {
                        var elementType = listType.actualTypeArguments.first()
                        if (elementType is WildcardType) {
                            elementType = elementType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, elementType))
                    } else {
                        // With two arguments, each is unwrapped the same way and both go into
                        // ArrayList's parameterised type.
                        var keyType = listType.actualTypeArguments[0]
                        var valueType = listType.actualTypeArguments[1]
                        if (keyType is WildcardType) {
                            keyType = keyType.upperBounds.first()
                        }
                        if (valueType is WildcardType) {
                            valueType = valueType.upperBounds.first()
                        }
                        moshi.adapter(Types.newParameterizedType(ArrayList::class.java, keyType, valueType))
                    }
                } else {
                    // A token without type arguments falls back to a raw ArrayList adapter.
                    @Suppress("UNCHECKED_CAST")
                    moshi.adapter(ArrayList::class.java) as JsonAdapter<ArrayList<String>>
                }
                // nullSafe makes a null list write null instead of throwing.
                adapter.nullSafe().toJson(allRegistrationIds)
            } catch (e: Exception) {
                LogUtil.logLong(tag, "registrationIds serialisation failed: ${e.message}")
                allRegistrationIds.joinToString(",", "[", "]") { "\"${escapeJson(it)}\"" }
            }

        // Maps open with an "@type": "map" entry, and lists are arrays whose first element is the
        // string "list".
        return StringBuilder()
            .apply {
                append("{")
                append("\"@type\": \"com.garrinix.learning.services.registration.OfferingCompletionAttendanceInfo\",")
                append("\"resultAttendanceAndCreditUpdate\": {")
                append("\"@type\": \"com.garrinix.learning.services.registration.ResultAttendanceAndCreditUpdate\",")
                append("\"attendanceData\": {")
                append("\"@type\": \"map\"")
                // Appended without a separator, so the fragment supplies its own leading commas.
                attendanceData?.let { append(it) }
                append("},")
                append("\"registrationIds\": [")
                append("\"list\",")
                append(registrationIds)
                append("],")
                append("\"activities\": {")
                append("\"@type\": \"map\"")
                if (activityValues.isNotEmpty()) {
                    // Each session whose assignmentId has an entry adds one pair keyed by session
                    // id. For activityValues {A1 to 2} and session s9 with assignment A1, this
                    // writes ,"s9": "2". Other sessions, or a null class detail, add nothing.
                    classDetail?.sessionList?.forEach {
                        val act = activityValues[it.assignmentId]
                        if (act != null) {
                            append(",\"${it.id}\": \"$act\"")
                        }
                    }
                }
                append("},")
                append("\"forAllLearners\": false")
                append("},")
                append("\"inputCompletionInfo\": [")
                append("\"list\",")
                // The flag is raised only here; clearState lowers it.
                if (attendanceData != null || activityValues.isNotEmpty()) {
                    filtersApplied = true
                }
                // All completion objects sit in one nested array inside the list wrapper.
                append("[").append(buildOfferingInfoJson(selectedItems, compStatus, score, grade, canViewLearnerResult)).append("]")
                append("]")
                append("}")
            }.toString()
    }

    /**
     * Writes one completion object per selected row, separated by commas, with no surrounding
     * brackets.
     */
    private fun buildOfferingInfoJson(
        selectedItems: ArrayList<Result>,
        compStatus: Int?,
        score: String,
        grade: String,
        canViewLearnerResult: Boolean
    ): String {
        val builder = StringBuilder()
        for (i in selectedItems.indices) {
            val regId = selectedItems[i].id?.id!!
            // A null or zero compStatus keeps each row's own completion key; any other value is
            // applied to every row.
            val status = if (compStatus == null || compStatus == 0) {
                selectedItems[i].completionStatus?.key
            } else {
                compStatus
            }
            // Without result access, the score is "0" and the grade is a fixed string resource.
            // Otherwise a typed value overrides every row, and an empty one keeps each row's own:
            // score "" keeps a row's 72, while "85" writes 85 for all.
            val inputScore = if (canViewLearnerResult.not()) {
                "0"
            } else {
                if (TextUtils.isEmpty(score)) {
                    selectedItems[i].score
                } else {
                    score
                }
            }
            val inputGrade = if (canViewLearnerResult.not()) {
                AppContext.context.getString(R.string.score_text)
            } else {
                if (TextUtils.isEmpty(grade)) {
                    selectedItems[i].grade ?: ""
                } else {
                    grade
                }
            }
            // registrationId and status are written unescaped; score and grade pass through
            // escapeJson.
            builder.append("{\"@type\": \"com.garrinix.learning.services.registration.OfferingCompletionInfo\",")
                .append("\"registrationId\": \"$regId\",")
                .append("\"status\": \"${status}\",")
                .append("\"score\": \"${escapeJson(inputScore)}\",")
                .append("\"grade\": \"${escapeJson(inputGrade)}\",")
                .append("\"comment\": \"\"}")
            // No comma follows the last object, so two rows give {..},{..}.
            if (i < selectedItems.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }

    // Escapes quotes and backslashes so entered values stay inside their JSON string
    private fun escapeJson(value: Any?): String =
        value.toString().replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * sortVal picks the order, statusVal the registration filter and statusVal2 the completion
     * filter. A value of 8 skips the matching filter.
     */
    fun filterAndSort(sortVal: Int, statusVal: Int, statusVal2: Int) {
        LogUtil.logLong(
            tag,
            "sortVal = $sortVal, statusVal = $statusVal, statusVal2 = $statusVal2"
        )

        var updatedList = unfilteredItems.toList()
        if (statusVal != 8) {
            updatedList = updatedList.filter {
                // 7 needs registration and order approval both at 100. 100 needs registration 100
                // with approval not 100. 600 takes 600 or 604, and any other value must equal the
                // registration status.
                when (statusVal) {
                    7 -> it.registrationStatus == 100 && it.orderApprovalStatus == 100
                    100 -> it.registrationStatus == 100 && it.orderApprovalStatus != 100
                    600 -> it.registrationStatus == 600 || it.registrationStatus == 604
                    else -> it.registrationStatus == statusVal
                }
            }
        }

        // The completion filter is also skipped when statusVal is 600.
        if (statusVal != 600 && statusVal2 != 8) {
            updatedList = updatedList.filter {
                it.completionStatus?.key == statusVal2
            }
        }

        // 1 and 2 order by creation date and break ties by lowercase display name. 3 and 4 use
        // first name, 5 and 6 last name, and any other value keeps the loaded order.
        val updatedList2 = when (sortVal) {
            1 -> updatedList.sortedWith(LearnerAscTiebreakComparator(DateAscComparator()))

            2 -> updatedList.sortedWith(LearnerDescTiebreakComparator(DateDescComparator()))

            3 -> updatedList.sortedWith(NameAscComparator())

            4 -> updatedList.sortedWith(NameDescComparator())

            5 -> updatedList.sortedWith(SecondaryNameAscComparator())

            6 -> updatedList.sortedWith(SecondaryNameDescComparator())

            else -> updatedList
        }
        // Both lists receive the same result, which drops any earlier search.
        allItems.clear()
        allItems.addAll(updatedList2)
        filteredItems.clear()
        filteredItems.addAll(updatedList2)

        LogUtil.logLong(tag, "Filtered items = ${filteredItems.size}")
        filteredEmptyState.value = filteredItems.size == 0
    }

    fun searchItems(searchText: String) {
        filteredItems.clear()
        // First and last names are joined without a space and compared in lowercase, so "nnle"
        // matches Ann Lee but "ann lee" does not.
        filteredItems.addAll(allItems.filter {
            val fullName =
                it.learnerFirstName + it.learnerLastName
            fullName.lowercase().contains(searchText.lowercase())
        })
        LogUtil.logLong(tag, "Searched items = ${filteredItems.size}")
        filteredEmptyState.value = filteredItems.size == 0
    }

    fun fetchRegistration(regId: String) = resultsListRepository.fetchMarkResults(regId)
    fun fetchLearnerDetail(classId: String, regId: String) =
        resultsListRepository.fetchLearnerDetail(classId, regId)

    /**
     * Passes the flag set by the last buildRegistrationJson call, so the body has to be built
     * before submitting.
     */
    fun submitResults(offeringId: String, postBody: String) =
        resultsListRepository.fetchOfferingSearchFlagged(offeringId, postBody, filtersApplied)

    fun submitResultsWithValues(
        offeringId: String,
        postBody: String,
        customValues: HashMap<String, String>?
    ) = resultsListRepository.fetchOfferingSearch(offeringId, postBody, customValues)

    fun fetchResultsList(classId: String) = resultsListRepository.fetchResultsList(classId)
    fun setResultsListBean(bean: ResultsListBean?) {
        resultsListBean = bean
    }

    fun setClassDetail(detail: InstructorClassDetailBean?) {
        classDetail = detail
    }

    fun isClassPublished() = classDetail?.classId.isBlend
    fun setLearnerDetail(detail: MarkResultsLearnerDetailBean?) {
        learnerDetail = detail
    }

    fun initFilters() {
        // Keys 2 and 10 share one resource id, given as a raw number.
        selectedFilterMap = hashMapOf(
            3 to FilterBeanRight().apply {
                filterValue = AppContext.context.getString(R.string.results_list_filter_value)
            },
            2 to FilterBeanRight().apply {
                filterValue = AppContext.context.getString(2132018333)
            },
            10 to FilterBeanRight().apply {
                filterValue = AppContext.context.getString(2132018333)
            }
        )
    }

    /**
     * Sets cancelled for registration status 600 or 604 on the shared Result objects. The rest
     * are counted, and the count is truncated to Short above 32767.
     */
    fun updatePendingCount() {
        val items = unfilteredItems.toList()
        items.forEach {
            val isCancelled = it.registrationStatus == 600 || it.registrationStatus == 604
            it.cancelled = isCancelled
        }
        pendingCount = items.filter { !it.cancelled }.size.toShort()
    }

    /**
     * Ascending creation date; compareValues places a null date before any date.
     */
    private class DateAscComparator : Comparator<Result> {
        override fun compare(object1: Result, object2: Result): Int {
            return compareValues(object1.createdOn?.date, object2.createdOn?.date)
        }
    }

    private class NameAscComparator : Comparator<Result> {
        override fun compare(object1: Result, object2: Result): Int {
            return compareValues(
                object1.learnerFirstName?.lowercase(),
                object2.learnerFirstName?.lowercase()
            )
        }
    }

    private class SecondaryNameAscComparator : Comparator<Result> {
        override fun compare(object1: Result, object2: Result): Int {
            return compareValues(
                object1.learnerLastName?.lowercase(),
                object2.learnerLastName?.lowercase()
            )
        }
    }

    /**
     * The arguments are swapped, so null dates go last.
     */
    private class DateDescComparator : Comparator<Result> {
        override fun compare(object1: Result, object2: Result): Int {
            return compareValues(object2.createdOn?.date, object1.createdOn?.date)
        }
    }

    /**
     * The arguments are swapped for descending order, so a null first name goes last.
     */
    private class NameDescComparator : Comparator<Result> {
        override fun compare(object1: Result, object2: Result): Int {
            return compareValues(
                object2.learnerFirstName?.lowercase(),
                object1.learnerFirstName?.lowercase()
            )
        }
    }

    private class SecondaryNameDescComparator : Comparator<Result> {
        override fun compare(object1: Result, object2: Result): Int {
            return compareValues(
                object2.learnerLastName?.lowercase(),
                object1.learnerLastName?.lowercase()
            )
        }
    }

    /**
     * Falls back to ascending lowercase display name only when the wrapped comparator reports a
     * tie.
     */
    private class LearnerAscTiebreakComparator(
        private val comparator: Comparator<Result>
    ) : Comparator<Result> {
        override fun compare(
            object1: Result,
            object2: Result
        ): Int {
            return comparator.compare(object1, object2).takeIf {
                it != 0
            } ?: compareValues(
                object1.learner?.displayName?.lowercase(),
                object2.learner?.displayName?.lowercase()
            )
        }
    }

    /**
     * Ties are also broken by ascending display name; only the wrapped comparator's order is
     * descending.
     */
    private class LearnerDescTiebreakComparator(
        private val comparator: Comparator<Result>
    ) : Comparator<Result> {
        override fun compare(
            object1: Result,
            object2: Result
        ): Int {
            return comparator.compare(object1, object2).takeIf {
                it != 0
            } ?: compareValues(
                object1.learner?.displayName?.lowercase(),
                object2.learner?.displayName?.lowercase()
            )
        }
    }

    /**
     * Log tag for the LogUtil calls above.
     */
    private companion object {
        const val tag = "ResultsListViewModel"
    }
}
