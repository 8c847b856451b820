/*
 * Converts Chinese text to toneless Latin letters with no spaces.
 */
package com.obnelia.bjyzapp.utils;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音 (用于按首字母排序和搜索)
 */
public class PinyinUtils {

    /**
     * 汉字转成不带声调的拼音，非汉字原样保留
     */
    private static Transliterator transliterator;

    /**
     * 例如 "北京" 得到 "beijing"
     */
    public static synchronized String getPingYin(String inputString) {
        if (transliterator == null) {
            // Created lazily, once. Han-Latin gives spaced pinyin with tone marks, and Latin-ASCII
            // strips the marks.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // All whitespace is removed, including any in the input.
        return transliterator.transliterate(inputString).replaceAll("\\s+", "");
    }
}
