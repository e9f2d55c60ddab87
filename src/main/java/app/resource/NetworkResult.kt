package app.resource

/**
 * Denotes a result of network operation
 */
sealed interface NetworkResult<out D, out E: ResourceError> {
    /**
     * Success and Error use Nothing for the unused type, so each fits any NetworkResult<D, E>.
     */
    data class Success<out D>(val data: D) : NetworkResult<D, Nothing>
    data class Error<out E: ResourceError>(val error: E) : NetworkResult<Nothing, E>
}
