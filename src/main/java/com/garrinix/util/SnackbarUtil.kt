package com.garrinix.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.garrinix.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Styles the app's snackbars: a dark bar for plain messages, the accent colour for accent
 * messages, red for errors and green for successes; text is white and may wrap to several lines.
 * Each method returns the snackbar it was given, so callers can chain show().
 */
object SnackbarUtil {

    private const val DEFAULT_BACKGROUND = 0xFF323232.toInt()
    private const val MAX_LINES = 5

    private var appContext: Context? = null

    /**
     * Called once from SCApplication.onCreate; colours are then read from the application.
     */
    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun applyStyle(snackbar: Snackbar): Snackbar = applyDefaultStyle(snackbar)

    @JvmStatic
    fun applyDefaultStyle(snackbar: Snackbar): Snackbar = style(snackbar, DEFAULT_BACKGROUND)

    @JvmStatic
    fun applyAccentStyle(snackbar: Snackbar): Snackbar = style(snackbar, color(snackbar, R.color.accent_skin))

    /**
     * A persistent snackbar cannot be swiped away; it leaves when its duration ends or its action
     * dismisses it.
     */
    @JvmStatic
    fun applyPersistentStyle(snackbar: Snackbar): Snackbar {
        applyDefaultStyle(snackbar)
        val behavior = object : BaseTransientBottomBar.Behavior() {
            override fun canSwipeDismissView(child: View): Boolean = false
        }
        val params = snackbar.view.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            params.behavior = behavior
        }
        snackbar.setBehavior(behavior)
        return snackbar
    }

    @JvmStatic
    fun showError(snackbar: Snackbar): Snackbar = style(snackbar, color(snackbar, R.color.error_color))

    @JvmStatic
    fun showSuccess(snackbar: Snackbar): Snackbar = style(snackbar, color(snackbar, R.color.app_success_green))

    private fun color(snackbar: Snackbar, colorRes: Int): Int =
        ContextCompat.getColor(appContext ?: snackbar.context, colorRes)

    private fun style(snackbar: Snackbar, background: Int): Snackbar {
        val view = snackbar.view
        view.setBackgroundColor(background)
        val text = view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        if (text != null) {
            text.setTextColor(Color.WHITE)
            text.maxLines = MAX_LINES
        }
        snackbar.setActionTextColor(Color.WHITE)
        return snackbar
    }
}
