/* Stand-in for the yanxuwen MyRecyclerview library (com.yanxuwen.MyRecyclerview): adapter base that wraps each row in a swipe layout with a menu under it and an (initially hidden) expand area below, and counts and removes items of the given list. */
package com.yanxuwen.MyRecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yanxuwen.swipelibrary.SwipeLayout;

import java.util.List;

public abstract class MyBaseAdapter extends RecyclerView.Adapter<MyBaseAdapter.BaseViewHolder> {

    private final Context context;
    private final List<?> list;
    private int swipeLayoutId;
    private SwipeLayout.ShowMode showMode;
    private SwipeLayout.DragEdge dragEdge;
    private boolean swipeEnabled;
    private int expandLayoutId;
    private boolean isAnimate = true;
    private int lastAnimatedPosition = -1;

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MyBaseAdapter(Context context, List<?> list) {
        this.context = context;
        this.list = list;
    }

    /** Menu layout uncovered by swiping the row, how it shows, from which edge, and whether swiping is on. */
    protected void addSwipe(int layoutId, SwipeLayout.ShowMode showMode, SwipeLayout.DragEdge dragEdge, boolean enabled) {
        this.swipeLayoutId = layoutId;
        this.showMode = showMode;
        this.dragEdge = dragEdge;
        this.swipeEnabled = enabled;
    }

    /** Layout of the area below the row; it starts hidden. */
    protected void addExpand(int layoutId) {
        this.expandLayoutId = layoutId;
    }

    /** Inflates the row layout inside the swipe and expand layouts added before; returns the whole row. */
    protected View setLayout(int layoutId, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View row = inflater.inflate(layoutId, parent, false);
        if (swipeLayoutId != 0) {
            SwipeLayout swipe = new SwipeLayout(context);
            swipe.setViews(inflater.inflate(swipeLayoutId, swipe, false), row, showMode, dragEdge);
            swipe.setSwipeEnabled(swipeEnabled);
            row = swipe;
        }
        if (expandLayoutId != 0) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            View expand = inflater.inflate(expandLayoutId, column, false);
            expand.setVisibility(View.GONE);
            column.addView(expand);
            row = column;
        }
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Whether rows fade in the first time they are bound. */
    public void setIsAnimate(boolean isAnimate) {
        this.isAnimate = isAnimate;
    }

    /** Removes the item at the position from the list and from the view. */
    protected void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /** Closes a swiped-open row that is reused and plays the entrance animation. */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View row = holder.itemView;
        if (row instanceof LinearLayout && ((LinearLayout) row).getChildCount() > 0) {
            row = ((LinearLayout) row).getChildAt(0);
        }
        if (row instanceof SwipeLayout) {
            ((SwipeLayout) row).close();
        }
        if (isAnimate && position > lastAnimatedPosition) {
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
            lastAnimatedPosition = position;
        }
    }
}
