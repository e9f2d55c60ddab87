package app.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.garrinix.helperJetpack.Status

/**
 * Serves data cached in the database and refreshes it from the network when shouldFetch allows:
 * reports loading with the cached data, saves a successful response off the main thread and then
 * reports what the database holds, or reports the request's error with the cached data.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(private val appExecutors: AppExecutors) {

    private val mediator = MediatorLiveData<Resource2<ResultType>>()

    init {
        mediator.value = Resource2.loading(null)
        val dbSource = loadFromDb()
        mediator.addSource(dbSource) { data ->
            mediator.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                mediator.addSource(dbSource) { newData -> mediator.value = Resource2.success(newData) }
            }
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // The cached data is shown while the request runs.
        mediator.addSource(dbSource) { newData -> mediator.value = Resource2.loading(newData) }
        mediator.addSource(apiResponse) { response ->
            mediator.removeSource(apiResponse)
            mediator.removeSource(dbSource)
            if (response != null && response.state == Status.SUCCESS) {
                appExecutors.backgroundExecutor().execute {
                    response.data?.let { saveCallResult(it) }
                    Handler(Looper.getMainLooper()).post {
                        mediator.addSource(loadFromDb()) { newData -> mediator.value = Resource2.success(newData) }
                    }
                }
            } else {
                mediator.addSource(dbSource) { newData ->
                    mediator.value = Resource2.error(response?.message, newData)
                }
            }
        }
    }

    protected abstract fun saveCallResult(item: RequestType)

    protected abstract fun shouldFetch(data: ResultType?): Boolean

    protected abstract fun loadFromDb(): LiveData<ResultType>

    protected abstract fun createCall(): LiveData<Resource<RequestType>>

    val result: LiveData<Resource2<ResultType>> get() = mediator
}
