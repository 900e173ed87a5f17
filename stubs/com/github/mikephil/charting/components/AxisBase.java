// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// what the x and y axes share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class AxisBase {
    private int textColor = Color.BLACK;
    private float textSizeDp = 10f;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in dp (kept between 6 and 24). */
    public void setTextSize(float sizeDp) {
        this.textSizeDp = Math.max(6f, Math.min(24f, sizeDp));
    }

    public float getTextSize() {
        return textSizeDp;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
