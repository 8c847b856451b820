/*
 * Wires each of WorkerCerUploadInfoActivity's view fields to the view with the matching id under a
 * root view, and clears them all again in unbind. The one-argument constructor uses the activity's
 * decor view as that root. Each lookup is required, so the layout must contain every listed id
 * with a compatible view type. unbind may run only once per binding.
 */
package com.obnelia.bjyzapp.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class WorkerCerUploadInfoActivity_ViewBinding implements Unbinder {
  private WorkerCerUploadInfoActivity target;

  /**
   * Uses the decor view as the root, so the lookups search the whole activity window.
   */
  public WorkerCerUploadInfoActivity_ViewBinding(WorkerCerUploadInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkerCerUploadInfoActivity_ViewBinding(WorkerCerUploadInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given class; the quoted
    // field name is used in the error it raises when the view is missing.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.rlPhoto1 = Utils.findRequiredViewAsType(source, R.id.rl_photo1, "field 'rlPhoto1'", RelativeLayout.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.rlPhoto2 = Utils.findRequiredViewAsType(source, R.id.rl_photo2, "field 'rlPhoto2'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    WorkerCerUploadInfoActivity target = this.target;
    // The target reference is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds its views after
    // unbinding.
    target.tvProjectName = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivPic1 = null;
    target.ivIcon1 = null;
    target.tvText1 = null;
    target.rlPhoto1 = null;
    target.ivPic2 = null;
    target.ivIcon2 = null;
    target.tvText2 = null;
    target.rlPhoto2 = null;
    target.btnSubmit = null;
  }
}
