/*
 * Holds a session's learner list and produces a filtered, sorted copy of it for the screen.
 * Posting a LearnerPostBodyModel to assignmentRequest starts a repository fetch through switchMap.
 * The mediator reads the shared learners list only when a new sort and filter map arrives, so
 * learners must already be filled when setSortAndFilter is called. The mediator filters by
 * attendance first and then sorts with one of the private comparators. Attendance and enrollment
 * calls go straight to the repository and return its LiveData.
 */
package com.garrinix.screens.admin.sessiondetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.core.Resource2
import com.garrinix.screens.admin.instructor.instructorClassDetail.data.SessionBean
import com.garrinix.screens.admin.sessiondetail.data.LearnerListApiModel
import com.garrinix.screens.admin.sessiondetail.data.SessionDetailRepository
import com.garrinix.screens.learning.certification_curriculam.register.data.OrderDetailResponseModel
import java.util.Comparator
import java.util.Locale
import com.garrinix.spc.R

class SessionDetailViewModel(private val repository: SessionDetailRepository) : ViewModel() {

    /**
     * This class never fills this list and no observer watches it, so changing it alone does not
     * refresh learnerListLiveData; a new sortFilterOptions value is needed.
     */
    val learners: MutableList<LearnerListApiModel.LearnerModel> = mutableListOf()
    val sortFilterOptions = MutableLiveData<HashMap<Int, Int>>() // key 100: sort option, key 200: attendance filter
    val learnerListLiveData = MediatorLiveData<List<LearnerListApiModel.LearnerModel>>()
    val learnerCount = MutableLiveData<Int>()
    val pageNumber = MutableLiveData<Int>()
    val session = MutableLiveData<SessionBean>()
    val assignmentRequest = MutableLiveData<LearnerPostBodyModel>()
    /**
     * Each value posted to assignmentRequest calls fetchLearners again, even one equal to the
     * last, and the new source replaces the old one; page 1 with pageSize 3000 asks for the whole
     * list in one request.
     */
    val sessionResult = assignmentRequest.switchMap {
        repository.fetchLearners(
            page = 1,
            pageSize = 3000,
            ownerId = it.ownerId,
            assignmentId = it.assignmentId
        )
    }
    val searchQuery = MutableLiveData<String>()
    val presentFlag = MutableLiveData<Boolean>()

    init {
        // Rebuilds the list from scratch on every emission, so earlier filtering or sorting never
        // carries over.
        learnerListLiveData.addSource(sortFilterOptions) {
            val list = mutableListOf<LearnerListApiModel.LearnerModel>()
            // a missing attendance filter falls back to a string resource id, which matches no branch
            when (it[200]
                ?: R.string.pendingaction) {
                // Code 201 keeps everyone, 202 keeps learners without a positive duration and 203
                // keeps those with one; any other code leaves the list empty, so an empty list is
                // emitted.
                201 -> list.addAll(learners)

                202 ->
                    list.addAll(learners.filter { learner -> !learner.hasPositiveDuration() })

                203 ->
                    list.addAll(learners.filter { learner -> learner.hasPositiveDuration() })
            }
            // a missing sort option falls back to a string resource id, which matches no branch
            when (it[100] ?: R.string.registration_date_desc) {

                // The name sorts skip lists of zero or one item, while the date sorts below always
                // call sortWith; both give the same order.
                101 -> if (list.size > 1) list.sortWith(FirstNameComparator())
                102 -> if (list.size > 1) list.sortWith(
                    ReverseFirstNameComparator()
                )

                103 -> if (list.size > 1) list.sortWith(LastNameComparator())
                104 -> if (list.size > 1) list.sortWith(
                    ReverseLastNameComparator()
                )

                // Orders by registration date from oldest to newest, and learners with the same
                // date by learnerName.
                105 -> list.sortWith(
                    ThenByLabelComparator(LearnerDateComparator())
                )

                // Orders by registration date from newest to oldest, while learnerName ties stay
                // ascending because only the inner comparator is reversed.
                106 -> list.sortWith(
                    ThenByLabelFallbackComparator(ReverseLearnerDateComparator())
                )

            }

            // If the sort code matches no branch, the filtered order is emitted unchanged.
            learnerListLiveData.value = list
        }
    }

    private class LearnerDateComparator :
        Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            // compareValues puts null before any value, so learners with no registration date come
            // first here and last in the reversed comparator.
            val field1 = o1.registrationDate?.date
            val field2 = o2.registrationDate?.date
            return compareValues(field1, field2)
        }
    }

    private class ReverseLearnerDateComparator :
        Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            val field1 = o1.registrationDate?.date
            val field2 = o2.registrationDate?.date
            return compareValues(field2, field1)
        }
    }

    private class FirstNameComparator : Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            // Lowercasing with the default locale makes case irrelevant, so "adam" and "Adam"
            // compare equal; a null name sorts before every other name.
            val field1 = o1.firstName?.lowercase(Locale.getDefault())
            val field2 = o2.firstName?.lowercase(Locale.getDefault())
            return compareValues(field1, field2)
        }
    }

    private class LastNameComparator : Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            val field1 = o1.lastName?.lowercase(Locale.getDefault())
            val field2 = o2.lastName?.lowercase(Locale.getDefault())
            return compareValues(field1, field2)
        }
    }

    private class ReverseFirstNameComparator : Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            // Swapping o1 and o2 reverses the order, which also moves null names to the end.
            val field1 = o2.firstName?.lowercase(Locale.getDefault())
            val field2 = o1.firstName?.lowercase(Locale.getDefault())
            return compareValues(field1, field2)
        }
    }

    private class ReverseLastNameComparator : Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            val field1 = o2.lastName?.lowercase(Locale.getDefault())
            val field2 = o1.lastName?.lowercase(Locale.getDefault())
            return compareValues(field1, field2)
        }
    }

    /**
     * Compares learnerName, lowercased, only when the wrapped comparator reports a tie; otherwise
     * its result is returned as is.
     */
    private class ThenByLabelComparator(val comparator: Comparator<LearnerListApiModel.LearnerModel>) :
        Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            val compare = comparator.compare(o1, o2)
            if (compare == 0) {
                val field1 = o1.learnerName?.lowercase(Locale.getDefault())
                val field2 = o2.learnerName?.lowercase(Locale.getDefault())
                return compareValues(field1, field2)
            }
            return compare
        }
    }

    /**
     * Compares the same way as ThenByLabelComparator, including the learnerName tie-break.
     */
    private class ThenByLabelFallbackComparator(val comparator: Comparator<LearnerListApiModel.LearnerModel>) :
        Comparator<LearnerListApiModel.LearnerModel> {
        override fun compare(
            o1: LearnerListApiModel.LearnerModel,
            o2: LearnerListApiModel.LearnerModel
        ): Int {
            val compare = comparator.compare(o1, o2)
            if (compare == 0) {
                val field1 = o1.learnerName?.lowercase(Locale.getDefault())
                val field2 = o2.learnerName?.lowercase(Locale.getDefault())
                return compareValues(field1, field2)
            }
            return compare
        }
    }

    /**
     * Returns the repository's LiveData directly; the caller has to observe it to get the result.
     */
    fun markAttendance(
        sessionBean: SessionBean,
        selectedLearners: MutableList<LearnerListApiModel.LearnerModel>,
        isPresent: Boolean
    ): LiveData<Resource2<Any>> {

        return repository.submitAttendance(
            sessionBean,
            selectedLearners,
            isPresent
        )
    }

    fun enrollLearner(
        offeringId: String,
        learnerId: String,
        warningsToIgnore: MutableList<String>,
        forceRegister: Boolean
    ): LiveData<Resource2<OrderDetailResponseModel>> {
        return repository.fetchOrderDetails(
            offeringId = offeringId,
            learnerId = learnerId,
            warningsToIgnore = warningsToIgnore,
            forceRegister = forceRegister
        )
    }

    /**
     * Replaces the whole map, so the sort code and the filter code are always set together, and
     * each call triggers the mediator.
     */
    fun setSortAndFilter(sort: Int, filter: Int) {
        sortFilterOptions.value = hashMapOf(100 to sort, 200 to filter)
    }

    /**
     * Looks up the stored sort code in SessionDetailFilterViewModel.resIdByLevel and the filter
     * code in resIdByCode; returns true only when they map to registration_date_desc and
     * pendingaction.
     */
    fun isDefaultSortFilter(): Boolean {
        val sortIndex =
            SessionDetailFilterViewModel.resIdByLevel[sortFilterOptions.value?.get(100)]
        if (sortIndex == R.string.registration_date_desc) {
            val filterIndex =
                SessionDetailFilterViewModel.resIdByCode[sortFilterOptions.value?.get(
                    200
                )]
            if (filterIndex == R.string.pendingaction)
                return true
        }
        return false
    }

    /**
     * This key selects which learners the switchMap fetch loads.
     */
    data class LearnerPostBodyModel(val ownerId: String, val assignmentId: String)

}
