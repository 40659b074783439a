/*
 * Turns system connectivity broadcasts into an app-local "com.network.change" broadcast. Its
 * boolean extra "isconnect" says whether a Wi-Fi or mobile link was found or no link at all.
 * In-app listeners registered with LocalBroadcastManager can then react without reading
 * connectivity themselves.
 */
package com.fennolor.BroadCastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fennolor.Utils.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
            // Status is read once, before the action check, so both branches judge the same value.
            int status = NetworkUtil.getConnectivityStatus(context);
            Log.e("Sulod sa network reciever", "Sulod sa network reciever");
            // Connected is reported only for the connectivity-change action; disconnected is
            // reported for every action.
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()))
            {
                // A status that is none of TYPE_WIFI, TYPE_MOBILE or TYPE_NOT_CONNECTED sends
                // nothing.
                if (status == NetworkUtil.TYPE_WIFI || status == NetworkUtil.TYPE_MOBILE) {
                    Intent i = new Intent("com.network.change");
                    i.putExtra("isconnect", true);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                }
            }
            if (status == NetworkUtil.TYPE_NOT_CONNECTED) {
                Intent i = new Intent("com.network.change");
                i.putExtra("isconnect", false);
                LocalBroadcastManager.getInstance(context).sendBroadcast(i);
            }
        }
}
