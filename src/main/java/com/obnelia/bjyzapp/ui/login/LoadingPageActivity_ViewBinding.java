/*
 * Wires the login screen's views into LoadingPageActivity's fields and routes taps on both headers
 * to onViewClicked. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any given root. Each lookup fails if the id is missing or has the
 * wrong type, and the message names the field. unbind nulls the fields and detaches the listeners
 * once, and it throws on a second call.
 */
package com.obnelia.bjyzapp.ui.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.CustomViewPager;

public class LoadingPageActivity_ViewBinding implements Unbinder {
  private LoadingPageActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the target's fields are nulled.
   */
  private View rlPhoneLoginView;
  private View rlPassWordLoginView;

  public LoadingPageActivity_ViewBinding(LoadingPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoadingPageActivity_ViewBinding(final LoadingPageActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneLogin = Utils.findRequiredViewAsType(source, R.id.tvPhoneLogin, "field 'tvPhoneLogin'", TextView.class);
    target.tvPassWordLogin = Utils.findRequiredViewAsType(source, R.id.tvPassWordLogin, "field 'tvPassWordLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlPhoneLogin, "field 'rlPhoneLogin' and method 'onViewClicked'");
    target.rlPhoneLogin = Utils.castView(view, R.id.rlPhoneLogin, "field 'rlPhoneLogin'", RelativeLayout.class);
    rlPhoneLoginView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to
    // onViewClicked, whose id then selects the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPassWordLogin, "field 'rlPassWordLogin' and method 'onViewClicked'");
    target.rlPassWordLogin = Utils.castView(view, R.id.rlPassWordLogin, "field 'rlPassWordLogin'", RelativeLayout.class);
    rlPassWordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    LoadingPageActivity target = this.target;
    // Nulling target here makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneLogin = null;
    target.tvPassWordLogin = null;
    target.rlPhoneLogin = null;
    target.rlPassWordLogin = null;
    target.viewPager = null;

    rlPhoneLoginView.setOnClickListener(null);
    rlPhoneLoginView = null;
    rlPassWordLoginView.setOnClickListener(null);
    rlPassWordLoginView = null;
  }
}
