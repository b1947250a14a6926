/*
 * Wraps LocationManager to hand back a single fix through a LocationResult callback. getLocation
 * registers one listener with every enabled provider among GPS and network, and whichever delivers
 * first wins. When neither provider is enabled it answers at once from the last known fix.
 * Otherwise a 20 s timeout on the main thread falls back to lastKnown. The listener's done flag,
 * the removeUpdates call and the cleared handler keep the callback from firing more than once.
 */
package com.zallerel.pbinsurance.Ui.Home;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Delivers one non-null fix on the main thread: the first GPS or network update, or the last known
 * fix when no provider is on or none arrives within 20 s. Returns false when nothing can be delivered yet.
 */
public class MyLocation {

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }

    public boolean getLocation(Context context, final LocationResult result) {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final Handler handler = new Handler(Looper.getMainLooper());
        final LocationListener listener = new LocationListener() {
            // Both providers and the timeout can all reach onLocationChanged, so this flag lets
            // only the first non-null fix through.
            boolean done;

            @Override
            public void onLocationChanged(Location location) {
                if (done || location == null) {
                    return;
                }
                done = true;
                lm.removeUpdates(this);
                // Cancels the pending 20 s fallback once a real fix has arrived.
                handler.removeCallbacksAndMessages(null);
                result.gotLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            boolean requested = false;
            // The same listener is registered with each enabled provider, so GPS and network race
            // and the first fix ends both.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (lm.isProviderEnabled(provider)) {
                    // A minimum time and distance of 0 ask for updates as soon as the provider has
                    // them, delivered on the main looper.
                    lm.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
                    requested = true;
                }
            }
            if (!requested) {
                Location last = lastKnown(lm);
                // A null last fix is ignored by the listener, so the callback only runs when a fix
                // exists; the return value tells the caller whether it did.
                listener.onLocationChanged(last);
                return last != null;
            }
            // After 20000 ms the last known fix is offered. If that is also null, nothing is
            // delivered and the listener stays registered, so a later real update still completes
            // the request.
            handler.postDelayed(() -> listener.onLocationChanged(lastKnown(lm)), 20000);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** The last GPS fix, else the last network fix, else null. */
    public static Location lastKnown(LocationManager lm) {
        Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
