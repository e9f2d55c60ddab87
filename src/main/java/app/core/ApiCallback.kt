package app.core

/**
 * Answer of a request: the response body on success, the failure otherwise.
 */
interface ApiCallback {
    fun onSuccess(response: String)

    fun onError(t: Throwable)

    /** SabaMobileRequest reports a failure under this name. */
    fun onFailure(t: Throwable) = onError(t)
}
