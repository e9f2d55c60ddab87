package app.lxp

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/** The feed's icons that carry no words: the Compose nodes under a view that take a tap, in screen order. */
object LxpCompose {
    private fun roots(v: View): List<View> = when {
        v is ViewRootForTest -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickables(root: View): List<SemanticsNode> = roots(root).flatMap { (it as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false) }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    /** Taps the first node on screen that takes a tap (a list row's leading icon). */
    @JvmStatic
    fun tapFirst(root: View) {
        clickables(root).first().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the last node on screen that takes a tap (a form's send button). */
    @JvmStatic
    fun tapLast(root: View) {
        clickables(root).last().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The views of every window on screen (dialogs stand in windows of their own), the last opened last. */
    @JvmStatic
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    /** Presses a star of the first rating row (the wide row whose tap opens the ratings) by touch: stars are 28dp, 8dp apart, from 16dp. */
    @JvmStatic
    fun pressStar(root: View, star: Int) {
        val row = clickables(root).filter { it.boundsInRoot.width > root.width / 2 }.first()
        val view = roots(root).first() as View
        val dp = view.resources.displayMetrics.density
        val x = row.boundsInRoot.left + (16 + 14 + (star - 1) * 36) * dp
        val y = row.boundsInRoot.center.y
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
    }
}
