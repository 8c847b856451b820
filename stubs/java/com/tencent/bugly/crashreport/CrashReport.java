/* Stand-in for Tencent Bugly crash reporting (com.tencent.bugly.crashreport): keeps the settings and reports nowhere. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String appId;
    private static UserStrategy strategy;

    /**
     * Only stores appId and strategy; Bugly itself also catches and uploads crashes.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static class UserStrategy {
        private boolean buglyLogUpload;

        public UserStrategy(Context context) {
        }

        public UserStrategy setBuglyLogUpload(boolean buglyLogUpload) {
            this.buglyLogUpload = buglyLogUpload;
            return this;
        }
    }
}
