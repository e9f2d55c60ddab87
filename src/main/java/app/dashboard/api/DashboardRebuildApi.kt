package app.dashboard.api

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean
import retrofit2.Response

/**
 * Dashboard Rebuild API Interface
 * 
 * This interface defines the learnings API operation for the rebuilt dashboard.
 */
interface DashboardRebuildApi {
    /**
     * Fetches learning data for the given employee.
     *
     * @param employeeId The employee ID to fetch learnings for
     * @param planContext The context of the learner plan (default: "LEARNING")
     * @param accessContext The access context (default: "learner")
     * @param recommendationType The type of recommendation (default: "Learning")
     * @param pageSize Number of items per page
     * @param pageNumber Page number for pagination
     * @return Response containing DashboardLearningsApiResponseBean
     */
    suspend fun getDashboardLearningsApi(
        employeeId: String,
        planContext: String = "LEARNING",
        accessContext: String = "learner",
        recommendationType: String = "Learning",
        pageSize: String,
        pageNumber: String
    ): Response<DashboardLearningsApiResponseBean>
}
