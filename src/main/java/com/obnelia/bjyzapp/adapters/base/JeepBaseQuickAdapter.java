/*
 * Single-type list adapter base that behaves like the multi-type one. Every constructor installs
 * the custom load-more footer, opened animations replay on each bind, and rows before the last
 * visible one start with a staggered delay.
 */
package com.obnelia.bjyzapp.adapters.base;

import android.animation.Animator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.List;

public abstract class JeepBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public JeepBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        // Each constructor sets the footer itself, so any new constructor must do the same to keep
        // the shared load-more look.
        setLoadMoreView(new CustomLoadMoreView());
    }

    public JeepBaseQuickAdapter(List<T> data) {
        super(data);
        setLoadMoreView(new CustomLoadMoreView());
    }

    public JeepBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
        setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public int getParentPosition(T item) {
        // Delegates unchanged to the library.
        return super.getParentPosition(item);
    }

    @Override
    public void openLoadAnimation(BaseAnimation animation) {
        super.openLoadAnimation(animation);
        isFirstOnly(false);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // 有布局的时候才执行动画
        if (lm != null && lm instanceof LinearLayoutManager) {
            int lastVisiblePosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            // 小于最后可见条目时增加动画延时
            if (index < lastVisiblePosition) {
                // For example, index 2 waits 300 ms. The step is skipped when the adapter has no
                // RecyclerView or its layout manager is not a LinearLayoutManager or one of its
                // subclasses.
                anim.setStartDelay(index * 150);
            }
        }
    }
}
