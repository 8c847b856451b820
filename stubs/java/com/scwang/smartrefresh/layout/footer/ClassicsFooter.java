/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.footer): a text line shown at the bottom while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    private float drawableSizeDp = 20;

    public ClassicsFooter(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }

    /** Size in dp of the progress icon; this footer shows text only, so the size is just kept. */
    public ClassicsFooter setDrawableSize(float size) {
        this.drawableSizeDp = size;
        return this;
    }
}
