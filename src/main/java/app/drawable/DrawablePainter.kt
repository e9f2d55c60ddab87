/*
 * Shows an Android Drawable as a Compose Painter by drawing it into the Compose canvas at the draw
 * scope's size, and passes Compose alpha, color filter and layout direction on to the drawable.
 * When the drawable invalidates itself, DrawCallback increments a snapshot-state counter that
 * onDraw reads, so Compose redraws, and it also refreshes the intrinsic-size state. onRemembered
 * attaches the callback, makes the drawable visible and starts any animation. onForgotten and
 * onAbandoned undo those steps in reverse order. Frame requests from animated drawables are posted
 * to a Handler on the main looper.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

internal class DrawablePainter(internal val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Its value is never used: onDraw only reads it, so that each increment from
     * invalidateDrawable makes Compose redraw.
     */
    private var invalidateCount by mutableStateOf(0)
    /**
     * Held in state so that layout which reads intrinsicSize is updated when an invalidation
     * changes the drawable's size.
     */
    private var drawableIntrinsicSize by mutableStateOf(drawable.intrinsicSize())
    /**
     * Created once, so that onRemembered and onForgotten set and clear the same callback instance.
     */
    private val callback by lazy { DrawCallback(this) }

    init {
        // A negative intrinsic dimension means the drawable has no size of its own, so its bounds
        // are left unchanged here; onDraw sets them before every draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize  // Simply return the state-backed value

    override fun applyAlpha(alpha: Float): Boolean {
        // Scales Compose's 0..1 alpha to 0..255, for example 0.5 becomes 127.5 and rounds to 128.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Returns the drawable's own answer to the direction change, rather than always true.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )
    }


    override fun DrawScope.onDraw() {
        invalidateCount  // Reading the state makes every invalidation trigger a redraw
        // Bounds follow the current draw size on every draw, for example 100.4 x 50.6 becomes
        // 0,0,100,51.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        drawIntoCanvas { canvas ->
            try {
                // Restoring in finally keeps canvas changes made by the drawable from reaching
                // later drawing, even if draw throws.
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        // The second argument restarts the drawable's animations when it becomes visible.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun onForgotten() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun onAbandoned() {
        onForgotten() // Ensures proper cleanup
    }

    private class DrawCallback(private val painter: DrawablePainter) : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) {
            painter.invalidateCount += 1
            painter.drawableIntrinsicSize = painter.drawable.intrinsicSize()
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            getMainHandler().postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            getMainHandler().removeCallbacks(what)
        }
    }
}
/**
 * An intrinsic width or height of -1 yields Size.Unspecified, so Compose sizes the painter from
 * layout constraints.
 */
private fun Drawable.intrinsicSize() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
    Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
} else {
    Size.Unspecified
}

private fun getMainHandler() = mainHandlerLazy.value

/**
 * The handler is created on first use and then shared by every painter.
 */
private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) {
    Handler(Looper.getMainLooper())
}
