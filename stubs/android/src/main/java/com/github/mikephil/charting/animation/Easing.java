package com.github.mikephil.charting.animation;

/**
 * Stand-in for MPAndroidChart's Easing (v3.0.x API): only the option the app names.
 * The stand-in charts do not animate, so the option is only carried.
 */
public class Easing {

    public enum EasingOption {
        Linear
    }
}
