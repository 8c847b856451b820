/*
 * Connects SelectiveVoteActivity to its layout. The constructor looks up the recycler view and the
 * confirm button in the given root, assigns them to the activity's fields, and routes button
 * clicks through a debouncing listener to the activity's onClick. unbind reverses this and may be
 * called only once.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SelectiveVoteActivity_ViewBinding implements Unbinder {
    private SelectiveVoteActivity target;

    private View view7f0900b3;

    public SelectiveVoteActivity_ViewBinding(SelectiveVoteActivity target) {
        // Uses the window's decor view as the root, so the whole content view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SelectiveVoteActivity_ViewBinding(final SelectiveVoteActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm_vote, "field 'btnConfirmVote' and method 'onClick'");
        target.btnConfirmVote = Utils.castView(view, R.id.btn_confirm_vote, "field 'btnConfirmVote'", Button.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectiveVoteActivity target = this.target;
        // A second call throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnConfirmVote = null;

        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
    }
}
