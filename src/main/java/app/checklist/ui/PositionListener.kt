/*
 * Callback the adapter uses to report which row was tapped.
 */
package app.checklist.ui

interface PositionListener {
    fun onPositionSelected(position: Int)
}
