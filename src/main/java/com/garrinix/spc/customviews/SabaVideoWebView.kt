/*
 * A WebView that, on every touch event it receives, asks its ancestors not to intercept touches
 * before handling the event normally, so enclosing scrolling containers cannot take over its
 * gestures.
 */
package com.garrinix.spc.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class SabaVideoWebView : WebView {
    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet, defStyle: Int) : super(ctx, attrs, defStyle)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true)

        return super.onTouchEvent(event)
    }
}
