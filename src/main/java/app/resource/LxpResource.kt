package app.resource

import com.garrinix.helperJetpack.Status

/**
 * Generic wrapper that represents a network request state
 * This wrapper provides helper methods to initiate request states
 *
 */
data class LxpResource<out T>(val status: Status, val data: T?, val message: String?) {
    /**
     * Success and loading always carry a null message. Only error sets one. Any of the three may
     * hold null data.
     */
    companion object {
        fun <T> success(data: T?): LxpResource<T> = LxpResource(
            status = Status.SUCCESS,
            data = data,
            message = null
        )

        fun <T> error(msg: String, data: T?): LxpResource<T> =
            LxpResource(
                status = Status.ERROR,
                data = data,
                message = msg)

        fun <T> loading(data: T?): LxpResource<T> =
            LxpResource(
                status = Status.LOADING,
                data = data,
                message = null
            )
    }
}
