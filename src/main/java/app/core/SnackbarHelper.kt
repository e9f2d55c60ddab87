/*
 * Kotlin extension functions on Android views for common screen work: showing or hiding text and
 * chips, setting a tab margin, loading images with Picasso, toggling the soft keyboard, gating
 * work on connectivity, and showing styled snackbars. The status helpers funnel into
 * showColouredSnackbar. It records the last snackbar in a WeakReference so that dismissSnackbar
 * can take it down later. checkOnline, runIfOnline and watchTextChanges report being offline
 * through showSnackbarWithAction. The SnackbarHelper object re-exposes these as @JvmStatic calls,
 * routes its plain messages to SnackbarHelper2, and adds a click debouncer keyed by view.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.garrinix.spc.R
import com.garrinix.util.ThemeUtil
import com.garrinix.util.AppContext
import com.garrinix.util.AppshellConfiguration
import com.garrinix.util.BlurTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 * Tints the field, holds touches in it while it has focus, and forwards focus changes to the
 * callback when one is given. An exception during setup is caught and ignored, leaving the later
 * steps unset.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.attachFocusHandler(focusChangeCallback: ((View, Boolean) -> Unit)?) {
    try {
        ThemeUtil.applyEditTextTint(this)
        setOnTouchListener { v, event ->
            // Keep the parent from intercepting touches while this field has focus
            if (v.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    // On ACTION_UP the parent may intercept again, so the hold lasts for one
                    // gesture only.
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it
            // itself, for cursor placement and selection.
            false
        }
        // With a null callback, any focus listener already set stays in place.
        focusChangeCallback?.let {
            setOnFocusChangeListener { v, hasFocus -> it(v, hasFocus) }
        }
    } catch (e: Exception) {
    }
}

fun Chip.setChipTextOrHide(strText: String?) {
    text = strText
    // Null, empty or whitespace-only text hides the chip with GONE, so it takes no layout space.
    // The text is still assigned.
    visibility = if (strText.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun TextView.setTextOrHide(strText: String?) {
    text = strText
    visibility = if (strText.isNullOrBlank()) View.GONE else View.VISIBLE
}

fun TabLayout.setTabEndMargin(context: Context) {
    try {
        // The boolean resource picks which tab gets the margin: index 1 when left_layout_direction
        // is true, otherwise index 0. If the first child is not a ViewGroup or the tab is missing,
        // the exception is printed and nothing changes.
        val index = if (AppContext.resources().getBoolean(R.bool.left_layout_direction)) 1 else 0
        val tabStrip = getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(index)
        val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the right margin is set, to activity_horizontal_margin in pixels, and the other
        // three margins become 0.
        layoutParams.setMargins(0, 0, context.resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        tabView.requestLayout()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The background colour is applied first, even when a URL is present. An empty or null URL shows
 * defaultImage directly; otherwise Picasso loads into a Target.
 */
fun AppCompatImageView.loadImage(imageURL: String?, defaultImage: Int, defaultBackgroundColor: Int? = ContextCompat.getColor(context, R.color.color_pr_placeholder), shouldResize: Boolean = false) {
    val picasso = Picasso.get()
    defaultBackgroundColor?.let { setBackgroundColor(it) }
    if (imageURL.isNullOrEmpty()) {
        setImageResource(defaultImage)

    } else {
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                this@loadImage.setImageBitmap(bitmap)
                // The sharp bitmap becomes the foreground, and a copy passed through
                // BlurTransformation becomes the background drawable.
                this@loadImage.background = bitmap.let { bguBitmap ->
                    BitmapDrawable(this@loadImage.resources, BlurTransformation(0.3f, 20).transform(bguBitmap))
                }
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
                this@loadImage.setImageDrawable(errorDrawable)
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                this@loadImage.setImageDrawable(placeHolderDrawable)
            }
        }

        // Picasso keeps only a weak reference to a Target, so storing it in the view's tag keeps
        // it alive until the load finishes. A later call on the same view replaces it.
        tag = target
        if (shouldResize) {
            // With shouldResize the image is scaled to 400x400 pixels and cropped to fill. The URL
            // is the Picasso request tag in both branches.
            picasso.load(imageURL).priority(Picasso.Priority.HIGH).tag(imageURL).resize(400, 400).centerCrop()
                .placeholder(defaultImage).error(defaultImage).into(target)
        } else {
            picasso.load(imageURL).priority(Picasso.Priority.HIGH).tag(imageURL)
                .placeholder(defaultImage).error(defaultImage).into(target)
        }
    }
}

/**
 * Returns null for a null drawable and also whenever the conversion throws.
 */
fun Drawable?.toBitmap(): Bitmap? {
    return try {
        this?.drawableToBitmap()
    } catch (e: Exception) {
        null
    }
}

fun AppCompatImageView.loadImageTinted(imageUrl: String?, defaultImage: Int) {
    if (imageUrl.isNullOrBlank()) {
        setImageResource(defaultImage)
        // A blank URL leaves the default image tinted with the primary tint.
        imageTintList = ThemeUtil.primaryTint
        return
    }

    // The tint is set before loading so that the placeholder shows tinted. onSuccess clears it so
    // the photo keeps its own colours, and onError restores it for the error image.
    imageTintList = ThemeUtil.primaryTint
    Picasso.get().load(imageUrl.replace("http://", "https://")).noFade()
        .placeholder(defaultImage).error(defaultImage).fit().centerCrop()
        .into(this, object : Callback {
            override fun onSuccess() { this@loadImageTinted.imageTintList = null }
            override fun onError(e: Exception?) { this@loadImageTinted.imageTintList = ThemeUtil.primaryTint }
        })
}

fun AppCompatImageView.loadImagePlain(imageUrl: String?, defaultImage: Int) {
    if (imageUrl.isNullOrBlank()) { setImageResource(defaultImage); return }
    // Same URL rewrite as loadImageTinted, but with no tint, fit or resize.
    Picasso.get().load(imageUrl.replace("http://", "https://")).noFade()
        .placeholder(defaultImage).error(defaultImage).into(this)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The IME acts on this request only when the view has input focus.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Any view in the same window can hide the keyboard through its window token. A detached view
    // has no token, and the call then does nothing.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.checkOnline(offlineMsg: String = AppContext.resources().getString(R.string.err_deviceis_offline)): Boolean {
    // When offline, the keyboard is hidden, the message is shown on the error colour with a
    // dismiss action, and false is returned.
    if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
        hideKeyboard()
        showSnackbarWithAction(offlineMsg)
        return false
    }
    return true
}

/** Whether the view is still attached to its window, so the screen may still act on it. */
fun View.isViewAlive(): Boolean = isAttachedToWindow

/**
 * Works like checkOnline but runs callBack only when online and returns nothing.
 */
fun View.runIfOnline(offlineMsg: String = AppContext.resources().getString(R.string.err_deviceis_offline), callBack: () -> Unit) {
    if (!AppshellConfiguration.getInstance().isNetworkConnectedWithContext()) {
        hideKeyboard()
        showSnackbarWithAction(offlineMsg)
    } else {
        callBack()
    }
}

/**
 * With acceptAll, every change is reported. Online, a change is reported only when the text is
 * blank or longer than maxlength: with the default of 1, "a" is skipped while "ab" and "" are
 * reported. Offline, any text is cleared, "" is reported, and the keyboard is hidden.
 */
fun EditText.watchTextChanges(acceptAll: Boolean = false, maxlength: Int = 1, callBack: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            when {
                acceptAll -> callBack(s.toString())
                this@watchTextChanges.checkOnline() -> {
                    if (s.isNullOrBlank() || s.length > maxlength) {
                        callBack(s.toString())
                    }
                }
                else -> {
                    this@watchTextChanges.text?.let { t ->
                        if (t.isNotBlank()) {
                            // setText re-enters afterTextChanged with blank text. The isNotBlank
                            // check then fails, so the clearing happens once.
                            this@watchTextChanges.setText("")
                            callBack("")
                        }
                    }
                    this@watchTextChanges.hideKeyboard()
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun View.showStatusMessage(message: String, length: Int = Snackbar.LENGTH_LONG, isSuccess: Boolean) {
    // isSuccess picks the colour. The message goes through showSnackbarWithAction, so it has a
    // dismiss action and is long by default.
    val bgColor = ContextCompat.getColor(context, if (isSuccess) R.color.error_bg_success else R.color.error_bg)
    showSnackbarWithAction(message, bgColor, length)
}

fun View.showStatusMessageDefault(message: String, isSuccess: Boolean) {
    showStatusMessage(message, isSuccess = isSuccess)
}

/**
 * colorId is a colour int for the text, not a resource id. The background is tran_background and
 * the icon sits before centred text. An empty message shows nothing, and any exception is ignored.
 */
fun View.showSnackbar(message: String, colorId: Int = ContextCompat.getColor(context, R.color.white_color),
                      drawableId: Int = R.drawable.ic_warning_white, length: Int = Snackbar.LENGTH_SHORT, anchorViewId: Int? = null,
                      isDismissible: Boolean = false) {
    try {
        if (message.isNotEmpty()) {
            val snackbar = Snackbar.make(this, message, length)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.tran_background))
            val tv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tv.setTextColor(colorId)
            tv.textSize = 14f
            tv.typeface = ResourcesCompat.getFont(tv.context, R.font.noto_naskh_arabic_regular)
            tv.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
            tv.compoundDrawablePadding = tv.resources.getDimensionPixelSize(R.dimen.field_padding)
            tv.maxLines = 3
            // Wrap-content params let the text take only its own width, so the parent's
            // CENTER_HORIZONTAL gravity can centre it. The gravity is set only when that parent is
            // a LinearLayout.
            tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // anchorViewId places the snackbar above that view. The dismiss action is added only
            // when isDismissible.
            anchorViewId?.let { snackbar.setAnchorView(it) }
            if (isDismissible) snackbar.setAction(snackbar.context.getString(R.string.dismiss)) { snackbar.dismiss() }
            tv.setPadding(0, resources.getDimension(R.dimen.snackbar_text_padding).toInt(), 0, resources.getDimension(R.dimen.snackbar_text_padding).toInt())
            val parent = tv.parent
            if (parent is LinearLayout) parent.gravity = Gravity.CENTER_HORIZONTAL
            snackbar.show()
        }
    } catch (e: Exception) {
    }
}

/**
 * colorId is a colour int for the background. The text is white, has a dismiss action and shows up
 * to five lines. An empty message shows nothing, and exceptions are ignored.
 */
fun View.showSnackbarWithAction(message: String, colorId: Int = ContextCompat.getColor(context, R.color.error_bg), length: Int = Snackbar.LENGTH_LONG) {
    try {
        if (message.isNotEmpty()) {
            val snackbar = Snackbar.make(this, message, length)
            snackbar.view.setBackgroundColor(colorId)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)
            snackbar.setAction(snackbar.context.getString(R.string.dismiss)) { snackbar.dismiss() }
            snackbar.setActionTextColor(Color.WHITE)
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
            snackbar.show()
        }
    } catch (e: Exception) {
    }
}

/** Sets the chip's (or text view's) text; null shows empty text. */
fun TextView.setChipText(strText: String?) {
    text = strText ?: ""
}

/** The status snackbar last shown by these helpers, so a screen can take it down again. */
private var shownSnackbar: java.lang.ref.WeakReference<Snackbar>? = null

/**
 * colorRes is a colour resource id resolved here, unlike the colour ints the other helpers take.
 * An iconId of 0 means no icon.
 */
private fun View.showColouredSnackbar(message: String, colorRes: Int, length: Int, dismissible: Boolean, iconId: Int = 0) {
    try {
        if (message.isNotEmpty()) {
            val snackbar = Snackbar.make(this, message, length)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(context, colorRes))
            val tv = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
            tv.setTextColor(Color.WHITE)
            tv.maxLines = 5
            if (iconId != 0) {
                tv.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0)
                tv.compoundDrawablePadding = tv.resources.getDimensionPixelSize(R.dimen.field_padding)
            }
            if (dismissible) {
                snackbar.setAction(snackbar.context.getString(R.string.dismiss)) { snackbar.dismiss() }
                snackbar.setActionTextColor(Color.WHITE)
            }
            // Only this helper records its snackbar. Snackbars shown by showSnackbar,
            // showSnackbarWithAction or showActionSnackbar are not tracked, and dismissSnackbar
            // cannot reach them.
            shownSnackbar = java.lang.ref.WeakReference(snackbar)
            snackbar.show()
        }
    } catch (e: Exception) {
    }
}

/** An error message on the error colour, with a dismiss action; it stays until dismissed. */
fun View.showErrorSnackbar(message: String) =
    showColouredSnackbar(message, R.color.error_bg, Snackbar.LENGTH_INDEFINITE, true)

/** A success message on the success colour; short unless isLong, with a dismiss action when dismissible. */
fun View.showSuccessSnackbar(message: String, dismissible: Boolean = false, isLong: Boolean = false) =
    showColouredSnackbar(message, R.color.error_bg_success, if (isLong) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT, dismissible)

/** Takes down the status snackbar these helpers showed last, if it is still shown. */
fun View.dismissSnackbar() {
    // Once the snackbar has been collected, get() returns null and nothing happens. The field is
    // cleared either way, so a second call is a no-op.
    shownSnackbar?.get()?.dismiss()
    shownSnackbar = null
}

fun View.hideSnackbar() = dismissSnackbar()

/** A save result: the success colour when isSuccess, else the error colour, with a dismiss action. */
fun View.showResultSnackbar(message: String, isSuccess: Boolean) = showStatusMessage(message, isSuccess = isSuccess)

/** A success message, with the check icon before it when showIcon. */
fun View.showSnackbarWithIcon(message: String, showIcon: Boolean) = SnackbarHelper.showSuccessSnackbar(this, message, showIcon = showIcon)

/** An error message on the error colour with a dismiss action. */
fun View.showSnackbarWithOptions(message: String) = showSnackbarWithAction(message)

/** A message that stays until dismissed, on the success or the error colour. */
fun View.showPersistentSnackbar(message: String, isSuccess: Boolean) =
    showColouredSnackbar(message, if (isSuccess) R.color.error_bg_success else R.color.error_bg, Snackbar.LENGTH_INDEFINITE, true)

/**
 * The helpers above as calls on one object, as screens call them: a message, with an OK action
 * unless showAction is false (SnackbarHelper2), the keyboard, online checks and images.
 */
object SnackbarHelper {

    // Holds one pending runnable per view. It is touched by debounceClick and by the runnable
    // posted to the view's UI thread, and WeakHashMap is not synchronized, so calls belong on that
    // thread.
    private val pendingClicks = java.util.WeakHashMap<View, Runnable>()

    /** Runs action once the view has had no further click for a short moment; a double tap runs it once. */
    @JvmStatic
    fun debounceClick(view: View, action: () -> Unit) {
        // Each click cancels the pending one, so the action runs 300 ms after the last click. Taps
        // at 0 and 200 ms run it once, at 500 ms.
        pendingClicks.remove(view)?.let { view.removeCallbacks(it) }
        val runnable = Runnable {
            // The entry is removed before action runs, so the action may itself call debounceClick
            // again.
            pendingClicks.remove(view)
            action()
        }
        pendingClicks[view] = runnable
        view.postDelayed(runnable, 300L)
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbar(view: View, message: String, duration: Int = Snackbar.LENGTH_SHORT, showAction: Boolean = true) {
        // showAction chooses between SnackbarHelper2.showWithAction and SnackbarHelper2.show, each
        // receiving duration, message and view in that order.
        if (showAction) SnackbarHelper2.showWithAction(duration, message, view)
        else SnackbarHelper2.show(duration, message, view)
    }

    // Lets callers pass showAction without a duration, in which case the duration stays
    // LENGTH_SHORT.
    @JvmStatic
    fun showSnackbar(view: View, message: String, showAction: Boolean) = showSnackbar(view, message, Snackbar.LENGTH_SHORT, showAction)

    // show, showMessage and showSnackbarMessage are other names for showSnackbar with the same
    // defaults.
    @JvmStatic
    @JvmOverloads
    fun show(view: View, message: String, duration: Int = Snackbar.LENGTH_SHORT, showAction: Boolean = true) = showSnackbar(view, message, duration, showAction)

    @JvmStatic
    @JvmOverloads
    fun showMessage(view: View, message: String, duration: Int = Snackbar.LENGTH_SHORT, showAction: Boolean = true) = showSnackbar(view, message, duration, showAction)

    @JvmStatic
    @JvmOverloads
    fun showSnackbarMessage(view: View, message: String, duration: Int = Snackbar.LENGTH_SHORT, showAction: Boolean = true) = showSnackbar(view, message, duration, showAction)

    /** A message with a View action that runs action (the snackbar goes with it). */
    @JvmStatic
    fun showActionSnackbar(view: View, message: String, action: () -> Unit) {
        // Unlike the extension helpers, this one applies no styling, does no empty-message check,
        // catches no exceptions, and is not recorded for dismissSnackbar.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(view.resources.getString(R.string.view)) { action() }
        snackbar.show()
    }

    @JvmStatic
    fun showErrorSnackbar(view: View, message: String) = view.showErrorSnackbar(message)

    // Passes dismissible as false, so no dismiss action is shown. isLongAlert picks LENGTH_LONG
    // over LENGTH_SHORT.
    @JvmStatic
    @JvmOverloads
    fun showSuccessSnackbar(view: View, message: String, isLongAlert: Boolean = false) =
        view.showSuccessSnackbar(message, isLong = isLongAlert)

    /** The success message with the check icon before it when showIcon. */
    @JvmStatic
    fun showSuccessSnackbar(parent: View, description: String, showIcon: Boolean, isLongAlert: Boolean = false) =
        parent.showColouredSnackbar(description, R.color.error_bg_success,
            if (isLongAlert) Snackbar.LENGTH_LONG else Snackbar.LENGTH_SHORT, false, if (showIcon) R.drawable.ic_check_circle else 0)

    @JvmStatic
    fun dismissSnackbar(view: View) = view.dismissSnackbar()

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    // This is more than a query: when offline it also hides the keyboard and shows the offline
    // snackbar.
    @JvmStatic
    fun isNetworkAvailable(view: View): Boolean = view.checkOnline()

    // Uses the default err_deviceis_offline text as the offline message.
    @JvmStatic
    fun runIfOnline(view: View, callBack: () -> Unit) = view.runIfOnline(callBack = callBack)

    @JvmStatic
    fun setTextOrHide(textView: TextView, text: String?) = textView.setTextOrHide(text)

    // Takes loadImage's defaults: the placeholder background colour and no resize.
    @JvmStatic
    fun loadImage(imageView: AppCompatImageView, imageURL: String?, defaultImage: Int) = imageView.loadImage(imageURL, defaultImage)

    /** Clears the icon and its tint of a recycled row before it is bound again. */
    @JvmStatic
    fun resetView(imageView: AppCompatImageView) {
        imageView.imageTintList = null
        imageView.setImageDrawable(null)
    }
}
