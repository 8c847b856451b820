/*
 * Connects twenty views of the OwnerCertifyActivity layout, including a ViewPager and its
 * TabLayout, to the activity's fields and releases them. The one-argument constructor searches the
 * window's decor view, and the other constructor searches any given root. Each id goes through
 * Utils.findRequiredViewAsType, so one missing or mistyped view aborts the whole binding with an
 * exception before the later fields are set. unbind nulls the same twenty fields, and because it
 * clears the target reference first, it may run only once: a second call throws
 * IllegalStateException. A field added here must also be nulled in unbind, or the view outlives
 * the binding.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obnelia.bjyzapp.R;

public class OwnerCertifyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private OwnerCertifyActivity target;

    public OwnerCertifyActivity_ViewBinding(OwnerCertifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OwnerCertifyActivity_ViewBinding(OwnerCertifyActivity target, View source) {
        this.target = target;

        // The three flag image views are looked up first, but lookup order does not matter because
        // every id is required.
        target.ivAddressFlag = Utils.findRequiredViewAsType(source, R.id.iv_address_flag, "field 'ivAddressFlag'", ImageView.class);
        target.ivInfoFlag = Utils.findRequiredViewAsType(source, R.id.iv_info_flag, "field 'ivInfoFlag'", ImageView.class);
        target.ivCerFlag = Utils.findRequiredViewAsType(source, R.id.iv_cer_flag, "field 'ivCerFlag'", ImageView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.llSelectCommunity = Utils.findRequiredViewAsType(source, R.id.ll_select_community, "field 'llSelectCommunity'", LinearLayout.class);
        target.llAddressDetail = Utils.findRequiredViewAsType(source, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
        target.llAddressD = Utils.findRequiredViewAsType(source, R.id.ll_address_d, "field 'llAddressD'", LinearLayout.class);
        target.llNewCer = Utils.findRequiredViewAsType(source, R.id.ll_new_cer, "field 'llNewCer'", LinearLayout.class);
        target.llCertify = Utils.findRequiredViewAsType(source, R.id.ll_certify, "field 'llCertify'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        // The field glContainer is bound to the id fl_container; the field name and the id differ,
        // so renaming either needs care.
        target.glContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'glContainer'", FrameLayout.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        // The ViewPager and the TabLayout are bound separately; nothing here links the tabs to the
        // pager.
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", TabLayout.class);
        target.nowCer = Utils.findRequiredViewAsType(source, R.id.now_cer, "field 'nowCer'", LinearLayout.class);
        target.tvNewCerAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_cer_address, "field 'tvNewCerAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        OwnerCertifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the fields means an unbind that fails partway still
        // cannot run again.
        this.target = null;

        // The release order mirrors the binding order; every field set in the constructor appears
        // here once.
        target.ivAddressFlag = null;
        target.ivInfoFlag = null;
        target.ivCerFlag = null;
        target.llAddress = null;
        target.llSelectCommunity = null;
        target.llAddressDetail = null;
        target.llAddressD = null;
        target.llNewCer = null;
        target.llCertify = null;
        target.tvName = null;
        target.tvIdcard = null;
        target.btnSubmit = null;
        target.btnNext = null;
        target.glContainer = null;
        target.tvCommunity = null;
        target.tvAddressDetail = null;
        target.vpContainer = null;
        target.mTab = null;
        target.nowCer = null;
        target.tvNewCerAddress = null;
    }
}
