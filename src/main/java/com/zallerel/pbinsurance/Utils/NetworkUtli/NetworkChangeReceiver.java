/*
 * Shows each broadcast it receives as a short toast of NetworkUtil's current status text.
 */
package com.zallerel.pbinsurance.Utils.NetworkUtli;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, NetworkUtil.getConnectivityStatusString(context), Toast.LENGTH_SHORT).show();
    }
}
