/*
 * Acts as a facade for the goals screens: each call builds a new request or repository object
 * sharing appExecutors and returns its LiveData. Only the goals post body call is passed through
 * NetworkOnlyBoundResource, which turns its Resource into a Resource2.
 */
package app.di.screens

import androidx.lifecycle.LiveData
import app.api.BusinessRuleRequest
import app.api.GoalActiveYearPolicyRequest
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.goals.repository.GoalsRepository
import app.response.CollectionParser
import com.garrinix.screens.goals.goalList.GoalListBean
import com.garrinix.screens.goals.goalList.GoalListJsonParser
import goals.json.GoalReferenceParser
import app.model2.CategoryList

class GoalRepository(private val appExecutors: AppExecutors) {

    fun fetchGoalsPostBody(postBody: String): LiveData<Resource2<Map<String, String>>> {
        return object : NetworkOnlyBoundResource<Map<String, String>>() {
            override fun createCall(): LiveData<Resource<Map<String, String>>> {
                // The goals map from GoalsRepository is exposed as Resource2 through
                // NetworkOnlyBoundResource.
                return GoalsRepository(appExecutors, GoalReferenceParser()
                ).fetchGoals(postBody)
            }
        }.result
    }

    fun fetchGoalList(
        userId: String,
        startIndex: Int,
        activeYear: String,
        sortBy: String,
        status: String,
        category: String
    ): LiveData<Resource<GoalListBean?>> {
        // searchGoals takes startIndex before userId, the reverse of this method's parameter
        // order.
        return GoalListRepository(appExecutors, GoalListJsonParser())
            .searchGoals(
                startIndex,
                userId,
                activeYear,
                sortBy,
                status,
                category
            )
    }

    fun fetchCategoryWeights(): LiveData<Resource<CategoryList>> {
        // CollectionParser serves as the JsonParser for the category list.
        return GoalCategoryWeightRepository(appExecutors, CollectionParser()).fetchWeights()
    }

    fun fetchGoalsActiveYear(userId: String): LiveData<Boolean> {
        // The active year policy comes back as a plain Boolean rather than a Resource.
        return GoalActiveYearPolicyRequest(userId, appExecutors).fetchActiveYearPolicy()
    }

    fun fetchWeightBrFlag(): LiveData<Boolean> {
        return BusinessRuleRequest(appExecutors).fetchBusinessRule()
    }
}
