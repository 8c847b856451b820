/*
 * Hides the soft keyboard for an activity and reads this app's version code and version name from
 * the package manager.
 */
package com.obnelia.bjyzapp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备相关：软键盘、应用版本
 */
public class DeviceUtils {

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies the window's token, so the hide
        // request has a window to target.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was opened.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 应用的版本号 (versionCode)，读取失败返回 0
     */
    public static int getVersionCode(Context context) {
        try {
            // Looks up the app's own package, so NameNotFoundException is not expected; the 0
            // fallback covers it anyway.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 应用的版本名 (versionName)，读取失败返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Same lookup as in getVersionCode; versionName comes straight from the package info.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
