/*
 * Contract for keeping one dashboard learnings response; storing suspends, reading may return
 * null.
 */
package app.dashboard.learnings

import com.garrinix.screens.dashboard.dashboardRebuild.models.DashboardLearningsApiResponseBean

interface DashboardLearningsStore {
  suspend fun store(learningsApiResponseBean: DashboardLearningsApiResponseBean)
  fun getLearnings(): DashboardLearningsApiResponseBean?
  fun clear()
}
