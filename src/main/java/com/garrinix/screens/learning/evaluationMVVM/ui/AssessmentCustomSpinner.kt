/*
 * A spinner that switches to a primary-tinted background when clicked and changes the tint back
 * once its window regains focus. performClick sets clickPending before opening the dropdown, and
 * onWindowFocusChanged checks that flag, so only a focus return after a click triggers the reset,
 * which clears the flag again.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.garrinix.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext

class AssessmentCustomSpinner : AppCompatSpinner {
    private var clickPending = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (isClickPending && hasWindowFocus) {
            resetBackground()
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    private val isClickPending: Boolean get() = clickPending

    @Suppress("DEPRECATION")
    private fun resetBackground() {
        clickPending = false
        if (isEnabled) {
            // Both states reuse the same lazily loaded drawable and differ only in tint, here the
            // fixed lpColor1 from app resources.
            background = backgroundDrawable
            backgroundTintList = ColorStateList.valueOf(
                AppContext.getResources().getColor(R.color.lpColor1, null)
            )
        }
    }

    override fun performClick(): Boolean {
        clickPending = true
        // A disabled spinner keeps its background, though clickPending is still set and later
        // cleared.
        if (isEnabled) {
            background = backgroundDrawable
            backgroundTintList = ThemeUtil.primaryTint
        }
        return super.performClick()
    }

    private val backgroundDrawable by lazy {
        ContextCompat.getDrawable(context, R.drawable.spinner_background_primary)
    }
}
