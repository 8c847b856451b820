/* Stand-in for PictureSelector 2.x (com.luck.picture.lib.tools): Android version checks. */
package com.luck.picture.lib.tools;

import android.os.Build;

public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    /** true on Android 10 (Q) and later. */
    public static boolean checkedAndroid_Q() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
