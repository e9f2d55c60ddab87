/*
 * Maps each score calculation and override mode to a string code from "1" to "5".
 */
package com.garrinix.screens.reviewMVVM.ui.screens

enum class ReviewScoreState(val state: String){
    YES_CALCULATED_WITH_ALLOW_OVERRIDE_ON("1"),
    NO_SET_MANUALLY("2"),
    NO_OLD("3"),
    NO("4"),
    YES_CALCULATE_WITH_ALLOW_OVERRIDE_OFF("5")
}
