/*
 * Stand-in for the unserved MPAndroidChart library (com.github.PhilJay:MPAndroidChart, v3.0.3 API).
 * Only the members this app calls; written from the app's calls, not taken from the library.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    /** dp to pixels with the display density of the system resources. */
    public static float convertDpToPixel(float dp) {
        // No Utils.init call is needed here; the library returns dp unchanged until Utils.init has
        // set its display metrics.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
