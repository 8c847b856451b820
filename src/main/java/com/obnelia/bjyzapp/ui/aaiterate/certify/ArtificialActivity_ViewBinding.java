/*
 * Wires the views of an ArtificialActivity layout into the activity's fields and later releases
 * them. The one-argument constructor uses the window's decor view as the search root; the
 * two-argument constructor resolves each id under that root with Utils.findRequiredViewAsType,
 * which throws if a view is absent or of another class. unbind is one-shot: it clears the stored
 * target before nulling the fields, so a second call throws IllegalStateException.
 */
package com.obnelia.bjyzapp.ui.aaiterate.certify;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class ArtificialActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; it doubles as the already-unbound
     * flag.
     */
    private ArtificialActivity target;

    public ArtificialActivity_ViewBinding(ArtificialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArtificialActivity_ViewBinding(ArtificialActivity target, View source) {
        this.target = target;

        // All ten lookups are required, so the layout must contain every id, including both grid
        // views and both title views.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvtime'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
        target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", GridView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.llCon = Utils.findRequiredViewAsType(source, R.id.ll_con, "field 'llCon'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ArtificialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind fails fast instead of nulling the fields
        // again.
        this.target = null;

        target.tvAddress = null;
        target.tvName = null;
        target.tvIdcard = null;
        target.tvtime = null;
        target.gridview = null;
        target.gridview2 = null;
        target.btnNext = null;
        target.tvTitle = null;
        target.tvTitle2 = null;
        target.llCon = null;
    }
}
