/*
 * Finds the six views of SelectCommunityActivity by id in a source view and assigns them to its
 * fields, and sets them back to null on unbind. The one-argument constructor uses the activity's
 * window decor view as the source.
 */
package com.obnelia.bjyzapp.ui.login;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.CenterTextView;
import com.obnelia.bjyzapp.view.EditTextWithDel;
import com.obnelia.bjyzapp.view.SideBar;

public class SelectCommunityActivity_ViewBinding implements Unbinder {
  private SelectCommunityActivity target;

  public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCommunityActivity_ViewBinding(SelectCommunityActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name for the error raised when the id is missing or the view
    // has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDel.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sideBar'", SideBar.class);
    target.ibtnBack = Utils.findRequiredViewAsType(source, R.id.ibtn_back, "field 'ibtnBack'", ImageButton.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", CenterTextView.class);
  }

  @Override
  public void unbind() {
    SelectCommunityActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.lvContact = null;
    target.dialog = null;
    target.sideBar = null;
    target.ibtnBack = null;
    target.tvTips = null;
  }
}
