/*
 * Outcomes of an offline submit action, each paired with an integer code.
 */
package com.garrinix.screens.learning.checklist_new.data.model

enum class OfflineSubmitActionStatus(val value: Int) {
  NONE(-100),
  UNSUCCESSFUL(300),
  SUCCESSFUL(400)
}
