// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// labels an axis with the text at each whole index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    /** The text for the index nearest to value, or "" outside the list. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size() || values.get(index) == null) {
            return "";
        }
        return values.get(index);
    }
}
