/*
 * Connects BatchVoteActivity's view fields to views found by id under a source view, sends vote
 * button clicks to the activity's onClick, and undoes both in unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class BatchVoteActivity_ViewBinding implements Unbinder {
    private BatchVoteActivity target;

    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    private View viewBtnClickVote;

    @UiThread
    public BatchVoteActivity_ViewBinding(BatchVoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchVoteActivity_ViewBinding(final BatchVoteActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The button is looked up once as a plain View, kept for the listener, then cast to Button
        // for the field.
        View view = Utils.findRequiredView(source, R.id.btn_click_vote, "field 'btnClickVote' and method 'onClick'");
        target.btnClickVote = Utils.castView(view, R.id.btn_click_vote, "field 'btnClickVote'", Button.class);
        viewBtnClickVote = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one has been
        // handled, until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_con = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'll_con'", LinearLayout.class);
        target.ll_sss = Utils.findRequiredViewAsType(source, R.id.ll_sss, "field 'll_sss'", LinearLayout.class);
        target.rl_vote = Utils.findRequiredViewAsType(source, R.id.rl_vote, "field 'rl_vote'", RelativeLayout.class);
        target.tv_voteNum = Utils.findRequiredViewAsType(source, R.id.tv_voteNum, "field 'tv_voteNum'", TextView.class);
        target.tv_voteSel = Utils.findRequiredViewAsType(source, R.id.tv_voteSel, "field 'tv_voteSel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchVoteActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnClickVote = null;
        target.ll_con = null;
        target.ll_sss = null;
        target.rl_vote = null;
        target.tv_voteNum = null;
        target.tv_voteSel = null;

        // The listener captured target, so it is removed here and the held view is dropped, which
        // stops the button from keeping a reference to the activity.
        viewBtnClickVote.setOnClickListener(null);
        viewBtnClickVote = null;
    }
}
