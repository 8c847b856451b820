/*
 * Fills each bound view field of CertifyAddressFragment by looking up its id in a source view, and
 * clears those same fields in unbind. Construction fails if any view is missing or has the wrong
 * type. unbind can succeed only once per instance, because it drops its reference to the fragment
 * before clearing the fields.
 */
package com.obnelia.bjyzapp.ui.aaiterate.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;
import com.obnelia.bjyzapp.view.EditTextWithDel;

public class CertifyAddressFragment_ViewBinding implements Unbinder {
  private CertifyAddressFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view cannot be cast to the given
   * class. The string names the field in that error.
   */
  public CertifyAddressFragment_ViewBinding(CertifyAddressFragment target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llBuilding = Utils.findRequiredViewAsType(source, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDel.class);
    target.mRecycler1 = Utils.findRequiredViewAsType(source, R.id.mRecycler1, "field 'mRecycler1'", RecyclerView.class);
    target.mRecycler2 = Utils.findRequiredViewAsType(source, R.id.mRecycler2, "field 'mRecycler2'", RecyclerView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
  }

  @Override
  public void unbind() {
    CertifyAddressFragment target = this.target;
    // A second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve view fields are set to null, so fragment code that runs after unbinding sees null
    // views.
    target.ivClose = null;
    target.iv2 = null;
    target.tv2 = null;
    target.llBuilding = null;
    target.line = null;
    target.iv3 = null;
    target.tv3 = null;
    target.ll3 = null;
    target.etSearch = null;
    target.mRecycler1 = null;
    target.mRecycler2 = null;
    target.tvCommunity = null;
  }
}
