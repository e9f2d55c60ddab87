/*
 * Lists the two ways a checklist can be driven: learner-led or evaluator-led.
 */
package com.garrinix.screens.learning.checklist_new.ui.screens

enum class ChecklistDrivenType {
    LEARNER_LED,
    EVALUATOR_LED
}
