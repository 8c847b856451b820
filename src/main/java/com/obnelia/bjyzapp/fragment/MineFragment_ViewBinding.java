/*
 * Binds the views of the mine screen's layout into MineFragment fields and routes clicks from
 * seven of them to the fragment's single onClick method. The constructor runs once with the
 * inflated root as source. unbind undoes all of it and may run only once, because a second call
 * throws.
 */
package com.obnelia.bjyzapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value here marks the binding as spent.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these seven views.
   */
  private View llMyPageClickView;
  private View rlMyMessageClickView;
  private View rlMyCertificationClickView;
  private View rlModificationPhoneClickView;
  private View rlModificationPassWordClickView;
  private View rlHelpClickView;
  private View rlLogoutClickView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a renamed
    // id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.ll_myPage, "field 'llMyPage' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the description on a
    // mismatch.
    target.llMyPage = Utils.castView(view, R.id.ll_myPage, "field 'llMyPage'", LinearLayout.class);
    llMyPageClickView = view;
    // After a click, this listener ignores further clicks until a re-enable message posted to the
    // view runs, which filters out double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view passes itself, so onClick has to switch on the view's id to tell
        // the rows apart.
        target.onClick(clicked);
      }
    });
    // A plain view field with no click handler. findRequiredViewAsType finds the view and casts it
    // in one call.
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_myMessage, "field 'rlMyMessage' and method 'onClick'");
    target.rlMyMessage = Utils.castView(view, R.id.rl_myMessage, "field 'rlMyMessage'", RelativeLayout.class);
    rlMyMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myCertification, "field 'rlMyCertification' and method 'onClick'");
    target.rlMyCertification = Utils.castView(view, R.id.rl_myCertification, "field 'rlMyCertification'", RelativeLayout.class);
    rlMyCertificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modificationPhone, "field 'rlModificationPhone' and method 'onClick'");
    target.rlModificationPhone = Utils.castView(view, R.id.rl_modificationPhone, "field 'rlModificationPhone'", RelativeLayout.class);
    rlModificationPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modificationPassWord, "field 'rlModificationPassWord' and method 'onClick'");
    target.rlModificationPassWord = Utils.castView(view, R.id.rl_modificationPassWord, "field 'rlModificationPassWord'", RelativeLayout.class);
    rlModificationPassWordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onClick'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The binding order carries no meaning, because each lookup is independent of the others.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fragment's view fields lets the views be collected while the fragment lives on.
    // Any code that touches them after unbind sees null.
    target.llMyPage = null;
    target.tvAdress = null;
    target.tvPhone = null;
    target.ivIcon3 = null;
    target.rlMyMessage = null;
    target.rlMyCertification = null;
    target.rlModificationPhone = null;
    target.rlModificationPassWord = null;
    target.rlHelp = null;
    target.rlLogout = null;
    target.tvVersionName = null;
    target.ivHead = null;

    // The anonymous listeners hold the fragment, so detaching them ends the views' reference to
    // it.
    llMyPageClickView.setOnClickListener(null);
    llMyPageClickView = null;
    rlMyMessageClickView.setOnClickListener(null);
    rlMyMessageClickView = null;
    rlMyCertificationClickView.setOnClickListener(null);
    rlMyCertificationClickView = null;
    rlModificationPhoneClickView.setOnClickListener(null);
    rlModificationPhoneClickView = null;
    rlModificationPassWordClickView.setOnClickListener(null);
    rlModificationPassWordClickView = null;
    rlHelpClickView.setOnClickListener(null);
    rlHelpClickView = null;
    rlLogoutClickView.setOnClickListener(null);
    rlLogoutClickView = null;
  }
}
