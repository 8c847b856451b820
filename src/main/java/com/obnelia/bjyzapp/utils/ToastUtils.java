/*
 * Shows short toasts through an application context stored once at startup.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局提示：EApplication 启动时 initToast 传入应用的 Context
 */
public class ToastUtils {

    private static Context mContext;

    public static void initToast(Context context) {
        // Keeps the application context instead of the caller's, so no activity is retained. This
        // must run before toast().
        mContext = context.getApplicationContext();
    }

    /**
     * 短时提示
     */
    public static void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
