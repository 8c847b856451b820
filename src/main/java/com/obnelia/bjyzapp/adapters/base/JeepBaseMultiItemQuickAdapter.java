/*
 * Multi-type list adapter base that installs a custom load-more footer when it is built and
 * staggers item entry animations. Once an animation is opened it replays on every bind, and each
 * row before the last visible one starts after a delay that grows with its position.
 */
package com.obnelia.bjyzapp.adapters.base;

import android.animation.Animator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class JeepBaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseMultiItemQuickAdapter<T, K> {


    public JeepBaseMultiItemQuickAdapter(List<T> list) {
        super(list);
        setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void openLoadAnimation(BaseAnimation animation) {
        super.openLoadAnimation(animation);
        // Turns off first-only mode, so rows animate again whenever they are bound, not just the
        // first time they appear.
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
                // The delay is index times 150 ms, so row 3 waits 450 ms. Rows at or after the
                // last visible position, or in layouts that are not linear, keep whatever delay
                // super.startAnim left.
                anim.setStartDelay(index * 150);
            }
        }
    }
}
