/*
 * Connects a SuggestListActivity to its layout. The back icon and the right text button are bound,
 * and both forward clicks to the activity's single onClick, which tells them apart by id. The
 * recycler view is bound as a plain field. The one-argument constructor searches the window's
 * decor view.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnelia.bjyzapp.R;

public class SuggestListActivity_ViewBinding implements Unbinder {
    private SuggestListActivity target;

    /**
     * The clickable views are held here so unbind can detach their listeners after the activity
     * fields are cleared.
     */
    private View viewIvBack;
    private View viewTvRightBtn;

    public SuggestListActivity_ViewBinding(SuggestListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestListActivity_ViewBinding(final SuggestListActivity target, View source) {
        this.target = target;

        // One local is reused for both clickable views; each listener is attached before the
        // variable is reassigned.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tvRightBtn' and method 'onClick'");
        target.tvRightBtn = Utils.castView(view, R.id.tv_right_btn, "field 'tvRightBtn'", TextView.class);
        this.viewTvRightBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SuggestListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvRightBtn = null;
        target.recyclerView = null;

        // Clearing both listeners drops the anonymous classes' references to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRightBtn.setOnClickListener(null);
        viewTvRightBtn = null;
    }
}
