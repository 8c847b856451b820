/*
 * Binds the application list screen's RecyclerView and refresh layout from a root view into the
 * activity. Clicks on the title-bar right button are debounced and sent to the activity's onClick.
 * The single-argument constructor uses the window's decor view as the root. unbind clears the
 * fields and detaches the listener, and it throws if called a second time because the target is
 * cleared first.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class VoteApplyListActivity_ViewBinding implements Unbinder {
    private VoteApplyListActivity target;

    private View view7f0900c5;

    public VoteApplyListActivity_ViewBinding(VoteApplyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VoteApplyListActivity_ViewBinding(final VoteApplyListActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The title-bar button is a click source only, not a field. Its view is kept solely so
        // unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_titlebar_right, "method 'onClick'");
        view7f0900c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoteApplyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;

        view7f0900c5.setOnClickListener(null);
        view7f0900c5 = null;
    }
}
