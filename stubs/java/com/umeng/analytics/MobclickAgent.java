/* Stand-in for umeng analytics (com.umeng.analytics): analytics service stand-in; nothing is sent anywhere, the agent only keeps the name of the page being shown. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /** Page between onPageStart and onPageEnd, or null. */
    private static String sCurrentPage;

    public static void setDebugMode(boolean debug) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
        sCurrentPage = pageName;
    }

    public static void onPageEnd(String pageName) {
        if (pageName != null && pageName.equals(sCurrentPage)) {
            sCurrentPage = null;
        }
    }
}
