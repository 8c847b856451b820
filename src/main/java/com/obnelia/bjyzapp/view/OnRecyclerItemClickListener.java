/*
 * Turns raw touches on a RecyclerView into tap and long-press callbacks for single rows. Both
 * touch hooks pass each event to a GestureDetector. Its listener finds the row under the touch
 * point and hands that row's ViewHolder to onItemClick or onItemLOngClick, which subclasses
 * implement. Because interception always returns false, the rows still receive their own touches.
 */
package com.obnelia.bjyzapp.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView条目点击/长按监听：addOnItemTouchListener后，单击和长按都回调被按下的条目的ViewHolder
 */

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector mGestureDetector;
    private final RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector needs the RecyclerView's context; the same view is kept for finding the row
        // under a touch.
        mGestureDetector = new GestureDetector(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    /**
     * Only feeds the gesture detector; returning false never takes the touch away from the rows.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    /**
     * Nothing to do: this listener never intercepts, so a child's request to stop interception
     * changes nothing here.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        // A tap or press outside every row (child is null) is ignored.
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }
            // Reports the tap as handled whether or not a row was hit.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLOngClick(vh);
            }
        }
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLOngClick(RecyclerView.ViewHolder vh);
}
