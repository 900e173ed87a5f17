// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the calls of DollerActivity only:
// the line chart view (setTouchEnabled, setDescription, getLegend, getXAxis, getAxisRight, setData).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Draws the data sets of a {@link LineData} as polylines with dots, over a left y axis that scales to
 * the data and a right y axis that follows its own minimum/maximum when set (the lines follow the
 * left axis). The x axis labels each whole x with its formatter, leaving some out when they would
 * overlap. A legend shows each set's colour and label. With touch enabled, touching the chart marks
 * the nearest point of the first set and shows its label and value.
 */
public class LineChart extends View {

    private static final int LABEL_COUNT = 6;
    /**
     * The no-data text is fixed in this stub, unlike MPAndroidChart, whose Chart draws a text set
     * through setNoDataText that defaults to "No chart data available.".
     */
    private static final String NO_DATA_TEXT = "暂无数据";

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private Description description = new Description();
    private LineData data;
    private boolean touchEnabled = true;
    private int highlighted = -1;

    private final float density;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1.5f * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(Math.max(1f, 0.7f * density));
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
        if (!enabled && highlighted >= 0) {
            highlighted = -1;
            invalidate();
        }
    }

    /** null: no description. */
    public void setDescription(Description description) {
        // The description is only stored; onDraw never draws it, unlike MPAndroidChart, which
        // draws an enabled description's text in the chart's corner.
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
        this.highlighted = -1;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    // ---- touch: mark the nearest point ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch enabled this stub only moves the highlight, unlike MPAndroidChart, whose
        // LineChart also drags, pinch-zooms and double-tap-zooms by default.
        if (!touchEnabled || data == null || data.getDataSets().isEmpty() || content.width() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only the first data set is searched, and only by horizontal distance, unlike
                // MPAndroidChart, which picks the closest entry across all data sets.
                List<Entry> entries = data.getDataSets().get(0).getEntries();
                int nearest = -1;
                float best = Float.MAX_VALUE;
                for (int i = 0; i < entries.size(); i++) {
                    float distance = Math.abs(toPixelX(entries.get(i).getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = i;
                    }
                }
                if (nearest != highlighted) {
                    highlighted = nearest;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextSize(12 * density);
            textPaint.setColor(Color.GRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, (left + right) / 2, (top + bottom) / 2, textPaint);
            return;
        }
        float gap = 4 * density;

        // legend space
        textPaint.setTextSize(legend.getTextSize() * density);
        float[] legendSize = measureLegend();
        float legendTop = top;
        if (!legend.isDrawInsideEnabled()) {
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                legendTop = top;
                top += legendSize[1] + gap;
            } else {
                bottom -= legendSize[1] + gap;
                legendTop = bottom + gap;
            }
        }

        // y ranges and labels
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float[] leftRange = range(axisLeft, dataMin, dataMax);
        float[] rightRange = range(axisRight, dataMin, dataMax);
        float leftStep = step(leftRange, axisLeft.isGranularityEnabled());
        float rightStep = step(rightRange, axisRight.isGranularityEnabled());
        List<Float> leftTicks = ticks(leftRange, leftStep);
        List<Float> rightTicks = ticks(rightRange, rightStep);
        // Axis text sizes are kept in dp by these stubs and scaled by density here, unlike
        // MPAndroidChart, whose setTextSize converts to pixels and whose getTextSize returns
        // pixels.
        textPaint.setTextSize(axisLeft.getTextSize() * density);
        float leftLabelWidth = widest(leftTicks, leftStep);
        float yTextHeight = textPaint.getTextSize();
        textPaint.setTextSize(axisRight.getTextSize() * density);
        float rightLabelWidth = widest(rightTicks, rightStep);
        left += leftLabelWidth + 2 * gap;
        right -= rightLabelWidth + 2 * gap;
        top += yTextHeight / 2;
        bottom -= yTextHeight / 2;

        // x labels space
        textPaint.setTextSize(xAxis.getTextSize() * density);
        float xTextHeight = textPaint.getTextSize();
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            bottom -= xTextHeight + gap;
        } else {
            top += xTextHeight + gap;
        }
        if (right <= left || bottom <= top) {
            return;
        }
        content.set(left, top, right, bottom);
        xMin = data.getXMin();
        xMax = data.getXMax();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }

        // grid and axis lines
        gridPaint.setColor(Color.rgb(220, 220, 220));
        if (axisLeft.isDrawGridLinesEnabled()) {
            for (float v : leftTicks) {
                float y = toPixelY(v, leftRange);
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }
        if (axisRight.isDrawGridLinesEnabled()) {
            for (float v : rightTicks) {
                float y = toPixelY(v, rightRange);
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }
        int firstIndex = (int) Math.ceil(xMin);
        int lastIndex = (int) Math.floor(xMax);
        int labelEvery = xLabelStep(firstIndex, lastIndex);
        if (xAxis.isDrawGridLinesEnabled()) {
            for (int i = firstIndex; i <= lastIndex; i += labelEvery) {
                float x = toPixelX(i);
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
        }
        gridPaint.setColor(Color.GRAY);
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, top, left, bottom, gridPaint);
        }
        if (axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(right, top, right, bottom, gridPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            canvas.drawLine(left, y, right, y, gridPaint);
        }

        // y labels
        textPaint.setTextSize(axisLeft.getTextSize() * density);
        textPaint.setColor(axisLeft.getTextColor());
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v : leftTicks) {
            canvas.drawText(format(v, leftStep), left - gap, toPixelY(v, leftRange) + yTextHeight / 3, textPaint);
        }
        textPaint.setTextSize(axisRight.getTextSize() * density);
        textPaint.setColor(axisRight.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (float v : rightTicks) {
            canvas.drawText(format(v, rightStep), right + gap, toPixelY(v, rightRange) + yTextHeight / 3, textPaint);
        }

        // x labels
        textPaint.setTextSize(xAxis.getTextSize() * density);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? bottom + gap + xTextHeight * 0.8f
                : top - gap - xTextHeight * 0.2f;
        for (int i = firstIndex; i <= lastIndex; i += labelEvery) {
            String label = xAxis.getFormattedLabel(i);
            float half = textPaint.measureText(label) / 2;
            float x = Math.max(half, Math.min(getWidth() - half, toPixelX(i)));
            canvas.drawText(label, x, labelY, textPaint);
        }

        // the lines
        canvas.save();
        canvas.clipRect(left - 4 * density, top - 4 * density, right + 4 * density, bottom + 4 * density);
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = new ArrayList<>(set.getEntries());
            Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
            if (entries.isEmpty()) {
                continue;
            }
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float x = toPixelX(entries.get(i).getX());
                float y = toPixelY(entries.get(i).getY(), leftRange);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
            for (Entry e : entries) {
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY(), leftRange);
                dotPaint.setColor(set.getColor());
                canvas.drawCircle(x, y, 3 * density, dotPaint);
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, 1.5f * density, dotPaint);
            }
        }
        canvas.restore();

        // the marked point
        if (highlighted >= 0 && !data.getDataSets().isEmpty()) {
            List<Entry> entries = data.getDataSets().get(0).getEntries();
            if (highlighted < entries.size()) {
                Entry e = entries.get(highlighted);
                float x = toPixelX(e.getX());
                float y = toPixelY(e.getY(), leftRange);
                gridPaint.setColor(Color.rgb(255, 187, 115));
                canvas.drawLine(x, top, x, bottom, gridPaint);
                // This stub draws the highlighted entry's label and value itself, unlike
                // MPAndroidChart, which draws only highlight lines and shows values through a
                // marker view the caller sets.
                String text = xAxis.getFormattedLabel(e.getX()) + " " + format(e.getY(), 0.01f);
                textPaint.setTextSize(11 * density);
                textPaint.setColor(Color.DKGRAY);
                float half = textPaint.measureText(text) / 2;
                float tx = Math.max(left + half, Math.min(right - half, x));
                float ty = Math.max(top + textPaint.getTextSize(), y - 6 * density);
                canvas.drawText(text, tx, ty, textPaint);
            }
        }

        // legend
        textPaint.setTextSize(legend.getTextSize() * density);
        if (legend.isDrawInsideEnabled()) {
            legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? top + gap : bottom - gap - legendSize[1];
        }
        float legendLeft = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT
                ? (legend.isDrawInsideEnabled() ? left + gap : getPaddingLeft() + gap)
                : (legend.isDrawInsideEnabled() ? right - gap : getWidth() - getPaddingRight() - gap) - legendSize[0];
        drawLegend(canvas, legendLeft, legendTop);
    }

    private float toPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y, float[] range) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private static float[] range(YAxis axis, float dataMin, float dataMax) {
        float min = axis.resolveMinimum(dataMin, dataMax);
        float max = axis.resolveMaximum(dataMin, dataMax);
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** A round label step giving at most LABEL_COUNT labels; whole and at least 1 with granularity. */
    private static float step(float[] range, boolean granular) {
        float raw = (range[1] - range[0]) / (LABEL_COUNT - 1);
        if (granular) {
            raw = Math.max(raw, 1f);
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double nice;
        if (residual > 5) {
            nice = 10;
        } else if (residual > 2) {
            nice = 5;
        } else if (residual > 1) {
            nice = 2;
        } else {
            nice = 1;
        }
        float step = (float) (nice * magnitude);
        if (granular) {
            step = Math.max(1f, (float) Math.ceil(step));
        }
        return step;
    }

    private static List<Float> ticks(float[] range, float step) {
        List<Float> ticks = new ArrayList<>();
        double first = Math.ceil(range[0] / step) * step;
        for (double v = first; v <= range[1] + step * 1e-4; v += step) {
            ticks.add((float) v);
        }
        return ticks;
    }

    private static String format(float value, float step) {
        if (step >= 1f) {
            return String.valueOf(Math.round(value));
        }
        int decimals = (int) Math.ceil(-Math.log10(step));
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    private float widest(List<Float> ticks, float step) {
        float widest = 0;
        for (float v : ticks) {
            widest = Math.max(widest, textPaint.measureText(format(v, step)));
        }
        return widest;
    }

    /** Every how many indices an x label fits without touching its neighbour. */
    private int xLabelStep(int firstIndex, int lastIndex) {
        textPaint.setTextSize(xAxis.getTextSize() * density);
        float widest = 0;
        for (int i = firstIndex; i <= lastIndex; i++) {
            widest = Math.max(widest, textPaint.measureText(xAxis.getFormattedLabel(i)));
        }
        float perIndex = content.width() / (xMax - xMin);
        if (perIndex <= 0) {
            return 1;
        }
        return Math.max(1, (int) Math.ceil((widest + 6 * density) / perIndex));
    }

    private float formWidth() {
        return (legend.getForm() == Legend.LegendForm.LINE ? 14 : 8) * density;
    }

    /** {width, height} of the legend with the legend text size set on textPaint. */
    private float[] measureLegend() {
        float textHeight = textPaint.getTextSize();
        float space = 6 * density;
        float width = 0;
        float height = 0;
        for (LineDataSet set : data.getDataSets()) {
            float entryWidth = formWidth() + space / 2 + textPaint.measureText(label(set));
            if (legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                width += (width > 0 ? space : 0) + entryWidth;
                height = textHeight;
            } else {
                width = Math.max(width, entryWidth);
                height += (height > 0 ? space / 2 : 0) + textHeight;
            }
        }
        return new float[]{width, height};
    }

    private void drawLegend(Canvas canvas, float x, float y) {
        float textHeight = textPaint.getTextSize();
        float space = 6 * density;
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float cx = x;
        float cy = y;
        for (LineDataSet set : data.getDataSets()) {
            float middle = cy + textHeight / 2;
            if (legend.getForm() == Legend.LegendForm.LINE) {
                linePaint.setColor(set.getColor());
                canvas.drawLine(cx, middle, cx + formWidth(), middle, linePaint);
            } else {
                dotPaint.setColor(set.getColor());
                canvas.drawRect(cx, middle - formWidth() / 2, cx + formWidth(), middle + formWidth() / 2, dotPaint);
            }
            String text = label(set);
            canvas.drawText(text, cx + formWidth() + space / 2, cy + textHeight * 0.8f, textPaint);
            if (legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
                cx += formWidth() + space / 2 + textPaint.measureText(text) + space;
            } else {
                cy += textHeight + space / 2;
            }
        }
    }

    private static String label(LineDataSet set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }
}
