/*
 * Connects an IdentityHomeInfoActivity's view fields to the views in its layout and sends clicks
 * from eight of those views to the activity's one onClick method. The constructor searches a root
 * view for each resource id, and the required-view helpers fail with the given description text if
 * an id is missing or the view has the wrong type. The eight clickable views are also kept in
 * fields of this object, so unbind can remove their listeners after it clears the activity's
 * fields. Each instance is meant to be built once and unbound once, because a second unbind
 * throws.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class IdentityHomeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here marks the bindings as
   * already released.
   */
  private IdentityHomeInfoActivity target;

  /**
   * These references exist only so unbind can reach the same views again and detach their click
   * listeners.
   */
  private View btnNextView;
  private View tvHowWriteView;
  private View tvGoCerView;
  private View rlPersonalCerView;
  private View rlCompCerView;
  private View rlPhotoView;
  private View btnSubmitCerView;
  private View btnPhotographView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set, or every required lookup fails.
   */
  public IdentityHomeInfoActivity_ViewBinding(IdentityHomeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final so the anonymous click listeners below can capture it and call
   * its onClick.
   */
  public IdentityHomeInfoActivity_ViewBinding(final IdentityHomeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPerCode = Utils.findRequiredViewAsType(source, R.id.et_perCode, "field 'etPerCode'", EditText.class);
    target.etHomeCode = Utils.findRequiredViewAsType(source, R.id.et_homeCode, "field 'etHomeCode'", EditText.class);
    // One lookup serves two purposes: the field is cast from it and the listener is attached to
    // it, and the description names both in any failure message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not run onClick twice.
    btnNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share this one handler, so the activity's onClick must tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_howWrite, "field 'tv_howWrite' and method 'onClick'");
    target.tv_howWrite = Utils.castView(view, R.id.tv_howWrite, "field 'tv_howWrite'", TextView.class);
    tvHowWriteView = view;
    tvHowWriteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler need only the combined find-and-cast call, and no copy of them
    // is kept here.
    target.spCode = Utils.findRequiredViewAsType(source, R.id.sp_code, "field 'spCode'", Spinner.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_GoCer, "field 'tv_GoCer' and method 'onClick'");
    target.tv_GoCer = Utils.castView(view, R.id.tv_GoCer, "field 'tv_GoCer'", TextView.class);
    tvGoCerView = view;
    tvGoCerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonalCer = Utils.findRequiredViewAsType(source, R.id.tv_PersonalCer, "field 'tvPersonalCer'", TextView.class);
    target.ivPersonalCer = Utils.findRequiredViewAsType(source, R.id.iv_PersonalCer, "field 'ivPersonalCer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_PersonalCer, "field 'rlPersonalCer' and method 'onClick'");
    target.rlPersonalCer = Utils.castView(view, R.id.rl_PersonalCer, "field 'rlPersonalCer'", RelativeLayout.class);
    rlPersonalCerView = view;
    rlPersonalCerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompCer = Utils.findRequiredViewAsType(source, R.id.tv_CompCer, "field 'tvCompCer'", TextView.class);
    target.ivCompCer = Utils.findRequiredViewAsType(source, R.id.iv_CompCer, "field 'ivCompCer'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_CompCer, "field 'rlCompCer' and method 'onClick'");
    target.rlCompCer = Utils.castView(view, R.id.rl_CompCer, "field 'rlCompCer'", RelativeLayout.class);
    rlCompCerView = view;
    rlCompCerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onClick'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    rlPhotoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCompanyCerInfo = Utils.findRequiredViewAsType(source, R.id.ll_companyCerInfo, "field 'llCompanyCerInfo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submitCer, "field 'btnSubmitCer' and method 'onClick'");
    target.btnSubmitCer = Utils.castView(view, R.id.btn_submitCer, "field 'btnSubmitCer'", Button.class);
    btnSubmitCerView = view;
    btnSubmitCerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
    target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
    btnPhotographView = view;
    btnPhotographView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPeopleInfoCard = Utils.findRequiredViewAsType(source, R.id.ll_peopleInfo_card, "field 'llPeopleInfoCard'", LinearLayout.class);
    target.llCerType = Utils.findRequiredViewAsType(source, R.id.ll_cerType, "field 'llCerType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentityHomeInfoActivity target = this.target;
    // Reading the field before clearing it lets the check reject a repeated unbind. The local copy
    // still lets this call clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPerCode = null;
    target.etHomeCode = null;
    target.btnNext = null;
    target.tv_howWrite = null;
    target.spCode = null;
    target.tvProjectName = null;
    target.tvAddress = null;
    target.tv_GoCer = null;
    target.tvPersonalCer = null;
    target.ivPersonalCer = null;
    target.rlPersonalCer = null;
    target.tvCompCer = null;
    target.ivCompCer = null;
    target.rlCompCer = null;
    target.rlPhoto = null;
    target.llCompanyCerInfo = null;
    target.tvName = null;
    target.tvCode = null;
    target.btnSubmitCer = null;
    target.btnPhotograph = null;
    target.llPeopleInfoCard = null;
    target.llCerType = null;

    // The listeners hold the activity through their captured target, so detaching them, and not
    // only nulling the fields, stops these views from keeping the activity reachable.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvHowWriteView.setOnClickListener(null);
    tvHowWriteView = null;
    tvGoCerView.setOnClickListener(null);
    tvGoCerView = null;
    rlPersonalCerView.setOnClickListener(null);
    rlPersonalCerView = null;
    rlCompCerView.setOnClickListener(null);
    rlCompCerView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    btnSubmitCerView.setOnClickListener(null);
    btnSubmitCerView = null;
    btnPhotographView.setOnClickListener(null);
    btnPhotographView = null;
  }
}
