/*
 * Orders neighborhoods by their first-letter key, with "@" first, "#" last and letters in between.
 */
package com.obnelia.bjyzapp.utils;

import com.obnelia.bjyzapp.beans.NeighborhoodBean;

import java.util.Comparator;

/**
 * 按首字母排序："@" 在最前，"#" 在最后，其余按字母顺序
 */
public class PinyinComparator implements Comparator<NeighborhoodBean> {

    @Override
    public int compare(NeighborhoodBean o1, NeighborhoodBean o2) {
        return rank(o1.getFirstPinYin()).compareTo(rank(o2.getFirstPinYin()));
    }

    private static String rank(String letter) {
        if ("@".equals(letter)) {
            return "0";
        }
        if ("#".equals(letter)) {
            return "2";
        }
        // The prefixes give "0", "1A"…"1Z" and "2", so plain string order puts "@" before "A", "Z"
        // before "#", and uppercase before lowercase.
        return "1" + letter;
    }
}
