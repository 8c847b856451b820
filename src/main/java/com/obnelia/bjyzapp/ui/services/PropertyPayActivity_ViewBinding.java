/*
 * Connects PropertyPayActivity's three view fields to views found by id under a source view, and
 * releases them again in unbind. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.obnelia.bjyzapp.ui.services;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class PropertyPayActivity_ViewBinding implements Unbinder {
    private PropertyPayActivity target;

    @UiThread
    public PropertyPayActivity_ViewBinding(PropertyPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyPayActivity_ViewBinding(PropertyPayActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so the layout
        // must contain all three views.
        target.tvHouseDetails = Utils.findRequiredViewAsType(source, R.id.tv_houseDetails, "field 'tvHouseDetails'", TextView.class);
        target.rlDetailsSel = Utils.findRequiredViewAsType(source, R.id.rl_detailsSel, "field 'rlDetailsSel'", RelativeLayout.class);
        target.lvPropertyInfor = Utils.findRequiredViewAsType(source, R.id.lv_propertyInfor, "field 'lvPropertyInfor'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyPayActivity target = this.target;
        // The nulled target marks the binding as used up, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHouseDetails = null;
        target.rlDetailsSel = null;
        target.lvPropertyInfor = null;
    }
}
