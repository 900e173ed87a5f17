/*
 * A signature pad. Touch events extend a single Path drawn with a round black stroke 6dp wide: a
 * press starts a stroke, moves add curves, and lifting ends the stroke at the finger. `signed`
 * records whether any stroke was started since the last clear. saveFile draws the path onto a new
 * transparent bitmap the size of the view and writes it as a PNG to the external cache directory,
 * or to the internal cache when there is none.
 */
package com.fenvolix.suppliercn.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过的笔画画在一条 Path 上，可清空，可保存为 PNG
 */
public class SignBoard extends View {
    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;
    /**
     * Set by any press and cleared only by clearBoard. saveFile will not write without it.
     */
    private boolean signed;

    public SignBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // The width is converted to pixels by density; a density of 3 gives 18px.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                // 一点也算一笔
                path.lineTo(x + 0.1f, y + 0.1f);
                signed = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // The control point is the previous touch and the curve ends halfway to the new
                // one. With last (10,10) and now (20,30), the curve bends through (10,10) and
                // stops at (15,20), which rounds off corners.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel, use the default handling and do not update lastX
                // or lastY.
                return super.onTouchEvent(event);
        }
        // Saved after each handled event so the next move curves from here.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    public void clearBoard() {
        path.reset();
        signed = false;
        invalidate();
    }

    /**
     * 把签名存成透明底的 PNG
     *
     * @return 文件路径；没有签名或保存失败时为 ""
     */
    public String saveFile() {
        // A zero size would make createBitmap throw, so a view that has not been laid out also
        // returns "".
        if (!signed || getWidth() == 0 || getHeight() == 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Only the path is drawn, not the view background, so everything outside the strokes is
        // transparent.
        new Canvas(bitmap).drawPath(path, paint);
        File dir = getContext().getExternalCacheDir();
        if (dir == null) {
            dir = getContext().getCacheDir();
        }
        // The timestamp in the name gives every save its own file.
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Recycled on every exit, after compress has written the data.
            bitmap.recycle();
        }
    }
}
