package com.obnelia.bjyzapp.utils;

/**
 * 崩溃处理：EApplication 只声明了这个类型的字段，从未创建，崩溃上报由 Bugly 完成
 */
public class CrashHandler {
}
