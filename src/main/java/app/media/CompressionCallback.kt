/*
 * Callbacks for a compression job; only pause and resume have default empty bodies.
 */
package app.media

interface CompressionCallback{
    fun onStart()
    fun onPause() {}
    fun onResume() {}
    fun onCancelled()
    fun onProgress(percent: Float)
    fun onSuccess()
    fun onFailure()
}
