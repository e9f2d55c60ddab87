/*
 * Accessibility helpers for Android views: enlarging touch targets, detecting spoken-feedback
 * services, timed announcements and focus moves, and replacing a view's accessibility delegate to
 * mark headings, click-action labels, role, content and state descriptions. Most helpers are
 * extension functions inside the object, each paired with a view-first overload renamed through
 * JvmName, and the top-level extensions at the end forward into the object. Every delegate-setting
 * helper installs a fresh AccessibilityDelegateCompat through ViewCompat.setAccessibilityDelegate,
 * so calling two of them on one view keeps only the last one's behaviour. Announcement and focus
 * helpers launch a coroutine on a given scope or a new Main scope, so their effects happen after
 * the call returns.
 */
package app.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.SeekBar
import androidx.browser.customtabs.CustomTabsClient
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.garrinix.R
import com.garrinix.util.AppContext
import com.garrinix.util.ExpandableLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; each helper acts on the view or context it is given, reading strings
 * through AppContext.context where needed.
 */
object AccessibilityUtil {

    @JvmStatic
    fun View.enlargeTouchTarget() {
        // Posting defers the work to a later turn of the UI message queue, typically after layout,
        // so getHitRect sees real bounds instead of an empty rectangle.
        post {
            applyTouchDelegate(this)
        }
    }

    /**
     * Grows the view's hit rectangle to at least 48dp on each axis and installs it as the parent's
     * TouchDelegate. A parent holds a single TouchDelegate, so enlarging two children of the same
     * parent leaves only the later one enlarged.
     */
    private fun applyTouchDelegate(view: View) {

        val delegateTargetRect = Rect()
        // getHitRect reports bounds in the parent's coordinates, which is the space TouchDelegate
        // expects its rectangle in.
        view.getHitRect(delegateTargetRect)
        val minTouchSizeInDp = 48
        // On a screen with density 2.0 this is 96f pixels.
        val minTouchSize = view.context.dpToPx(minTouchSizeInDp)

        // expand the touch delegate target vertically to the minimum touch size
        var minTouchSizeDelta: Int
        var extraSize: Float
        // Example: height 40px and minimum 96 gives extraSize 56 and delta 29, so the rectangle
        // grows by 58 to 98px; the +1 keeps the result at or above the minimum when extraSize is
        // odd, e.g. 55 gives delta 28 and growth 56. Axes already at or above the minimum are left
        // unchanged.
        if (minTouchSize > delegateTargetRect.height()) {
            extraSize = minTouchSize - delegateTargetRect.height().toFloat()
            minTouchSizeDelta = (extraSize / 2).toInt() + 1
            delegateTargetRect.top -= minTouchSizeDelta
            delegateTargetRect.bottom += minTouchSizeDelta
        }
        // same thing but horizontally
        if (minTouchSize > delegateTargetRect.width()) {
            extraSize = minTouchSize - delegateTargetRect.width().toFloat()
            minTouchSizeDelta = (extraSize / 2).toInt() + 1
            delegateTargetRect.left -= minTouchSizeDelta
            delegateTargetRect.right += minTouchSizeDelta
        }

        // When the parent is not a View, for example for a window's root view, no delegate is
        // installed.
        val parent = view.parent as? View
        parent?.touchDelegate = TouchDelegate(delegateTargetRect, view)
    }

    /**
     * True only when accessibility is enabled and at least one enabled service gives spoken
     * feedback; services with other feedback types alone give false.
     */
    @JvmStatic
    fun Context.isScreenReaderActive(): Boolean {
        val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return am.isEnabled && am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    @JvmStatic
    fun View.announce(announceString: String, delayInMillis: Long = 0L) {
        // Each call creates a new Main-dispatcher scope tied to no lifecycle, so nothing cancels a
        // pending delayed announcement.
        announceInScope(announceString, delayInMillis, CoroutineScope(Dispatchers.Main))
    }

    @JvmStatic
    fun View.announceInScope(
        announceString: String,
        delayInMillis: Long,
        lifecycleScope: CoroutineScope
    ) {
        lifecycleScope.launch {
            delay(delayInMillis)
            this@announceInScope.announceForAccessibility(announceString)
        }
    }

    @JvmStatic
    fun View.setAccessibilityFocus(desc: String = "", delayInMillis: Long = 0L) {
        this.setAccessibilityFocusInScope(desc, delayInMillis, CoroutineScope(Dispatchers.Main))
    }

    /**
     * Does nothing when the accessibility manager is missing or disabled. Otherwise, after the
     * delay, it sends focus and text-change events, requests accessibility focus, then speaks the
     * view's contentDescription, or desc when that is null, both through the view and through an
     * explicit announcement event sent to the manager.
     */
    @JvmStatic
    fun View.setAccessibilityFocusInScope(
        desc: String = "",
        delayInMillis: Long = 0L,
        lifecycleScope: CoroutineScope
    ) {
        // The try covers only the service lookup and the launch; launch returns before its body
        // runs, so exceptions thrown inside the coroutine are not caught here.
        try {
            val am =
                context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            if (am != null && am.isEnabled) {
                lifecycleScope.launch {
                    delay(delayInMillis)
                    this@setAccessibilityFocusInScope.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                    this@setAccessibilityFocusInScope.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    this@setAccessibilityFocusInScope.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_TEXT_CHANGED)
                    this@setAccessibilityFocusInScope.performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                        null
                    )
                    this@setAccessibilityFocusInScope.announceForAccessibility(this@setAccessibilityFocusInScope.contentDescription
                        ?: desc)

                    // The event's text is the same string announced just above, with this view set
                    // as its source.
                    val event = AccessibilityEvent.obtain().apply {
                        setSource(this@setAccessibilityFocusInScope)
                        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        className = this@setAccessibilityFocusInScope::class.java.name
                        // The package name comes from CustomTabsClient.getPackageName with no
                        // package list, which returns a package supporting Custom Tabs or null.
                        packageName = CustomTabsClient.getPackageName(this@setAccessibilityFocusInScope.context, null)
                        text.add(this@setAccessibilityFocusInScope.contentDescription ?: desc)
                    }
                    am.sendAccessibilityEvent(event)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun View.setAccessibilityImportant(isImportant: Boolean) {
        // IMPORTANT_FOR_ACCESSIBILITY_NO hides only this view; its children stay reachable by
        // accessibility services.
        this.importantForAccessibility = if (isImportant) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    @JvmStatic
    fun View.setHeading() {
        // Marks the node as a heading on every node build, letting screen readers navigate to it
        // by headings.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isHeading = true
            }
        })
    }

    @JvmStatic
    fun View.addClickAction(actionInfo: String) {
        // The label replaces the default description of the click action; the view's own click
        // behaviour is unchanged.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        actionInfo
                    )
                )
            }
        })
    }

    @JvmStatic
    fun View.setClickActionAndRole(actionInfo: String, roleInfo: String) {
        // Both settings live in one delegate because each helper replaces the previous delegate;
        // calling addClickAction and then setRoleDescription would keep only the role.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        actionInfo
                    )
                )

                info.roleDescription = roleInfo
            }
        })
    }

    @JvmStatic
    fun View.setRoleDescription(roleInfo: String = "button") {
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.roleDescription = roleInfo
            }
        })
    }

    /** Marks the view as neither clickable nor long-clickable when accessibility populates its events,
     * so that click and long-click actions are not offered.
     * */
    fun View.disableClickable() {
        ViewCompat.setAccessibilityDelegate(this, DisableClickDelegate())
    }

    /**
     * Clearing the flags on host changes the view itself, so after the first populated event touch
     * clicks are no longer handled either, until something sets clickable again.
     */
    private class DisableClickDelegate : AccessibilityDelegateCompat() {
        override fun onPopulateAccessibilityEvent(
            host: View,
            event: AccessibilityEvent
        ) {
            super.onPopulateAccessibilityEvent(host, event)
            host.isClickable = false
            host.isLongClickable = false
        }
    }

    /**
     * Example: a value of 48 on a density-3.0 screen returns 144f.
     */
    fun Context.dpToPx(value: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics)


    fun View.setDescriptionAndValue(contentDescription: String, uiValue: String? = null) {
        // uiValue goes on the view as its state description, while the node's description comes
        // from the delegate, so services read both.
        uiValue?.let { ViewCompat.setStateDescription(this@setDescriptionAndValue, uiValue) }
        // The delegate rewrites the node's description on every node build, so it wins over any
        // contentDescription later set directly on the view.
        ViewCompat.setAccessibilityDelegate(this, ContentDescriptionDelegate(contentDescription))
    }

    /**
     * The description text is built once when the delegate is created, so it must be called again
     * after the progress or maximum changes for the spoken value to follow.
     */
    fun setSeekBarDescription(
        seekBar: SeekBar,
        unitName: String,
        currentValue: Int?,
        maxValue: Int?
    ) {
        ViewCompat.setAccessibilityDelegate(
            seekBar,
            SeekBarDelegate(unitName, currentValue, maxValue)
        )
    }

    /**
     * Reads the expanded state once: expanded labels the click action as hide and exposes the
     * layout, collapsed labels it as show and removes the layout from focus and the accessibility
     * tree. Call again after each toggle so the label and visibility follow.
     */
    fun View.setExpandableAccessibility(expandableLayout: ExpandableLayout) {
        if (expandableLayout.isExpanded) {
            val hideString = AppContext.context.getString(R.string.hide_dialog)
            setClickActionAndRole(hideString, "button")
            expandableLayout.isFocusable = true
            expandableLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            val showString = AppContext.context.getString(R.string.show_dialog)
            setClickActionAndRole(showString, "button")
            expandableLayout.isFocusable = false
            expandableLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private class ContentDescriptionDelegate(private val contentDescription: String) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.contentDescription = contentDescription
        }
    }


    /**
     * Formats the description once in the constructor, passing unitName twice, and reports that
     * same text as both content and state description.
     */
    private class SeekBarDelegate(unitName: String, currentValue: Int?, maxValue: Int?) : AccessibilityDelegateCompat() {
        private val description = AppContext.context
            .getString(R.string.a11y_seekbar_description, unitName, currentValue, unitName, maxValue)

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.contentDescription = description
            info.stateDescription = description
        }
    }

    // Kotlin callers also call these helpers with the view as the first argument
    // (AccessibilityUtil.setHeading(view)), the form Java callers see; these take that form.
    @JvmName("enlargeTouchTargetOf")
    fun enlargeTouchTarget(view: View) = view.enlargeTouchTarget()

    @JvmName("isScreenReaderActiveOf")
    fun isScreenReaderActive(context: Context?): Boolean = context?.isScreenReaderActive() == true

    @JvmName("announceOf")
    fun announce(view: View, announceString: String, delayInMillis: Long = 0L) =
        view.announce(announceString, delayInMillis)

    /**
     * Same as announce but with a required delay; its name clashes with no extension, so it needs
     * no JvmName.
     */
    fun announceDelayed(view: View, announceString: String, delayInMillis: Long) =
        view.announce(announceString, delayInMillis)

    @JvmName("setAccessibilityFocusOf")
    fun setAccessibilityFocus(view: View, desc: String = "", delayInMillis: Long = 0L) =
        view.setAccessibilityFocus(desc, delayInMillis)

    /**
     * Always focuses without delay.
     */
    fun focusForAccessibility(view: View, desc: String = "") = view.setAccessibilityFocus(desc)

    @JvmName("setAccessibilityFocusInScopeOf")
    fun setAccessibilityFocusInScope(
        view: View,
        desc: String = "",
        delayInMillis: Long = 0L,
        lifecycleScope: CoroutineScope
    ) = view.setAccessibilityFocusInScope(desc, delayInMillis, lifecycleScope)

    @JvmName("setAccessibilityImportantOf")
    fun setAccessibilityImportant(view: View, isImportant: Boolean) = view.setAccessibilityImportant(isImportant)

    @JvmName("setHeadingOf")
    fun setHeading(view: View) = view.setHeading()

    @JvmName("addClickActionOf")
    fun addClickAction(view: View, actionInfo: String) = view.addClickAction(actionInfo)

    @JvmName("setClickActionAndRoleOf")
    fun setClickActionAndRole(view: View, actionInfo: String, roleInfo: String) =
        view.setClickActionAndRole(actionInfo, roleInfo)

    @JvmName("setRoleDescriptionOf")
    fun setRoleDescription(view: View, roleInfo: String = "button") = view.setRoleDescription(roleInfo)

    @JvmName("disableClickableOf")
    fun disableClickable(view: View) = view.disableClickable()

    /** Marks the view as clickable, so accessibility services offer its click action. */
    fun markClickable(view: View) {
        // Only sets the flag; a delegate from disableClickable stays installed and clears the flag
        // again on the next populated event.
        view.isClickable = true
    }

    @JvmName("setDescriptionAndValueOf")
    fun setDescriptionAndValue(view: View, contentDescription: String, uiValue: String? = null) =
        view.setDescriptionAndValue(contentDescription, uiValue)

    @JvmName("setExpandableAccessibilityOf")
    fun setExpandableAccessibility(view: View, expandableLayout: ExpandableLayout) =
        view.setExpandableAccessibility(expandableLayout)
}

// Callers that import the helpers by name call them as extensions of View (view.setHeading()).
fun View.enlargeTouchTarget() = AccessibilityUtil.enlargeTouchTarget(this)

/**
 * Qualified with AccessibilityUtil, the call resolves to the object's view-first overload rather
 * than to this function.
 */
fun Context.isScreenReaderActive(): Boolean = AccessibilityUtil.isScreenReaderActive(this)

fun View.announce(announceString: String, delayInMillis: Long = 0L) =
    AccessibilityUtil.announce(this, announceString, delayInMillis)

fun View.announceInScope(announceString: String, delayInMillis: Long, lifecycleScope: CoroutineScope) =
    with(AccessibilityUtil) { this@announceInScope.announceInScope(announceString, delayInMillis, lifecycleScope) }

fun View.setAccessibilityFocus(desc: String = "", delayInMillis: Long = 0L) =
    AccessibilityUtil.setAccessibilityFocus(this, desc, delayInMillis)

fun View.setHeading() = AccessibilityUtil.setHeading(this)

fun View.addClickAction(actionInfo: String) = AccessibilityUtil.addClickAction(this, actionInfo)

fun View.setRoleDescription(roleInfo: String = "button") = AccessibilityUtil.setRoleDescription(this, roleInfo)
