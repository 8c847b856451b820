/*
 * Connects a MainFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id inside the given source view, casts it and stores it in the
 * matching fragment field. For nine clickable views it also installs a debouncing listener that
 * forwards the click to the fragment's single onClick method. unbind reverses all of this by
 * nulling every fragment field and detaching every listener, and it may be called only once per
 * binding instance.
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

import com.youth.banner.Banner;
import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.MyGridView;

/**
 * Implements Unbinder so the owner can keep this object and later release the views through
 * unbind; no other part of the binding is exposed.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MainFragment target;

  /**
   * Each click view is kept apart from the fragment fields so that unbind can still reach it to
   * remove its listener after the fragment's own references have been nulled.
   */
  private View expandMoreClickView;
  private View llMoreClickView;
  private View rlMsgDetailsClickView;
  private View llPublicityMoreClickView;
  private View rlPublicityClickView;
  private View llAnnounceMoreClickView;
  private View rlAnnounceClickView;
  private View imgIntelligentClickView;
  private View goCertifyClickView;

  /**
   * Every lookup goes through ButterKnife's required-view helpers, which throw an
   * IllegalStateException naming the quoted field or method description when the id is missing
   * from source or the view is not of the requested class, so a layout lacking any of these ids
   * fails here instead of leaving a null field.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a fragment field and a click
    // listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_defaultBanner = Utils.findRequiredViewAsType(source, R.id.iv_defaultBanner, "field 'iv_defaultBanner'", RelativeLayout.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.gvType = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gvType'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_expandMore, "field 'tv_expandMore' and method 'onClick'");
    target.tv_expandMore = Utils.castView(view, R.id.tv_expandMore, "field 'tv_expandMore'", TextView.class);
    expandMoreClickView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // turns it back on with the next main-thread post, so two taps in the same frame, even on two
    // different views here, reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same fragment method with the clicked view, so that method
        // has to tell the clicks apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ringNum = Utils.findRequiredViewAsType(source, R.id.tv_ringNum, "field 'tv_ringNum'", TextView.class);
    target.tv_messageTitle = Utils.findRequiredViewAsType(source, R.id.tv_messageTitle, "field 'tv_messageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlMsgDetails, "field 'rlMsgDetails' and method 'onClick'");
    target.rlMsgDetails = Utils.castView(view, R.id.rlMsgDetails, "field 'rlMsgDetails'", RelativeLayout.class);
    rlMsgDetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoType1 = Utils.findRequiredViewAsType(source, R.id.tvNoType1, "field 'tvNoType1'", TextView.class);
    target.tvNoType2 = Utils.findRequiredViewAsType(source, R.id.tvNoType2, "field 'tvNoType2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_publicity_more, "field 'llPublicityMore' and method 'onClick'");
    target.llPublicityMore = Utils.castView(view, R.id.ll_publicity_more, "field 'llPublicityMore'", LinearLayout.class);
    llPublicityMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPublicityTitle = Utils.findRequiredViewAsType(source, R.id.tv_publicity_title, "field 'tvPublicityTitle'", TextView.class);
    target.tvPublicityTime = Utils.findRequiredViewAsType(source, R.id.tv_publicity_time, "field 'tvPublicityTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_publicity, "field 'rlPublicity' and method 'onClick'");
    target.rlPublicity = Utils.castView(view, R.id.rl_publicity, "field 'rlPublicity'", RelativeLayout.class);
    rlPublicityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPublicityMore = Utils.findRequiredViewAsType(source, R.id.tv_publicity_more, "field 'tvPublicityMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_announce_more, "field 'llAnnounceMore' and method 'onClick'");
    target.llAnnounceMore = Utils.castView(view, R.id.ll_announce_more, "field 'llAnnounceMore'", LinearLayout.class);
    llAnnounceMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnnounceTitle = Utils.findRequiredViewAsType(source, R.id.tv_announce_title, "field 'tvAnnounceTitle'", TextView.class);
    target.tvAnnounceTime = Utils.findRequiredViewAsType(source, R.id.tv_announce_time, "field 'tvAnnounceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_announce, "field 'rlAnnounce' and method 'onClick'");
    target.rlAnnounce = Utils.castView(view, R.id.rl_announce, "field 'rlAnnounce'", RelativeLayout.class);
    rlAnnounceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnnounceMore = Utils.findRequiredViewAsType(source, R.id.tv_announce_more, "field 'tvAnnounceMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_intelligent, "field 'imgIntelligent' and method 'onClick'");
    target.imgIntelligent = Utils.castView(view, R.id.img_intelligent, "field 'imgIntelligent'", ImageView.class);
    imgIntelligentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click listener and no fragment field, so its description names just
    // the method and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_goCertify, "method 'onClick'");
    goCertifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Because target is cleared before anything else, a second unbind call throws here instead of
    // calling setOnClickListener on click-view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the view hierarchy can
    // be collected while the fragment instance itself lives on.
    target.banner = null;
    target.iv_defaultBanner = null;
    target.tvProjectName = null;
    target.gvType = null;
    target.tv_expandMore = null;
    target.llMore = null;
    target.tv_ringNum = null;
    target.tv_messageTitle = null;
    target.rlMsgDetails = null;
    target.tvNoType1 = null;
    target.tvNoType2 = null;
    target.llPublicityMore = null;
    target.tvPublicityTitle = null;
    target.tvPublicityTime = null;
    target.rlPublicity = null;
    target.tvPublicityMore = null;
    target.llAnnounceMore = null;
    target.tvAnnounceTitle = null;
    target.tvAnnounceTime = null;
    target.rlAnnounce = null;
    target.tvAnnounceMore = null;
    target.imgIntelligent = null;

    // The anonymous listeners capture the fragment, so removing them from the views also stops the
    // view tree from keeping the fragment reachable.
    expandMoreClickView.setOnClickListener(null);
    expandMoreClickView = null;
    llMoreClickView.setOnClickListener(null);
    llMoreClickView = null;
    rlMsgDetailsClickView.setOnClickListener(null);
    rlMsgDetailsClickView = null;
    llPublicityMoreClickView.setOnClickListener(null);
    llPublicityMoreClickView = null;
    rlPublicityClickView.setOnClickListener(null);
    rlPublicityClickView = null;
    llAnnounceMoreClickView.setOnClickListener(null);
    llAnnounceMoreClickView = null;
    rlAnnounceClickView.setOnClickListener(null);
    rlAnnounceClickView = null;
    imgIntelligentClickView.setOnClickListener(null);
    imgIntelligentClickView = null;
    goCertifyClickView.setOnClickListener(null);
    goCertifyClickView = null;
  }
}
