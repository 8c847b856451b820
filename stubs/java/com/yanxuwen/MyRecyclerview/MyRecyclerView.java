/* Stand-in for the yanxuwen MyRecyclerview library (com.yanxuwen.MyRecyclerview): a RecyclerView with pull-to-refresh (a pull down at the top calls onRefresh, the arrow image shows while refreshing) and load-more (scrolling to the last row calls onLoadMore). */
package com.yanxuwen.MyRecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {

    /** Item add animations. */
    public enum ItemType {
        FadeInLeft
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final int triggerDistance;
    private LoadingListener listener;
    private Drawable arrow;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private boolean downAtTop;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** Image shown at the top while refreshing. */
    public void setArrowImageView(int resId) {
        arrow = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setItemAnimator(ItemType type) {
        // The type argument is ignored in this stub: whatever is passed, added rows get the
        // fade-in-from-left animator below.
        setItemAnimator(new FadeInLeftAnimator());
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
    }

    /** Shows or hides the refreshing state; it does not call onRefresh. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing && pullRefreshEnabled;
        invalidate();
    }

    /** Ends the refreshing and loading-more states. */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                if (pullRefreshEnabled && downAtTop && !refreshing && ev.getY() - downY > triggerDistance) {
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || refreshing || loadingMore) {
            return;
        }
        if (getLayoutManager() instanceof LinearLayoutManager && getAdapter() != null) {
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            int count = getAdapter().getItemCount();
            if (count > 0 && last >= count - 1) {
                loadingMore = true;
                listener.onLoadMore();
            }
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (refreshing && arrow != null) {
            int w = arrow.getIntrinsicWidth() > 0 ? arrow.getIntrinsicWidth() : triggerDistance / 2;
            int h = arrow.getIntrinsicHeight() > 0 ? arrow.getIntrinsicHeight() : triggerDistance / 2;
            int left = (getWidth() - w) / 2;
            arrow.setBounds(left, getPaddingTop(), left + w, getPaddingTop() + h);
            arrow.draw(c);
        }
    }

    /** Added rows fade in while sliding in from the left. */
    private static class FadeInLeftAnimator extends DefaultItemAnimator {
        @Override
        public boolean animateAdd(ViewHolder holder) {
            holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth() / 4f);
            holder.itemView.animate().translationX(0f).setDuration(getAddDuration()).start();
            return super.animateAdd(holder);
        }
    }
}
