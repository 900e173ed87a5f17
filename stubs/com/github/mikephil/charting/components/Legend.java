// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// the legend: one coloured form and the label of each data set.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {

    /**
     * Fewer forms than the library, which also offers CIRCLE, among others.
     */
    public enum LegendForm {
        SQUARE, LINE
    }

    /**
     * There is no CENTER value here, though the library has one for both alignments.
     */
    public enum LegendVerticalAlignment {
        TOP, BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendForm form = LegendForm.SQUARE;
    private float textSizeDp = 10f;
    private int textColor = Color.BLACK;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    /** Text size in dp (kept between 6 and 24). */
    public void setTextSize(float sizeDp) {
        this.textSizeDp = Math.max(6f, Math.min(24f, sizeDp));
    }

    /**
     * Returns the size in dp, whereas the library's getTextSize returns it converted to pixels.
     */
    public float getTextSize() {
        return textSizeDp;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    /** true: drawn over the plot; false: the plot leaves room for it. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }
}
