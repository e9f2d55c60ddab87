package com.garrinix.util.custom_ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.ChipGroup
import com.garrinix.util.AppContext
import kotlin.math.min

class AppChipGroup : ChipGroup {
    private var maxHeight = 300

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val arr = context.obtainStyledAttributes(attrs, ATTRS)
        // Without the attribute the default is 100dp. The TypedArray is recycled right
        // after reading.
        maxHeight = arr.getDimensionPixelSize(0, AppContext.dpToPx(100).toInt())
        arr.recycle()
    }

    @SuppressLint("RestrictedApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure normally first, then cap the height at maxHeight. Shorter groups keep their own
        // measured height.
        val height = min(measuredHeight.toDouble(), maxHeight.toDouble()).toInt()
        setMeasuredDimension(measuredWidth, height)
    }

    companion object {
        private val ATTRS = intArrayOf(R.attr.maxChipGroupHeight)
    }
}
