/*
 * Filters and sorts an in-memory list of enrollments for display, and turns the sorted result into
 * a text payload of per-item control data. Callers fill enrollments, then call filterEnrollments,
 * which writes the filtered and sorted beans into filteredEnrollments. buildRequestPayload reads
 * only filteredEnrollments, so it has to run after filterEnrollments to reflect the current
 * filter. The remaining methods pass calls straight to the three repositories, or return the two
 * LiveData fields, without keeping any result in this class.
 */
package app.injection2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource
import app.core.Resource2
import app.course.models.AddCompletedCourseActionsCombinationResultBean
import app.providers.ChecklistRepositoryRetro
import app.util.AddCompletedCourseActionsRepository
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean
import com.garrinix.screens.learning.checklist_new.data.model.ChecklistSyncStatus
import com.garrinix.spc.bean.EnrollmentBean
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.EnrollmentUtils
import com.garrinix.util.SecurePrefs
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * filterEnrollments, buildRequestPayload and createActionState work only on in-memory data and
 * configuration singletons; the repositories are reached only through the fetch, submit, actions
 * and checklist methods.
 */
class LearningListViewModel(
    private val learningListRepository: FilterRepository,
    private val addCompletedCourseActionsApiRepository: AddCompletedCourseActionsRepository,
    private val checklistRepositoryRetro: ChecklistRepositoryRetro
) : ViewModel() {
    /**
     * getMessage returns this same instance, so observers of either one see the same values.
     */
    val regId = MutableLiveData<String>()
    /**
     * getActionResult returns this same instance; no code in this class posts a value to it.
     */
    val refreshList = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * This is the source list for every filter in selectEnrollments; while it is empty, every
     * filtered result is empty as well.
     */
    val enrollments: MutableList<EnrollmentBean> = ArrayList()

    /**
     * filterEnrollments clears and refills this list only for sort codes 111 to 116; any other
     * code leaves its previous contents in place, and buildRequestPayload reads it as-is.
     */
    val filteredEnrollments: MutableList<EnrollmentBean> = ArrayList()


    /**
     * A null bean, or a null flag on the bean, counts as false. The eight branches cover every
     * combination of the three flags, so all three result fields are always assigned.
     */
    fun createActionState(actionsApiBean: AddCompletedCourseActionsApiBean?): AddCompletedCourseActionsCombinationResultBean {
        val result = AddCompletedCourseActionsCombinationResultBean()

        val canLog = actionsApiBean?.canAddExistingCatalogCourseToSelf ?: false
        val canSearch = actionsApiBean?.canAddExistingNewExternalCourseToSelf ?: false
        val canActivity = actionsApiBean?.canAddExistingExternalCourseToSelf ?: false

        // Taken together, the menu item shows when any flag is true, and existing-course search is
        // allowed when canLog or canActivity is true. Adding a new course needs canSearch plus one
        // of the others. Example: canLog=false, canSearch=true, canActivity=false shows the menu
        // but allows neither search nor adding.
        if (canLog && canSearch && canActivity) { //Step 1, 2 and 3
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = true
            result.shouldAllowToAddNewCourseForCompletion = true
        } else if (canLog && canSearch && !canActivity) { //Step 1 and 2
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = true
            result.shouldAllowToAddNewCourseForCompletion = true
        } else if (canLog && !canSearch && canActivity) { //Step 1 and 3
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = true
            result.shouldAllowToAddNewCourseForCompletion = false
        } else if (canLog && !canSearch && !canActivity) { //Step 1 only
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = true
            result.shouldAllowToAddNewCourseForCompletion = false
        } else if (!canLog && canSearch && canActivity) { //Step 2 and 3
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = true
            result.shouldAllowToAddNewCourseForCompletion = true
        } else if (!canLog && canSearch && !canActivity) { //Step 2 only
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = false
            result.shouldAllowToAddNewCourseForCompletion = false
        } else if (!canLog && !canSearch && canActivity) { //Step 3 only
            result.shouldShowAddCompletedCourseMenuItem = true
            result.shouldAllowForExistingCourseSearch = true
            result.shouldAllowToAddNewCourseForCompletion = false
        } else if (!canLog && !canSearch && !canActivity) { //No Steps
            result.shouldShowAddCompletedCourseMenuItem = false
            result.shouldAllowForExistingCourseSearch = false
            result.shouldAllowToAddNewCourseForCompletion = false
        }

        return result

    }


    /**
     * Known list and state pairs build a fresh list and return a shallow clone, so the beans
     * themselves stay shared with enrollments. Unknown list types return enrollments itself. The
     * caller then sorts that returned list in place.
     */
    private fun selectEnrollments(
        learningList: String?,
        learningListState: String?,
        isRestrictedMobileBuild: Boolean
    ): MutableList<EnrollmentBean> {
        when (learningList) {
            "CURRICULUM", "CERTIFICATION", "CHECKLISTS" -> return when (learningListState) {
                // With no state, the filter keeps every bean whose itemType equals the list name.
                null -> ArrayList<EnrollmentBean>().apply {
                    enrollments.forEach { if (it.itemType == learningList) add(it) }

                }.clone() as ArrayList<EnrollmentBean>

                // Matches when the state string equals codeGroupBYes as text. It keeps beans whose
                // reassignedCount equals codeGroupBYes, or whose itemStatus equals the state.
                EnrollmentUtils.codeGroupBYes.toString() -> ArrayList<EnrollmentBean>().apply {
                    enrollments.forEach { if (it.itemType == learningList && (it.reassignedCount == EnrollmentUtils.codeGroupBYes || learningListState == it.itemStatus)) add(it) }
                }.clone() as ArrayList<EnrollmentBean>

                "RECERTIFICATION" -> ArrayList<EnrollmentBean>().apply {
                    // In this branch the state text is not compared with itemStatus. Instead,
                    // itemStatus must equal codeGroupAYes as text and isNeedRecert must be true; a
                    // null isNeedRecert is excluded.
                    enrollments.forEach { if (it.itemType == learningList && it.itemStatus == EnrollmentUtils.codeGroupAYes.toString() && it.isNeedRecert == true) add(it) }
                }.clone() as ArrayList<EnrollmentBean>

                else -> ArrayList<EnrollmentBean>().apply {
                    // Requires an exact match between the state and itemStatus.
                    enrollments.forEach { if (it.itemType == learningList && learningListState == it.itemStatus) add(it) }

                }.clone() as ArrayList<EnrollmentBean>
            }

            "EVALUATIONS" -> return when (learningListState) {
                // Same as the other types with no state: every bean of this itemType.
                null -> ArrayList<EnrollmentBean>().apply {
                    enrollments.forEach { if (it.itemType == learningList) add(it) }

                }.clone() as ArrayList<EnrollmentBean>

                else -> ArrayList<EnrollmentBean>().apply {
                    // Evaluations compare the state against currentStatus, not itemStatus.
                    enrollments.forEach { if (it.itemType == learningList && learningListState == it.currentStatus) add(it) }

                }.clone() as ArrayList<EnrollmentBean>
            }

            "COURSE" -> return when (learningListState) {
                // On a restricted build, only beans with isMobileEnabled == true are kept; a null
                // value is excluded.
                null -> when (isRestrictedMobileBuild) {
                    true -> ArrayList<EnrollmentBean>().apply {
                        enrollments.forEach { if (it.itemType == learningList && it.isMobileEnabled == true) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>

                    false -> ArrayList<EnrollmentBean>().apply {
                        enrollments.forEach { if (it.itemType == learningList) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>
                }

                "EXPIRED" -> when (isRestrictedMobileBuild) {
                    true -> ArrayList<EnrollmentBean>().apply {
                        // Because && binds tighter than ||, a bean qualifies if statusName is
                        // "EXPIRED", or if it is a recurring course whose reassignedCount equals
                        // codeGroupA. Example: statusName "COMPLETED", isRecurringCourse true and
                        // reassignedCount == codeGroupA is included.
                        enrollments.forEach { if (it.itemType == learningList && (learningListState == it.statusName || it.isRecurringCourse == true && it.reassignedCount == EnrollmentUtils.codeGroupA) && it.isMobileEnabled == true) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>

                    false -> ArrayList<EnrollmentBean>().apply {
                        enrollments.forEach { if (it.itemType == learningList && (learningListState == it.statusName || it.isRecurringCourse == true && it.reassignedCount == EnrollmentUtils.codeGroupA)) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>
                }

                "COMPLETED" -> when (isRestrictedMobileBuild) {
                    true -> ArrayList<EnrollmentBean>().apply {
                        // Three statusName values count as completed; the mobile check is applied
                        // after the status group.
                        enrollments.forEach { if (it.itemType == learningList &&
                            ("COMPLETED" == it.statusName ||
                                    "COMPLETED_SUCCESSFULLY" == it.statusName ||
                                    "COMPLETED_UNSUCCESSFULLY" == it.statusName) && it.isMobileEnabled == true) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>

                    // Same completed-status group, without the isMobileEnabled check.
                    false -> ArrayList<EnrollmentBean>().apply {
                        enrollments.forEach { if (it.itemType == learningList &&
                            ("COMPLETED" == it.statusName ||
                                    "COMPLETED_SUCCESSFULLY" == it.statusName ||
                                    "COMPLETED_UNSUCCESSFULLY" == it.statusName)) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>

                }

                else -> when (isRestrictedMobileBuild) {
                    true -> ArrayList<EnrollmentBean>().apply {
                        // Any other course state is compared with statusName, not itemStatus.
                        enrollments.forEach { if (it.itemType == learningList && learningListState == it.statusName && it.isMobileEnabled == true) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>

                    false -> ArrayList<EnrollmentBean>().apply {
                        enrollments.forEach { if (it.itemType == learningList && learningListState == it.statusName) add(it) }
                    }.clone() as ArrayList<EnrollmentBean>
                }
            }

            // With no learning list, filtering ignores itemType and works on currentStatus across
            // all types.
            null -> when (learningListState) {
                "PENDINGACTION" -> return ArrayList<EnrollmentBean>().apply {
                    // A bean is added when its currentStatus is PENDINGACTION and it is not fully
                    // progressed, or when its currentStatus is REASSIGNED. Example: currentStatus
                    // PENDINGACTION with isNeedRecert true and itemStatus "100" is skipped, and
                    // shows up under INPROGRESS instead.
                    enrollments.forEach { if (learningListState != it.currentStatus || isFullyProgressed(it)) if (it.currentStatus != "REASSIGNED") return@forEach; add(it) }
                }.clone() as ArrayList<EnrollmentBean>

                "INPROGRESS" -> return ArrayList<EnrollmentBean>().apply {
                    // Fully progressed beans are added whatever their currentStatus is.
                    enrollments.forEach { if (learningListState == it.currentStatus || isFullyProgressed(it)) add(it) }
                }.clone() as ArrayList<EnrollmentBean>

                null -> return ArrayList<EnrollmentBean>().apply {
                    // With neither list nor state given, four currentStatus values are kept and
                    // all others are dropped.
                    enrollments.forEach { if (it.currentStatus == "INPROGRESS" || it.currentStatus == "COMPLETED" || it.currentStatus == "PENDINGACTION" || it.currentStatus == "REASSIGNED") add(it) }
                }.clone() as ArrayList<EnrollmentBean>

                else -> return ArrayList<EnrollmentBean>().apply {
                    // Requires an exact match between the state and currentStatus.
                    enrollments.forEach { if (learningListState == it.currentStatus) add(it) }
                }.clone() as ArrayList<EnrollmentBean>
            }

            // any other learning list works on the full list itself
            else -> return enrollments
        }
    }

    /**
     * Uses a substring test on itemStatus; a null itemStatus or a null or false isNeedRecert
     * yields false.
     */
    private fun isFullyProgressed(it: EnrollmentBean) =
        (it.isNeedRecert == true && it.itemStatus?.contains("100") == true)

    /**
     * The returned data is not copied into enrollments here; that list is filled separately.
     */
    fun fetchEnrollments(userID: String, fetch: Boolean): LiveData<Resource<ArrayList<EnrollmentBean>>> {
        return learningListRepository.loadEnrollments(userID, fetch)
    }

    /**
     * Passes postBody through unchanged and returns the repository's LiveData.
     */
    fun submitPostBody(postBody: String): LiveData<Resource2<HashMap<String, Array<String>>>>{
        return learningListRepository.fetchFilterData(postBody)
    }

    /**
     * type is used as the learning list, status as the state, and compat as the restricted-build
     * switch. The output goes only into filteredEnrollments; nothing is posted to LiveData.
     */
    fun filterEnrollments(
        type: String?,
        status: String?,
        sort: Int,
        compat: Boolean
    ) {
        /* filter on the basis of learning list and state */
        val filteredBeans = selectEnrollments(type, status, compat)
        //sort as requested

        when (sort) {
            // Names are lowercased before comparing, and a null name sorts before any non-null
            // name.
            111 -> { // by name, ascending
                filteredBeans.sortWith(NameAscendingComparator())
                filteredEnrollments.clear()
                filteredEnrollments.addAll(filteredBeans)
            }

            // Uses the same comparison with the arguments swapped, so null names come last.
            112 -> { // by name, descending
                filteredBeans.sortWith(NameDescendingComparator())
                filteredEnrollments.clear()
                filteredEnrollments.addAll(filteredBeans)
            }

            113 -> { // by due date, ascending; items without a due date last
                // Splitting on dueDate before sorting matters because the date comparators
                // dereference dueDate with !! and would throw on a null.
                val itemsWithDueDate = filteredBeans.filter { enrollmentBean -> enrollmentBean.dueDate != null }

                val sortedItemsWithDueDate = itemsWithDueDate.toMutableList()
                // Beans with equal due dates are ordered by ascending lowercased name.
                val comparator = ThenByNameComparator(CompletionDateAscendingComparator())
                sortedItemsWithDueDate.sortWith(comparator)

                val itemWithoutDueDates = filteredBeans.filter { enrollmentBean -> enrollmentBean.dueDate == null }
                val sortedItemsWithoutDueDate = itemWithoutDueDates.toMutableList()
                val comparator2 = NameAscendingComparator2()
                sortedItemsWithoutDueDate.sortWith(comparator2)
                // The list is cleared only after both parts are sorted; the dated part goes first.
                filteredEnrollments.clear()
                filteredEnrollments.addAll(sortedItemsWithDueDate)
                filteredEnrollments.addAll(sortedItemsWithoutDueDate)
            }

            114 -> { // by due date, descending; items without a due date last
                // Although the dates run descending here, ties and undated beans are still ordered
                // by ascending name.
                val itemsWithDueDate = filteredBeans.filter { enrollmentBean -> enrollmentBean.dueDate != null }

                val sortedItemsWithDueDate = itemsWithDueDate.toMutableList()
                val comparator = ThenByNameComparator2(CompletionDateDescendingComparator())
                sortedItemsWithDueDate.sortWith(comparator)

                val itemWithoutDueDates = filteredBeans.filter { enrollmentBean -> enrollmentBean.dueDate == null }
                val sortedItemsWithoutDueDate = itemWithoutDueDates.toMutableList()
                val comparator2 = NameAscendingComparator3()
                sortedItemsWithoutDueDate.sortWith(comparator2)

                filteredEnrollments.clear()
                filteredEnrollments.addAll(sortedItemsWithDueDate)
                filteredEnrollments.addAll(sortedItemsWithoutDueDate)
            }

            115 -> { // by offering start date, ascending; items without one last
                // Same split as for due dates, but on offeringStartDate, which the ExpirationDate
                // comparators read with !!.
                val itemsWithOfferingStartDate = filteredBeans.filter { enrollmentBean -> enrollmentBean.offeringStartDate != null }
                val sortedItemsWithOfferingStartDate = itemsWithOfferingStartDate.toMutableList()
                val comparator = ThenByNameComparator3(ExpirationDateAscendingComparator())
                sortedItemsWithOfferingStartDate.sortWith(comparator)

                val itemsWithoutOfferingStartDate = filteredBeans.filter { enrollmentBean -> enrollmentBean.offeringStartDate == null }
                val sortedItemsWithoutOfferingStartDate = itemsWithoutOfferingStartDate.toMutableList()
                val comparator2 = NameAscendingComparator4()
                sortedItemsWithoutOfferingStartDate.sortWith(comparator2)

                filteredEnrollments.clear()
                filteredEnrollments.addAll(sortedItemsWithOfferingStartDate)
                filteredEnrollments.addAll(sortedItemsWithoutOfferingStartDate)
            }

            116 -> { // by offering start date, descending; items without one last
                // The dates run descending here, but ties and beans without a start date are still
                // ordered by ascending name.
                val itemsWithOfferingStartDate = filteredBeans.filter { enrollmentBean -> enrollmentBean.offeringStartDate != null }
                val sortedItemsWithOfferingStartDate = itemsWithOfferingStartDate.toMutableList()
                val comparator = ThenByNameComparator4(ExpirationDateDescendingComparator())
                sortedItemsWithOfferingStartDate.sortWith(comparator)

                val itemsWithoutOfferingStartDate = filteredBeans.filter { enrollmentBean -> enrollmentBean.offeringStartDate == null }
                val sortedItemsWithoutOfferingStartDate = itemsWithoutOfferingStartDate.toMutableList()
                val comparator2 = NameAscendingComparator5()
                sortedItemsWithoutOfferingStartDate.sortWith(comparator2)

                filteredEnrollments.clear()
                filteredEnrollments.addAll(sortedItemsWithOfferingStartDate)
                filteredEnrollments.addAll(sortedItemsWithoutOfferingStartDate)
            }
        }
    }

    // comparators
    private class NameAscendingComparator : Comparator<EnrollmentBean> {
        /**
         * compareValues puts null first and otherwise uses compareTo on the lowercased strings, so
         * the order follows character codes rather than locale collation.
         */
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())
            return comparisonResult
        }
    }

    private class NameDescendingComparator : Comparator<EnrollmentBean> {
        /**
         * The arguments are swapped to get descending order, which also places null names last.
         */
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = compareValues(
                second.itemName?.lowercase(),
                first.itemName?.lowercase()
            )
            return comparisonResult
        }
    }

    /**
     * Compares dueDate.date and throws if dueDate is null, so it is only used on beans already
     * filtered to have one.
     */
    private class CompletionDateAscendingComparator : Comparator<EnrollmentBean> {

        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val firstDate = first.dueDate!!.date
            val secondDate = second.dueDate!!.date
            return compareValues(firstDate, secondDate)
        }

    }

    /**
     * The date arguments are swapped, which gives latest-first order.
     */
    private class CompletionDateDescendingComparator : Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val firstDate = second.dueDate!!.date
            val secondDate = first.dueDate!!.date
            return compareValues(firstDate, secondDate)
        }

    }

    /**
     * Compares offeringStartDate.date and throws if offeringStartDate is null.
     */
    private class ExpirationDateAscendingComparator : Comparator<EnrollmentBean> {

        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val firstDate = first.offeringStartDate!!.date
            val secondDate = second.offeringStartDate!!.date
            return compareValues(firstDate, secondDate)
        }

    }

    /**
     * The arguments are swapped, which gives latest start date first.
     */
    private class ExpirationDateDescendingComparator : Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val firstDate = second.offeringStartDate!!.date
            val secondDate = first.offeringStartDate!!.date
            return compareValues(firstDate, secondDate)
        }
    }

    /**
     * Orders the same way as NameAscendingComparator: by lowercased name, nulls first.
     */
    private class NameAscendingComparator2: Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())

            return comparisonResult
        }
    }

    /**
     * Orders the same way as NameAscendingComparator: by lowercased name, nulls first.
     */
    private class NameAscendingComparator3: Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())

            return comparisonResult
        }
    }

    /**
     * Orders the same way as NameAscendingComparator: by lowercased name, nulls first.
     */
    private class NameAscendingComparator4: Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())

            return comparisonResult
        }
    }

    /**
     * Orders the same way as NameAscendingComparator: by lowercased name, nulls first.
     */
    private class NameAscendingComparator5: Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())

            return comparisonResult
        }
    }

    /**
     * The wrapped comparator decides the order first; only when it returns 0 is the ascending
     * lowercased name used to break the tie.
     */
    private class ThenByNameComparator(val comparator: Comparator<EnrollmentBean>): Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = comparator.compare(first, second)
            return if (comparisonResult == 0) {
                // then sort by name
                val secondaryComparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())
                secondaryComparisonResult
            } else comparisonResult
        }
    }

    /**
     * Applies the same tie-break rule as ThenByNameComparator, around the comparator it is given.
     */
    private class ThenByNameComparator2(val comparator: Comparator<EnrollmentBean>): Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = comparator.compare(first, second)
            return if (comparisonResult == 0) {
                // then sort by name
                val secondaryComparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())
                secondaryComparisonResult
            } else comparisonResult
        }
    }

    /**
     * Applies the same tie-break rule as ThenByNameComparator, around the comparator it is given.
     */
    private class ThenByNameComparator3(val comparator: Comparator<EnrollmentBean>): Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = comparator.compare(first, second)
            return if (comparisonResult == 0) {
                // then sort by name
                val secondaryComparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())
                secondaryComparisonResult
            } else comparisonResult
        }
    }

    /**
     * Applies the same tie-break rule as ThenByNameComparator, around the comparator it is given.
     */
    private class ThenByNameComparator4(val comparator: Comparator<EnrollmentBean>): Comparator<EnrollmentBean> {
        override fun compare(first: EnrollmentBean, second: EnrollmentBean): Int {
            val comparisonResult = comparator.compare(first, second)
            return if (comparisonResult == 0) {
                // then sort by name
                val secondaryComparisonResult = compareValues(first.itemName?.lowercase(), second.itemName?.lowercase())
                secondaryComparisonResult
            } else comparisonResult
        }
    }

    /**
     * Returns null when no bean produces an entry. Otherwise the result has the form ["list",
     * [e1,e2]], holding at most 20 entries taken in filteredEnrollments order. Example: two
     * qualifying beans give ["list", [{...},{...}]].
     */
    fun buildRequestPayload(userId: String): String? {
        var payLoad: String? = null
        var isSameLearner = false


        // "androidLarge" and "androidXLarge" collapse to one value; any other size class passes
        // through unchanged. The value only ends up in the ios_compatibility field of COURSE
        // entries.
        var restrictedMobileBuild = AppshellConfiguration.getInstance().screenSizeClass
        if (restrictedMobileBuild == "androidLarge" || restrictedMobileBuild == "androidXLarge") {
            restrictedMobileBuild = "androidLargeAndAbove"
        }

        // Only the learner whose id is stored in SecurePrefs gets CERTIFICATION, CURRICULUM and COURSE
        // entries. CHECKLISTS entries are built for any user.
        isSameLearner = if (userId == SecurePrefs.getInstance().getString("userId")) true else false
        // Every entry that controlData returns ends in a comma, which is stripped once the loop
        // finishes.
        val sb = StringBuilder("[")
        // Counts only appended entries; skipped beans do not use up any of the 20 slots.
        var itemCount = 0

        // If reading the flag throws, it defaults to true, and true suppresses the
        // non-registration COURSE entries.
        val adhocTranscriptEnabled = try {
            SecurePrefs.getInstance().getBoolean("addCompletedCourseConfig")
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }

        // return@forEach only skips the current bean, so the loop still visits every remaining
        // bean after the cap is reached.
        filteredEnrollments.forEach { enrollmentBean: EnrollmentBean ->
            if(itemCount >= 20) return@forEach
            // Only beans with null actionKeys get an entry.
            if (enrollmentBean.actionKeys == null) {
                // A bean with a null itemType is skipped and not counted.
                val itemType = enrollmentBean.itemType ?: return@forEach

                // A null result means the bean's type or state does not qualify; it is skipped and
                // not counted.
                val controlData: String = controlData(enrollmentBean, itemType, isSameLearner, adhocTranscriptEnabled, restrictedMobileBuild) ?: return@forEach

                sb.append(controlData)
                itemCount++
            }

        }
        // The builder still equals "[" only when nothing was appended, in which case payLoad stays
        // null.
        if(sb.toString() != "[") {
            // drop the trailing comma and close the array
            var item = sb.removeRange(sb.length -1, sb.length)
            // removeRange returns a new sequence without the last character, so the builder is
            // cleared and refilled with it before the closing bracket is added.
            sb.clear()
            sb.append(item.toString())
            sb.append("]")
            // The closed array is wrapped as the second element of a two-element array.
            payLoad = String.format(Locale.ENGLISH, "[\"list\", %s]", sb)
        }
        return payLoad
    }

    /**
     * Returns one object text with a trailing comma, or null when the bean does not qualify. Field
     * values are inserted by String.format; nullable strings are replaced by "" where an elvis is
     * present.
     */
    private fun controlData(
        enrollmentBean: EnrollmentBean,
        itemType: String,
        isSameLearner: Boolean,
        adhocTranscriptEnabled: Boolean,
        restrictedMobileBuild: String?,
    ): String? {


        when (itemType) {
            "CERTIFICATION", "CURRICULUM" -> {
                // Emitted only for the learner stored in SecurePrefs; certificationId is taken
                // from courseId and status from itemStatus.
                return if (isSameLearner) String.format(
                    Locale.ENGLISH,
                    "{\"@type\":\"com.saba.services.actionservice.ControlData\",\"reference\":\"%s\",\"additionalInfo\":{\"@type\":\"java.util.HashMap\",\"learnerId\":\"%s\",\"current_activity\":null,\"certificationId\":\"%s\",\"pathId\":\"%s\",\"status\":\"%s\",\"auto_launch\":\"%s\",\"one_click_reg\":\"%s\"}},",
                    enrollmentBean.itemId ?: "",
                    enrollmentBean.assigneeId ?: "",
                    enrollmentBean.courseId ?: "",
                    enrollmentBean.pathId ?: "",
                    enrollmentBean.itemStatus ?: "",
                    enrollmentBean.autoLaunch ?: "",
                    enrollmentBean.oneClickReg ?: ""

                ) else null
            }
            "CHECKLISTS" -> {
                // Built for any user, with no learner check, and status is taken from itemStatus.
                return String.format(
                    Locale.ENGLISH,
                    "{\"@type\": \"com.garrinix.services.actionservice.ControlData\", \"reference\": \"%s\", \"additionalInfo\": { \"@type\": \"java.util.HashMap\",\"learnerId\": \"%s\",\"evaluatorId\":\"%s\",\"checklist_type\":\"%s\",\"sourceId\":\"%s\",\"status\":\"%s\"}},",
                    enrollmentBean.itemId ?: "",
                    enrollmentBean.assigneeId ?: "",
                    enrollmentBean.evaluatorIds ?: "",
                    enrollmentBean.checklistType ?: "",
                    enrollmentBean.sourceId ?: "",
                    enrollmentBean.itemStatus ?: ""
                )
            }
            "COURSE" -> {
                // Only the stored learner gets COURSE entries. A registration qualifies only when
                // baseDeliveryType equals codeExtraShort as text and statusName is one of three
                // in-progress or completed values; other registrations give null.
                return if (isSameLearner) {
                    if (enrollmentBean.isRegistration == true) {
                        if (enrollmentBean.baseDeliveryType == EnrollmentUtils.codeExtraShort.toString() && (enrollmentBean.statusName == "INPROGRESS" ||
                                    enrollmentBean.statusName == "COMPLETED_UNSUCCESSFULLY" ||
                                    enrollmentBean.statusName == "COMPLETED_SUCCESSFULLY")
                        ) {
                            // isRecurringCourse and the status and count fields are written
                            // without quotes, so they appear as raw values in the output.
                            String.format(
                                Locale.ENGLISH,
                                "{\"@type\": \"com.garrinix.services.actionservice.ControlData\", \"reference\": \"%s\", \"additionalInfo\": { \"@type\": \"java.util.HashMap\",\"learnerId\": \"%s\",\"course_id\":\"%s\",\"current_activity\":\"%s\",\"isRecurringCourse\":%s,\"offeringId\":\"%s\",\"orderId\":\"%s\",\"orderItemId\":\"%s\",\"orderStatus\":%d,\"orderItemStatus\":%d,\"registrationStatus\":%d,\"orderItemApprovalStatus\":%d,\"completionStatus\":%d,\"evaluationsCount\":%d,\"ios_compatibility\": \"%s\"}},",
                                enrollmentBean.itemId ?: "",
                                enrollmentBean.assigneeId ?: "",
                                enrollmentBean.courseId ?: "",
                                enrollmentBean.currentActivity ?: "",
                                enrollmentBean.isRecurringCourse,
                                enrollmentBean.offeringId,
                                enrollmentBean.orderId,
                                enrollmentBean.orderItemId,
                                enrollmentBean.orderStatus,
                                enrollmentBean.orderItemStatus,
                                enrollmentBean.registrationStatus,
                                enrollmentBean.orderItemApprovalStatus,
                                enrollmentBean.completionStatus,
                                enrollmentBean.evaluationsCount,
                                restrictedMobileBuild
                            )
                        } else null
                    } else if (!enrollmentBean.isAdhocTranscript && !adhocTranscriptEnabled) String.format(
                        Locale.ENGLISH,
                        "{\"@type\": \"com.garrinix.services.actionservice.ControlData\", \"reference\": \"%s\", \"additionalInfo\": { \"@type\": \"java.util.HashMap\",\"learnerId\": \"%s\",\"course_id\":\"%s\",\"current_activity\":\"%s\",\"isRecurringCourse\":%s,\"ios_compatibility\": \"%s\"}},",
                        enrollmentBean.itemId ?: "",
                        enrollmentBean.assigneeId ?: "",
                        enrollmentBean.courseId ?: "",
                        enrollmentBean.currentActivity ?: "",
                        enrollmentBean.isRecurringCourse,
                        restrictedMobileBuild
                    ) else null
                } else null
            }
            else -> {
                // Any other item type yields null, so it never reaches the payload.
                return null
            }
        }

    }

    fun getAddCompletedCourseActionsResult(): LiveData<Resource2<AddCompletedCourseActionsApiBean>> {
        // Returns the repository's LiveData directly; the bean it delivers is what
        // createActionState takes.
        return addCompletedCourseActionsApiRepository.fetchCompletedCourseActions()
    }

    fun getActionResult(): MutableLiveData<Pair<Boolean, Boolean>> {
        // Returns the field itself, not a copy, so a caller's writes reach every observer.
        return refreshList
    }

    fun getMessage(): MutableLiveData<String> {
        // Returns the regId field itself, not a copy.
        return regId
    }
    /** True when the offline store holds this checklist for the user. */
    fun isChecklistOwner(regId: String, userId: String): Boolean = runBlocking {
        // runBlocking holds the calling thread until the lookup inside it completes; the result is
        // true only when regId exactly matches one of the returned ids.
        checklistRepositoryRetro.getChecklistIdsForUser(userId).contains(regId)
    }

    fun isChecklistCompleted(checklistId: String, userId: String) =
        checklistRepositoryRetro.isChecklistCompleted(checklistId, userId)

    fun getChecklistSyncStatus(checklistId: String, userId: String): LiveData<ChecklistSyncStatus> =
        checklistRepositoryRetro.getChecklistSyncStatusLive(checklistId, userId)
}
