/*
 * Groups three SkillLanguages values, one per level, each of which may be null.
 */
package app.feed3

data class SkillLevelLocalisation(
    val beginner: SkillLanguages?,
    val intermediate: SkillLanguages?,
    val advanced: SkillLanguages?
)
