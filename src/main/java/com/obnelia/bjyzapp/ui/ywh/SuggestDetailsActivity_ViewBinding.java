/*
 * Connects a SuggestDetailsActivity to its layout. The constructor looks up six views by id,
 * stores them in the activity's fields, and forwards clicks on tv_file to the activity's onClick.
 * The one-argument constructor searches the window's decor view. Each lookup fails with an
 * exception naming the field if the view is absent or has another type, and unbind clears
 * everything once.
 */
package com.obnelia.bjyzapp.ui.ywh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.obnelia.bjyzapp.R;

public class SuggestDetailsActivity_ViewBinding implements Unbinder {
    private SuggestDetailsActivity target;

    /**
     * Kept separately so unbind can still remove the click listener after the activity's tvFile
     * field has been cleared.
     */
    private View viewTvFile;

    public SuggestDetailsActivity_ViewBinding(SuggestDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SuggestDetailsActivity_ViewBinding(final SuggestDetailsActivity target, View source) {
        this.target = target;

        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onClick'");
        target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
        this.viewTvFile = view;
        // The debouncing listener ignores rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", HorizontalBarChart.class);
    }

    @Override
    public void unbind() {
        SuggestDetailsActivity target = this.target;
        // Bindings can be cleared once; a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProjectName = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvDetails = null;
        target.tv_name = null;
        target.tvFile = null;
        target.mChart = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous class.
        viewTvFile.setOnClickListener(null);
        viewTvFile = null;
    }
}
