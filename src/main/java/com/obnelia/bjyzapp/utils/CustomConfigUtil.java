/*
 * Holds one shared configuration object for the recognition SDK's capture screen, created on the
 * first request.
 */
package com.obnelia.bjyzapp.utils;

import com.tencent.ocr.sdk.common.CustomConfigUi;

/**
 * 身份证识别 SDK 拍摄界面的配置
 */
public class CustomConfigUtil {

    private static CustomConfigUtil instance;
    private final CustomConfigUi switchConfig;

    private CustomConfigUtil() {
        switchConfig = new CustomConfigUi();
    }

    /**
     * Synchronized so that two concurrent first calls cannot create two instances. Every caller
     * then gets the same CustomConfigUi object.
     */
    public static synchronized CustomConfigUtil getInstance() {
        if (instance == null) {
            instance = new CustomConfigUtil();
        }
        return instance;
    }

    public CustomConfigUi getSwitchConfig() {
        return switchConfig;
    }
}
