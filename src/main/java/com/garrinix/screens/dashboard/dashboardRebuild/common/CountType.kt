/*
 * Names four kinds of items a dashboard count can refer to.
 */
package com.garrinix.screens.dashboard.dashboardRebuild.common

enum class CountType {
    LEARNINGS,
    SKILLS,
    GOALS,
    ACTION_ITEMS
}
