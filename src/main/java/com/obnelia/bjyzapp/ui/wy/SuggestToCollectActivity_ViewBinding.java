/*
 * Binds SuggestToCollectActivity's views to its fields through ButterKnife, looking each one up by
 * resource id under a root view. Clicks on the phone icon and on the submit button both go to the
 * activity's single onClick. The two clicked views are kept so that unbind can detach their
 * listeners and null every bound field.
 */
package com.obnelia.bjyzapp.ui.wy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SuggestToCollectActivity_ViewBinding implements Unbinder {
  private SuggestToCollectActivity target;

  private View ivPhoneClickView;

  private View btnSummitClickView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public SuggestToCollectActivity_ViewBinding(SuggestToCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuggestToCollectActivity_ViewBinding(final SuggestToCollectActivity target, View source) {
    this.target = target;

    View view;
    target.et_suggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'et_suggest'", EditText.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    // Looked up as a plain View first so that one reference gets both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
    ivPhoneClickView = view;
    // The debouncing listener drops clicks that come in quick succession, and onClick has to tell
    // the two views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_summit, "field 'btn_summit' and method 'onClick'");
    target.btn_summit = Utils.castView(view, R.id.btn_summit, "field 'btn_summit'", Button.class);
    btnSummitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SuggestToCollectActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_suggest = null;
    target.tv_text_num = null;
    target.ivPhone = null;
    target.btn_summit = null;
    target.gridView = null;
    target.tvPhoneNum = null;

    // Clearing the listeners releases the anonymous classes that still capture the activity.
    ivPhoneClickView.setOnClickListener(null);
    ivPhoneClickView = null;
    btnSummitClickView.setOnClickListener(null);
    btnSummitClickView = null;
  }
}
