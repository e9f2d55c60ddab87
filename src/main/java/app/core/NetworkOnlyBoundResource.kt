package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.garrinix.helperJetpack.Status

/**
 * Runs a request that is never cached: reports loading, then the request's success (with its
 * data) or its error (with the error's message).
 */
abstract class NetworkOnlyBoundResource<T> {

    // Started when the result is first read, once a subclass's own constructor has run: its createCall may read its properties.
    private val mediator: MediatorLiveData<Resource2<T>> by lazy {
        val mediator = MediatorLiveData<Resource2<T>>()
        mediator.value = Resource2.loading(null)
        val source = createCall()
        mediator.addSource(source) { response ->
            mediator.removeSource(source)
            mediator.value = when {
                response == null -> Resource2.error(null, null)
                response.state == Status.ERROR -> Resource2.error(response.message, null)
                else -> Resource2.success(response.data)
            }
        }
        mediator
    }

    protected abstract fun createCall(): LiveData<out Resource<out T?>?>

    val result: LiveData<Resource2<T>>
        @JvmName("resultLiveData") get() = mediator

    fun getResult(): LiveData<Resource2<T>> = mediator

    val liveData: LiveData<Resource2<T>> get() = mediator

    val asLiveData: LiveData<Resource2<T>> get() = mediator

    fun asLiveData(): LiveData<Resource2<T>> = mediator
}
