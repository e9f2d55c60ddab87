/*
 * Declares a single callback that receives a URL as a string.
 */
package app.spc

interface UrlCallback {
     abstract fun onUrlReceived(urlString: String)
}
