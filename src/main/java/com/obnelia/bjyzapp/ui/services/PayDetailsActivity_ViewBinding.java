/*
 * ButterKnife binding for PayDetailsActivity. The constructor looks up each text view by id in the
 * given root view, which is the window's decor view by default, and assigns it to the activity's
 * field. It also wires the pay button to the activity's onClick through a debouncing listener.
 * unbind reverses this: it clears every field, removes the button's listener and drops the target,
 * so it may run only once.
 */
package com.obnelia.bjyzapp.ui.services;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class PayDetailsActivity_ViewBinding implements Unbinder {
    private PayDetailsActivity target;

    /**
     * Kept so unbind can still reach the button and detach its listener after the activity's field
     * has been nulled.
     */
    private View viewDetailsButton;

    public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPayCompany = Utils.findRequiredViewAsType(source, R.id.tv_payCompany, "field 'tvPayCompany'", TextView.class);
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_payName, "field 'tvPayName'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tvPayType'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
        // The button is found as a plain View because it serves two roles: it is cast to TextView
        // for the field and used uncast for the click listener. A missing or wrongly typed view
        // makes the lookup throw with the quoted description.
        View view = Utils.findRequiredView(source, R.id.tv_payMoney_btn_details, "field 'tvPayMoneyBtnDetails' and method 'onClick'");
        target.tvPayMoneyBtnDetails = Utils.castView(view, R.id.tv_payMoney_btn_details, "field 'tvPayMoneyBtnDetails'", TextView.class);
        viewDetailsButton = view;
        // ButterKnife's debouncing listener drops clicks that follow too closely on one another,
        // so a quick double tap does not start the payment screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PayDetailsActivity target = this.target;
        // A second call throws, since the first clears target here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPayCompany = null;
        target.tvPayName = null;
        target.tvProjectName = null;
        target.tvAddress = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvPayType = null;
        target.tvPayMoney = null;
        target.tvPayMoneyBtnDetails = null;

        // Removing the listener drops the reference the anonymous listener holds back to the
        // activity.
        viewDetailsButton.setOnClickListener(null);
        viewDetailsButton = null;
    }
}
