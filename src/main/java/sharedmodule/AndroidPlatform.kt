/*
 * Android Platform with a fixed name and a fixed client id.
 */
package sharedmodule

class AndroidPlatform : Platform {
    override val name: String = "Android"
    override val clientId = "SBX-android"
}
