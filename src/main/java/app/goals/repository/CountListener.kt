/*
 * Gets told when a count changes by a signed amount, such as +1 or -1.
 */
package app.goals.repository

interface CountListener {
    fun onCountChanged(count: Int)
}
