/*
 * Holds the app's theme colors as mutable global state and applies them to views, dialogs, windows
 * and drawables. Three hex strings are the source. refreshColors parses them into int colors and
 * derives the tints, status bar, ripple and track colors from the primary one. loadTheme replaces
 * the hex strings from SecurePrefs, re-derives everything and recolors the shared toggle drawable.
 * The apply and style methods only read the current fields, so views styled before loadTheme keep
 * their old colors.
 */
package com.garrinix.util

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

object ThemeUtil {

    /**
     * Derived from themeColorHex by refreshColors. Assigning it directly leaves every tint and
     * derived color out of step until the next refreshColors.
     */
    @JvmField
    var primaryColor = 0
    @JvmField
    var secondaryColor:  Int = 0
    @JvmField
    var actionableColor = 0
    @JvmField
    var trackColor = 0
    /**
     * Holds hex digits without a leading '#'. refreshColors adds the '#', and for trackColor and
     * the disabled checked tint it also adds an alpha byte in front, which only yields a valid
     * color when this field holds exactly six digits.
     */
    @JvmField
    var themeColorHex: String? = "4DBFEA"
    @JvmField
    var secondaryColorHex: String? = "ffffff"
    @JvmField
    var actionableColorHex: String? = "4DBFEA"
    /**
     * This drawable is loaded once. loadTheme recolors it in place, and every toggle background
     * built from it gets its own copy.
     */
    private var checkedDrawable: LayerDrawable? =
        ResourcesCompat.getDrawable(AppContext.resources, R.drawable.custom_toggle_bg, null) as LayerDrawable?

    private var uncheckedDrawable: Drawable? =
        ResourcesCompat.getDrawable(AppContext.resources, R.drawable.before_custom_toggle_bg, null)

    /**
     * Computed while primaryColor is still 0, so it starts as withAlpha(0, 0.1f) = argb(25, 0, 0,
     * 0). The same holds for statusBarColor and the tints below; the init block overwrites all of
     * them through refreshColors.
     */
    @JvmField
    var rippleColor = withAlpha(primaryColor, 0.1f)
    @JvmField
    var statusBarColor = darken(primaryColor)

    @JvmField
    var primaryTint: ColorStateList = ColorStateList.valueOf(primaryColor)
    @JvmField
    var secondaryTint: ColorStateList = ColorStateList.valueOf(secondaryColor)

    @JvmField
    var focusTint: ColorStateList = ColorStateList.valueOf(primaryColor)

    @JvmField
    var checkedTint: ColorStateList = ColorStateList.valueOf(primaryColor)

    @JvmField
    var checkedStateTint: ColorStateList = ColorStateList.valueOf(primaryColor)

    @JvmField
    var enabledTint: ColorStateList = ColorStateList.valueOf(primaryColor)

    @JvmField
    var selectedTint: ColorStateList = ColorStateList.valueOf(primaryColor)

    /**
     * Runs after every property initializer above, so the default hex strings are turned into real
     * colors before any method can read them.
     */
    init {
        refreshColors()
    }

    @JvmStatic
    fun applySwipeRefreshColor(swipeToRefresh: SwipeRefreshLayout) {
        swipeToRefresh.setColorSchemeColors(primaryColor)
    }

    @JvmStatic
    fun applySwitchTint(switchMaterial: SwitchMaterial) {
        // The track keeps the same translucent primary in both states; only the thumb changes,
        // primary when checked and gray otherwise.
        switchMaterial.trackTintList= ColorStateList.valueOf(trackColor)
        switchMaterial.thumbTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),   // ON
                intArrayOf(-android.R.attr.state_checked)  // OFF
            ),
            intArrayOf(
                primaryColor,   // ON color
                Color.GRAY   // OFF color
            )
        )
    }

    @JvmStatic
    fun applyToggleBackground(toggleButton: ToggleButton) {
        // StateListDrawable uses the first state set that matches, and the empty set matches
        // everything, so the unchecked entry must stay after the checked one. Without a constant
        // state the shared drawable itself is used instead of a copy.
        val bg = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_checked),
                checkedDrawable?.constantState?.newDrawable() ?: checkedDrawable
            )
            addState(
                intArrayOf(),
                uncheckedDrawable?.constantState?.newDrawable() ?: uncheckedDrawable
            )
        }

        toggleButton.background = bg
    }

    @JvmStatic
    fun withAlpha(color: Int, alpha: Float):Int{
        // Replaces the color's alpha instead of scaling it, with alpha expected in 0f to 1f.
        // Example: 0.1f gives 255 × 0.1 = 25.5, which is truncated to 25.
        val a = (255 * alpha).toInt()
        val r = android.graphics.Color.red(color)
        val g = android.graphics.Color.green(color)
        val b = android.graphics.Color.blue(color)
        return android.graphics.Color.argb(a, r, g, b)
    }

    @JvmStatic
    fun applyCompoundDrawableTint(button: TextView?){
        button?.compoundDrawableTintList = primaryTint
    }
    @JvmStatic
    fun applyBackgroundTint(button: TextView) {
        button.backgroundTintList = primaryTint
    }
    @JvmStatic
    fun applyPrimaryButtonStyle(button: TextView?) {
        button?.backgroundTintList = primaryTint
        button?.setTextColor(Color.WHITE)
    }

    @JvmStatic
    fun applySecondaryButtonStyle(button: TextView?) {
        // enabledTint turns the background gray when the view is disabled, whereas primaryTint has
        // one color for every state.
        button?.backgroundTintList = enabledTint
        button?.setTextColor(Color.WHITE)
    }

    @JvmStatic
    fun applyAccentTextStyle(button: TextView?) {
        button?.setTextColor(primaryColor)
        button?.backgroundTintList = primaryTint
    }
    @JvmStatic
    fun applyButtonTextSecondary(button: Button) {
        button.setTextColor(secondaryColor)
    }


    @JvmStatic
    fun applyTextPrimary(button: TextView?) {
        button?.setTextColor(primaryColor)
    }

    @JvmStatic
    fun applyTextAndTint(button: TextView) {
        button.setTextColor(primaryColor)
        button.backgroundTintList = primaryTint
    }
    @JvmStatic
    fun applyEnabledTextColor(button: TextView?) {
        // The text is primary when the view is enabled and gray when it is disabled.
        button?.setTextColor(enabledTint)
    }
    @JvmStatic
    fun darken(color: Int): Int {
        val hsv = FloatArray(3)
        // HSVToColor returns an opaque color, so any input alpha is dropped while hue and
        // saturation are kept; a value of 0.8, for example, becomes 0.72.
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.9f // darken by 10%
        return Color.HSVToColor(hsv)
    }

    @JvmStatic
    @JvmOverloads
    fun applyEditTextTint(
        editText: TextView,
        themeBG: Boolean = false
    ) {

        // textCursorDrawable exists only from API 29, so older devices keep the default cursor
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.textCursorDrawable?.setTint(primaryColor)
        }
        if (themeBG)
            // focusTint makes the background primary while focused and gray otherwise.
            editText.backgroundTintList = focusTint
    }


    @JvmStatic
    fun toPrimaryHtml(title: CharSequence): Spanned {
        // Wraps the title in a font tag whose color is '#' plus themeColorHex, parsed in legacy
        // mode.
        return Html.fromHtml("<font color='#$themeColorHex'>$title</font>", Html.FROM_HTML_MODE_LEGACY)
    }

    @JvmStatic
    fun toSecondaryHtml(title: CharSequence): Spanned {
        return Html.fromHtml("<font color='#$secondaryColorHex'>$title</font>", Html.FROM_HTML_MODE_LEGACY)
    }
    @JvmStatic
    fun loadTheme(persistentStorage: SecurePrefs) {
        // Does nothing when THEME_COLOR is absent, keeping the current colors. Otherwise all three
        // hex values are replaced, and each must parse, because refreshColors reads them all.
        if(persistentStorage.getString("THEME_COLOR") != null) {
            LogUtil.logLong("ThemeUtil", "ThemeUtil initialized--->")
            themeColorHex = persistentStorage.getString("THEME_COLOR")
            secondaryColorHex = persistentStorage.getString("THEME_SEC_COLOR")
            actionableColorHex = persistentStorage.getString("ACTIONABLE_COLOR")

            // Must come before the recoloring below so that primaryColor already holds the new
            // value.
            refreshColors()

            // The gradient layer is recolored in place, so toggles built afterwards through
            // newDrawable start from the new color.
            val checkedGradientDrawable = checkedDrawable?.findDrawableByLayerId(R.id.checked_gradient) as GradientDrawable
            checkedGradientDrawable.setColor(primaryColor)
        }
    }

    @JvmStatic
    fun applyOutlinedButtonStyle(button: MaterialButton?) {
        button?.setTextColor(primaryColor)
        button?.strokeColor = primaryTint
    }

    @JvmStatic
    fun styleDatePicker(dialog: DatePickerDialog) {
        // Each button has its own try, so a missing button does not stop the others. getButton
        // returns null until the dialog has been created or shown, and calling setTextColor on
        // that null throws, which is caught.
        try {
            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(primaryColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(primaryColor)
        } catch (e: Exception) { }
        try {
            dialog.getButton(DatePickerDialog.BUTTON_NEUTRAL)
                .setTextColor(primaryColor)
        } catch (e: Exception) { }
        dialog.datePicker

        try {
            // Reaches into the picker's internal layout and gives the first child of its first
            // child the primary background; any other layout makes the cast or the lookup throw,
            // and the exception is caught.
            val pickerRoot = (dialog.datePicker.getChildAt(0)) as ViewGroup
            pickerRoot.getChildAt(0).setBackgroundColor(primaryColor)
        } catch (e: Exception) { }

    }

    @JvmStatic
    fun styleTimePicker(dialog: TimePickerDialog) {
        try {
            dialog.getButton(TimePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(primaryColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            dialog.getButton(TimePickerDialog.BUTTON_POSITIVE)
                .setTextColor(primaryColor)
        } catch (e: Exception) { }
        try {
            dialog.getButton(TimePickerDialog.BUTTON_NEUTRAL)
                .setTextColor(primaryColor)
        } catch (e: Exception) { }
    }
    @JvmStatic
    fun styleAlertDialog(alertDialog: AlertDialog) {
        try {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(primaryColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(primaryColor)
        } catch (e: Exception) { }
        try {
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setTextColor(primaryColor)
        } catch (e: Exception) { }
    }

    @JvmStatic
    fun applyProgressTint(progressBar: ProgressBar) {
        try{
            progressBar.indeterminateTintList = primaryTint
        }catch (e: Exception){
        }
    }

    @JvmStatic
    fun applyStatusBar(activity: Activity) {
        val window = activity.getWindow()

        // On Android 15 and later the decor view background is set to a top-to-bottom gradient
        // from statusBarColor to white each time insets are dispatched. The listener returns the
        // insets unchanged, so normal inset handling continues.
        if (AndroidVersionChecks.isAndroid15OrLater()) {
            try {
                val background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(statusBarColor, Color.WHITE)
                )
                window.decorView.setOnApplyWindowInsetsListener { v: View, insets: WindowInsets ->
                    v.setBackground(
                        background
                    )
                    insets
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            window.statusBarColor = statusBarColor
        }

        // Luminance above 0.5 selects the light theme. setTheme affects only views inflated after
        // it, so this has to run before setContentView to take effect.
        if (ColorUtils.calculateLuminance(statusBarColor) > 0.5)
            activity.setTheme(R.style.AppTheme_Light1)
        else
            activity.setTheme(R.style.AppTheme)
        }

    @JvmStatic
    fun applyImageTint(imageView: ImageView) {
        try{
            imageView.imageTintList = primaryTint
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
    /**
     * Recomputes every derived color from the three hex strings. toColorInt throws
     * IllegalArgumentException on any string that is not a valid color, which includes a hex field
     * that is null.
     */
    fun refreshColors(){
        primaryColor = "#$themeColorHex".toColorInt()
        primaryTint  = ColorStateList.valueOf(primaryColor)
        secondaryColor = "#$secondaryColorHex".toColorInt()
        secondaryTint  = ColorStateList.valueOf(secondaryColor)
        actionableColor = "#$actionableColorHex".toColorInt()
        statusBarColor = darken(primaryColor)
        rippleColor = withAlpha(primaryColor, 0.1f)
        // The 26 is an alpha byte in #AARRGGBB form: 0x26 = 38 of 255, about 15% opacity. The
        // disabled checked color further down uses 0x66 = 102, about 40%.
        trackColor = ("#26$themeColorHex").toColorInt()
        // EditText focus color
        focusTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf()
            ),
            intArrayOf(
                primaryColor,   // focused
                Color.GRAY      // default
            )
        )

        checkedTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),   // ON
                intArrayOf(-android.R.attr.state_checked)  // OFF
            ),
            intArrayOf(
                primaryColor,   // checked
                Color.GRAY      // unchecked
            )
        )

        // Buttons / general enabled state
        enabledTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                primaryColor,   // enabled
                Color.GRAY      // disabled
            )
        )

        // Primary when selected, white otherwise.
        selectedTint = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ),
            intArrayOf(
                primaryColor, // selected
                Color.WHITE // default
            )
        )

        // The first matching set wins, and these four cover every checked/enabled pair: unchecked
        // enabled is gray, checked enabled is primary, unchecked disabled is light gray, and
        // checked disabled is a translucent primary.
        checkedStateTint = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
            ),
            intArrayOf(
                Color.GRAY,
                primaryColor,
                Color.LTGRAY,
                "#66$themeColorHex".toColorInt()
            )
        )
    }
}
