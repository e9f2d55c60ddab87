/*
 * An auto-complete field where the back key, while suggestions are showing, first closes the soft
 * keyboard and leaves the popup open. A later back press, or one made when there is no keyboard to
 * hide, goes to the default handling.
 */
package com.garrinix.util

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/**
 * Auto complete text view that hides the soft keyboard on back press
 * while its suggestion popup is showing.
 */

class CustomAutoCompleteTextView : AppCompatAutoCompleteTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // hideSoftInputFromWindow returns true only when a keyboard was actually hidden, so
            // the event is consumed only in that case.
            if (imm.hideSoftInputFromWindow(findFocus().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)) {
                return true
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

}
