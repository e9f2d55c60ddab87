/*
 * Exposes two skill-section switches, each re-read from the shared AppshellConfiguration instance
 * on every access.
 */
package com.garrinix.screens.profile.skill

import com.garrinix.util.AppshellConfiguration

object SkillFeatureFlags {
    private val settings: AppshellConfiguration get() = AppshellConfiguration.instance
    val isSkillSectionEnabled: Boolean
        get() = settings.funcBean.isSkillsEnabled
    val isSkillEditEnabled: Boolean
        get() = settings.isTablet
}
