/* Stand-in for the yanxuwen PagingScrollHelper (com.yanxuwen): makes a RecyclerView snap one page at a time and reports the page it settles on. */
package com.yanxuwen;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private onPageChangeListener listener;
    private int currentPage;

    public void setUpRecycleView(final RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) {
                    return;
                }
                View page = snapHelper.findSnapView(rv.getLayoutManager());
                int index = page == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(page);
                if (index != RecyclerView.NO_POSITION && index != currentPage) {
                    currentPage = index;
                    if (listener != null) {
                        listener.onPageChange(index);
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }
}
