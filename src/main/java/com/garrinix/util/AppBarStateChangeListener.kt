package com.garrinix.util

import com.google.android.material.appbar.AppBarLayout

/**
 * [AppBarLayout.OnOffsetChangedListener] has a vertical offset parameter in it, but to determine
 * if the offset is referring to a collapsed or expanded toolbar, and the boundary state, we have to
 * check if this parameter is zero or equal to the maximum allowable scrolling range.
 *
 * This class turns those offsets into state changes.
 **/
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset of zero still reports EXPANDED.
     */
    private var mCurrentState = State.IDLE

    /**
     * An offset of zero means fully expanded. An offset whose magnitude reaches totalScrollRange
     * means collapsed. Anything in between is IDLE.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        val state: State
        if (i == 0) {
            // onStateChanged fires only when the state changes, not on every offset callback.
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            state = State.EXPANDED

        } else if (Math.abs(i) >= appBarLayout.totalScrollRange) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            state = State.COLLAPSED

        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            state = State.IDLE

        }
        mCurrentState = state
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

}
