/*
 * Receives progress percentages and a completion notice; it declares no failure callback.
 */
package app.media

interface ProgressCallback {
    fun onProgress(percent: Float)
    fun onComplete()
}
