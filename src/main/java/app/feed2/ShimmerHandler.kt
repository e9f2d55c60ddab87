package app.feed2

/**
 * Told by a feed row once it shows its items, so the screen can end its loading shimmer.
 */
interface ShimmerHandler {
    fun setVisible()
}
