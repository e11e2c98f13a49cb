/*
 * Decides whether an activity's screen orientation is fixed, using either the orientation declared
 * for it in the package manifest or the orientation it requests at runtime. Both entry points pass
 * that value to isLockedOrientation, which picks the classification for the running API level.
 * They also pass a lazy supplier for the parent check. The supplier runs only for
 * SCREEN_ORIENTATION_BEHIND, where it repeats the same kind of check on the parent activity. The
 * recursion therefore climbs the parent chain until it finds a decisive value or reaches a
 * top-level activity.
 */
package com.smaato.sdk.richmedia.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.Supplier;

final class ActivityOrientationUtils {

    static boolean isActivityOrientationLocked(@NonNull final Activity activity) {
        try {
            final PackageManager manager = activity.getPackageManager();
            final ComponentName componentName = new ComponentName(activity, activity.getClass());
            // Flags 0 ask for no extra metadata; screenOrientation holds the value declared for
            // this activity class.
            final ActivityInfo activityInfo = manager.getActivityInfo(componentName, 0);
            return isLockedOrientation(activityInfo.screenOrientation,
                    () -> isParentOrientationLocked(activity, ActivityOrientationUtils::isActivityOrientationLocked));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the component, the orientation is treated as
            // locked.
            return true;
        }
    }

    static boolean isRequestedOrientationLocked(@NonNull final Activity activity) {
        return isLockedOrientation(activity.getRequestedOrientation(),
                () -> isParentOrientationLocked(activity, ActivityOrientationUtils::isRequestedOrientationLocked));
    }

    private static boolean isLockedOrientation(final int orientation, @NonNull final Supplier<Boolean> isParentOrientationLocked) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return isLockedApi18(orientation, isParentOrientationLocked);
        } else {
            return isLockedPreApi18(orientation, isParentOrientationLocked);
        }
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @SuppressLint("SwitchIntDef")
    private static boolean isLockedApi18(final int orientation, @NonNull final Supplier<Boolean> isParentOrientationLocked) {
        // From API 18 the LOCKED and USER_ fixed variants also count as locked; every other value
        // falls through to the older table.
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LOCKED:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                return true;
            default:
                return isLockedPreApi18(orientation, isParentOrientationLocked);
        }
    }

    @SuppressLint("SwitchIntDef")
    private static boolean isLockedPreApi18(final int orientation, @NonNull final Supplier<Boolean> isParentOrientationLocked) {
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
                return true;
            // BEHIND takes its answer from the parent; for example, a child requesting BEHIND
            // under a parent requesting PORTRAIT reports locked.
            case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
                return isParentOrientationLocked.get();
            // Unspecified, sensor-driven and user-driven values leave rotation free.
            default:
                return false;
        }
    }

    private static boolean isParentOrientationLocked(@NonNull final Activity activity, @NonNull final Function<Activity, Boolean> isOrientationLocked) {
        // A top-level activity has no parent to inherit from, which also ends the recursion.
        if (!activity.isChild()) {
            return false;
        }

        final Activity parentActivity = activity.getParent();
        return isOrientationLocked.apply(parentActivity);
    }
}
