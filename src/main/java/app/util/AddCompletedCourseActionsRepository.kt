/*
 * Builds a network-only bound resource for the completed-course actions and returns its result
 * LiveData. Each time createCall runs, it builds a new ActionsRepository with the shared executors
 * and a new ActionsResponseParser.
 */
package app.util

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.NetworkOnlyBoundResource
import app.core.Resource
import app.core.Resource2
import app.injection.singletons.ActionsRepository
import app.injection.singletons.ActionsResponseParser
import com.garrinix.screens.learning.addCompletedCourse.data.model.AddCompletedCourseActionsApiBean

class AddCompletedCourseActionsRepository(private val appExecutors: AppExecutors) {

    fun fetchCompletedCourseActions(): LiveData<Resource2<AddCompletedCourseActionsApiBean>> {

        return object : NetworkOnlyBoundResource<AddCompletedCourseActionsApiBean>() {

            /**
             * The Resource stream from fetchActions is returned as it is; the outer result exposes
             * it as Resource2.
             */
            override fun createCall(): LiveData<Resource<AddCompletedCourseActionsApiBean>> {
                val fetchActionsApi = ActionsRepository(
                    appExecutors,
                    ActionsResponseParser()
                )
                return fetchActionsApi.fetchActions()
            }
        }.result
    }

}
