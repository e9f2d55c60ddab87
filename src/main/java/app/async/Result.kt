package app.async

/**
 * Error and Loading use Nothing, so they can be assigned to a Result of any type.
 */
sealed class Result<out R> {

    /**
     * Represents the successful result of an operation.
     * @property data The data resulting from the operation.
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Represents the failed result of an operation.
     * @property data The exception that caused the failure.
     */
    data class Error(val data: Exception) : Result<Nothing>()

    /**
     * Represents the ongoing state of an operation.
     * This is useful for representing operations that have not finished yet.
     */
    object Loading : Result<Nothing>()
}
