/*
 * Adapts an EaseType to Android's Interpolator so animators can follow its easing curve; the
 * factory only wraps the given type.
 */
package com.garrinix.screens.login.mpin.custom_views;

import android.view.animation.Interpolator;

import com.garrinix.screens.login.mpin.Eases.EaseType;

public class EaseInterpolators {

    public static EaseInterpolator create(EaseType easeType) {
        return new EaseInterpolator(easeType);
    }

    public static class EaseInterpolator implements Interpolator {
        private EaseType easeType;

        public EaseInterpolator(EaseType easeType) {
            this.easeType = easeType;
        }

        @Override
        public float getInterpolation(float v) {
            // The animation's elapsed fraction, from 0 to 1, goes straight to getOffset, and its
            // result is returned without clamping.
            return easeType.getOffset(v);
        }
    }

}
