/*
 * Lists the review actions the UI can trigger; the names match the ReviewActionType.actionKey
 * values.
 */
package com.garrinix.screens.reviewMVVM.ui.screens

enum class ReviewUIAction {
    COMPLETE_REVIEW,SUBMIT_AND_COMPLETE,SUBMIT_FOR_APPROVAL,RELEASE_REVIEW,SUBMIT_AND_RELEASE
}
