/*
 * Gathers device facts for rich media ads: a location snapshot from a LocationProvider, the
 * current screen orientation and its ActivityInfo code, whether a WebView renders with hardware
 * acceleration, and whether orientation is locked. Only the location snapshot is instance state;
 * the other checks are static and read the given Context. The orientation lock check first
 * consults the system auto-rotate setting and then, for activities, ActivityOrientationUtils.
 */
package com.smaato.sdk.richmedia.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.LatLng;
import com.smaato.sdk.core.datacollector.LocationProvider;

public class DeviceState {

    public enum Orientation {
        PORTRAIT, LANDSCAPE, UNKNOWN
    }

    @Nullable
    public final LatLng location;
    public final float accuracy;
    /**
     * Held in seconds, converted from the provider's milliseconds.
     */
    public final float timeSinceLocationUpdate;

    private DeviceState(LatLng location, float accuracy, float timeSinceLocationUpdate) {
        this.location = location;
        this.accuracy = accuracy;
        this.timeSinceLocationUpdate = timeSinceLocationUpdate;
    }

    @NonNull
    public static DeviceState fromLocationProvider(LocationProvider locationProvider) {
        return new DeviceState(
                locationProvider.getLocationData(),
                locationProvider.getLocationAccuracy(),
                locationProvider.getTimeSinceLastLocationUpdate() / 1000.0f
        );
    }

    @NonNull
    public static Orientation getScreenOrientation(@NonNull Context context) {
        final int orientation = context.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return Orientation.PORTRAIT;
            case Configuration.ORIENTATION_LANDSCAPE:
                return Orientation.LANDSCAPE;
            // Any other configuration value, such as undefined, maps to UNKNOWN.
            default:
                return Orientation.UNKNOWN;
        }
    }

    /**
     * Maps the orientation to the matching {@link ActivityInfo} screen orientation value.
     */
    public static int toOrientationCode(@NonNull Orientation orientation) {
        switch (orientation) {
            case PORTRAIT:
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            case LANDSCAPE:
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            case UNKNOWN:
            default:
                return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }
    }

    private static boolean hasFlag(int v, int f) {
        // True when any bit of f is also set in v.
        return (v & f) != 0;
    }

    public static boolean isWebViewHardwareAccelerated(@NonNull Context context, @NonNull final WebView webView) {
        // Without an Activity there is no window to check, so acceleration is reported as absent.
        if (!(context instanceof Activity)) {
            return false;
        }

        View currentView = webView;
        while (currentView != null) {
            // A single view in the chain that is not accelerated or uses a software layer disables
            // acceleration for the WebView.
            if (!currentView.isHardwareAccelerated() || hasFlag(currentView.getLayerType(), View.LAYER_TYPE_SOFTWARE)) {
                return false;
            }

            // The walk stops at the first parent that is not a View, which is where the view
            // hierarchy ends.
            if (!(currentView.getParent() instanceof View)) {
                break;
            }
            currentView = (View) currentView.getParent();
        }

        final Window window = ((Activity) context).getWindow();
        // Once all views pass, the window must also carry the hardware accelerated flag; a missing
        // window counts as not accelerated.
        return window != null && hasFlag(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public static boolean isOrientationLocked(@NonNull final Context context) {
        // System-wide auto-rotate being off counts as locked for any context.
        if (isAutoRotateDisabled(context)) {
            return true;
        }

        if (!(context instanceof Activity)) {
            return false;
        }

        return ActivityOrientationUtils.isRequestedOrientationLocked((Activity) context);
    }

    static boolean isAutoRotateDisabled(@NonNull final Context context) {
        // A missing setting defaults to 0 and is read as disabled.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }
}
