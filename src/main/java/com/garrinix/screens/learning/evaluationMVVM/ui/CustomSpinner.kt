/*
 * A spinner that shows a grey, primary-tinted background while a click is pending and the plain
 * spinner background after its window regains focus. The clickPending flag set in performClick
 * limits the restore in onWindowFocusChanged to focus returns that follow a click.
 */
package com.garrinix.screens.learning.evaluationMVVM.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import com.garrinix.R
import com.garrinix.util.ThemeUtil

class CustomSpinner : AppCompatSpinner {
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
      // A fresh drawable is loaded on each change; nothing changes while the spinner is disabled,
      // but the pending flag is still cleared.
      background =
          ContextCompat.getDrawable(
              context,
              R.drawable.spinner_background
          )
    }
  }

  override fun performClick(): Boolean {
    clickPending = true
    if (isEnabled) {
      background =
          ContextCompat.getDrawable(
              context,
              R.drawable.spinner_background_grey
          )
      backgroundTintList = ThemeUtil.primaryTint
    }
    return super.performClick()
  }
}
