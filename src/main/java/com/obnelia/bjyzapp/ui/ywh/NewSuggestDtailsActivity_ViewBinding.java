/*
 * Links the activity's annotated fields to views found by id and sends clicks on the file name and
 * on the agree button to the activity's onClick. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any given root. unbind clears every field
 * and both click listeners, and it works only once per binding.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class NewSuggestDtailsActivity_ViewBinding implements Unbinder {
  private NewSuggestDtailsActivity target;

  private View tvFileView;

  private View btnSugView;

  public NewSuggestDtailsActivity_ViewBinding(NewSuggestDtailsActivity target) {
    // Using the decor view makes the lookups cover the whole window content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewSuggestDtailsActivity_ViewBinding(final NewSuggestDtailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so the
    // layout and the fields must stay in step.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    // Views that carry listeners are kept so that unbind can detach them later.
    tvFileView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPerView = Utils.findRequiredViewAsType(source, R.id.tv_perView, "field 'tvPerView'", LinearLayout.class);
    target.tvPerView1 = Utils.findRequiredViewAsType(source, R.id.tv_perView1, "field 'tvPerView1'", LinearLayout.class);
    target.tvPerPercent = Utils.findRequiredViewAsType(source, R.id.tv_perPercent, "field 'tvPerPercent'", TextView.class);
    target.tvAreaView = Utils.findRequiredViewAsType(source, R.id.tv_areaView, "field 'tvAreaView'", LinearLayout.class);
    target.tvAreaView1 = Utils.findRequiredViewAsType(source, R.id.tv_areaView1, "field 'tvAreaView1'", LinearLayout.class);
    target.tvAreaPercent = Utils.findRequiredViewAsType(source, R.id.tv_areaPercent, "field 'tvAreaPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sug, "field 'btnSug' and method 'onClick'");
    target.btnSug = Utils.castView(view, R.id.btn_sug, "field 'btnSug'", Button.class);
    btnSugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewSuggestDtailsActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDetails = null;
    target.tv_name = null;
    target.tvFile = null;
    target.tvPerView = null;
    target.tvPerView1 = null;
    target.tvPerPercent = null;
    target.tvAreaView = null;
    target.tvAreaView1 = null;
    target.tvAreaPercent = null;
    target.btnSug = null;

    // Detaching the listeners stops these views from keeping a reference back to the activity.
    tvFileView.setOnClickListener(null);
    tvFileView = null;
    btnSugView.setOnClickListener(null);
    btnSugView = null;
  }
}
