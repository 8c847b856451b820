/*
 * Formats a millisecond timestamp as "yyyy-MM-dd HH:mm:ss" text.
 */
package com.obnelia.bjyzapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式
 */
public class DateUtils {

    /**
     * 时间戳转为 yyyy-MM-dd HH:mm:ss
     */
    public static String longToDate(long time) {
        // Uses the device's default time zone; for example, 0 gives "1970-01-01 08:00:00" at
        // UTC+8. A new formatter on each call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }
}
