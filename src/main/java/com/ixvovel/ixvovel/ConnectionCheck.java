/*
 * Asks the system connectivity service for the active network; no active network, or one not yet
 * connected, counts as offline.
 */
package com.ixvovel.ixvovel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionCheck {
    private final Context context;

    public ConnectionCheck(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
