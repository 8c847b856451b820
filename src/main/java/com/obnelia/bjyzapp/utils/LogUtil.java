/*
 * Writes debug and error log lines only while EApplication.isDebug is true, which is checked on
 * every call.
 */
package com.obnelia.bjyzapp.utils;

import android.util.Log;

import com.obnelia.bjyzapp.base.EApplication;

/**
 * 日志：只在 debug 模式 (EApplication.isDebug) 下输出
 */
public class LogUtil {

    /**
     * Default tag for the one-argument e(), read once when this class loads.
     */
    private static final String TAG = EApplication.TAG_HTTP;

    public static void d(String tag, String msg) {
        if (EApplication.isDebug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String msg) {
        if (EApplication.isDebug) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (EApplication.isDebug) {
            Log.e(tag, msg);
        }
    }
}
