// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// the horizontal axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private IndexAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The label at x: the formatter's text, or the whole number when no formatter is set. */
    public String getFormattedLabel(float x) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(x);
        }
        return String.valueOf(Math.round(x));
    }
}
