// Stand-in for the BubbleSeekBar library (com.xw.repo.BubbleSeekBar), written from the app's calls only:
// getConfigBuilder() and setCustomSectionTextArray(CustomSectionTextArray).
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * A seek-bar-like progress line split into sections: a grey track, the part up to the progress in
 * colour, a mark at every section boundary and a thumb at the progress, with the section texts under
 * the marks (by default the value at each mark; the CustomSectionTextArray may replace them, keyed by
 * section index). It only shows progress: touches are left to the parent (e.g. a list row's click).
 */
public class BubbleSeekBar extends View {

    /** Replaces the section texts: gets the section count and the default texts, returns the texts to show. */
    public interface CustomSectionTextArray {
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    private static final int TRACK_COLOR = Color.rgb(216, 216, 216);
    private static final int PROGRESS_COLOR = Color.rgb(255, 153, 0);
    private static final int TEXT_COLOR = Color.rgb(102, 102, 102);

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private int sectionCount = 10;
    private CustomSectionTextArray customSectionTextArray;
    private SparseArray<String> sectionTexts = new SparseArray<>();

    private final float density;
    private final float thumbRadius;
    private final float markRadius;
    private final float textSize;
    private final float minTextSize;
    private final float textGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        thumbRadius = 7 * density;
        markRadius = 3.5f * density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        textGap = 6 * density;
        buildSectionTexts();
    }

    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        builder.sectionCount = sectionCount;
        return builder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = Math.max(builder.min, builder.max);
        progress = Math.max(min, Math.min(max, builder.progress));
        sectionCount = Math.max(1, builder.sectionCount);
        buildSectionTexts();
        requestLayout();
        invalidate();
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        this.customSectionTextArray = customSectionTextArray;
        buildSectionTexts();
        requestLayout();
        invalidate();
    }

    private void buildSectionTexts() {
        SparseArray<String> texts = new SparseArray<>();
        float step = (max - min) / sectionCount;
        for (int i = 0; i <= sectionCount; i++) {
            float value = min + step * i;
            texts.put(i, value == Math.round(value)
                    ? String.valueOf(Math.round(value))
                    : String.format(Locale.US, "%.1f", value));
        }
        if (customSectionTextArray != null) {
            SparseArray<String> custom = customSectionTextArray.onCustomize(sectionCount, texts);
            if (custom != null) {
                texts = custom;
            }
        }
        sectionTexts = texts;
    }

    /** Text size that lets the widest text fit one section, not below the minimum. */
    private float fittedTextSize(float sectionWidth) {
        paint.setTextSize(textSize);
        float widest = 0;
        for (int i = 0; i < sectionTexts.size(); i++) {
            String text = sectionTexts.valueAt(i);
            if (text != null) {
                widest = Math.max(widest, paint.measureText(text));
            }
        }
        if (widest <= 0 || widest + textGap <= sectionWidth) {
            return textSize;
        }
        return Math.max(minTextSize, textSize * (sectionWidth - textGap) / widest);
    }

    private boolean twoRows(float sectionWidth, float size) {
        paint.setTextSize(size);
        for (int i = 0; i < sectionTexts.size(); i++) {
            String text = sectionTexts.valueAt(i);
            if (text != null && paint.measureText(text) + textGap > sectionWidth) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(200 * density) : MeasureSpec.getSize(widthMeasureSpec);
        float sectionWidth = (width - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius) / sectionCount;
        float size = fittedTextSize(sectionWidth);
        int rows = sectionTexts.size() == 0 ? 0 : (twoRows(sectionWidth, size) ? 2 : 1);
        float height = getPaddingTop() + getPaddingBottom() + 2 * thumbRadius
                + (rows > 0 ? textGap / 2 + rows * size * 1.2f : 0);
        setMeasuredDimension(width, resolveSize(Math.round(height), heightMeasureSpec));
    }

    /**
     * No bubble is ever drawn and no touch is handled, so the thumb cannot be dragged, unlike the
     * BubbleSeekBar library, where the user drags the thumb to set the progress and a bubble with
     * the value shows above it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + thumbRadius;
        float right = getWidth() - getPaddingRight() - thumbRadius;
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + thumbRadius;
        float fraction = max > min ? (progress - min) / (max - min) : 0f;
        float progressX = left + (right - left) * fraction;
        float sectionWidth = (right - left) / sectionCount;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2 * density);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setStrokeWidth(3 * density);
        paint.setColor(PROGRESS_COLOR);
        if (progressX > left) {
            canvas.drawLine(left, cy, progressX, cy, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i <= sectionCount; i++) {
            float x = left + sectionWidth * i;
            paint.setColor(x <= progressX + 0.5f ? PROGRESS_COLOR : TRACK_COLOR);
            canvas.drawCircle(x, cy, markRadius, paint);
        }
        paint.setColor(PROGRESS_COLOR);
        canvas.drawCircle(progressX, cy, thumbRadius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(progressX, cy, thumbRadius / 2.5f, paint);

        float size = fittedTextSize(sectionWidth);
        boolean twoRows = twoRows(sectionWidth, size);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        float baseline = cy + thumbRadius + textGap / 2 + size;
        for (int i = 0; i <= sectionCount; i++) {
            String text = sectionTexts.get(i);
            if (text == null) {
                continue;
            }
            float x = left + sectionWidth * i;
            float half = paint.measureText(text) / 2;
            x = Math.max(getPaddingLeft() + half, Math.min(getWidth() - getPaddingRight() - half, x));
            float y = twoRows && i % 2 == 1 ? baseline + size * 1.2f : baseline;
            paint.setColor(left + sectionWidth * i <= progressX + 0.5f ? PROGRESS_COLOR : TEXT_COLOR);
            canvas.drawText(text, x, y, paint);
        }
    }
}
