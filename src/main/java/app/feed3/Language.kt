/*
 * Data holder whose fields all default to null, so Language() builds an empty instance.
 */
package app.feed3

data class Language(val languageId: Long? = null, val userId: Long? = null, val labelValue: String? = null, val languageCode: String? = null, val status: String? = null, val defaultLanguage: Boolean? = null)
