/*
 * Connects SelectRoomNoActivity's search field and button to its fields and sends button clicks to
 * its no-argument onClick, through a debounced listener. unbind clears these references again. The
 * one-argument constructor searches the window's decor view.
 */
package com.obnelia.bjyzapp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SelectRoomNoActivity_ViewBinding implements Unbinder {
  private SelectRoomNoActivity target;

  private View btnSearchView;

  public SelectRoomNoActivity_ViewBinding(SelectRoomNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is not found under source, so a layout without these views fails
   * at bind time.
   */
  public SelectRoomNoActivity_ViewBinding(final SelectRoomNoActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * A second call throws because target is cleared on the first; removing the listener drops the
   * button's reference to the activity.
   */
  @Override
  public void unbind() {
    SelectRoomNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearch = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
