/*
 * Wraps the review-form layout in a ConstraintLayout: the layout is inflated into this view at
 * construction, and callers fill it through the public binding.
 */
package com.garrinix.screens.reviewMVVM.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ReviewFormBinding

class OverrideRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {


    val binding: ReviewFormBinding = ReviewFormBinding.inflate(LayoutInflater.from(context), this, true)
}
