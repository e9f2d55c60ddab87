package app.core

/**
 * Receives the item a list row, option sheet or picker hands back to its host.
 */
interface ItemCallback<T> {
    fun onItemSelected(item: T)
}
