/*
 * Label plus a nullable list of SkillLanguageDetail; null and empty lists stay distinct.
 */
package app.feed3

data class SkillLanguages(
    val label: String?,
    val languages: List<SkillLanguageDetail>?
)
