package com.garrinix.screens.login.mpin;

/**
 * How the PIN pad comes onto the screen.
 */
public class Directions {

    public enum ShowType {
        /** Fades in where it stands. */
        FADE_IN,
        /** Slides in from the top. */
        FROM_TOP_TO_BOTTOM,
        /** Slides in from the bottom. */
        FROM_BOTTOM_TO_TOP
    }
}
