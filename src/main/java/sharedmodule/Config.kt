/*
 * Module settings; cookie and fileHash default when they are omitted.
 */
package sharedmodule

data class Config(val baseUrl: String, val jwtToken: String, val cookie: String = "", val fileHash: String = "")
