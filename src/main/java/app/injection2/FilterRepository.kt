/*
 * Offers two data sources: a user's enrollments, from an EnrollmentsRepository built with an
 * EnrollmentSearchParser on each call, and filter data posted through an ActionsRepository. No
 * state is kept between calls.
 */
package app.injection2

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import com.garrinix.spc.bean.EnrollmentBean

class FilterRepository(private val appExecutors: AppExecutors) {
    fun loadEnrollments(
        userID: String,
        fetch: Boolean
    ): LiveData<Resource<ArrayList<EnrollmentBean>>> {
        return EnrollmentsRepository(
            appExecutors,
            EnrollmentSearchParser()
        ).getEnrollments(userID, fetch)
    }

    fun fetchFilterData(postBody: String): LiveData<Resource2<HashMap<String, Array<String>>>> {
        // The actions call is wrapped in a NetworkOnlyBoundResource, whose result is handed back
        // as a Resource2.
        return object :
            NetworkOnlyBoundResource<HashMap<String, Array<String>>>() {
            override fun createCall(): LiveData<Resource<HashMap<String, Array<String>>>> {
                return ActionsRepository(appExecutors, ActionsParser())
                    .fetchActions(postBody)
            }
        }.result
    }
}
