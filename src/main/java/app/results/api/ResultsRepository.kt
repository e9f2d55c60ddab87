/*
 * Gives result screens LiveData for offering status changes, mark-complete-all, learner lists,
 * learner details and mark results. Each method except fetchMarkResults wraps a request's
 * LiveData<Resource> in a NetworkOnlyBoundResource and returns its getResult() as
 * LiveData<Resource2>. All requests share the executors passed to the constructor.
 */
package app.results.api

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.learning3.OrderRepository
import app.learning5.EnrollmentStatusRequest
import app.learning5.MarkCompleteAllRequest
import app.learning5.MarkResultsLearnerParser
import app.learning5.OfferingLearnersSearch
import app.parse.learning.FetchResultParser
import attachments.SabaMessage
import com.garrinix.screens.admin.instructor.result.markResults.data.MarkResultsLearnerDetailBean
import com.garrinix.screens.admin.instructor.result.resultsList.data.ResultsListBean
import java.util.HashMap

class ResultsRepository(appExecutors: AppExecutors) {
    private val executors: AppExecutors = appExecutors

    fun fetchOfferingSearch(offeringId: String, postBody: String, getHeaders: HashMap<String, String>?): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                // A new request object is created on every call, so separate calls share no state.
                return EnrollmentStatusRequest(executors).changeStatus(offeringId ,postBody, getHeaders)
            }
        }.getResult()
    }

    fun fetchOfferingSearchFlagged(offeringId: String, postBody: String, getFlagged : Boolean): LiveData<Resource2<String>> {
        return object : NetworkOnlyBoundResource<String>() {
            override fun createCall(): LiveData<Resource<String>> {
                return MarkCompleteAllRequest(executors).markCompleteAll(offeringId ,postBody, getFlagged)
            }
        }.getResult()
    }

    fun fetchResultsList(classId: String ): LiveData<Resource2<ResultsListBean>> {
        return object : NetworkOnlyBoundResource<ResultsListBean>() {
            override fun createCall(): LiveData<Resource<ResultsListBean>> {
                // Pairs the learner search with ResultsListParser, so the raw response is turned
                // into a ResultsListBean.
                return LearnersSearchRequest(executors, ResultsListParser()).fetchLearners(classId)
            }
        }.getResult()
    }

    fun fetchLearnerDetail(classId: String, regId: String): LiveData<Resource2<MarkResultsLearnerDetailBean>> {

        return object : NetworkOnlyBoundResource<MarkResultsLearnerDetailBean>() {
            override fun createCall(): LiveData<Resource<MarkResultsLearnerDetailBean>> {
                return OfferingLearnersSearch(executors, MarkResultsLearnerParser()).searchLearners(classId,regId)
            }
        }.getResult()
    }

    fun fetchMarkResults(regId: String): LiveData<Resource<SabaMessage>> {
        // This method is not wrapped in NetworkOnlyBoundResource, so it returns Resource rather
        // than Resource2. The same value 367 is given to both the parser and getOrder.
        return OrderRepository(executors, FetchResultParser(367)).getOrder(regId, 367)
    }

}
