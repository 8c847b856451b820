/* Stand-in for the yanxuwen swipe library (com.yanxuwen.swipelibrary): a row whose surface slides sideways by a horizontal drag to uncover the menu view lying under it. */
package com.yanxuwen.swipelibrary;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    /** How the menu appears: LayDown = it lies still under the surface, which slides off it. */
    public enum ShowMode {
        LayDown
    }

    /** Edge the menu sits at: Right = the surface is dragged to the left. */
    public enum DragEdge {
        Right
    }

    private final int touchSlop;
    private View bottomView;
    private View surfaceView;
    private boolean swipeEnabled = true;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts the menu under the surface, at the drag edge. */
    public void setViews(View bottomView, View surfaceView, ShowMode showMode, DragEdge dragEdge) {
        removeAllViews();
        this.bottomView = bottomView;
        this.surfaceView = surfaceView;
        addView(bottomView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END));
        addView(surfaceView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /** Slides the surface back over the menu at once. */
    public void close() {
        if (surfaceView != null) {
            surfaceView.animate().cancel();
            surfaceView.setTranslationX(0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || surfaceView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surfaceView.getTranslationX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || surfaceView == null) {
            return super.onTouchEvent(event);
        }
        float menuWidth = bottomView.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                startTranslation = surfaceView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = startTranslation + event.getX() - downX;
                surfaceView.setTranslationX(Math.max(-menuWidth, Math.min(0f, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = surfaceView.getTranslationX() < -menuWidth / 2f;
                surfaceView.animate().translationX(open ? -menuWidth : 0f).setDuration(150).start();
                return true;
            default:
                return true;
        }
    }
}
