/*
 * Records module and content usage events and passes them to an analytics service, either one
 * event at a time or in batches. logModule and logContent (and trackModule through logModule)
 * check batchSize. A value of 0 sends the event at once through an intent to
 * AnalyticsJobIntentService. Any other value stores the event in the local database, and the
 * stored rows go to that service as JSON once the stored batch is big enough. syncLogs works apart
 * from this: it reads every log from the given AnalyticsStore and posts them as JSON through
 * AnalyticsBatchRequest. Each send path needs three things first: the "isMetricEnabled" preference
 * must parse as true, a context must be present and the network must be connected.
 */
package com.garrinix.analytics

import android.content.Intent
import app.analytics.AnalyticsBatchRequest
import app.analytics.AnalyticsStore
import app.core.DatabaseHolder
import app.json2.JsonParser
import app.json2.TypeToken
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.LogUtil
import com.garrinix.util.SecurePrefs
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * As a Kotlin object there is one shared instance, so every caller sees the same lazily read
 * batchSize.
 */
object AnalyticsUtil {

    private const val LOG_TAG = "AnalyticsUtil"

    // Get batch size from configuration, 0 when not configured
    private val batchSize: Int by lazy {
        // Read once on first use and then fixed for the life of the process, so later preference
        // changes have no effect. A non-numeric value is treated as 0.
        if (SecurePrefs.getInstance().getString("mobileAdoptionBatchSize") == null) 0 else SecurePrefs.getInstance().getString("mobileAdoptionBatchSize").toIntOrNull() ?: 0
    }

    // Stores the log and sends the stored batch once it is full
    private fun addAnalyticsLog(moduleType: String, contentFormat: String? = null) {
        // When contentFormat is null the string shows it as "null", for example "Home null" for
        // logModule("Home").
        LogUtil.logLong(LOG_TAG, "$moduleType $contentFormat")
        // The date is the current epoch time in milliseconds, kept as a decimal string.
        val adoptionLog =
            AnalyticsLogBean(
                0,
                date = System.currentTimeMillis().toString(),
                type = "com.garrinix.analytics.plugin.mobile.Adoption",
                contentFormat = contentFormat,
                moduleType = moduleType
            )

        // Declared outside the coroutine so the completion handler can read what the coroutine
        // assigned. If the coroutine throws before the assignment, batch stays empty, and with a
        // positive batchSize the size check then sends nothing.
        var batch = emptyList<AnalyticsLogBean>()
        // Each call starts a new scope on the IO dispatcher, so this method returns before the
        // insert happens. invokeOnCompletion runs after the coroutine ends, whether it ends
        // normally or with an exception.
        CoroutineScope(Dispatchers.IO).launch {
            // Insert the log into the database
            DatabaseHolder.getInstance().database.checklistDao().insertLog(adoptionLog)

            batch = DatabaseHolder.getInstance().database.checklistDao().getBatch(batchSize)
            LogUtil.logLong(LOG_TAG, "count---->" + batch.size + " @Date= " + adoptionLog.date)
        }.invokeOnCompletion {
            // Check if the count has reached the batch size
            if (batch.size >= batchSize) {
                // The row count returned decides this. For example, with batchSize 5 and five rows
                // returned, 5 >= 5 holds and the batch is handed on.
                sendBatchToService(batch)

            }
        }
    }

    /**
     * Builds one intent that carries the whole batch as a JSON string and enqueues it. Nothing
     * happens unless the metric flag, the context and the connectivity checks all pass.
     */
    private fun sendBatchToService(batchList: List<AnalyticsLogBean>) {
        try {
            val isMetricEnabled = SecurePrefs.getInstance().getString("isMetricEnabled")
            if (isMetricEnabled != null) {
                val context = AppshellConfiguration.getInstance().context
                if (context != null) {
                    // Kotlin's String.toBoolean is true only for "true", ignoring case, so a value
                    // such as "1" or "yes" turns sending off.
                    if (isMetricEnabled.toBoolean() && AppshellConfiguration.getInstance().isNetworkConnected(
                            context
                        )
                    ) {
                        val serviceIntent = Intent(
                            context,
                            AnalyticsJobIntentService::class.java
                        )

                        serviceIntent.putExtra("personId", SecurePrefs.getInstance().getString("userId"))
                        serviceIntent.putExtra("deviceIdentifier", "syslv000000000003780")

                        // Chooses one of two fixed deviceType codes by isTablet.
                        // sendLogImmediately and syncLogs use the same pair.
                        if (AppshellConfiguration.getInstance().isTablet) {
                            serviceIntent.putExtra("deviceType", "syslv000000000003814")
                        } else {
                            serviceIntent.putExtra("deviceType", "syslv000000000003815")
                        }

                        val moshi = JsonParser.getMoshi()
                        val batchListJSon: String = try {
                            val type = object : TypeToken<List<AnalyticsLogBean>>() {}.type
                            // Resolve wildcard type arguments to their upper bounds before building the adapter
                            val adapter: JsonAdapter<List<AnalyticsLogBean>> = if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    var elementType: Type = type.actualTypeArguments.first()
                                    if (elementType is WildcardType) {
                                        // The upper bound of "? extends AnalyticsLogBean" is
                                        // AnalyticsLogBean, so the adapter is requested for a
                                        // concrete List<AnalyticsLogBean>.
                                        elementType = elementType.upperBounds.first()
                                    }
                                    moshi.adapter<List<AnalyticsLogBean>>(Types.newParameterizedType(List::class.java, elementType))!!
                                } else {
                                    var firstType: Type = type.actualTypeArguments[0]
                                    var secondType: Type = type.actualTypeArguments[1]
                                    if (firstType is WildcardType) {
                                        firstType = firstType.upperBounds.first()
                                    }
                                    if (secondType is WildcardType) {
                                        secondType = secondType.upperBounds.first()
                                    }
                                    moshi.adapter<List<AnalyticsLogBean>>(Types.newParameterizedType(List::class.java, firstType, secondType))!!
                                }
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                moshi.adapter(List::class.java)!! as JsonAdapter<List<AnalyticsLogBean>>
                            }
                            // Produces a JSON array of the beans. If any step in this try fails,
                            // batchListJSon is empty and the intent is still enqueued with that
                            // value.
                            adapter.nullSafe().toJson(batchList)
                        } catch (e: Exception) {
                            ""
                        }
                        try {
                            // The service receives the batch only through this extra; this method
                            // does not touch the stored rows.
                            serviceIntent.putExtra("adoptionString", batchListJSon)
                            AnalyticsJobIntentService.enqueue(context, serviceIntent)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Sends a single event as separate intent extras. Unlike addAnalyticsLog, it writes nothing to
     * the database and builds no JSON.
     */
    private fun sendLogImmediately(moduleType: String, contentFormat: String?) {
        try {
            LogUtil.logLong(LOG_TAG, "$moduleType $contentFormat")
            val isMetricEnabled = SecurePrefs.getInstance().getString("isMetricEnabled")
            if (isMetricEnabled != null) {
                val context = AppshellConfiguration.getInstance().context
                if (context != null) {
                    // Check network connectivity
                    if (isMetricEnabled.toBoolean() && AppshellConfiguration.getInstance().isNetworkConnected(
                            context
                        )
                    ) {
                        // Prepare data for the service
                        val serviceIntent = Intent(
                            context,
                            AnalyticsJobIntentService::class.java
                        )

                        // moduleType is carried as its own extra here, while in the batch path it
                        // sits inside each serialized bean.
                        serviceIntent.putExtra("moduleType", moduleType)
                        serviceIntent.putExtra("personId", SecurePrefs.getInstance().getString("userId"))
                        serviceIntent.putExtra("deviceIdentifier", "syslv000000000003780")

                        if (AppshellConfiguration.getInstance().isTablet) {
                            serviceIntent.putExtra("deviceType", "syslv000000000003814")
                        } else {
                            serviceIntent.putExtra("deviceType", "syslv000000000003815")
                        }
                        // When contentFormat is null the key is left out, so the service finds no
                        // "contentFormat" extra at all.
                        if (contentFormat != null) {
                            serviceIntent.putExtra("contentFormat", contentFormat)
                        }

                        // Start the service
                        AnalyticsJobIntentService.enqueue(context, serviceIntent)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    // Method to log a module access, sent at once when no batch size is configured
    fun logModule(moduleType: String) {
        // batchSize is 0 when the preference is missing or not numeric. For example, "abc" sends
        // at once, while "10" stores the event.
        if (batchSize == 0) {
            sendLogImmediately(moduleType, null)
        } else {
            addAnalyticsLog(moduleType)
        }
    }

    // Method to log a module access with content format, sent at once when no batch size is configured
    fun logContent(moduleType: String, contentFormat: String?) {
        if (batchSize == 0) {
            sendLogImmediately(moduleType, contentFormat)
        } else {
            addAnalyticsLog(moduleType, contentFormat)
        }
    }

    /**
     * Same behaviour as logModule, including the choice between sending at once and batching.
     */
    fun trackModule(moduleType: String) {
        logModule(moduleType)
    }

    // Method to sync stored logs
    suspend fun syncLogs(analyticsLogDao: AnalyticsStore) {
        try {
            // All stored logs are read before the metric and network checks, so this read happens
            // even when sending is later skipped.
            val logs = analyticsLogDao.getAllLogs()
            val isMetricEnabled = SecurePrefs.getInstance().getString("isMetricEnabled")
            if (isMetricEnabled != null) {
                val context = AppshellConfiguration.getInstance().context
                if (context != null) {
                    // Check network connectivity

                    if (isMetricEnabled.toBoolean() && AppshellConfiguration.getInstance().isNetworkConnected(
                            context
                        )
                    ) {
                        // Same two device codes as in the intent-based paths, passed here as a
                        // plain argument.
                        val deviceType = if (AppshellConfiguration.getInstance().isTablet) {
                            "syslv000000000003814"
                        } else {
                            "syslv000000000003815"
                        }

                        // Unlike the other send paths, this one calls AnalyticsBatchRequest
                        // directly and does not enqueue the intent service.
                        val service = AnalyticsBatchRequest()
                        val moshi = JsonParser.getMoshi()
                        val batchListJSon: String = try {
                            val type = object : TypeToken<List<AnalyticsLogBean>>() {}.type
                            // Resolve wildcard type arguments to their upper bounds before building the adapter
                            val adapter: JsonAdapter<List<AnalyticsLogBean>> = if (type is ParameterizedType) {
                                if (type.actualTypeArguments.size == 1) {
                                    var elementType: Type = type.actualTypeArguments.first()
                                    if (elementType is WildcardType) {
                                        elementType = elementType.upperBounds.first()
                                    }
                                    moshi.adapter<List<AnalyticsLogBean>>(Types.newParameterizedType(List::class.java, elementType))!!
                                } else {
                                    var firstType: Type = type.actualTypeArguments[0]
                                    var secondType: Type = type.actualTypeArguments[1]
                                    if (firstType is WildcardType) {
                                        firstType = firstType.upperBounds.first()
                                    }
                                    if (secondType is WildcardType) {
                                        secondType = secondType.upperBounds.first()
                                    }
                                    moshi.adapter<List<AnalyticsLogBean>>(Types.newParameterizedType(List::class.java, firstType, secondType))!!
                                }
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                moshi.adapter(List::class.java)!! as JsonAdapter<List<AnalyticsLogBean>>
                            }
                            // Serializes every log returned by getAllLogs, not a batch of
                            // batchSize. A serialization failure leaves the string empty, and the
                            // call below still goes ahead.
                            adapter.nullSafe().toJson(logs)
                        } catch (e: Exception) {
                            ""
                        }
                        try {
                            // Arguments are positional: the JSON, the device identifier, userId,
                            // the device type and a true flag whose meaning lies in
                            // AnalyticsBatchRequest. Any exception is caught here and the stored
                            // logs are left as they were.
                            service.sendLogs(
                                batchListJSon,
                                "syslv000000000003780",
                                SecurePrefs.getInstance().getString("userId"),deviceType,true
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

    }
}
