/*
 * Connects HomeOwnerMeetingListActivity's annotated fields and its click handler to the views of
 * its layout. The constructor looks up each view by id inside a source view and stores it in the
 * activity's field. For the three tab containers it also installs a listener that forwards clicks
 * to the activity's onClick. unbind reverses this by clearing the activity's fields and removing
 * the listeners, and it may run only once.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obnelia.bjyzapp.R;

public class HomeOwnerMeetingListActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private HomeOwnerMeetingListActivity target;

    /**
     * These tab views are kept so that unbind can detach their click listeners after the
     * activity's fields are cleared.
     */
    private View rlAllListView;
    private View rlRegularMeetingView;
    private View rlTemporaryMeetingView;

    public HomeOwnerMeetingListActivity_ViewBinding(HomeOwnerMeetingListActivity target) {
        // Binding against an activity searches its window's decor view, so setContentView must
        // already have run; the activity calls bind right after it.
        this(target, target.getWindow().getDecorView());
    }

    public HomeOwnerMeetingListActivity_ViewBinding(final HomeOwnerMeetingListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvAllList = Utils.findRequiredViewAsType(source, R.id.tv_allList, "field 'tvAllList'", TextView.class);
        target.tvRegularMeeting = Utils.findRequiredViewAsType(source, R.id.tv_regular_meeting, "field 'tvRegularMeeting'", TextView.class);
        target.tvTemporaryMeeting = Utils.findRequiredViewAsType(source, R.id.tv_temporary_meeting, "field 'tvTemporaryMeeting'", TextView.class);
        target.tv_line1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tv_line1'", TextView.class);
        target.tv_line2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tv_line2'", TextView.class);
        target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tv_line3'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.rlAllList, "field 'rlAllList' and method 'onClick'");
        target.rlAllList = Utils.castView(view, R.id.rlAllList, "field 'rlAllList'", RelativeLayout.class);
        rlAllListView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still
        // pending, so a quick double tap triggers only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_regular_meeting, "field 'rl_regular_meeting' and method 'onClick'");
        target.rl_regular_meeting = Utils.castView(view, R.id.rl_regular_meeting, "field 'rl_regular_meeting'", RelativeLayout.class);
        rlRegularMeetingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_temporary_meeting, "field 'rl_temporary_meeting' and method 'onClick'");
        target.rl_temporary_meeting = Utils.castView(view, R.id.rl_temporary_meeting, "field 'rl_temporary_meeting'", RelativeLayout.class);
        rlTemporaryMeetingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeOwnerMeetingListActivity target = this.target;
        // Calling unbind a second time fails here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllList = null;
        target.tvRegularMeeting = null;
        target.tvTemporaryMeeting = null;

        target.tv_line1 = null;
        target.tv_line2 = null;
        target.tv_line3 = null;

        target.rlAllList = null;
        target.rl_regular_meeting = null;
        target.rl_temporary_meeting = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners keeps a late click from calling onClick on an activity whose view
        // fields are already null.
        rlAllListView.setOnClickListener(null);
        rlAllListView = null;
        rlRegularMeetingView.setOnClickListener(null);
        rlRegularMeetingView = null;
        rlTemporaryMeetingView.setOnClickListener(null);
        rlTemporaryMeetingView = null;
    }
}
