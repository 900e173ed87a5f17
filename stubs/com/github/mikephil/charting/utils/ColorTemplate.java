// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// the colour helper.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** The light blue of the Holo theme. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
