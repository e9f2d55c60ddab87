/*
 * A ListView that, unless its height is fixed exactly, sizes itself to the summed height of its
 * items. onMeasure inflates and measures up to 99 items through the adapter, then adds dividers.
 * For adapters with more than 99 items, onTouch records the latest action and moves the list one
 * pixel down on each move, and onScroll moves it one pixel back up while a move is the last
 * recorded action.
 */
package com.garrinix.spc.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

public class NestedListView extends ListView implements View.OnTouchListener, AbsListView.OnScrollListener {
    /**
     * Last action seen by onTouch; -1 until the first touch.
     */
    private int touchAction = -1;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSpec = getMeasuredHeight();
        } else {
            Adapter listAdapter = getAdapter();
            int totalHeight = 0;
            if (listAdapter != null && !listAdapter.isEmpty()) {
                int itemTotalHeight = 0;
                int index = 0;
                // Only the first 99 items are measured
                while (index < listAdapter.getCount() && index < 99) {
                    View listItem = listAdapter.getView(index, null, this);
                    if (listItem instanceof ViewGroup) listItem.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    itemTotalHeight += listItem.getMeasuredHeight();
                    ++index;
                }
                // Dividers are counted once per measured item, so three 40px rows with a 2px
                // divider give 120 + 6 = 126.
                totalHeight = itemTotalHeight + getDividerHeight() * (index);
            }
            // Under AT_MOST the sum is capped at the parent's limit, so 126 becomes 100 for a
            // limit of 100; under UNSPECIFIED the sum is used as is.
            if (heightMode == MeasureSpec.AT_MOST && totalHeight > heightSize && totalHeight > heightSize)
                heightSpec = heightSize;
            else {
                heightSpec = totalHeight;
            }
        }

        setMeasuredDimension(getMeasuredWidth(), heightSpec);
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getAdapter() != null && getAdapter().getCount() > 99)
            if (touchAction == MotionEvent.ACTION_MOVE) {
                scrollBy(0, -1);
            }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        touchAction = motionEvent.getAction();
        if (getAdapter() != null && getAdapter().getCount() > 99)
            if (touchAction == MotionEvent.ACTION_MOVE) {
                scrollBy(0, 1);
            }
        // Returning false leaves the event to the list's own touch handling.
        return false;
    }
}
