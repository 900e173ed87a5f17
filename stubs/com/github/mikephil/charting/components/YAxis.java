// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// a vertical axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean customMaximum;
    private boolean customMinimum;
    private float axisMaximum;
    private float axisMinimum;
    private boolean granularityEnabled;

    public void setAxisMaximum(float max) {
        this.customMaximum = true;
        this.axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        this.customMinimum = true;
        this.axisMinimum = min;
    }

    /** When enabled, label steps are whole numbers of at least 1, so no value shows twice. */
    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** The lower end: the set minimum, else the data minimum less a tenth of the data range. */
    public float resolveMinimum(float dataMin, float dataMax) {
        if (customMinimum) {
            return axisMinimum;
        }
        return dataMin - space(dataMin, dataMax);
    }

    /** The upper end: the set maximum, else the data maximum plus a tenth of the data range. */
    public float resolveMaximum(float dataMin, float dataMax) {
        if (customMaximum) {
            return axisMaximum;
        }
        return dataMax + space(dataMin, dataMax);
    }

    private static float space(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.abs(dataMax) == 0f ? 1f : Math.abs(dataMax);
        }
        return range / 10f;
    }
}
