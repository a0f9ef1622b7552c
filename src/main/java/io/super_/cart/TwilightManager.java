/*
 * Holds a Context, a LocationManager and a TwilightState record, and reads a provider's last known
 * location without letting failures escape.
 */
package io.super_.cart;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

public final class TwilightManager {
    public static TwilightManager instance;
    public final Context context;
    public final LocationManager locationManager;
    public final TwilightState state = new TwilightState();

    public static final class TwilightState {
        public boolean isActive;
        public long lastUpdate;
    }

    public TwilightManager(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    public final Location getLastLocation(String provider) {
        try {
            // A disabled provider gives null without a location query; any exception, such as a
            // SecurityException when the location permission is missing, is logged at debug level
            // and also gives null.
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider);
            }
            return null;
        } catch (Exception e) {
            Log.d("TwilightManager", "Failed to get last known location", e);
            return null;
        }
    }
}
