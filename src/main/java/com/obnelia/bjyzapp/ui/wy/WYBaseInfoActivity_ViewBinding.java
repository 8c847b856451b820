/*
 * Binds the thirty text views of WYBaseInfoActivity to their fields through ButterKnife. Each view
 * is found by resource id under a root view and checked to be a TextView. No click handlers are
 * attached, so the binding holds only the activity reference, and unbind simply nulls each field
 * and refuses to run twice.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WYBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and uses its null state to reject a second call.
   */
  private WYBaseInfoActivity target;

  /**
   * The decor view is the root of the whole window, so every view set by setContentView can be
   * reached from it.
   */
  public WYBaseInfoActivity_ViewBinding(WYBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not a TextView, naming the field in the
   * message. One missing view stops binding at that point and leaves the later fields unset.
   */
  public WYBaseInfoActivity_ViewBinding(WYBaseInfoActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the error text and plays no part in the lookup.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvOldName = Utils.findRequiredViewAsType(source, R.id.tv_oldName, "field 'tvOldName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvQuXian = Utils.findRequiredViewAsType(source, R.id.tv_qu_xian, "field 'tvQuXian'", TextView.class);
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
    target.tvJwh = Utils.findRequiredViewAsType(source, R.id.tv_jwh, "field 'tvJwh'", TextView.class);
    target.tvHouseAllNum = Utils.findRequiredViewAsType(source, R.id.tv_houseAllNum, "field 'tvHouseAllNum'", TextView.class);
    target.tvRuzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_ruzhuNum, "field 'tvRuzhuNum'", TextView.class);
    target.tvJiazhuArea = Utils.findRequiredViewAsType(source, R.id.tv_jiazhuArea, "field 'tvJiazhuArea'", TextView.class);
    target.tvLuhuaArea = Utils.findRequiredViewAsType(source, R.id.tv_luhuaArea, "field 'tvLuhuaArea'", TextView.class);
    target.tvWuyeyongfang = Utils.findRequiredViewAsType(source, R.id.tv_wuyeyongfang, "field 'tvWuyeyongfang'", TextView.class);
    target.tvWyHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_wy_house_area, "field 'tvWyHouseArea'", TextView.class);
    target.tvFengBiGuanLi = Utils.findRequiredViewAsType(source, R.id.tv_fengBiGuanLi, "field 'tvFengBiGuanLi'", TextView.class);
    target.tvProjectExit = Utils.findRequiredViewAsType(source, R.id.tv_project_exit, "field 'tvProjectExit'", TextView.class);
    target.tvProjectEntrance = Utils.findRequiredViewAsType(source, R.id.tv_project_entrance, "field 'tvProjectEntrance'", TextView.class);
    target.tvCarExit = Utils.findRequiredViewAsType(source, R.id.tv_car_exit, "field 'tvCarExit'", TextView.class);
    target.tvCarRukou = Utils.findRequiredViewAsType(source, R.id.tv_car_rukou, "field 'tvCarRukou'", TextView.class);
    target.tvJwhyongfang = Utils.findRequiredViewAsType(source, R.id.tv_jwhyongfang, "field 'tvJwhyongfang'", TextView.class);
    target.tvShequyongfang = Utils.findRequiredViewAsType(source, R.id.tv_shequyongfang, "field 'tvShequyongfang'", TextView.class);
    target.tvWeishengyongfang = Utils.findRequiredViewAsType(source, R.id.tv_weishengyongfang, "field 'tvWeishengyongfang'", TextView.class);
    target.tvJingwushigyongfang = Utils.findRequiredViewAsType(source, R.id.tv_jingwushigyongfang, "field 'tvJingwushigyongfang'", TextView.class);
    target.tvJiuzhuyongfang = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhuyongfang, "field 'tvJiuzhuyongfang'", TextView.class);
    target.tvLaoninayongfang = Utils.findRequiredViewAsType(source, R.id.tv_laoninayongfang, "field 'tvLaoninayongfang'", TextView.class);
    target.tvShangyeyongfang = Utils.findRequiredViewAsType(source, R.id.tv_shangyeyongfang, "field 'tvShangyeyongfang'", TextView.class);
    target.tvYouzhengyongfang = Utils.findRequiredViewAsType(source, R.id.tv_youzhengyongfang, "field 'tvYouzhengyongfang'", TextView.class);
    target.tvOtheryongfang = Utils.findRequiredViewAsType(source, R.id.tv_otheryongfang, "field 'tvOtheryongfang'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvZizhidengji = Utils.findRequiredViewAsType(source, R.id.tv_zizhidengji, "field 'tvZizhidengji'", TextView.class);
    target.tvWenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tvWenti'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the shared reference be cleared first while the old target is still
    // needed to null its views.
    WYBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any repeat call is refused by the check above.
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected even if the activity
    // object itself lives on.
    target.tvProjectName = null;
    target.tvOldName = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.tvQuXian = null;
    target.tvStreet = null;
    target.tvJwh = null;
    target.tvHouseAllNum = null;
    target.tvRuzhuNum = null;
    target.tvJiazhuArea = null;
    target.tvLuhuaArea = null;
    target.tvWuyeyongfang = null;
    target.tvWyHouseArea = null;
    target.tvFengBiGuanLi = null;
    target.tvProjectExit = null;
    target.tvProjectEntrance = null;
    target.tvCarExit = null;
    target.tvCarRukou = null;
    target.tvJwhyongfang = null;
    target.tvShequyongfang = null;
    target.tvWeishengyongfang = null;
    target.tvJingwushigyongfang = null;
    target.tvJiuzhuyongfang = null;
    target.tvLaoninayongfang = null;
    target.tvShangyeyongfang = null;
    target.tvYouzhengyongfang = null;
    target.tvOtheryongfang = null;
    target.tvCompanyName = null;
    target.tvZizhidengji = null;
    target.tvWenti = null;
  }
}
