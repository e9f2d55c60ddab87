/*
 * Extension checks over goal options: each follows nested attribute fields through safe calls, so
 * any missing link gives false, or null for the lookup.
 */
package com.garrinix.screens.goals.createGoal.model

fun GoalResponse.GoalMap.GoalBasic.Option.isDetailEnabled(): Boolean {
    return this.addAttribute?.excludeFromReviews?.value == true

}

fun GoalResponse.GoalMap.GoalBasic.ObjectDetail.findOptionById(selectedId: String): GoalResponse.GoalMap.GoalBasic.Option? {
    var selectedOption: GoalResponse.GoalMap.GoalBasic.Option? = null
    // Returns the first option whose id matches, in list order; a null options list acts as empty.
    for (option in this.options ?: emptyList()) {
        if (option.id == selectedId) {
            selectedOption = option
            break
        }
    }
    return selectedOption
}

fun GoalResponse.GoalMap.GoalBasic.Option.isNonLabelType(): Boolean {
    val weight = this.addAttribute?.weight ?: return false
    return weight.ptype != "Label"
}

fun GoalResponse.GoalMap.GoalBasic.Option.isFlagged(): Boolean {
    return this.addAttribute?.weight?.required == true
}
