package com.obnelia.bjyzapp.utils.fingerprint;

import android.os.Build;

/**
 * <pre>
 * AndrVersionUtil
 * <ul>
 * <li>Android versions support tool.</ul> Android版本支持工具．
 *
 */

public class AndrVersionUtil {
	/**
     * Is android 9.0 or above.
     * 是否为android 9.0以上版本.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAboveAndrP(){
        // SDK_INT is compared inclusively, so API 28 itself counts as "above P".
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Is android 6.0 or above.
     * 是否为android 6.0以上版本.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isAboveAndrM(){
        // Inclusive check: API 23 returns true, the level CipherHelper needs.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
