/*
 * Wires the vote application detail screen's six text views from a root view into the activity's
 * fields, and routes clicks on the file text view to the activity's onClick; unbind reverses both.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. Each lookup throws with the field name in its message when the id is absent
 * or the view has the wrong type. unbind works once: it clears the target first, so a second call
 * throws.
 */
package com.obnelia.bjyzapp.ui.vote;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class VoteApplyDetailsActivity_ViewBinding implements Unbinder {
    private VoteApplyDetailsActivity target;

    private View view7f090432;

    public VoteApplyDetailsActivity_ViewBinding(VoteApplyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VoteApplyDetailsActivity_ViewBinding(final VoteApplyDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tvFlowInfo = Utils.findRequiredViewAsType(source, R.id.tv_flowInfo, "field 'tvFlowInfo'", TextView.class);
        // The one file view is both the tvFile field and the click source. The debouncing listener
        // drops repeat taps that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
        target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
        view7f090432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VoteApplyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectName = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvDetails = null;
        target.tvFlowInfo = null;
        target.tvFile = null;

        // The view is kept only so its listener can be detached here, which stops clicks from
        // reaching an activity that has been unbound.
        view7f090432.setOnClickListener(null);
        view7f090432 = null;
    }
}
