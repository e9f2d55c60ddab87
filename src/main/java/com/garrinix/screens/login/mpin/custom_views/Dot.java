/*
 * Shows one PIN dot as two stacked child views from mpin_layout_otp_dot, whose alphas cross-fade
 * over 400 ms when the selected state flips. The last state is kept, so calling setSelected with
 * an unchanged value leaves the views and any running fade alone.
 */
package com.garrinix.screens.login.mpin.custom_views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrinix.R;

public class Dot extends FrameLayout {

    /**
     * Looked up by id once in the constructor; each change fades them in opposite directions.
     */
    private View emptyDot, filledDot;
    /**
     * Starts false, matching the alphas that resetDots sets in the constructor.
     */
    private boolean selected = false;
    /**
     * Kept from the last change so the next change can cancel them before new animators target the
     * same alpha properties.
     */
    private ObjectAnimator xAnimator, yAnimator;

    public Dot(Context context) {
        this(context, null);
    }

    public Dot(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.mpin_layout_otp_dot, this, true);

        emptyDot = findViewById(R.id.dot_define_1);
        filledDot = findViewById(R.id.dot_define_2);
        resetDots();

    }

    /**
     * Only the alphas change; selected and any running animators stay as they are, so a fade still
     * in progress can overwrite these values.
     */
    public void resetDots() {
        emptyDot.setAlpha(0f);
        filledDot.setAlpha(1f);
    }

    @Override
    public void setSelected(boolean select) {
        // An unchanged value returns early, so repeated calls do not restart the 400 ms fade.
        if (selected == select) {
            return;
        }

        selected = select;

        // Alphas jump to the fade's start values first. A select ends with dot_define_1 at 1 and
        // dot_define_2 at 0. super.setSelected is not called, so the View's own selected state is
        // not changed here.
        if (select) {
            emptyDot.setAlpha(0f);
            filledDot.setAlpha(1f);

            // Cancelling first stops an unfinished fade from the previous change from writing
            // alpha alongside the new one.
            if (xAnimator != null) {
                xAnimator.cancel();
            }

            if (yAnimator != null) {
                yAnimator.cancel();
            }

            xAnimator = ObjectAnimator.ofFloat(emptyDot, "alpha", 0f, 1f);
            xAnimator.setDuration(400);
            xAnimator.start();

            yAnimator = ObjectAnimator.ofFloat(filledDot, "alpha", 1f, 0f);
            yAnimator.setDuration(400);
            yAnimator.start();
        } else {
            // Mirror of the select branch: it ends with dot_define_1 at 0 and dot_define_2 at 1.
            emptyDot.setAlpha(1f);
            filledDot.setAlpha(0f);

            if (xAnimator != null) {
                xAnimator.cancel();
            }

            if (yAnimator != null) {
                yAnimator.cancel();
            }

            xAnimator = ObjectAnimator.ofFloat(emptyDot, "alpha", 1f, 0f);
            xAnimator.setDuration(400);
            xAnimator.start();

            yAnimator = ObjectAnimator.ofFloat(filledDot, "alpha", 0f, 1f);
            yAnimator.setDuration(400);
            yAnimator.start();
        }
    }
}
