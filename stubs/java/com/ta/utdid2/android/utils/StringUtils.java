/* Stand-in for utdid (com.ta.utdid2.android.utils): string checks. */
package com.ta.utdid2.android.utils;

public class StringUtils {

    /** true for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
