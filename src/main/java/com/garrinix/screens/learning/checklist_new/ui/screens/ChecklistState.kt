/*
 * Gives each checklist state a text value; IN_PROGRESS maps to "INPROGRESS", with no underscore.
 */
package com.garrinix.screens.learning.checklist_new.ui.screens

enum class ChecklistState(val value: String) {
    NOT_EVALUATED("NOT_EVALUATED"),
    IN_PROGRESS("INPROGRESS"),
    SUCCESSFUL("SUCCESSFUL"),
    UNSUCCESSFUL("UNSUCCESSFUL")
}
