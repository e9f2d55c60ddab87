/*
 * Keeps a list of TagItem records as the row's model and rebuilds every chip view from that list
 * whenever it changes, so the views always match the list. setTags, addTags and removeTagAt each
 * change the list and then redraw, while removeAllViews empties both the list and the views.
 * Tapping a deletable chip only reports it, and the listener must call removeTagAt to take it out.
 */
package com.garrinix.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of chips, one per {@link TagItem}. A deletable chip ends with a delete mark; tapping it
 * reports the chip and its position to the {@link OnTagDeleteListener}.
 */
public class TagView extends LinearLayout {

    public interface OnTagDeleteListener {
        void onTagDeleted(TagView tagView, TagItem tag, int position);
    }

    /**
     * The chip views are rebuilt from this list and are never edited one by one.
     */
    private final List<TagItem> tags = new ArrayList<>();
    private OnTagDeleteListener deleteListener;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTagDeleteListener(OnTagDeleteListener listener) {
        this.deleteListener = listener;
    }

    /** Replaces every chip with the given ones. */
    public void setTags(List<TagItem> items) {
        tags.clear();
        // A null list leaves the row empty, because addTags still redraws.
        addTags(items);
    }

    public void addTags(List<TagItem> items) {
        if (items != null) {
            tags.addAll(items);
        }
        drawTags();
    }

    public void remove(int position) {
        removeTagAt(position);
    }

    public void removeTagAt(int position) {
        // An out-of-range position is ignored and nothing is redrawn.
        if (position >= 0 && position < tags.size()) {
            tags.remove(position);
            drawTags();
        }
    }

    @Override
    public void removeAllViews() {
        // The list is cleared too, so a later drawTags cannot bring the chips back.
        tags.clear();
        super.removeAllViews();
    }

    private void drawTags() {
        // This calls the parent's method, because this class's override would also empty the list
        // being drawn.
        super.removeAllViews();
        // At 6 dp, chips get 12 dp side padding, 6 dp top and bottom, and a 6 dp gap after each
        // one.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < tags.size(); i++) {
            final TagItem tag = tags.get(i);
            // The position is fixed at draw time and stays correct because every change to the
            // list redraws the row.
            final int position = i;
            TextView chip = new TextView(getContext());
            chip.setText(tag.deletable ? tag.text + "  \u00d7" : tag.text);
            chip.setGravity(Gravity.CENTER_VERTICAL);
            chip.setPadding(2 * pad, pad, 2 * pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(tag.radius);
            background.setColor(ThemeUtil.withAlpha(ThemeUtil.primaryColor, 0.15f));
            chip.setBackground(background);
            if (tag.deletable) {
                // The whole chip takes the tap, and the listener is read at tap time, so one set
                // after drawing still hears it.
                chip.setOnClickListener(v -> {
                    if (deleteListener != null) {
                        deleteListener.onTagDeleted(TagView.this, tag, position);
                    }
                });
            }
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(pad);
            addView(chip, params);
        }
    }
}
