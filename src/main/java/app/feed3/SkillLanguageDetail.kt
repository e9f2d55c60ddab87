/*
 * Unannotated data class pairing a nullable translation and a nullable default language.
 */
package app.feed3

data class SkillLanguageDetail(
    val languageTranslation: String?,
    val defaultLanguage: String?
)
