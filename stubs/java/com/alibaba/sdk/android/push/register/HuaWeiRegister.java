/* Stand-in for Aliyun's Huawei push channel (com.alibaba.sdk.android.push.register): no Huawei push service is present, so nothing is registered. */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {

    /** false: the Huawei channel is not available, the app keeps the plain push channel. */
    public static boolean register(Context context) {
        return false;
    }
}
