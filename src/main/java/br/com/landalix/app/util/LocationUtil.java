/*
 * Asks for one location fix per call to start and hands it, or an error message, to a
 * LocationUpdateListener on the main thread. start checks the fine-location permission, then picks
 * GPS when it is enabled, else the network provider. It then posts a timeout runnable tagged with
 * a one-shot listener and registers that listener. Whichever runs first wins: a fix cancels the
 * timeout, and the timeout unregisters the listener and falls back to the provider's last known
 * location. The value handed on is kept in location for getLocation.
 */
package br.com.landalix.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Gets one location fix for each start and hands it to the listener on the main thread.
 */
public class LocationUtil {

    /**
     * Past this wait the last known location (which may be null) is handed on instead.
     */
    private static final long TIMEOUT = 30000;

    private final Activity activity;
    private final LocationManager manager;
    /**
     * Main-looper handler; the fix callback and the timeout both run on the main thread, so they
     * never overlap.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last value given to the listener; null before any delivery, and it can be null after a
     * timeout.
     */
    private Location location;

    public LocationUtil(Activity activity) {
        this.activity = activity;
        this.manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLocation() {
        return location;
    }

    @SuppressWarnings("MissingPermission")
    public void start(final LocationUpdateListener listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request uses code 0 and start returns at once, so the caller has to call start
            // again once access is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            listener.onError("Permita o acesso à localização e tente novamente.");
            return;
        }
        // GPS wins when both providers are on; with neither enabled, provider is null and start
        // ends with an error.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            listener.onError("Ative a localização do aparelho.");
            return;
        }
        final String lastProvider = provider;
        final LocationListener once = new LocationListener() {
            @Override
            public void onLocationChanged(Location fix) {
                // Here this is the LocationListener, which is the token of the timeout runnable,
                // so only that timeout is cancelled.
                handler.removeCallbacksAndMessages(this);
                manager.removeUpdates(this);
                location = fix;
                listener.onLocationUpdate(fix);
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
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(once);
                location = manager.getLastKnownLocation(lastProvider);
                listener.onLocationUpdate(location);
            }
        }, once, android.os.SystemClock.uptimeMillis() + TIMEOUT);
        // Registered after the timeout is posted, so a fix always finds a timeout to cancel.
        manager.requestSingleUpdate(provider, once, Looper.getMainLooper());
    }

    public interface LocationUpdateListener {
        void onLocationUpdate(Location location);

        void onError(String message);
    }
}
