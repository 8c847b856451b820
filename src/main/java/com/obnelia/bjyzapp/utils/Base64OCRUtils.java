/*
 * Decodes a Base64 string into UTF-8 text.
 */
package com.obnelia.bjyzapp.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 身份证识别接口返回的 Base64 结果
 */
public class Base64OCRUtils {

    /**
     * Base64 解码为 UTF-8 文字
     */
    public static String decode(String str) {
        // Malformed Base64 throws IllegalArgumentException. Every Java platform supports UTF-8, so
        // the fallback below is not reached in practice.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
}
