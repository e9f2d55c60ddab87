package com.garrinix.screens.reviewMVVM.ui.screens

import com.garrinix.util.AppContext

// String resources are referenced by their compiled resource ids.
enum class ReviewActionType{
     /**
      * Declared values here share one actionKey space with ReviewUIAction names.
      */
     FINALIZE,COMPLETE, SUBMIT_FOR_APPROVAL, SUBMIT_AND_RELEASE,RELEASE;

    /**
     * Each key equals a ReviewUIAction name, e.g. FINALIZE maps to COMPLETE_REVIEW, so valueOf on
     * the key succeeds.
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

    /**
     * Strings resolve from context on every read; nothing is cached.
     */
    val buttonTitle : String
    get() {
         return when(this){
              FINALIZE -> AppContext.context().getString(2132018911)
              COMPLETE -> AppContext.context().getString(2132018594)
              SUBMIT_FOR_APPROVAL -> AppContext.context().getString(2132020104)
              SUBMIT_AND_RELEASE -> AppContext.context().getString(2132019782)
              // Same resource as SUBMIT_AND_RELEASE, so both buttons read alike.
              RELEASE -> AppContext.context().getString(2132019782)
         }
    }

    val infoMessage : String
    get() {
        return when(this){
           FINALIZE -> AppContext.context().getString(2132018915)
           COMPLETE -> AppContext.context().getString(2132018599)
           SUBMIT_FOR_APPROVAL -> AppContext.context().getString(2132020106)
           SUBMIT_AND_RELEASE -> AppContext.context().getString(2132020108)
           RELEASE -> AppContext.context().getString(2132019785)
        }
    }

    val noteMessage : String
    get() {
        return when(this){
            FINALIZE -> AppContext.context().getString(2132019850)

            // Only FINALIZE has its own note; every other action shares one.
            COMPLETE,SUBMIT_FOR_APPROVAL, SUBMIT_AND_RELEASE,RELEASE -> AppContext.context().getString(2132019843)
        }
    }

    val participantInfoMessage:String
    get() {
        // COMPLETE falls to the else branch, giving an empty string like FINALIZE.
        return when(this){
            FINALIZE -> ""
            SUBMIT_FOR_APPROVAL ,SUBMIT_AND_RELEASE-> AppContext.context().getString(2132020117)
            RELEASE -> AppContext.context().getString(2132019784)
            else -> ""
        }
    }


    val screenTitle : String
    get() {
        return when(this){
            FINALIZE -> AppContext.context().getString(2132018917)
            COMPLETE -> AppContext.context().getString(2132018600)
            SUBMIT_FOR_APPROVAL -> AppContext.context().getString(2132020115)
            // Release flows share one screen title.
            SUBMIT_AND_RELEASE, RELEASE -> AppContext.context().getString(2132019786)
        }
    }

    val successMessage : String
    get() {
        return when(this){
            FINALIZE -> AppContext.context().getString(2132018914)
            COMPLETE -> AppContext.context().getString(2132018598)
            SUBMIT_FOR_APPROVAL -> AppContext.context().getString(2132020116)
            SUBMIT_AND_RELEASE -> AppContext.context().getString(2132020107)
            RELEASE -> AppContext.context().getString(2132019783)
        }
    }

}
