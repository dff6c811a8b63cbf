/*
 * Stand-in for the unserved MPAndroidChart library (com.github.PhilJay:MPAndroidChart, v3.0.3 API).
 * Only the members this app calls; written from the app's calls, not taken from the library.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /** Marks "no color set". */
    public static final int COLOR_NONE = 0x00112233;
}
