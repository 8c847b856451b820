/*
 * Checks mainland mobile numbers against one fixed pattern.
 */
package com.obnelia.bjyzapp.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexpUtil {

    /**
     * 手机号码：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String mobile) {
        // matches() needs the whole string, so a leading "+86" fails; a null argument throws.
        return MOBILE.matcher(mobile).matches();
    }
}
