// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout),
// written from the callers only: setEnableRefresh, setEnableLoadmore, setOnRefreshListener, startRefresh,
// finishRefreshing, finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A frame around a list that asks its listener for a refresh and for more items.
 * <ul>
 * <li>Pull down while the list is at its top (refresh enabled), or call {@link #startRefresh()}:
 * onRefresh is called and a spinner shows in the opened header until {@link #finishRefreshing()}.</li>
 * <li>Scroll the first RecyclerView inside to its end, or pull up there (load-more enabled):
 * onLoadMore is called once and a spinner shows below the list until {@link #finishLoadmore()}.</li>
 * </ul>
 * Every direct child is the content and moves with the pull; the spinners are drawn, not views.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private RefreshListenerAdapter listener;

    private RecyclerView target;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Reaching the end of the list starts a load without any pull in this stub, unlike the
            // library, which loads on scrolling to the end only after setAutoLoadMore(true).
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                beginLoadMore();
            }
        }
    };

    private final int touchSlop;
    private final float headerHeight;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    /** Current content offset in px: positive opens the header, negative the footer. */
    private float offset;
    private ValueAnimator settleAnimator;

    private final Paint spinnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float spinAngle;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        headerHeight = 56 * density;
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setStrokeWidth(3 * density);
        spinnerPaint.setStrokeCap(Paint.Cap.ROUND);
        spinnerPaint.setColor(Color.rgb(51, 181, 229));
        setWillNotDraw(false);
    }

    /**
     * Only onRefresh and onLoadMore are ever called on this listener in this stub, unlike the
     * library, which also reports pulling, releasing, canceled and finished events to it.
     */
    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Opens the header and calls onRefresh, whatever the refresh switch says. */
    public void startRefresh() {
        refreshing = true;
        settleTo(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (offset > 0 || dragging == 0) {
            settleTo(loadingMore ? -headerHeight : 0);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (offset < 0 || dragging == 0) {
            settleTo(refreshing ? headerHeight : 0);
        }
    }

    private void beginLoadMore() {
        if (!enableLoadmore || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        settleTo(-headerHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    // ---- finding the list ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findTarget();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findTarget();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findTarget();
    }

    private void findTarget() {
        if (target != null && isDescendant(target)) {
            return;
        }
        if (target != null) {
            target.removeOnScrollListener(scrollListener);
        }
        target = firstRecyclerView(this);
        if (target != null) {
            target.addOnScrollListener(scrollListener);
        }
    }

    private boolean isDescendant(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }

    private static RecyclerView firstRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = firstRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View scrollingView() {
        if (target != null) {
            return target;
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View view = scrollingView();
        return enableRefresh && !refreshing && !loadingMore && (view == null || !view.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View view = scrollingView();
        return enableLoadmore && !refreshing && !loadingMore && view != null && !view.canScrollVertically(1);
    }

    // ---- the pull gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    startDragIfPulled(ev.getY());
                }
                if (dragging != 0) {
                    float pulled = (ev.getY() - downY) * DRAG_RATE;
                    if (dragging > 0) {
                        setOffset(Math.max(0, Math.min(pulled, headerHeight * 2)));
                    } else {
                        setOffset(Math.min(0, Math.max(pulled, -headerHeight * 2)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragging;
                dragging = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (direction > 0 && released && offset >= headerHeight) {
                    startRefresh();
                } else if (direction < 0 && released && -offset >= headerHeight) {
                    beginLoadMore();
                } else if (direction != 0) {
                    settleTo(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) {
            dragging = 1;
            downY = y;
            cancelSettle();
        } else if (dy < -touchSlop && canPullUp()) {
            dragging = -1;
            downY = y;
            cancelSettle();
        }
    }

    // ---- moving the content and drawing the spinners ----

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void settleTo(float to) {
        cancelSettle();
        if (offset == to) {
            return;
        }
        settleAnimator = ValueAnimator.ofFloat(offset, to);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> setOffset((Float) animation.getAnimatedValue()));
        settleAnimator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        boolean busy = refreshing || loadingMore;
        if (offset == 0) {
            return;
        }
        float radius = headerHeight / 5;
        float cx = getWidth() / 2f;
        float cy = offset > 0 ? offset / 2 : getHeight() + offset / 2;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep;
        if (busy) {
            spinAngle = (spinAngle + 12) % 360;
            sweep = 270;
        } else {
            sweep = Math.min(1f, Math.abs(offset) / headerHeight) * 300;
        }
        // This stub draws a plain arc and offers no header or footer views, unlike the library,
        // which shows views that can be replaced through setHeaderView and setBottomView.
        canvas.drawArc(arcBounds, spinAngle - 90, sweep, false, spinnerPaint);
        if (busy) {
            postInvalidateOnAnimation();
        }
    }
}
