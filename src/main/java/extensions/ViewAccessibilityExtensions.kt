package extensions

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Takes the accessibility focus off this view after delayMillis, once a rebind has settled.
 */
fun View.clearAccessibilityFocus(delayMillis: Long = 0L) {
    postDelayed({
        performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null)
    }, delayMillis)
}
