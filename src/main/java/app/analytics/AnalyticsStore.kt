/*
 * Storage contract for analytics log rows: insert, count, batch and full reads, and deletion by
 * date once rows are sent.
 */
package app.analytics

import com.garrinix.analytics.AnalyticsLogBean

interface AnalyticsStore {
    suspend fun insertLog(log: AnalyticsLogBean): Long
    fun count(): Int
    fun getBatch(batchSize: Int): List<AnalyticsLogBean>
    suspend fun deleteSentDates(dates: List<String>)
    suspend fun getAllLogs(): List<AnalyticsLogBean>
}
