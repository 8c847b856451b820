/*
 * Connects a YWHBaseInfoActivity to its layout. Eight views are bound to the activity's fields,
 * and the two header rows rl_perInfo and rl_daily_work also forward clicks to the activity's
 * onClick, which switches tabs. Lookups run in the order shown, and each fails with an exception
 * naming the field if its id is absent or the view has another type. The one-argument constructor
 * searches the window's decor view, and unbind undoes the work once.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class YWHBaseInfoActivity_ViewBinding implements Unbinder {
    private YWHBaseInfoActivity target;

    /**
     * The two clickable rows are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View viewRlPerInfo;
    private View viewRlDailyWork;

    public YWHBaseInfoActivity_ViewBinding(YWHBaseInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YWHBaseInfoActivity_ViewBinding(final YWHBaseInfoActivity target, View source) {
        this.target = target;

        target.tvPerInfo = Utils.findRequiredViewAsType(source, R.id.tv_perInfo, "field 'tvPerInfo'", TextView.class);
        target.tvDailyWork = Utils.findRequiredViewAsType(source, R.id.tv_daily_work, "field 'tvDailyWork'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_perInfo, "field 'rlPerInfo' and method 'onClick'");
        target.rlPerInfo = Utils.castView(view, R.id.rl_perInfo, "field 'rlPerInfo'", RelativeLayout.class);
        this.viewRlPerInfo = view;
        // Rapid repeat taps are ignored by the debouncing listener before the activity sees them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
        // The local view is reassigned only after the first row's listener is set, so each row
        // keeps its own listener.
        view = Utils.findRequiredView(source, R.id.rl_daily_work, "field 'rlDailyWork' and method 'onClick'");
        target.rlDailyWork = Utils.castView(view, R.id.rl_daily_work, "field 'rlDailyWork'", RelativeLayout.class);
        this.viewRlDailyWork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llHomeOwner = Utils.findRequiredViewAsType(source, R.id.ll_homeOwner, "field 'llHomeOwner'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YWHBaseInfoActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPerInfo = null;
        target.tvDailyWork = null;
        target.flContent = null;
        target.tvLine1 = null;
        target.rlPerInfo = null;
        target.tvLine2 = null;
        target.rlDailyWork = null;
        target.llHomeOwner = null;

        // Dropping the listeners removes the rows' references to the activity through the
        // anonymous classes.
        viewRlPerInfo.setOnClickListener(null);
        viewRlPerInfo = null;
        viewRlDailyWork.setOnClickListener(null);
        viewRlDailyWork = null;
    }
}
