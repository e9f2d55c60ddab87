package app.feed

import kotlinx.coroutines.flow.SharingStarted

/**
 * Sharing policy that keeps the upstream flow active for 5 seconds
 * after the last subscriber disappears.
 */
val timeout = SharingStarted.WhileSubscribed(5_000)
