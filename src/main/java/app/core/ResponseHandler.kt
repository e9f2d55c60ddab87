package app.core

/**
 * Receives the answer of a paged request.
 */
interface ResponseHandler<T> {
    fun onResponse(response: T)

    /** The requests hand the answer on under this name. */
    fun handle(response: T) = onResponse(response)
}
