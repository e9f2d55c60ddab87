/*
 * Sealed row type whose getItemKey supplies the identity used for list diffing.
 */
package app.review2

sealed class ReviewGroupItem {

    abstract fun getItemKey(): String
}
