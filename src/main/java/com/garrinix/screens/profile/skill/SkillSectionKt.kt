/*
 * Picks the label for a SkillSection: one generic skills label when adding skills is unavailable,
 * otherwise a section-specific string.
 */
package com.garrinix.screens.profile.skill

import com.garrinix.util.AppContext

fun SkillSection.getSectionLabel(isAddSkillActionAvl: Boolean): String {
    val resources = AppContext.appResources
    if (!isAddSkillActionAvl)
        return resources.getString(R.string.skills)
    // Any section value other than the three listed falls through to an empty label.
    return when (this) {
        SkillSection.YOU_WANT_TO_DEVELOP -> resources.getString(R.string.YouWantToDevelop)
        SkillSection.YOU_DONT_WANT_TO_DEVELOP -> resources.getString(R.string.YouDontWantToDevelop)
        SkillSection.YOUR_SKILL -> resources.getString(R.string.YourSkill)
        else -> ""
    }
}
