/*
 * Reports whether the device currently has a connected default network.
 */
package com.obnelia.bjyzapp.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接状态
 */
public class NetWorkConnectivities {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, and a network that is still connecting reports
        // not connected; both cases return false.
        return info != null && info.isConnected();
    }
}
