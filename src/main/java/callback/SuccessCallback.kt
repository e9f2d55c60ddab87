/*
 * Functional interface delivering one Boolean result, so callers may pass a lambda.
 */
package callback

fun interface SuccessCallback {
    fun onResult(success: Boolean)
}
