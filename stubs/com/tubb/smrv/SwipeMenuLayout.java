// Stand-in for the SwipeMenu library (com.tubb.smrv.SwipeMenuLayout), written from the app's calls only:
// a list row whose menu is revealed by a swipe, closed with smoothCloseMenu().
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A row: the first child is the content and fills the row; the other children form the menu, laid out
 * in a line to the right of the content, as tall as the content. Swiping left reveals the menu,
 * swiping right or tapping the content hides it; {@link #smoothCloseMenu()} hides it from code.
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int DURATION = 250;

    private final int touchSlop;
    private final int minFlingVelocity;
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean closeOnUp;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        scroller = new OverScroller(context);
    }

    /** Hides the menu: animated while the row is on screen, at once otherwise (e.g. a recycled row). */
    public void smoothCloseMenu() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (getScrollX() == 0) {
            return;
        }
        if (getWindowToken() == null || !isShown()) {
            scrollTo(0, 0);
        } else {
            scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, DURATION);
            postInvalidateOnAnimation();
        }
    }

    private void smoothOpenMenu() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, DURATION);
        postInvalidateOnAnimation();
    }

    private boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    // ---- measuring and placing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Children are told apart by order alone and only a right-hand menu exists, unlike the
        // library, which finds the content and the left or right menus by their view ids.
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        LayoutParams contentParams = (LayoutParams) content.getLayoutParams();
        int contentHeight = content.getMeasuredHeight();
        int height = contentHeight + contentParams.topMargin + contentParams.bottomMargin
                + getPaddingTop() + getPaddingBottom();
        int width = content.getMeasuredWidth() + contentParams.leftMargin + contentParams.rightMargin
                + getPaddingLeft() + getPaddingRight();

        menuWidth = 0;
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) menu.getLayoutParams();
            int widthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(widthSpec, menuHeightSpec);
            menuWidth += menu.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        LayoutParams contentParams = (LayoutParams) content.getLayoutParams();
        int contentLeft = getPaddingLeft() + contentParams.leftMargin;
        int contentTop = getPaddingTop() + contentParams.topMargin;
        content.layout(contentLeft, contentTop,
                contentLeft + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());

        int x = right - left;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) menu.getLayoutParams();
            x += params.leftMargin;
            menu.layout(x, contentTop, x + menu.getMeasuredWidth(), contentTop + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth() + params.rightMargin;
        }
    }

    // ---- the swipe ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A tap on the visible content of an open row only closes the menu.
                closeOnUp = isMenuOpen() && ev.getX() < getWidth() - getScrollX();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSwiped(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!closeOnUp) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startDragIfSwiped(ev)) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    int to = Math.round(getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, to)), 0);
                    lastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                boolean close = closeOnUp;
                dragging = false;
                closeOnUp = false;
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (wasDragging) {
                    if (velocity < -minFlingVelocity) {
                        smoothOpenMenu();
                    } else if (velocity > minFlingVelocity || getScrollX() < menuWidth / 2) {
                        smoothCloseMenu();
                    } else {
                        smoothOpenMenu();
                    }
                    return true;
                }
                if (close) {
                    smoothCloseMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev) || closeOnUp;
    }

    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            closeOnUp = false;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }
}
