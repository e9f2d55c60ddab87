package app.core

import com.garrinix.helperJetpack.Status
import com.squareup.moshi.JsonClass

/**
 * What a screen observes: the state, the value (also kept while loading or after an error) and
 * the message of an error.
 */
@JsonClass(generateAdapter = true)
class Resource2<out T>(val state: Status, val value: T?, val info: String?) {

    val status: Status get() = state

    val data: T? get() = value

    val message: String? get() = info

    override fun toString(): String = "Resource2(state=$state, value=$value, info=$info)"

    companion object Factory {
        val factory: Factory get() = this

        fun <T> success(value: T?): Resource2<T> = Resource2(Status.SUCCESS, value, null)

        fun <T> error(info: String?, value: T?): Resource2<T> = Resource2(Status.ERROR, value, info)

        fun <T> loading(value: T?): Resource2<T> = Resource2(Status.LOADING, value, null)
    }
}

typealias ApiResource<T> = Resource2<T>
