/*
 * Binds the text views of a ProjectInfoActivity from a layout and later releases them. The
 * constructor looks up each id under a root view, checks that it is a TextView and stores it in
 * the matching field of the target. unbind() sets the same fields to null and forgets the target,
 * so each binding can be released only once. The lookups in the constructor and the nulling in
 * unbind() must list the same fields; a field added to one and not the other stays bound or is
 * never set.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ProjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards, and that null is how a second unbind()
   * call is detected.
   */
  private ProjectInfoActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * content view must already be set, or the lookups find nothing and throw.
   */
  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds all the ids. Each findRequiredViewAsType call
   * throws if its id is missing or the view is not a TextView, and the quoted "field '...'" text
   * names the field in that error. Binding therefore stops at the first missing view.
   */
  public ProjectInfoActivity_ViewBinding(ProjectInfoActivity target, View source) {
    this.target = target;

    // Each line reads one id under source and writes the result straight into the target's field.
    // Order has no effect because the lookups are independent.
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    target.tv_proYongTu = Utils.findRequiredViewAsType(source, R.id.tv_proYongTu, "field 'tv_proYongTu'", TextView.class);
    target.tv_proAddress = Utils.findRequiredViewAsType(source, R.id.tv_proAddress, "field 'tv_proAddress'", TextView.class);
    target.tv_proSevPhone = Utils.findRequiredViewAsType(source, R.id.tv_proSevPhone, "field 'tv_proSevPhone'", TextView.class);
    target.tv_postalCode = Utils.findRequiredViewAsType(source, R.id.tv_postalCode, "field 'tv_postalCode'", TextView.class);
    target.tv_proStreet = Utils.findRequiredViewAsType(source, R.id.tv_proStreet, "field 'tv_proStreet'", TextView.class);
    target.tv_pro_suoshushequ = Utils.findRequiredViewAsType(source, R.id.tv_pro_suoshushequ, "field 'tv_pro_suoshushequ'", TextView.class);
    target.tv_pro_sizhifanwei = Utils.findRequiredViewAsType(source, R.id.tv_pro_sizhifanwei, "field 'tv_pro_sizhifanwei'", TextView.class);
    // The four direction fields use camel-case names while their ids use underscores (tvEast ↔
    // tv_east). The description string follows the field name, not the id.
    target.tvEast = Utils.findRequiredViewAsType(source, R.id.tv_east, "field 'tvEast'", TextView.class);
    target.tvWest = Utils.findRequiredViewAsType(source, R.id.tv_west, "field 'tvWest'", TextView.class);
    target.tvSouth = Utils.findRequiredViewAsType(source, R.id.tv_south, "field 'tvSouth'", TextView.class);
    target.tvNorth = Utils.findRequiredViewAsType(source, R.id.tv_north, "field 'tvNorth'", TextView.class);
    target.tv_shifouywh = Utils.findRequiredViewAsType(source, R.id.tv_shifouywh, "field 'tv_shifouywh'", TextView.class);
    target.tv_yeweihui_startTime = Utils.findRequiredViewAsType(source, R.id.tv_yeweihui_startTime, "field 'tv_yeweihui_startTime'", TextView.class);
    target.tv_yeweihui_doingStage = Utils.findRequiredViewAsType(source, R.id.tv_yeweihui_doingStage, "field 'tv_yeweihui_doingStage'", TextView.class);
    target.tv_is_wuye_service = Utils.findRequiredViewAsType(source, R.id.tv_is_wuye_service, "field 'tv_is_wuye_service'", TextView.class);
    target.tv_enterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseName, "field 'tv_enterpriseName'", TextView.class);
    target.tv_enterpriseType = Utils.findRequiredViewAsType(source, R.id.tv_enterpriseType, "field 'tv_enterpriseType'", TextView.class);
    target.tv_faRen = Utils.findRequiredViewAsType(source, R.id.tv_faRen, "field 'tv_faRen'", TextView.class);
    target.tv_entZheCeDi = Utils.findRequiredViewAsType(source, R.id.tv_entZheCeDi, "field 'tv_entZheCeDi'", TextView.class);
    target.tv_tongyiShehuixinyongdaima = Utils.findRequiredViewAsType(source, R.id.tv_tongyiShehuixinyongdaima, "field 'tv_tongyiShehuixinyongdaima'", TextView.class);
    target.tv_ziben = Utils.findRequiredViewAsType(source, R.id.tv_ziben, "field 'tv_ziben'", TextView.class);
    target.tv_zibenType = Utils.findRequiredViewAsType(source, R.id.tv_zibenType, "field 'tv_zibenType'", TextView.class);
    target.tv_wy_freeAll = Utils.findRequiredViewAsType(source, R.id.tv_wy_freeAll, "field 'tv_wy_freeAll'", TextView.class);
    target.tv_wyfree_ratio = Utils.findRequiredViewAsType(source, R.id.tv_wyfree_ratio, "field 'tv_wyfree_ratio'", TextView.class);
    target.tv_cheWeiShouRu = Utils.findRequiredViewAsType(source, R.id.tv_cheWeiShouRu, "field 'tv_cheWeiShouRu'", TextView.class);
    target.tv_changdifeishouru = Utils.findRequiredViewAsType(source, R.id.tv_changdifeishouru, "field 'tv_changdifeishouru'", TextView.class);
    target.tv_waiqiangguanggao = Utils.findRequiredViewAsType(source, R.id.tv_waiqiangguanggao, "field 'tv_waiqiangguanggao'", TextView.class);
    target.tv_qitashouru = Utils.findRequiredViewAsType(source, R.id.tv_qitashouru, "field 'tv_qitashouru'", TextView.class);
    target.tv_ywfree_zhichu = Utils.findRequiredViewAsType(source, R.id.tv_ywfree_zhichu, "field 'tv_ywfree_zhichu'", TextView.class);
    target.tv_wyjingyingzhichu = Utils.findRequiredViewAsType(source, R.id.tv_wyjingyingzhichu, "field 'tv_wyjingyingzhichu'", TextView.class);
    target.tv_zhuanxiangweixiu = Utils.findRequiredViewAsType(source, R.id.tv_zhuanxiangweixiu, "field 'tv_zhuanxiangweixiu'", TextView.class);
    target.tv_yezhudahuijueyi = Utils.findRequiredViewAsType(source, R.id.tv_yezhudahuijueyi, "field 'tv_yezhudahuijueyi'", TextView.class);
    target.tv_fuwufeishouzhiyue = Utils.findRequiredViewAsType(source, R.id.tv_fuwufeishouzhiyue, "field 'tv_fuwufeishouzhiyue'", TextView.class);
    target.tv_jingyingshouzhiyue = Utils.findRequiredViewAsType(source, R.id.tv_jingyingshouzhiyue, "field 'tv_jingyingshouzhiyue'", TextView.class);
    target.tv_cheWeiGongyouShouRu = Utils.findRequiredViewAsType(source, R.id.tv_cheWeiGongyouShouRu, "field 'tv_cheWeiGongyouShouRu'", TextView.class);
    target.tv_cheWeiGongyouShouRuZc = Utils.findRequiredViewAsType(source, R.id.tv_cheWeiGongyouShouRuZc, "field 'tv_cheWeiGongyouShouRuZc'", TextView.class);
    target.tv_qiTaZhiChu = Utils.findRequiredViewAsType(source, R.id.tv_qiTaZhiChu, "field 'tv_qiTaZhiChu'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has the
    // activity after this.target is set to null.
    ProjectInfoActivity target = this.target;
    // A second call finds target already null and throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer refers to the activity once
    // unbind() returns.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree can be
    // freed even if the activity object stays reachable. This list must match the constructor
    // field for field.
    target.tv_projectName = null;
    target.tv_proYongTu = null;
    target.tv_proAddress = null;
    target.tv_proSevPhone = null;
    target.tv_postalCode = null;
    target.tv_proStreet = null;
    target.tv_pro_suoshushequ = null;
    target.tv_pro_sizhifanwei = null;
    target.tvEast = null;
    target.tvWest = null;
    target.tvSouth = null;
    target.tvNorth = null;
    target.tv_shifouywh = null;
    target.tv_yeweihui_startTime = null;
    target.tv_yeweihui_doingStage = null;
    target.tv_is_wuye_service = null;
    target.tv_enterpriseName = null;
    target.tv_enterpriseType = null;
    target.tv_faRen = null;
    target.tv_entZheCeDi = null;
    target.tv_tongyiShehuixinyongdaima = null;
    target.tv_ziben = null;
    target.tv_zibenType = null;
    target.tv_wy_freeAll = null;
    target.tv_wyfree_ratio = null;
    target.tv_cheWeiShouRu = null;
    target.tv_changdifeishouru = null;
    target.tv_waiqiangguanggao = null;
    target.tv_qitashouru = null;
    target.tv_ywfree_zhichu = null;
    target.tv_wyjingyingzhichu = null;
    target.tv_zhuanxiangweixiu = null;
    target.tv_yezhudahuijueyi = null;
    target.tv_fuwufeishouzhiyue = null;
    target.tv_jingyingshouzhiyue = null;
    target.tv_cheWeiGongyouShouRu = null;
    target.tv_cheWeiGongyouShouRuZc = null;
    target.tv_qiTaZhiChu = null;
  }
}
