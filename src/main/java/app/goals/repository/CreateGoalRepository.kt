/*
 * Groups the server calls behind goal creation and editing. It works in two styles. The suspend
 * functions return cold Flows that run a call on the injected GoalRepository through safeApiCall
 * from BaseRepository. The fetch functions build a NetworkOnlyBoundResource whose createCall makes
 * a narrower repository from the shared AppExecutors and a parser, and they return that resource's
 * result LiveData. No Flow sends a request until it is collected, and collecting it again repeats
 * the request.
 */
package app.goals.repository

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.BaseRepository
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.goal.GoalConfigBean
import app.goal.ReviewListBean
import app.goals.GoalRepository
import com.garrinix.screens.goals.createGoal.ChoiceList
import com.garrinix.screens.goals.createGoal.ChoiceListParser
import com.garrinix.screens.goals.createGoal.CustomValueModel
import com.garrinix.screens.goals.createGoal.GoalDefinitionRepository
import com.garrinix.screens.goals.createGoal.model.GoalResponse
import data.performance.GoalConfigPoliciesRepository
import data.performance.GoalReviewRepository
import data.performance.RevieweeReviewsRepository
import goals.json.GoalConfigParser
import goals.json.GoalWeightMapParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreateGoalRepository constructor(
    private val appExecutors: AppExecutors,
    private val apiService: GoalRepository
) : BaseRepository() {


    suspend fun addFutureGoal(
        employeeId: String?,
        categoryId: String?,
        postBody: String?
    ): Flow<Resource2<String>> {
        // The flow is cold, so the request runs once for each collection and not when
        // addFutureGoal is called.
        return flow {

            // Loading is emitted before the request so a collector can show progress first; the
            // Flow then ends after exactly two emissions.
            emit(Resource2.loading(null))

            // All three ids and the body pass through unchecked even when null; the collector gets
            // whatever Resource2 safeApiCall builds from the call.
            val response =
                safeApiCall { apiService.addFutureGoal(employeeId, categoryId, postBody) }

            emit(response)
        }
    }

    fun fetchPostResult(postBody: String): LiveData<Resource2<String>> {

        return object : NetworkOnlyBoundResource<String>() {
            /**
             * Each time createCall runs it builds a new GoalReviewRepository, and the post body is
             * sent exactly as the caller gave it.
             */
            override fun createCall(): LiveData<Resource<String?>> {
                val repo = GoalReviewRepository(appExecutors)
                return repo.postGoalReview(postBody)
            }
        }.result
    }


    fun fetchChoiceList(url: String): LiveData<Resource2<ChoiceList>> {

        return object : NetworkOnlyBoundResource<ChoiceList>() {
            override fun createCall(): LiveData<Resource<ChoiceList>> {
                // A new ChoiceListParser is made for each request, so no parser state is shared
                // between fetches.
                val repo = ChoiceListRepository(appExecutors, ChoiceListParser())
                return repo.fetchChoiceList(url)
            }
        }.result
    }

    fun fetchCustomValues(): LiveData<Resource2<CustomValueModel>> {

        return object : NetworkOnlyBoundResource<CustomValueModel>() {
            override fun createCall(): LiveData<Resource<CustomValueModel>> {
                // Unlike the other fetches this takes no argument, and meta() on the definition
                // repository supplies the custom values.
                val repo = GoalDefinitionRepository(appExecutors, CustomValueParser())
                return repo.meta()
            }
        }.result
    }

    fun fetchGoalInfo(id: String): LiveData<Resource2<GoalConfigBean>> {

        return object : NetworkOnlyBoundResource<GoalConfigBean>() {
            override fun createCall(): LiveData<Resource<GoalConfigBean?>> {
                val repo = GoalConfigPoliciesRepository(appExecutors, GoalConfigParser())
                return repo.fetchGoalConfigPolicies(id)
            }
        }.result
    }

    suspend fun getGoalObjectDetails(id: String): Flow<Resource2<GoalResponse>> {


        return flow {
            // No loading state is emitted here, so a collector gets only the single result and
            // must show its own progress.
            val response = safeApiCall { apiService.getGoal(id) }

            emit(response)
        }
    }

    suspend fun getGoalObjectDetailsForZaldeNorCreate(id: String?): Flow<Resource2<GoalResponse>> {

        return flow {
            // The create path looks the goal up by the one id alone, while the edit variant below
            // also passes a category id.
            val response = safeApiCall { apiService.getGoalByCategory(id) }

            emit(response)
        }
    }

    suspend fun getGoalObjectDetailsForZaldeNorEdit(
        id: String?,
        categoryId: String?
    ): Flow<Resource2<GoalResponse>> {


        return flow {
            val response = safeApiCall { apiService.getGoalInCategory(id, categoryId) }

            emit(response)

        }
    }

    fun fetchEmployeeGoalDefs(
        empId: String,
        goalDefId: String
    ): LiveData<Resource2<ArrayList<ReviewListBean?>>> {

        return object : NetworkOnlyBoundResource<ArrayList<ReviewListBean?>>() {
            override fun createCall(): LiveData<Resource<ArrayList<ReviewListBean?>>> {
                val repo =
                    RevieweeReviewsRepository(appExecutors, GoalWeightMapParser())
                // The employee id and goal definition id are passed in that order, and
                // GoalWeightMapParser reads the response into the review list.
                return repo.fetchRevieweeReviews(empId, goalDefId)

            }
        }.result

    }

    suspend fun saveEditedFutureGoal(
        goalId: String?,
        employeeId: String?,
        categoryId: String?,
        startDate: String?,
        postBody: String?
    ): Flow<Resource2<String>> {

        return flow {

            // Like addFutureGoal, loading comes first, then the single result of the update.
            emit(Resource2.loading(null))

            val response = safeApiCall {
                // The five arguments reach updateFutureGoal in the same order the method receives
                // them.
                apiService.updateFutureGoal(
                    goalId,
                    employeeId,
                    categoryId,
                    startDate,
                    postBody
                )
            }

            emit(response)
        }
    }

    suspend fun saveEditedGoal(
        id: String,
        postBody: String
    ): Flow<Resource2<String>> {

        return flow {

            // Unlike saveEditedFutureGoal, no loading state is emitted before this update.
            val response = safeApiCall { apiService.updateGoalTemplate(id, postBody) }

            emit(response)

        }
    }

}
