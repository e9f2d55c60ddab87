package dashboard.counts

/**
 * The error card button calls onRetry2 when isRetry is set and onAction otherwise.
 */
interface ErrorActionListener {
    fun onRetry2()
    fun onAction()
}
