/*
 * Shared color constants parsed from hex strings when the class loads, and a density-independent
 * pixel to pixel conversion.
 */
package com.garrinix.util;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class UiColors {

    public static final int colorLightGray = Color.parseColor("#ededed");
    public static final int colorGray = Color.parseColor("#828282");
    public static final int colorDarkSlate = Color.parseColor("#53575c");
    /**
     * Same value as colorDarkSlate.
     */
    public static final int colorSlate = Color.parseColor("#53575c");

    /**
     * The result is dp times screen density, truncated: 10 dp at density 2.625 gives 26.25,
     * returned as 26.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,displayMetrics);
        return px;
    }

}
