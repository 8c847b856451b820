/* Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push): registers the device and names it by a stable id. */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
