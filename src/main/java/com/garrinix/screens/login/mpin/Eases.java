package com.garrinix.screens.login.mpin;

/**
 * Easing curves for the PIN pad's show animation.
 */
public class Eases {

    public enum EaseType {
        Linear,
        EaseInQuad,
        EaseOutQuad,
        EaseInOutQuad;

        /**
         * Maps the animation fraction (0 to 1) to the eased position (0 to 1).
         */
        public float getOffset(float fraction) {
            switch (this) {
                case EaseInQuad:
                    return fraction * fraction;
                case EaseOutQuad:
                    return fraction * (2 - fraction);
                case EaseInOutQuad:
                    return fraction < 0.5f ? 2 * fraction * fraction : -1 + (4 - 2 * fraction) * fraction;
                default:
                    return fraction;
            }
        }
    }
}
