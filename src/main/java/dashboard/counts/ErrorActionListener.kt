package dashboard.counts

/**
 * The error card button calls onAction when isRetry is set and onRetry2 otherwise.
 */
interface ErrorActionListener {
    fun onRetry2()
    fun onAction()
}
