package com.smaato.sdk.core.datacollector;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.LatLng;

/**
 * Reads the newest last-known location of the system's location providers.
 */
public final class LocationProvider {

    @NonNull
    private final LocationManager locationManager;

    public LocationProvider(@NonNull final Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns the location, or null when no provider knows one.
     */
    @Nullable
    public LatLng getLocationData() {
        final Location location = newestLocation();
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Returns the accuracy in meters, or 0 without a location.
     */
    public float getLocationAccuracy() {
        final Location location = newestLocation();
        return location == null ? 0 : location.getAccuracy();
    }

    /**
     * Returns the milliseconds since the location was fixed, or 0 without a location.
     */
    public long getTimeSinceLastLocationUpdate() {
        final Location location = newestLocation();
        return location == null ? 0 : System.currentTimeMillis() - location.getTime();
    }

    @Nullable
    private Location newestLocation() {
        Location newest = null;
        for (final String provider : locationManager.getAllProviders()) {
            try {
                final Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                // Without the location permission the provider tells nothing.
            }
        }
        return newest;
    }
}
