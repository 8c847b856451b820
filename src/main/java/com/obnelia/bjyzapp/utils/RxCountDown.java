/*
 * Wraps a view's click listener so that clicks within one second of the last accepted click are
 * ignored.
 */
package com.obnelia.bjyzapp.utils;

import android.view.View;

/**
 * 防止按钮重复点击：一次点击后 1 秒内的再次点击不响应
 */
public class RxCountDown {

    private static final long LIMIT_TIME = 1000;

    public interface LimitRepeatListener {
        void onListener();
    }

    public static void setOnLimitRepeatListener(View view, final LimitRepeatListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at 0, so the first click always passes; each view gets its own timestamp.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Ignored clicks do not restart the window: after a click accepted at 0 ms, a
                // click at 600 ms is dropped and one at 1000 ms passes.
                if (now - lastClickTime >= LIMIT_TIME) {
                    lastClickTime = now;
                    listener.onListener();
                }
            }
        });
    }
}
