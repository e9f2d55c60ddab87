/*
 * Holds a LinearLayout built from XML, keeping its context and attribute set in fields; this
 * constructor adds no child views.
 */
package com.garrinix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SabaRatingChecklist extends LinearLayout {
    private final String clearRatingLabel = "ClearRating";
    private Context context;
    private AttributeSet attrs;

    public SabaRatingChecklist(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
    }
}
