package com.garrinix.spc.page.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.deeplink.ScrollChangeListener;

import com.garrinix.common.service.BaseActivity;

public class SPCScrollView extends ScrollView{

    /**
     * Object which listens to the scrolling events
     */
    private ScrollChangeListener scrollListener = null;

    /**
     * Current activity from where this SPCScrollView gets initalised
     */
    protected BaseActivity activity = null;

    public SPCScrollView(Context context) {
        super(context);

        // The context must be a BaseActivity. Any other Context, a wrapper included, fails this
        // cast during construction.
        activity = (BaseActivity) context;

    }

    public SPCScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        activity = (BaseActivity) context;
    }

    public SPCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        activity = (BaseActivity) context;

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the listener sees getScrollY already equal to t.
        super.onScrollChanged(l, t, oldl, oldt);

        if(scrollListener != null){
            scrollListener.onScrolled(this, l, t, oldl, oldt);


        }
    }

    /**
     * This method sets the instance of the scroll listener object
     * @param listener instance of the scroll listener
     */
    public void setScrollViewListener(ScrollChangeListener listener) {
        // Only one listener is kept. A new one replaces the old one, and null stops forwarding.
        scrollListener = listener;
    }
}
