/*
 * Maps the active network to one of three int codes. It returns none when there is no active
 * network or it is not connected, wifi for a Wi-Fi network, and mobile for any other connected
 * type.
 */
package com.fennolor.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connectivity as NetworkChangeReceiver reads it: 0 none, 1 wifi, 2 mobile.
 */
public class NetworkUtil {
    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected())
            return TYPE_NOT_CONNECTED;
        // Every non-Wi-Fi type, Ethernet included, is reported as mobile.
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }
}
