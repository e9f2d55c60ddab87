/*
 * Compound view that shows one of three arrangements (arrow only, title only or count only),
 * chosen at construction from three XML boolean flags.
 */
package com.garrinix.screens.reviewMVVM.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.BarrierLayoutBinding
import com.garrinix.spc.R

class ReviewRatingBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private var showStateA = false
    private var showStateB = false
    private var showReviewState = true

    val binding: BarrierLayoutBinding = BarrierLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The property initialisers above run before this block, so binding already exists and
     * setupAttributes overwrites the field defaults. Each check sets all four views, so when
     * several flags are true the last one wins: B over review over A. Without an AttributeSet only
     * review is true, which gives arrow only.
     */
    init {
        setupAttributes(attrs)

        if (showStateA){
            binding.arrowIcon.visibility = GONE
            binding.titleView.visibility = VISIBLE
            binding.countView.visibility = GONE
            binding.icon.visibility = GONE
        }
        if (showReviewState) {
            binding.arrowIcon.visibility = VISIBLE
            binding.titleView.visibility = GONE
            binding.countView.visibility = GONE
            binding.icon.visibility = GONE
        }
        if (showStateB){
            binding.arrowIcon.visibility = GONE
            binding.titleView.visibility = GONE
            binding.countView.visibility = VISIBLE
            binding.icon.visibility = GONE
        }
    }

    private fun setupAttributes(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.ReviewRatingBarView, 0, 0)
            // indices into the ReviewRatingBarView styleable
            showStateA = array.getBoolean(2, true)
            // With an AttributeSet that sets none of the flags, these defaults make A true and the
            // others false, so the title-only arrangement shows.
            showReviewState = array.getBoolean(0, false)
            showStateB = array.getBoolean(1, false)
            // The TypedArray must not be read after it is recycled.
            array.recycle()
        }

    }
}
