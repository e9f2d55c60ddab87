package app.feed3

/**
 * Every field is nullable, so any of them may be missing.
 */
data class Language(val id: Long?, val userId: Long?, val labelValue: String?, val languageCode: String?, val status: String?, val isDefaultLanguage: Boolean?)
