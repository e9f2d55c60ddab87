/*
 * Builds a goal search URL from paging, user, sort, year, status and category inputs, then
 * requests it through ComputableLiveData on the injected executors. The JSON response is parsed
 * into a GoalListBean wrapped in a Resource. Each clause builder returns an empty string when its
 * input matches nothing, so that part of the URL simply drops out.
 */
package app.di.screens

import androidx.lifecycle.LiveData
import app.constants.SabaMobileRequest
import app.core.ApiCallback
import app.core.AppExecutors
import app.core.ComputableLiveData
import app.core.JsonParser
import app.core.Resource
import com.garrinix.screens.goals.goalList.GoalListBean
import com.garrinix.util.AppContext

class GoalListRepository(private val appExecutors: AppExecutors, private val parser: JsonParser<GoalListBean>) : SabaMobileRequest(), JsonParser<GoalListBean> {
    /**
     * Placeholders are filled in this order: start index, sort clause, holder id, then the year,
     * status and category clauses. For example, start 0, user u1 and status 5 with the rest empty
     * give "startIndex=0&&q=(holder_id==u1,status_id==5)".
     */
    val searchUrlFormat = "/Portal/api/performance/goals/goallist/search?count=10&startIndex=%s&%s&q=(holder_id==%s%s%s%s)"

    private fun buildCategoryClause(categoryId: String): String {
        return if (categoryId != "") {
            ",category_id==$categoryId"
        } else ""
    }

    /**
     * Compares against localized labels. An active-year label adds ",isActiveYear==true", an
     * archived label adds ",isArchived==true", and any other value adds nothing.
     */
    private fun buildActiveYearClause(isActiveYear: String): String {
        var clause = ""
        if (isActiveYear == AppContext.getContext().getString(R.string.activeYear)) {
            clause = "$clause,isActiveYear==true"
        } else if (isActiveYear == AppContext.getContext().getString(R.string.archived)) {
            clause = "$clause,isArchived==true"
        }
        return clause
    }

    /**
     * This clause carries no leading comma because it fills its own "&"-separated segment outside
     * q=(...). An unmatched label leaves "&&" in the URL.
     */
    private fun buildSortClause(sortBy: String): String {
        var clause = ""
        if (sortBy == AppContext.getContext().getString(R.string.oldest)) {
            clause = "$clause" + "sort_asc=" + "dueDate"
        } else if (sortBy == AppContext.getContext().getString(R.string.newest)) {
            clause = "$clause" + "sort_desc=" + "dueDate"
        } else if (sortBy == AppContext.getContext().getString(R.string.sort_by_nametitle_a_to_z)) {
            clause = "$clause" + "sort_asc=" + "title"
        } else if (sortBy == AppContext.getContext().getString(R.string.sort_by_nametitle_z_to_a)) {
            clause = "$clause" + "sort_desc=" + "title"
        }
        return clause
    }

    private fun buildStatusClause(status: String): String {
        return if (status != "") {
            ",status_id==$status"
        } else ""
    }

    fun searchGoals(startIndex: Int, userId: String, activeYear: String, sortBy: String, status: String, category: String): LiveData<Resource<GoalListBean?>> {
        val liveData: LiveData<Resource<GoalListBean?>> = object : ComputableLiveData<Resource<GoalListBean?>>(appExecutors) {
            override fun compute(): Resource<GoalListBean?> {
                // The value returned is whatever res holds once sendRequest returns; it stays this
                // error if neither callback has run by then.
                var res: Resource<GoalListBean?> = Resource.error(Throwable("errorMessage"))
                val searchText = java.lang.String.format(searchUrlFormat, startIndex, buildSortClause(sortBy), userId, buildActiveYearClause(activeYear), buildStatusClause(status), buildCategoryClause(category))
                sendRequest(searchText, "GET", null, null, null, null, "application/json", true, null, null, false,true, object : ApiCallback {
                    override fun onSuccess(response: String) {
                        // Delegates to the injected parser; a null bean becomes an error rather
                        // than an empty success.
                        val bean = parse(response)
                        if (bean != null) {
                            res =Resource.success(bean)
                        }else{
                            res = Resource.error<GoalListBean?>(Throwable("errorMessage"))
                        }
                    }

                    override fun onError(t: Throwable) {
                        res = Resource.error<GoalListBean?>(t)
                    }
                })
                return res
            }
        }.liveData
        return liveData
    }

    override fun parse(json: String): GoalListBean? {
        return parser.parse(json)
    }
}
