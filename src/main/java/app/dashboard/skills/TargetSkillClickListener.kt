/*
 * Lets `TargetSkillAdapter` hand a tapped skill card's item back to its owner.
 */
package app.dashboard.skills

import com.garrinix.screens.dashboard.dashboardRebuild.models.TargetSkillItem

interface TargetSkillClickListener {
    fun onSkillClicked(skillItem: TargetSkillItem)

}
