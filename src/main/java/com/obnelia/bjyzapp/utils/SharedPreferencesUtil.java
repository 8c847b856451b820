/*
 * Reads and writes simple values in one private preference file named "config". Access goes
 * through static methods or a small instance wrapper that holds a context.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的数据，都在 "config" 文件中
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    private final Context mContext;

    private SharedPreferencesUtil(Context context) {
        this.mContext = context;
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        // Returns a new wrapper on each call. The wrapper holds only the context, so all instances
        // use the same file.
        return new SharedPreferencesUtil(context);
    }

    public void putString(String key, String value) {
        saveStringData(mContext, key, value);
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get in
        // the same process sees the value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        // Reading a key saved with another type, for example an int read through getStringData,
        // throws ClassCastException.
        return getSp(context).getString(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getIntData(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void saveLongData(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static void saveBoolData(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolData(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }
}
