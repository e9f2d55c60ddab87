package com.garrinix.util

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout that supplies its own behavior, since none is defined in its layout.
 * The behavior's drag callback always allows the app bar to be dragged.
 **/
class CustomAppBarLayout : AppBarLayout {

    /**
     * Generates the one-, two- and three-argument constructors that layout inflation can call.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    override fun getBehavior(): CoordinatorLayout.Behavior<AppBarLayout> {
        // A new Behavior and CanDragCallback are built on every call.
        return AppBarLayout.Behavior().apply { setDragCallback(CanDragCallback()) }
    }

    class CanDragCallback : AppBarLayout.Behavior.DragCallback() {

        /**
         * Always allows the app bar to be dragged.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }
}
