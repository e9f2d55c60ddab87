/*
 * Posts stored analytics events to the batched usage endpoint and, after a successful response,
 * removes the sent rows from the local database. buildPayload keeps the raw event JSON in
 * mJsonString, and onResponse parses that same string to find the dates to delete. onError only
 * logs the response.
 */
package app.analytics

import app.constants.SabaMobileRequest
import app.core.DatabaseHolder
import app.handler.RemainingTimeFormatter
import app.json2.JsonParser
import com.garrinix.analytics.AnalyticsLogBean
import com.garrinix.util.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

internal class AnalyticsBatchRequest : SabaMobileRequest() {
    private val endpoint = "/Saba/api/analytics/mobileUsage/batched"
    /**
     * Overwritten on each sendLogs call.
     */
    private var shouldClear: Boolean =false
    /**
     * buildPayload sets this before sendRequest runs, and onResponse reads it. A later sendLogs on
     * the same instance replaces it, and reading it before any sendLogs throws.
     */
    private lateinit var mJsonString: String

    fun sendLogs(
        jsonString: String,
        deviceIdentifier: String,
        personId: String,
        deviceType: String,
        shouldClear: Boolean
    ) {
        this.shouldClear=shouldClear
        if(shouldClear)
        {
            DatabaseHolder.getInstance().database.checklistDao().count()
        }
        sendRequest(
            endpoint,
            "POST",
            buildPayload(jsonString, deviceIdentifier, personId, deviceType),
            null,
            null,
            null,
            "application/json",
            true,
            null,
            null,
            false,
            false,
            null
        )
    }

    private fun buildPayload(
        jsonString: String,
        deviceIdentifier: String,
        personId: String,
        deviceType: String
    ): String {
        mJsonString = jsonString
        // Throws if jsonString is not a JSON array, and then no request is sent.
        val eventsJson  = JSONArray(jsonString)
        // For jsonString [{"date":"d1"}], adoptions becomes ["list",[{"date":"d1"}]]. The other
        // values go in as quoted strings.
        return "{\n" +
            "\"@type\": \"com.garrinix.analytics.plugin.mobile.AdoptionLog\",\n" +
            "\"deviceIdentifier\": \"$deviceIdentifier\",\n" +
            "\"adoptions\": [\"list\",$eventsJson],\n" +
            "\"personId\": \"$personId\",\n" +
            "\"deviceType\": \"$deviceType\"\n" +
            "}"
    }

    override fun onResponse(responseJSON: String, cmd: RemainingTimeFormatter?) {
        super.onResponse(responseJSON, cmd)
        // Sent rows are deleted, whether they went as a batch or as a sync of all logs. Dates come
        // from the JSON that was sent, not from the response.
        val eventsToSend = JsonParser.fromJsonList(
            AnalyticsLogBean::class,
            mJsonString
        )
        val dao =
            DatabaseHolder.getInstance().database.checklistDao()
        // Deletion runs on a new IO coroutine, so onResponse returns before the rows are gone. A
        // null parse result deletes nothing.
        CoroutineScope(Dispatchers.IO).launch {
            eventsToSend?.map { it.date }
                ?.let { dao.deleteSentDates(it) }
        }
    }
    override fun onError(responseJSON: String, exception: Exception, cmd: RemainingTimeFormatter?) {
        super.onError(responseJSON, exception, cmd)
        LogUtil.logLong("AnalyticsUtil", responseJSON)
    }
}
