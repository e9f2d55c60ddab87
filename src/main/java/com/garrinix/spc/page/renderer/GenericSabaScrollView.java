package com.garrinix.spc.page.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.deeplink.ScrollChangeListener;

/**
 * Shows a loading view in the top container when scrolled to y 0, and in the bottom container when
 * the bottom is reached. Each is shown at most once until re-armed.
 */
public class GenericSabaScrollView extends SPCScrollView implements ScrollChangeListener {
    //flags to determine if top and bottom views are loaded
    private boolean topLoaded = false;
    private boolean bottomLoaded = false;

    //layouts for adding top, extra and bottom views inside
    private LinearLayout topContainer = null;
    private LinearLayout extraContainer = null;
    private LinearLayout bottomContainer = null;


    public GenericSabaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This view is its own scroll listener. Replacing it through setScrollViewListener stops
        // the top and bottom loading.
        setScrollViewListener(this);
    }


    public GenericSabaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollViewListener(this);
    }

    public GenericSabaScrollView(Context context) {
        super(context);
        setScrollViewListener(this);
    }

    /**
     * This method adds bottom views to the layout
     */
    protected void addBottomView(){

        if(bottomLoaded)
            return;


        // The flag is set even when bottomContainer is null. A container assigned later gets no
        // loading view until the flag is reset.
        bottomLoaded = true;

        if(bottomContainer != null){
            //Adding loading view
            View loading = activity.createLoadingView();
            bottomContainer.addView(loading);
            loading.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);



        }

    }

    /**
     * This method adds top views to the layout
     */
    protected void addTopView(){

        if(topLoaded)
            return;

        topLoaded = true;

        //If implementation of adding bottom views is different from top views, then the respective methods
        //have to be overridden. If not, then the implementation here can be used as such.
        bottomLoaded = false;

        if(topContainer != null){

            //Adding loading view
            View loading = activity.createLoadingView();
            topContainer.addView(loading);
            loading.setVisibility(View.VISIBLE);
            topContainer.setVisibility(View.VISIBLE);



        }


    }

    /**
     * This method will be called when the scrolling occurs. To check if its scrolling at the top or bottom.
     * If so, add the respective views
     */
    @Override
    public void onScrolled(SPCScrollView scrollView, int x, int y, int oldx,int oldy) {


        //distance between the bottom of the last child and the bottom of the visible area
        View view = getChildAt(getChildCount() - 1);
        // Zero means the last child's bottom sits exactly at the visible bottom. For example, a
        // bottom of 1500 with height 800 and scrollY 700 gives 0. At least one child is required,
        // otherwise view is null.
        int diff = view.getBottom()-(getHeight() + getScrollY());

        //check if the top of the view is reached
        if(y == 0 && !topLoaded)
            addTopView();

        //check if the bottom of the view is reached
        if(diff == 0){
            addBottomView();
        }


    }


    public void setScrollObserver(ScrollChangeListener scrollObserver) {
        throw null;
    }
}
