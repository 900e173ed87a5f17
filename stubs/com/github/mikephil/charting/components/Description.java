// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// the chart description (the app only switches it off with setDescription(null)).
package com.github.mikephil.charting.components;

/**
 * A chart description. This stand-in has no text of its own: a chart draws no description, and
 * LineChart.setDescription(null) keeps it that way.
 */
public class Description {
}
