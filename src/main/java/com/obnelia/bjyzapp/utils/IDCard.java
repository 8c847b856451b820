/*
 * Checks a Chinese resident ID number in four stages: length and digits, province code, birth
 * date, and, for 18-digit numbers, the check character. Each stage returns false on the first
 * failure. This order means the date and checksum stages only ever see digit strings.
 */
package com.obnelia.bjyzapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 居民身份证号码校验：18 位 (17 位数字 + 校验码 0-9/X，ISO 7064 MOD 11-2) 或 15 位旧号码，
 * 地区码的省份和出生日期都要有效
 */
public class IDCard {

    /**
     * 前 17 位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 加权和除以 11 的余数对应的校验码
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级地区码 (前两位)
     */
    private static final String[] PROVINCE_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
            "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /**
     * @return 是有效的个人身份证号码
     */
    public static boolean IDCardValidate(String IDStr) throws ParseException {
        // A null argument throws NullPointerException at the length check.
        String birthday;
        if (IDStr.length() == 18) {
            if (!IDStr.substring(0, 17).matches("\\d{17}")) {
                return false;
            }
            // Characters 7 to 14 hold the birth date as yyyyMMdd.
            birthday = IDStr.substring(6, 14);
        } else if (IDStr.length() == 15) {
            if (!IDStr.matches("\\d{15}")) {
                return false;
            }
            // Old 15-digit numbers store yyMMdd and are taken to be in the 1900s: "850312" becomes
            // "19850312".
            birthday = "19" + IDStr.substring(6, 12);
        } else {
            return false;
        }

        if (!isProvinceCode(IDStr.substring(0, 2))) {
            return false;
        }

        // 出生日期：真实存在的日期，不早于 1900 年，不晚于今天
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date birthDate = format.parse(birthday);
        // The lenient parser rolls invalid dates over. For example, "20230230" parses as 2 March;
        // formatting it back gives "20230302", which differs, so the number is rejected.
        if (!format.format(birthDate).equals(birthday)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthDate);
        // A birth date of today is accepted; only dates after now fail.
        if (calendar.get(Calendar.YEAR) < 1900 || birthDate.after(new Date())) {
            return false;
        }

        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (IDStr.charAt(i) - '0') * WEIGHTS[i];
            }
            // The weighted digit sum modulo 11 picks the expected character; a remainder of 2
            // expects 'X'.
            char checkCode = CHECK_CODES[sum % 11];
            // A lowercase 'x' in the last place is also accepted.
            return Character.toUpperCase(IDStr.charAt(17)) == checkCode;
        }
        return true;
    }

    private static boolean isProvinceCode(String code) {
        for (String provinceCode : PROVINCE_CODES) {
            if (provinceCode.equals(code)) {
                return true;
            }
        }
        return false;
    }
}
