package app.core

import com.garrinix.helperJetpack.Status

/**
 * Result of one request: the state, the data on success and the failure on error. An empty
 * result is a success without data.
 */
class Resource<T>(val state: Status, val data: T?, val error: Throwable?) {

    val value: T? get() = data

    val message: String? get() = error?.message

    val info: String? get() = message

    override fun toString(): String = "Resource(state=$state, data=$data, error=$error)"

    companion object ResourceFactory {
        val factory: ResourceFactory get() = this

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(t: Throwable?): Resource<T> = Resource(Status.ERROR, null, t)

        fun <T> empty(): Resource<T> = Resource(Status.SUCCESS, null, null)

        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null)
    }
}
