/*
 * Holds one section's error card: its count type, message, and retry or action button state.
 */
package dashboard.counts

import com.garrinix.screens.dashboard.dashboardRebuild.common.CountType

data class ErrorModel(
    val isRetry: Boolean = false,
    val isAction: Boolean = false,
    val actionString: String = "",
    val countType: CountType,
    val errorMessage: String? = null
)
