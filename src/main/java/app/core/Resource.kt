package app.core

import com.garrinix.helperJetpack.Status

/**
 * Result of one request: the state, the data on success and the failure on error. An empty
 * result is a success without data. Each state is its own subclass, so callers may test with is.
 */
sealed class Resource<out T>(val state: Status, open val data: T?, val error: Throwable?) {

    val value: T? get() = data

    val message: String? get() = error?.message

    val info: String? get() = message

    override fun toString(): String = "Resource(state=$state, data=$data, error=$error)"

    companion object ResourceFactory {
        val factory: ResourceFactory get() = this

        @Suppress("UNCHECKED_CAST")
        fun <T> success(data: T?): Resource<T> = Success(data) as Resource<T>

        fun <T> error(t: Throwable?): Resource<T> = Error(t)

        fun <T> empty(): Resource<T> = success(null)

        fun <T> loading(): Resource<T> = Loading()
    }
}

class Success<T>(override val data: T) : Resource<T>(Status.SUCCESS, data, null)

class Error<T>(error: Throwable?) : Resource<T>(Status.ERROR, null, error)

class Loading<T> : Resource<T>(Status.LOADING, null, null)
