/*
 * Binds the activity's twelve view fields to the views with matching ids and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType, which fails if the id is absent or the
 * view has a different type. The label string names the field in that error.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class UserHomePageActivity_ViewBinding implements Unbinder {
  private UserHomePageActivity target;

  /**
   * Searches the activity's whole window, so it must run after setContentView has inflated the
   * layout.
   */
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source, and target keeps the activity so that unbind can reach it
   * later.
   */
  public UserHomePageActivity_ViewBinding(UserHomePageActivity target, View source) {
    this.target = target;

    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickName, "field 'etNickName'", EditText.class);
    target.ivNameEnter = Utils.findRequiredViewAsType(source, R.id.iv_nameEnter, "field 'ivNameEnter'", ImageView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSexEnter = Utils.findRequiredViewAsType(source, R.id.iv_sexEnter, "field 'ivSexEnter'", ImageView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", LinearLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivBriEnter = Utils.findRequiredViewAsType(source, R.id.iv_briEnter, "field 'ivBriEnter'", ImageView.class);
    target.rlBirthday = Utils.findRequiredViewAsType(source, R.id.rl_birthday, "field 'rlBirthday'", LinearLayout.class);
    target.llCon = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'llCon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserHomePageActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the binding is over.
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.etNickName = null;
    target.ivNameEnter = null;
    target.rlName = null;
    target.tvSex = null;
    target.ivSexEnter = null;
    target.rlSex = null;
    target.tvBirthday = null;
    target.ivBriEnter = null;
    target.rlBirthday = null;
    target.llCon = null;
  }
}
