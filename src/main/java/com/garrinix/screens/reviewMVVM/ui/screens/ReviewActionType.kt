/*
 * Defines the five review actions. For each action it gives a key to send and the texts shown to
 * the user: button label, info, note, participant info, screen title and success message. Every
 * text is fetched from app resources through a global application context on each property read,
 * so nothing is stored in the constants. Each when covers all five constants, so adding a constant
 * means updating every property.
 */
package com.garrinix.screens.reviewMVVM.ui.screens

import com.garrinix.util.AppContext
import com.garrinix.spc.R

enum class ReviewActionType{
     FINALIZE,COMPLETE, SUBMIT_FOR_APPROVAL, SUBMIT_AND_RELEASE,RELEASE;

    /**
     * The key differs from the constant name for FINALIZE (COMPLETE_REVIEW), COMPLETE
     * (SUBMIT_AND_COMPLETE) and RELEASE (RELEASE_REVIEW). Each key equals a ReviewUIAction
     * constant name, so ReviewUIAction.valueOf(actionKey) resolves for every action.
     */
    val actionKey: String
    get() {
       return  when(this){
           FINALIZE -> "COMPLETE_REVIEW"
           COMPLETE -> "SUBMIT_AND_COMPLETE"
           SUBMIT_FOR_APPROVAL -> "SUBMIT_FOR_APPROVAL"
           SUBMIT_AND_RELEASE -> "SUBMIT_AND_RELEASE"
           RELEASE -> "RELEASE_REVIEW"
       }
    }

    val buttonTitle : String
    get() {
         return when(this){
              FINALIZE -> AppContext.context().getString(R.string.finalize)
              COMPLETE -> AppContext.context().getString(R.string.complete)
              SUBMIT_FOR_APPROVAL -> AppContext.context().getString(R.string.submit_for_approval)
              SUBMIT_AND_RELEASE -> AppContext.context().getString(R.string.submit_and_release)
              RELEASE -> AppContext.context().getString(R.string.submit_and_release)
         }
    }

    val infoMessage : String
    get() {
        return when(this){
           FINALIZE -> AppContext.context().getString(R.string.review_action_type_finalize)
           COMPLETE -> AppContext.context().getString(R.string.review_action_type_complete)
           SUBMIT_FOR_APPROVAL -> AppContext.context().getString(R.string.review_action_type_submit_for_approval)
           SUBMIT_AND_RELEASE -> AppContext.context().getString(R.string.review_action_type_submit_and_release)
           RELEASE -> AppContext.context().getString(R.string.release)
        }
    }

    /**
     * Only FINALIZE has its own note; the other four actions share one string.
     */
    val noteMessage : String
    get() {
        return when(this){
            FINALIZE -> AppContext.context().getString(R.string.review_action_type_finalize_2)

            COMPLETE,SUBMIT_FOR_APPROVAL, SUBMIT_AND_RELEASE,RELEASE -> AppContext.context().getString(R.string.review_action_type)
        }
    }

    /**
     * FINALIZE and COMPLETE (through the else branch) return an empty string, so callers get no
     * participant text for them. The two submit actions share one string.
     */
    val participantInfoMessage:String
    get() {
        return when(this){
            FINALIZE -> ""
            SUBMIT_FOR_APPROVAL ,SUBMIT_AND_RELEASE-> AppContext.context().getString(R.string.review_action_type_2)
            RELEASE -> AppContext.context().getString(R.string.review_action_type_release)
            else -> ""
        }
    }


    /**
     * SUBMIT_AND_RELEASE and RELEASE share one screen title.
     */
    val screenTitle : String
    get() {
        return when(this){
            FINALIZE -> AppContext.context().getString(R.string.review_action_type_finalize_3)
            COMPLETE -> AppContext.context().getString(R.string.review_action_type_complete_2)
            SUBMIT_FOR_APPROVAL -> AppContext.context().getString(R.string.review_action_type_submit_for_approval_2)
            SUBMIT_AND_RELEASE, RELEASE -> AppContext.context().getString(R.string.review_action_type_3)
        }
    }

    val successMessage : String
    get() {
        return when(this){
            FINALIZE -> AppContext.context().getString(R.string.review_action_type_finalize_4)
            COMPLETE -> AppContext.context().getString(R.string.review_action_type_complete_3)
            SUBMIT_FOR_APPROVAL -> AppContext.context().getString(R.string.review_action_type_submit_for_approval_3)
            SUBMIT_AND_RELEASE -> AppContext.context().getString(R.string.review_action_type_submit_and_release_2)
            RELEASE -> AppContext.context().getString(R.string.review_action_type_release_2)
        }
    }

}
