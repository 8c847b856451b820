/*
 * Wires VoteFragment to its layout. The constructor finds each view in source by id and assigns it
 * to the fragment's fields, throwing if a required view is missing or has the wrong type. It also
 * routes clicks on the two tab containers to VoteFragment.onClick. unbind clears those fields and
 * listeners, and it can succeed only once for each binding.
 */
package com.obnelia.bjyzapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.CustomViewPager;

public class VoteFragment_ViewBinding implements Unbinder {
    private VoteFragment target;

    /**
     * Both click-bound views are kept so that unbind can detach the listeners set on them.
     */
    private View view7f0902fd;
    private View view7f0902fa;

    public VoteFragment_ViewBinding(final VoteFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.tvNoVote = Utils.findRequiredViewAsType(source, R.id.tvNoVote, "field 'tvNoVote'", TextView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
        target.tvhadVote = Utils.findRequiredViewAsType(source, R.id.tvhadVote, "field 'tvhadVote'", TextView.class);
        target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
        // One lookup serves both the field and the click target, so the error text names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.rlNoVote, "field 'rlNoVote' and method 'onClick'");
        target.rlNoVote = Utils.castView(view, R.id.rlNoVote, "field 'rlNoVote'", RelativeLayout.class);
        view7f0902fd = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables on the next
        // main-thread pass, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlHadVote, "field 'rlHadVote' and method 'onClick'");
        target.rlHadVote = Utils.castView(view, R.id.rlHadVote, "field 'rlHadVote'", RelativeLayout.class);
        view7f0902fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VoteFragment target = this.target;
        // The target is nulled first, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvNoVote = null;
        target.tvLine1 = null;
        target.tvhadVote = null;
        target.tvLine2 = null;
        target.rlNoVote = null;
        target.rlHadVote = null;

        // Removing the listeners stops the views from holding the fragment through the click
        // callbacks, which capture target.
        view7f0902fd.setOnClickListener(null);
        view7f0902fd = null;
        view7f0902fa.setOnClickListener(null);
        view7f0902fa = null;
    }
}
