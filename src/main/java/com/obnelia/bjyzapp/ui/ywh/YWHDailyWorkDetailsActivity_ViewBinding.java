/*
 * Binds the details screen's views to the activity's fields and clears them again. Each
 * constructor looks up five required views by id. unbind nulls the same fields and may run only
 * once per binding.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class YWHDailyWorkDetailsActivity_ViewBinding implements Unbinder {
  private YWHDailyWorkDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs.
   */
  public YWHDailyWorkDetailsActivity_ViewBinding(YWHDailyWorkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YWHDailyWorkDetailsActivity_ViewBinding(YWHDailyWorkDetailsActivity target, View source) {
    this.target = target;

    // A missing view, or a view of another type, fails here with an error that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.lvFile = Utils.findRequiredViewAsType(source, R.id.lv_file, "field 'lvFile'", ListView.class);
  }

  @Override
  public void unbind() {
    YWHDailyWorkDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSummary = null;
    target.tvTime = null;
    target.webView = null;
    target.lvFile = null;
  }
}
