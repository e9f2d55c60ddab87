/*
 * Describes the running platform by its name and client id.
 */
package sharedmodule

interface Platform {
    val name: String
    val clientId: String
}
